/*
 * Task that holds one written entry and, when run, passes its JSON object, view and activity
 * unchanged to the handler's onEntryWritten.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

final class EntryWrittenTask extends Task
{
  private EntryHandler listener;
  private JSONObject object;
  private Object view;
  private Object activity;

  EntryWrittenTask(EntryHandler listener, JSONObject object, Object view,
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
    listener.onEntryWritten(object, view, activity);
  }
}
