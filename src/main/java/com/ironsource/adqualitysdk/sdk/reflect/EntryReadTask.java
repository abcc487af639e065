/*
 * Defers one onEntryRead call on an EntryHandler as a Task. The JSON object, view and activity
 * captured at construction are passed as they are when it runs.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

final class EntryReadTask extends Task
{
  private EntryHandler listener;
  private JSONObject object;
  private Object view;
  private Object activity;

  EntryReadTask(EntryHandler listener, JSONObject object, Object view,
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
    listener.onEntryRead(object, view, activity);
  }
}
