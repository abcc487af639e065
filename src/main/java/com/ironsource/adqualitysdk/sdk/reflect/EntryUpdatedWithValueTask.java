/*
 * Task that holds one entry update with its value and, when run, passes the JSON object, view,
 * value and activity unchanged to the handler's onEntryUpdatedWithValue.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

final class EntryUpdatedWithValueTask extends Task
{
  private EntryHandler listener;
  private JSONObject object;
  private Object view;
  private Object value;
  private Object activity;

  EntryUpdatedWithValueTask(EntryHandler listener, JSONObject object, Object view,
      Object value, Object activity)
  {
    this.listener = listener;
    this.object = object;
    this.view = view;
    this.value = value;
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    listener.onEntryUpdatedWithValue(object, view, value, activity);
  }
}
