package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

/**
 * Queued task that later delivers onEntryUpdated with the arguments captured at construction.
 */
final class EntryUpdatedTask extends Task
{
  private EntryHandler listener;
  private JSONObject object;
  private Object view;
  private Object activity;

  EntryUpdatedTask(EntryHandler paramEntryHandler, JSONObject paramJSONObject, Object paramObject1,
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
    // Runs whenever outer.runTask executes it, not at the time the task is created.
    listener.onEntryUpdated(object, view, activity);
  }
}
