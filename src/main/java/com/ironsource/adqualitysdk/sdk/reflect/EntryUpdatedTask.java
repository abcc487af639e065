/*
 * Wraps one onEntryUpdated call on an EntryHandler as a Task. It holds the JSON object, view and
 * activity until run, so the callback can be posted like any other task.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

final class EntryUpdatedTask extends Task
{
  private EntryHandler listener;
  private JSONObject object;
  private Object view;
  private Object activity;

  EntryUpdatedTask(EntryHandler listener, JSONObject object, Object view,
      Object activity)
  {
    this.listener = listener;
    this.object = object;
    this.view = view;
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    listener.onEntryUpdated(object, view, activity);
  }
}
