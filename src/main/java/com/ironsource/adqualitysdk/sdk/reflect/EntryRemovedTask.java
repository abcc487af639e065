/*
 * Wraps one onEntryRemoved call on an EntryHandler as a Task. It holds the JSON object, view and
 * activity until run, so the callback can be posted like any other task.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

final class EntryRemovedTask extends Task
{
  private EntryHandler listener;
  private JSONObject object;
  private Object view;
  private Object activity;

  EntryRemovedTask(EntryHandler listener, JSONObject object, Object view,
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
    listener.onEntryRemoved(object, view, activity);
  }
}
