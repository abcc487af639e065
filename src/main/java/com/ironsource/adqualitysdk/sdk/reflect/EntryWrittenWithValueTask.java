package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

/**
 * Queued task that later delivers onEntryWrittenWithValue. It carries the extra value between view
 * and activity.
 */
final class EntryWrittenWithValueTask extends Task
{
  private EntryHandler listener;
  private JSONObject object;
  private Object view;
  private Object value;
  private Object activity;

  EntryWrittenWithValueTask(EntryHandler paramEntryHandler, JSONObject paramJSONObject, Object paramObject1,
      Object paramObject2, Object paramObject3)
  {
    listener = paramEntryHandler;
    object = paramJSONObject;
    view = paramObject1;
    value = paramObject2;
    activity = paramObject3;
  }

  @Override
  public final void run()
  {
    // The argument order must match the listener signature: object, view, value, activity.
    listener.onEntryWrittenWithValue(object, view, value, activity);
  }
}
