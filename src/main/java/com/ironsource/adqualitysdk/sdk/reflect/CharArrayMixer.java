/*
 * Updates slot (mixer + 3) % 4 of two char arrays, each of at least four elements, from a
 * multiply-and-add over both.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public final class CharArrayMixer {
    public static void mix(char[] trigramRef, char[] doublegramRef, int mixer) {
        char tmp2 = (char) (((trigramRef[mixer % 4] * 32718) + doublegramRef[(mixer + 2) % 4]) % 65535);
        doublegramRef[(mixer + 3) % 4] = (char) (((trigramRef[(mixer + 3) % 4] * 32718) + doublegramRef[(mixer + 2) % 4]) / 65535);
        trigramRef[(mixer + 3) % 4] = tmp2;
    }
}
