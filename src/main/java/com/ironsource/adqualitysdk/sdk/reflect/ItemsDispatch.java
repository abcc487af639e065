package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Storage-thread task of {@link DataRequest#getItems}: reads up to {@code limit} stored items
 * and hands them to the listener on the main thread. Each item was stored under
 * {@code keyPrefix + id} as {@link RequestData#toJson()}, whose object member is the item's JSON.
 */
final class ItemsDispatch extends Task {
   final DataRequest.OnItemsListener listener;
   private DataRequest request;
   private int limit;

   ItemsDispatch(DataRequest request, int limit, DataRequest.OnItemsListener listener) {
      this.request = request;
      this.limit = limit;
      this.listener = listener;
   }

   @Override
   public final void execute() throws JSONException {
      Map<String, String> entries = DataRequest.storageOf(this.request).getEntries(this.request.keyPrefix, this.limit);
      // An empty read gets its own task instead of an empty item list.
      if (entries.isEmpty()) {
         TaskRunner.runOnMainThread(new EmptyItemsTask(this));
         return;
      }
      List<RequestData> items = new ArrayList<>();
      for (Map.Entry<String, String> entry : entries.entrySet()) {
         // A malformed stored value throws JSONException and stops the whole batch.
         JSONObject stored = new JSONObject(entry.getValue());
         Iterator<String> keys = stored.keys();
         // Only the first member that is a JSON object becomes the item; entries with none are
         // skipped.
         while (keys.hasNext()) {
            Object value = stored.opt(keys.next());
            if (value instanceof JSONObject) {
               // The id is the key with keyPrefix removed; for example, prefix "ev_" and key
               // "ev_12" give "12".
               items.add(new RequestData((JSONObject) value, entry.getKey().substring(this.request.keyPrefix.length())));
               break;
            }
         }
      }
      TaskRunner.runOnMainThread(new ItemsTask(this, items));
   }
}
