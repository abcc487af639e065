package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

/**
 * Queued task that later delivers onEntryWritten with the arguments captured at construction.
 */
final class EntryWrittenTask extends Task
{
  private EntryHandler listener;
  private JSONObject object;
  private Object view;
  private Object activity;

  EntryWrittenTask(EntryHandler paramEntryHandler, JSONObject paramJSONObject, Object paramObject1,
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
    // Runs when the queue executes it. The references are the ones held since construction.
    listener.onEntryWritten(object, view, activity);
  }
}
