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
  private Component outer;
  private ViewEntryAdapter firstListener;
  private ViewEntryAdapter secondListener;
  
  PairedViewEntryAdapter(Component paramComponent, ViewEntryAdapter paramViewListener1, ViewEntryAdapter paramViewListener2)
  {
    outer = paramComponent;
    firstListener = paramViewListener1;
    secondListener = paramViewListener2;
  }
  
  @Override
  public final void dispatchStageEight(JSONObject paramJSONObject, WebView paramWebView, View paramView)
  {
    // The first listener runs inline. The second receives the same arguments later through a
    // queued task.
    firstListener.dispatchStageEight(paramJSONObject, paramWebView, paramView);
    outer.new StageEight();
    outer.runTask(new EntryReadTask(secondListener, paramJSONObject, paramWebView, paramView));
  }
  
  @Override
  public final void onEntryRead(JSONObject paramJSONObject, Object paramObject1, Object paramObject2)
  {
    // Read goes to stage eight. The casts throw on a wrong runtime type, and null arguments pass
    // through unchanged.
    dispatchStageEight(paramJSONObject, (WebView)paramObject1, (View)paramObject2);
  }
  
  @Override
  public final void dispatchStageFive(JSONObject paramJSONObject, WebView paramWebView, View paramView)
  {
    firstListener.dispatchStageFive(paramJSONObject, paramWebView, paramView);
    outer.new StageFive();
    outer.runTask(new EntryRemovedTask(secondListener, paramJSONObject, paramWebView, paramView));
  }
  
  @Override
  public final void onEntryRemoved(JSONObject paramJSONObject, Object paramObject1, Object paramObject2)
  {
    // Removed goes to stage five.
    dispatchStageFive(paramJSONObject, (WebView)paramObject1, (View)paramObject2);
  }
  
  @Override
  public final void dispatchStageFour(JSONObject paramJSONObject, WebView paramWebView, Object paramObject, View paramView)
  {
    firstListener.dispatchStageFour(paramJSONObject, paramWebView, paramObject, paramView);
    outer.new StageFour();
    outer.runTask(new EntryWrittenWithValueTask(secondListener, paramJSONObject, paramWebView, paramObject, paramView));
  }
  
  @Override
  public final void onEntryWrittenWithValue(JSONObject paramJSONObject, Object paramObject1, Object paramObject2, Object paramObject3)
  {
    // Written with a value goes to stage four. The value keeps its Object type.
    dispatchStageFour(paramJSONObject, (WebView)paramObject1, paramObject2, (View)paramObject3);
  }
  
  @Override
  public final void dispatchStageOne(JSONObject paramJSONObject, WebView paramWebView, View paramView)
  {
    firstListener.dispatchStageOne(paramJSONObject, paramWebView, paramView);
    outer.new StageOne();
    outer.runTask(new EntryAddedTask(secondListener, paramJSONObject, paramWebView, paramView));
  }
  
  @Override
  public final void dispatchStageSeven(JSONObject paramJSONObject, WebView paramWebView, Object paramObject, View paramView)
  {
    firstListener.dispatchStageSeven(paramJSONObject, paramWebView, paramObject, paramView);
    outer.new StageSeven();
    outer.runTask(new EntryRemovedWithValueTask(secondListener, paramJSONObject, paramWebView, paramObject, paramView));
  }
  
  @Override
  public final void onEntryRemovedWithValue(JSONObject paramJSONObject, Object paramObject1, Object paramObject2, Object paramObject3)
  {
    // Removed with a value goes to stage seven.
    dispatchStageSeven(paramJSONObject, (WebView)paramObject1, paramObject2, (View)paramObject3);
  }
  
  @Override
  public final void dispatchStageSix(JSONObject paramJSONObject, WebView paramWebView, Object paramObject, View paramView)
  {
    firstListener.dispatchStageSix(paramJSONObject, paramWebView, paramObject, paramView);
    outer.new StageSix();
    outer.runTask(new EntryUpdatedWithValueTask(secondListener, paramJSONObject, paramWebView, paramObject, paramView));
  }
  
  @Override
  public final void onEntryUpdatedWithValue(JSONObject paramJSONObject, Object paramObject1, Object paramObject2, Object paramObject3)
  {
    // Updated with a value goes to stage six.
    dispatchStageSix(paramJSONObject, (WebView)paramObject1, paramObject2, (View)paramObject3);
  }
  
  @Override
  public final void dispatchStageThree(JSONObject paramJSONObject, WebView paramWebView, View paramView)
  {
    firstListener.dispatchStageThree(paramJSONObject, paramWebView, paramView);
    outer.new StageThree();
    outer.runTask(new EntryWrittenTask(secondListener, paramJSONObject, paramWebView, paramView));
  }
  
  @Override
  public final void onEntryWritten(JSONObject paramJSONObject, Object paramObject1, Object paramObject2)
  {
    // Written without a value goes to stage three.
    dispatchStageThree(paramJSONObject, (WebView)paramObject1, (View)paramObject2);
  }
  
  @Override
  public final void dispatchStageTwo(JSONObject paramJSONObject, WebView paramWebView, View paramView)
  {
    firstListener.dispatchStageTwo(paramJSONObject, paramWebView, paramView);
    outer.new StageTwo();
    outer.runTask(new EntryUpdatedTask(secondListener, paramJSONObject, paramWebView, paramView));
  }
}
