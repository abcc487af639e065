package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

/**
 * Queued task that later delivers onEntryRead with the arguments captured at construction.
 */
final class EntryReadTask extends Task
{
  private EntryHandler listener;
  private JSONObject object;
  private Object view;
  private Object activity;

  EntryReadTask(EntryHandler paramEntryHandler, JSONObject paramJSONObject, Object paramObject1,
      Object paramObject2)
  {
    listener = paramEntryHandler;
    object = paramJSONObject;
    view = paramObject1;
    activity = paramObject2;
  }

  @Override
  public final void run()
  {
    // Runs when the queue executes it. The listener sees the object as it is at that moment.
    listener.onEntryRead(object, view, activity);
  }
}
