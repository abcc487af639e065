/*
 * Forwards each stage event to two BridgeAdapters in a fixed order. The first listener is called
 * directly on the calling thread, then the matching Stage inner object of the Component is
 * constructed, then an entry task with the same arguments goes to Component.runTask for the second
 * listener. The onEntryRead, onEntryRemoved, onEntryUpdated and onEntryUpdatedWithValue overrides
 * cast their untyped view and activity to WebView and Activity. They route to stages eight, five,
 * two and six, so other argument types fail with ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

final class PairedBridgeAdapter extends BridgeAdapter
{
  /**
   * Component whose runTask schedules the second listener and on which the Stage objects are
   * built.
   */
  private Component outer;
  private BridgeAdapter firstListener;
  private BridgeAdapter secondListener;
  
  PairedBridgeAdapter(Component component, BridgeAdapter first, BridgeAdapter second)
  {
    outer = component;
    firstListener = first;
    secondListener = second;
  }
  
  @Override
  public final void dispatchStageEight(JSONObject json, WebView view, Activity activity)
  {
    // Example: onEntryRead(json, webView, activity) lands here. firstListener sees the event
    // before StageEight is built and before EntryReadTask for secondListener reaches runTask, so
    // reordering these lines changes which listener observes it first.
    firstListener.dispatchStageEight(json, view, activity);
    outer.new StageEight();
    outer.runTask(new EntryReadTask(secondListener, json, view, activity));
  }
  
  @Override
  public final void onEntryRead(JSONObject json, Object view, Object activity)
  {
    dispatchStageEight(json, (WebView)view, (Activity)activity);
  }
  
  @Override
  public final void dispatchStageFive(JSONObject json, WebView view, Activity activity)
  {
    firstListener.dispatchStageFive(json, view, activity);
    outer.new StageFive();
    outer.runTask(new EntryRemovedTask(secondListener, json, view, activity));
  }
  
  @Override
  public final void onEntryRemoved(JSONObject json, Object view, Object activity)
  {
    dispatchStageFive(json, (WebView)view, (Activity)activity);
  }
  
  @Override
  public final void dispatchStageFour(JSONObject json, WebView view, Object value, Activity activity)
  {
    firstListener.dispatchStageFour(json, view, value, activity);
    outer.new StageFour();
    outer.runTask(new EntryWrittenWithValueTask(secondListener, json, view, value, activity));
  }
  
  /**
   * Updated-with-value maps to stage six; the written-with-value stage four is not routed from any
   * onEntry override in this class.
   */
  @Override
  public final void onEntryUpdatedWithValue(JSONObject json, Object view, Object value, Object activity)
  {
    dispatchStageSix(json, (WebView)view, value, (Activity)activity);
  }
  
  @Override
  public final void dispatchStageOne(JSONObject json, WebView view, Activity activity)
  {
    firstListener.dispatchStageOne(json, view, activity);
    outer.new StageOne();
    outer.runTask(new EntryAddedTask(secondListener, json, view, activity));
  }
  
  @Override
  public final void dispatchStageSeven(JSONObject json, WebView view, Object value, Activity activity)
  {
    firstListener.dispatchStageSeven(json, view, value, activity);
    outer.new StageSeven();
    outer.runTask(new EntryRemovedWithValueTask(secondListener, json, view, value, activity));
  }
  
  @Override
  public final void dispatchStageSix(JSONObject json, WebView view, Object value, Activity activity)
  {
    firstListener.dispatchStageSix(json, view, value, activity);
    outer.new StageSix();
    outer.runTask(new EntryUpdatedWithValueTask(secondListener, json, view, value, activity));
  }
  
  @Override
  public final void dispatchStageThree(JSONObject json, WebView view, Activity activity)
  {
    firstListener.dispatchStageThree(json, view, activity);
    outer.new StageThree();
    outer.runTask(new EntryWrittenTask(secondListener, json, view, activity));
  }
  
  @Override
  public final void dispatchStageTwo(JSONObject json, WebView view, Activity activity)
  {
    firstListener.dispatchStageTwo(json, view, activity);
    outer.new StageTwo();
    outer.runTask(new EntryUpdatedTask(secondListener, json, view, activity));
  }
  
  @Override
  public final void onEntryUpdated(JSONObject json, Object view, Object activity)
  {
    dispatchStageTwo(json, (WebView)view, (Activity)activity);
  }
}
