/*
 * Queues saves, removals, counts and item lookups for request data on the storage handler's
 * thread, so that storage is touched only from posted tasks. save posts a SendTask, which writes
 * the data's JSON under the key prefix plus the data's id. remove deletes under that same key.
 * getCount and getItems post dispatch objects whose listeners receive results through CountTask,
 * ItemsTask or EmptyItemsTask. The static helpers give these tasks access to the request's
 * storage, key prefix, item cap and log tag. Most methods also advance two shared static counters
 * modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONObject;

public final class DataRequest {
   /**
    * Key passed to the bit permutation in decode and mixed into each decoded character.
    */
   private static long cipherKey = 5098382222437973646L;
   /**
    * Shared static counters; methods of this class advance them modulo 128.
    */
   static int flowSeed;
   static int flowValue = 1;
   LocalStorage storage;
   String keyPrefix = "";
   int maxItems = 0;
   String name = "";

   public DataRequest(String name, String keyPrefix, LocalStorage storage) {
      this.keyPrefix = keyPrefix;
      // Cap that SendTask compares against a stored count before it writes a new item.
      this.maxItems = 10000;
      this.name = name;
      this.storage = storage;
   }

   /**
    * Wraps the JSON in a RequestData, whose one-argument constructor gives it a random UUID as its
    * id.
    */
   public static RequestData createData(JSONObject json) {
      RequestData data = new RequestData(json);
      int next = flowSeed + 51;
      flowValue = next % 128;
      int parity = next % 2;
      return data;
   }

   // Decodes an encrypted string constant.
   static String decode(String encoded, int variant) {
      char[] chars;
      if(encoded == null) {
         chars = null;
      } else {
         int next = flowSeed + 43;
         flowValue = next % 128;
         int parity = next % 2;
         chars = encoded.toCharArray();
      }

      // After the permutation, the first four characters act as a repeating key and are left out
      // of the returned string.
      char[] decoded = BitPermutation.permute(cipherKey, chars, variant);

      for(int index = 4; index < decoded.length; ++index) {
         int next = flowSeed + 11;
         flowValue = next % 128;
         int parity = next % 2;
         // Each later character is XORed with key character index % 4 and with (index - 4) *
         // cipherKey; for index 5 that is decoded[1] and 1 * cipherKey.
         decoded[index] = (char)(decoded[index] ^ decoded[index % 4] ^ (index - 4) * cipherKey);
         int after = flowSeed + 49;
         flowValue = after % 128;
         int afterParity = after % 2;
      }

      return new String(decoded, 4, decoded.length - 4);
   }

   /**
    * Builds the log tag by placing the request name between two decoded constants.
    */
   static String tagOf(DataRequest request) {
      String tag = new StringBuilder()
            .append(decode("", ViewConfiguration.getEdgeSlop() >> 16).intern()).append(request.name)
            .append(decode("", TextUtils.getOffsetAfter("", 0)).intern()).toString();
      int next = flowSeed + 1;
      flowValue = next % 128;
      int parity = next % 2;
      return tag;
   }

   /**
    * Storage key for one item, the prefix followed by the item's id; prefix "q_" and id "abc" give
    * "q_abc".
    */
   static String itemKey(DataRequest request, RequestData data) {
      String id = data.getId();
      String key = new StringBuilder().append(request.keyPrefix).append(id).toString();
      int next = flowValue + 95;
      flowSeed = next % 128;
      int parity = next % 2;
      return key;
   }

   static LocalStorage storageOf(DataRequest request) {
      int seed = flowSeed;
      int next = seed + 123;
      flowValue = next % 128;
      int parity = next % 2;
      LocalStorage storage = request.storage;
      int check = seed + 13;
      flowValue = check % 128;
      if(check % 2 == 0) {
         ((Object) null).hashCode();
      }
      return storage;
   }

   static int maxItemsOf(DataRequest request) {
      int next = flowSeed + 1;
      flowValue = next % 128;
      boolean even = next % 2 == 0;
      int maxItems = request.maxItems;
      if(even) {
         int crash = 46 / 0;
      }
      return maxItems;
   }

   /**
    * Joins the key prefix and a suffix, giving keys that sit beside the item keys.
    */
   static String prefixedKey(DataRequest request, String suffix) {
      String key = new StringBuilder().append(request.keyPrefix).append(suffix).toString();
      int next = flowSeed + 49;
      flowValue = next % 128;
      if(next % 2 == 0) {
         int crash = 92 / 0;
      }
      return key;
   }

   /**
    * The count is read on the storage handler's thread, and the listener is reached through the
    * posted CountDispatch.
    */
   public final void getCount(DataRequest.OnCountListener listener) {
      LocalStorage.getHandler().post(new CountDispatch(this, listener));
      int next = flowSeed + 123;
      flowValue = next % 128;
      if(next % 2 == 0) {
         ((Object) null).hashCode();
      }
   }

   /**
    * Deletes the entry under the same prefix-plus-id key that SendTask writes, so an item saved by
    * save can be removed by passing the same RequestData.
    */
   public final void remove(final RequestData data) {
      final DataRequest request = this;
      LocalStorage.getHandler().post(new Task() {
         @Override
         public final void execute() {
            DataRequest.storageOf(request).remove(DataRequest.itemKey(request, data));
         }
      });
      int next = flowSeed + 113;
      flowValue = next % 128;
      int parity = next % 2;
   }

   /**
    * The SendTask runs onDone on the main thread after its storage step, when onDone is non-null.
    */
   public final void save(RequestData data, Runnable onDone) {
      LocalStorage.getHandler().post(new SendTask(this, data, onDone));
      int next = flowValue + 13;
      flowSeed = next % 128;
      if(next % 2 != 0) {
         int length = ((Object[]) null).length;
      }
   }

   /**
    * limit is handed to the ItemsDispatch, which decides how many items are read and passed on.
    */
   public final void getItems(int limit, DataRequest.OnItemsListener listener) {
      LocalStorage.getHandler().post(new ItemsDispatch(this, limit, listener));
      int next = flowSeed + 15;
      flowValue = next % 128;
      if(next % 2 == 0) {
         ((Object) null).hashCode();
      }
   }

   public interface OnCountListener {
      void onCount(int count);
   }

   public interface OnItemsListener {
      void onItems(List<RequestData> items);
   }
}
