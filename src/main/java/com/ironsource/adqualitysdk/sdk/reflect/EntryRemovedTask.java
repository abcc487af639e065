package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

/**
 * Queued task that later delivers onEntryRemoved with the arguments captured at construction.
 */
final class EntryRemovedTask extends Task
{
  private EntryHandler listener;
  private JSONObject object;
  private Object view;
  private Object activity;

  EntryRemovedTask(EntryHandler paramEntryHandler, JSONObject paramJSONObject, Object paramObject1,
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
    // Runs when the queue executes it, after the first listener has already handled the event.
    listener.onEntryRemoved(object, view, activity);
  }
}
