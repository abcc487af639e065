/*
 * Holds one JSON payload together with a string id, and serializes both into a new JSON object for
 * storage. Ids come from a random UUID unless the caller gives one. The two keys of the serialized
 * object are produced by a private character decoder.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestData {
   private static int flowSeed = 0;
   /**
    * Subtracted from every character in decode after the shift is added.
    */
   private static int charOffset = 142;
   private static int flowValue = 1;
   private JSONObject json;
   private String id;

   RequestData(JSONObject json) {
      this(json, UUID.randomUUID().toString());
   }

   /**
    * Takes an explicit id, for example when an item is rebuilt with the id it was saved under.
    */
   RequestData(JSONObject json, String id) {
      this.json = json;
      this.id = id;
   }

   // Decodes a string constant: shifts each char, rotates, then optionally reverses.
   private static String decode(int rotation, int length, int shift, boolean reverse, String encoded) {
      char[] chars;
      if(encoded == null) {
         chars = null;
      } else {
         chars = encoded.toCharArray();
      }

      // Each output character is the input character plus shift minus charOffset; input 200 with
      // shift 10 gives 200 + 10 - 142 = 68.
      char[] decoded = new char[length];
      for(int index = 0; index < length; ++index) {
         int next = flowSeed + 117;
         flowValue = next % 128;
         int parity = next % 2;
         decoded[index] = (char)(chars[index] + shift);
         decoded[index] -= charOffset;
      }

      // Moves the first rotation characters to the end; "abcde" with rotation 2 becomes "cdeab".
      if(rotation > 0) {
         char[] copy = new char[length];
         System.arraycopy(decoded, 0, copy, 0, length);
         int split = length - rotation;
         System.arraycopy(copy, 0, decoded, split, rotation);
         System.arraycopy(copy, rotation, decoded, 0, split);
      }

      // Reversal happens after the rotation, so the order of these two steps changes the result.
      if(reverse) {
         char[] reversed = new char[length];
         for(int index = 0; index < length; ++index) {
            reversed[index] = decoded[length - index - 1];
         }
         decoded = reversed;
      }

      String result = new String(decoded);
      int next = flowValue + 107;
      flowSeed = next % 128;
      int parity = next % 2;
      return result;
   }

   public final JSONObject getJson() {
      int next = flowValue + 113;
      flowSeed = next % 128;
      JSONObject json;
      if(next % 2 != 0) {
         json = this.json;
         ((Object) null).hashCode();
      } else {
         json = this.json;
      }

      return json;
   }

   /**
    * Builds a new object with two entries, the wrapped payload and the id, under decoded key
    * names; the held payload object is put in as is.
    */
   public final JSONObject toJson() throws JSONException {
      JSONObject json = new JSONObject();
      json.put(decode((ViewConfiguration.getTouchSlop() >> 8) + 4, 8 - Color.alpha(0),
            246 - (ViewConfiguration.getFadingEdgeLength() >> 16), true, "").intern(), this.json);
      int rotation = 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
      long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
      json.put(decode(rotation, 5 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1),
            299 - AndroidCharacter.getMirror('0'), false, "").intern(), this.id);
      int next = flowValue + 101;
      flowSeed = next % 128;
      if(next % 2 != 0) {
         int crash = 88 / 0;
      }

      return json;
   }

   public final String getId() {
      int next = flowSeed + 65;
      flowValue = next % 128;
      String id;
      if(next % 2 == 0) {
         id = this.id;
         int crash = 0 / 0;
      } else {
         id = this.id;
      }

      return id;
   }
}
