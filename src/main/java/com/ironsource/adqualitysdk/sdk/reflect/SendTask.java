/*
 * Runs on the storage handler's thread to write one RequestData into local storage, then hands an
 * optional callback to the main thread. It first checks a stored counter, read under a prefixed
 * key, against the request's item cap. When the check passes and the item key is not empty, it
 * serializes the data and stores the JSON under the item key, logging along the way. Log text and
 * the counter's key suffix come from a private decoder that works on character pairs inside a
 * fixed-size grid.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import org.json.JSONException;

final class SendTask extends Task {
   /**
    * Side length of the grid used by decode; row and column are derived from a character with this
    * value.
    */
   private static char gridSize = 5;
   private static int flowValue = 0;
   /**
    * Table the decoder reads output characters from, by cell index.
    */
   private static char[] alphabet = new char[0];
   private static int flowSeed = 1;
   private RequestData request;
   private DataRequest dataRequest;
   /**
    * Optional callback run on the main thread once execute reaches its end.
    */
   private Runnable update;

   SendTask(DataRequest dataRequest, RequestData request, Runnable update) {
      this.dataRequest = dataRequest;
      this.request = request;
      this.update = update;
   }

   // Decodes a string constant by pairwise substitution in a character grid.
   private static String decode(String encoded, int length, byte offset) {
      char[] chars;
      if(encoded == null) {
         chars = null;
      } else {
         chars = encoded.toCharArray();
      }

      char[] table = alphabet;
      char size = gridSize;
      char[] decoded = new char[length];
      // For an odd length, the last character has no partner, so it is only lowered by offset and
      // the loop below covers the even part.
      if(length % 2 != 0) {
         int next = flowSeed + 17;
         flowValue = next % 128;
         int parity = next % 2;
         --length;
         decoded[length] = (char)(chars[length] - offset);
      }

      if(length > 1) {
         int next = flowSeed + 93;
         flowValue = next % 128;
         int start;
         if(next % 2 != 0) {
            start = 1;
         } else {
            start = 0;
         }

         for(int index = start; index < length; index += 2) {
            char first = chars[index];
            int pairIndex = index + 1;
            char second = chars[pairIndex];
            // A pair of equal characters is not looked up in the table; each is lowered by offset
            // instead.
            if(first != second) {
               // Row and column of each character come from IntMath division and modulo by the
               // grid size.
               int firstRow = IntMath.divide(first, size);
               int firstColumn = IntMath.modulo(first, size);
               int secondRow = IntMath.divide(second, size);
               int secondColumn = IntMath.modulo(second, size);
               // Same column: each character takes the cell in the same column, with its row
               // passed through IntMath.previousIndex.
               if(firstColumn == secondColumn) {
                  int shiftedFirstRow = IntMath.previousIndex(firstRow, size);
                  int shiftedSecondRow = IntMath.previousIndex(secondRow, size);
                  int firstIndex = IntMath.multiplyAdd(shiftedFirstRow, firstColumn, size);
                  int secondIndex = IntMath.multiplyAdd(shiftedSecondRow, secondColumn, size);
                  decoded[index] = table[firstIndex];
                  decoded[pairIndex] = table[secondIndex];
               } else if(firstRow == secondRow) {
                  int shiftedFirstColumn = IntMath.previousIndex(firstColumn, size);
                  int shiftedSecondColumn = IntMath.previousIndex(secondColumn, size);
                  int firstIndex = IntMath.multiplyAdd(firstRow, shiftedFirstColumn, size);
                  int secondIndex = IntMath.multiplyAdd(secondRow, shiftedSecondColumn, size);
                  decoded[index] = table[firstIndex];
                  decoded[pairIndex] = table[secondIndex];
               } else {
                  // Otherwise the columns swap: a first character at row 0, column 1 and a second
                  // at row 2, column 3 give cells at row 0, column 3 and row 2, column 1.
                  int firstIndex = IntMath.multiplyAdd(firstRow, secondColumn, size);
                  int secondIndex = IntMath.multiplyAdd(secondRow, firstColumn, size);
                  decoded[index] = table[firstIndex];
                  decoded[pairIndex] = table[secondIndex];
               }
            } else {
               int check = flowSeed + 47;
               flowValue = check % 128;
               int checkParity = check % 2;
               decoded[index] = (char)(first - offset);
               decoded[pairIndex] = (char)(second - offset);
            }
         }
      }

      return new String(decoded);
   }

   @Override
   public final void execute() {
      // Writes only when the counter stored under the prefixed key is at or below maxItems;
      // otherwise it goes straight to the callback step.
      if(DataRequest.storageOf(this.dataRequest)
            .getInt(DataRequest.prefixedKey(this.dataRequest,
            decode("", 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
            (byte)(AndroidCharacter.getMirror('0') + 25)).intern())) <= DataRequest.maxItemsOf(this.dataRequest)) {
         int next = flowSeed + 23;
         flowValue = next % 128;
         int parity = next % 2;
         String key = DataRequest.itemKey(this.dataRequest, this.request);
         // With an empty item key nothing is stored, and the early return also skips the update
         // callback.
         if(TextUtils.isEmpty(key)) {
            Logger.log(DataRequest.tagOf(this.dataRequest),
                  decode("", 11 - TextUtils.lastIndexOf("", '0', 0, 0),
                  (byte)(TextUtils.getOffsetAfter("", 0) + 89)).intern(),
                  decode("", Color.rgb(0, 0, 0) + 16777261,
                  (byte)(TextUtils.getOffsetAfter("", 0) + 40)).intern(), true);
            int check = flowSeed + 17;
            flowValue = check % 128;
            if(check % 2 != 0) {
               ((Object) null).hashCode();
            }
            return;
         }

         String json;
         try {
            // If serialization fails, the stack trace is printed and the method returns without
            // storing or calling update.
            json = this.request.toJson().toString();
         } catch (JSONException e) {
            e.printStackTrace();
            return;
         }

         int after = flowValue + 77;
         flowSeed = after % 128;
         int afterParity = after % 2;
         String tag = DataRequest.tagOf(this.dataRequest);
         String message = decode("", 12 - (ViewConfiguration.getPressedStateDuration() >> 16),
               (byte)(TextUtils.indexOf("", '0', 0) + 90)).intern();
         long threadTime = SystemClock.currentThreadTimeMillis();
         // Logs the serialized JSON under the request's tag before it is written.
         Logger.logData(tag, message,
               decode("", (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 14,
               (byte)((android.os.Process.getThreadPriority(0) + 20 >> 6) + 6)).intern(), json, true);
         // Stores under the same prefix-plus-id key that DataRequest.remove deletes.
         DataRequest.storageOf(this.dataRequest).putString(key, json);
      }

      // Reached after a save or when the cap check fails, so callers are told in both cases.
      if(this.update != null) {
         TaskRunner.runOnMainThread(this.update);
      }
   }
}
