/*
 * Each dispatchStage method calls the first ViewEntryAdapter directly, then constructs the
 * matching Stage on the Component, then passes an entry task with identical arguments to
 * Component.runTask for the second adapter. Six onEntry overrides cast their untyped view to
 * WebView and host to View, then forward. Read goes to eight, removed to five, written-with-value
 * to four, removed-with-value to seven, updated-with-value to six and written to three. Stages one
 * and two have no onEntry override in this class that routes to them.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The same pairing as PairedBridgeAdapter, but for ViewEntryAdapter. A View takes the place of the Activity,
 * and more entry callbacks are routed to stages.
 */
final class PairedViewEntryAdapter extends ViewEntryAdapter
{
  /**
   * Supplies both the Stage inner classes and the runTask used to reach the second adapter.
   */
  private Component outer;
  private ViewEntryAdapter firstListener;
  private ViewEntryAdapter secondListener;
  
  PairedViewEntryAdapter(Component component, ViewEntryAdapter first, ViewEntryAdapter second)
  {
    outer = component;
    firstListener = first;
    secondListener = second;
  }
  
  @Override
  public final void dispatchStageEight(JSONObject json, WebView view, View host)
  {
    // Example: onEntryRead(json, webView, host) arrives here. The first adapter finishes before
    // StageEight is built and before EntryReadTask for the second adapter reaches runTask.
    firstListener.dispatchStageEight(json, view, host);
    outer.new StageEight();
    outer.runTask(new EntryReadTask(secondListener, json, view, host));
  }
  
  @Override
  public final void onEntryRead(JSONObject json, Object view, Object host)
  {
    // A host that is not a View, or a view that is not a WebView, throws ClassCastException before
    // either adapter is called.
    dispatchStageEight(json, (WebView)view, (View)host);
  }
  
  @Override
  public final void dispatchStageFive(JSONObject json, WebView view, View host)
  {
    firstListener.dispatchStageFive(json, view, host);
    outer.new StageFive();
    outer.runTask(new EntryRemovedTask(secondListener, json, view, host));
  }
  
  @Override
  public final void onEntryRemoved(JSONObject json, Object view, Object host)
  {
    dispatchStageFive(json, (WebView)view, (View)host);
  }
  
  @Override
  public final void dispatchStageFour(JSONObject json, WebView view, Object value, View host)
  {
    // The value passes through untouched to both adapters; only view and host are typed.
    firstListener.dispatchStageFour(json, view, value, host);
    outer.new StageFour();
    outer.runTask(new EntryWrittenWithValueTask(secondListener, json, view, value, host));
  }
  
  @Override
  public final void onEntryWrittenWithValue(JSONObject json, Object view, Object value, Object host)
  {
    dispatchStageFour(json, (WebView)view, value, (View)host);
  }
  
  @Override
  public final void dispatchStageOne(JSONObject json, WebView view, View host)
  {
    firstListener.dispatchStageOne(json, view, host);
    outer.new StageOne();
    outer.runTask(new EntryAddedTask(secondListener, json, view, host));
  }
  
  @Override
  public final void dispatchStageSeven(JSONObject json, WebView view, Object value, View host)
  {
    firstListener.dispatchStageSeven(json, view, value, host);
    outer.new StageSeven();
    outer.runTask(new EntryRemovedWithValueTask(secondListener, json, view, value, host));
  }
  
  @Override
  public final void onEntryRemovedWithValue(JSONObject json, Object view, Object value, Object host)
  {
    dispatchStageSeven(json, (WebView)view, value, (View)host);
  }
  
  @Override
  public final void dispatchStageSix(JSONObject json, WebView view, Object value, View host)
  {
    firstListener.dispatchStageSix(json, view, value, host);
    outer.new StageSix();
    outer.runTask(new EntryUpdatedWithValueTask(secondListener, json, view, value, host));
  }
  
  @Override
  public final void onEntryUpdatedWithValue(JSONObject json, Object view, Object value, Object host)
  {
    dispatchStageSix(json, (WebView)view, value, (View)host);
  }
  
  @Override
  public final void dispatchStageThree(JSONObject json, WebView view, View host)
  {
    firstListener.dispatchStageThree(json, view, host);
    outer.new StageThree();
    outer.runTask(new EntryWrittenTask(secondListener, json, view, host));
  }
  
  @Override
  public final void onEntryWritten(JSONObject json, Object view, Object host)
  {
    dispatchStageThree(json, (WebView)view, (View)host);
  }
  
  @Override
  public final void dispatchStageTwo(JSONObject json, WebView view, View host)
  {
    firstListener.dispatchStageTwo(json, view, host);
    outer.new StageTwo();
    // EntryUpdatedTask pairs with stage two, just as stage six pairs with
    // EntryUpdatedWithValueTask.
    outer.runTask(new EntryUpdatedTask(secondListener, json, view, host));
  }
}
