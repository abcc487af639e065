package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

/**
 * Queued task that later delivers onEntryUpdatedWithValue. The value is kept as a plain Object.
 */
final class EntryUpdatedWithValueTask extends Task
{
  private EntryHandler stageSixListener;
  private JSONObject object;
  private Object view;
  private Object value;
  private Object activity;

  EntryUpdatedWithValueTask(EntryHandler paramEntryHandler, JSONObject paramJSONObject, Object paramObject1,
      Object paramObject2, Object paramObject3)
  {
    stageSixListener = paramEntryHandler;
    object = paramJSONObject;
    view = paramObject1;
    value = paramObject2;
    activity = paramObject3;
  }

  @Override
  public final void run()
  {
    // The argument order must match the listener signature: object, view, value, activity.
    stageSixListener.onEntryUpdatedWithValue(object, view, value, activity);
  }
}
