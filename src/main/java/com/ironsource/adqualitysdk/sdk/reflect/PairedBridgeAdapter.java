package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Combines two BridgeAdapters: each stage runs on the first listener right away, then is queued
 * for the second through outer.runTask.
 */
final class PairedBridgeAdapter extends BridgeAdapter
{
  private Component outer;
  private BridgeAdapter firstListener;
  private BridgeAdapter secondListener;
  
  PairedBridgeAdapter(Component paramComponent, BridgeAdapter paramBridgeAdapter1, BridgeAdapter paramBridgeAdapter2)
  {
    outer = paramComponent;
    firstListener = paramBridgeAdapter1;
    secondListener = paramBridgeAdapter2;
  }
  
  @Override
  public final void dispatchStageEight(JSONObject paramJSONObject, WebView paramWebView, Activity paramActivity)
  {
    // The first listener runs before the task is queued, so it always sees the event before the
    // second listener does.
    firstListener.dispatchStageEight(paramJSONObject, paramWebView, paramActivity);
    // The StageEight instance made here is never stored or used.
    outer.new StageEight();
    // The task holds the same JSONObject reference, so changes made to it before the task runs are
    // seen by the second listener.
    outer.runTask(new EntryReadTask(secondListener, paramJSONObject, paramWebView, paramActivity));
  }
  
  @Override
  public final void onEntryRead(JSONObject paramJSONObject, Object paramObject1, Object paramObject2)
  {
    // Read entries go to stage eight. The casts throw ClassCastException on a wrong type, but null
    // passes through them.
    dispatchStageEight(paramJSONObject, (WebView)paramObject1, (Activity)paramObject2);
  }
  
  @Override
  public final void dispatchStageFive(JSONObject paramJSONObject, WebView paramWebView, Activity paramActivity)
  {
    firstListener.dispatchStageFive(paramJSONObject, paramWebView, paramActivity);
    outer.new StageFive();
    outer.runTask(new EntryRemovedTask(secondListener, paramJSONObject, paramWebView, paramActivity));
  }
  
  @Override
  public final void onEntryRemoved(JSONObject paramJSONObject, Object paramObject1, Object paramObject2)
  {
    // Removed entries go to stage five.
    dispatchStageFive(paramJSONObject, (WebView)paramObject1, (Activity)paramObject2);
  }
  
  @Override
  public final void dispatchStageFour(JSONObject paramJSONObject, WebView paramWebView, Object paramObject, Activity paramActivity)
  {
    firstListener.dispatchStageFour(paramJSONObject, paramWebView, paramObject, paramActivity);
    outer.new StageFour();
    outer.runTask(new EntryWrittenWithValueTask(secondListener, paramJSONObject, paramWebView, paramObject, paramActivity));
  }
  
  @Override
  public final void onEntryUpdatedWithValue(JSONObject paramJSONObject, Object paramObject1, Object paramObject2, Object paramObject3)
  {
    // Updates with a value go to stage six. The value is passed on without a cast.
    dispatchStageSix(paramJSONObject, (WebView)paramObject1, paramObject2, (Activity)paramObject3);
  }
  
  @Override
  public final void dispatchStageOne(JSONObject paramJSONObject, WebView paramWebView, Activity paramActivity)
  {
    firstListener.dispatchStageOne(paramJSONObject, paramWebView, paramActivity);
    outer.new StageOne();
    outer.runTask(new EntryAddedTask(secondListener, paramJSONObject, paramWebView, paramActivity));
  }
  
  @Override
  public final void dispatchStageSeven(JSONObject paramJSONObject, WebView paramWebView, Object paramObject, Activity paramActivity)
  {
    firstListener.dispatchStageSeven(paramJSONObject, paramWebView, paramObject, paramActivity);
    outer.new StageSeven();
    outer.runTask(new EntryRemovedWithValueTask(secondListener, paramJSONObject, paramWebView, paramObject, paramActivity));
  }
  
  @Override
  public final void dispatchStageSix(JSONObject paramJSONObject, WebView paramWebView, Object paramObject, Activity paramActivity)
  {
    firstListener.dispatchStageSix(paramJSONObject, paramWebView, paramObject, paramActivity);
    outer.new StageSix();
    outer.runTask(new EntryUpdatedWithValueTask(secondListener, paramJSONObject, paramWebView, paramObject, paramActivity));
  }
  
  @Override
  public final void dispatchStageThree(JSONObject paramJSONObject, WebView paramWebView, Activity paramActivity)
  {
    firstListener.dispatchStageThree(paramJSONObject, paramWebView, paramActivity);
    outer.new StageThree();
    outer.runTask(new EntryWrittenTask(secondListener, paramJSONObject, paramWebView, paramActivity));
  }
  
  @Override
  public final void dispatchStageTwo(JSONObject paramJSONObject, WebView paramWebView, Activity paramActivity)
  {
    firstListener.dispatchStageTwo(paramJSONObject, paramWebView, paramActivity);
    outer.new StageTwo();
    outer.runTask(new EntryUpdatedTask(secondListener, paramJSONObject, paramWebView, paramActivity));
  }
  
  @Override
  public final void onEntryUpdated(JSONObject paramJSONObject, Object paramObject1, Object paramObject2)
  {
    // Updates without a value go to stage two.
    dispatchStageTwo(paramJSONObject, (WebView)paramObject1, (Activity)paramObject2);
  }
}
