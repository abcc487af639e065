/*
 * Blowfish block encryption and decryption on a 64-bit block held as four 16-bit chars, with an
 * 18-entry subkey array and S-boxes taken from BlowfishTables.INSTANCE. cryptBlock packs the chars
 * into two 32-bit halves, runs sixteen feistel rounds, applies the last two subkeys, and writes
 * the result back into the same char array.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public final class Blowfish {
    /**
     * Reverses the array in place by swapping mirrored pairs; for an odd length the middle element
     * stays where it is.
     */
    public static void reverse(int[] array) {
        int temp;
        for (int i = 0; i < array.length / 2; i++) {
            temp = array[i];
            array[i] = array[(array.length - i) - 1];
            array[(array.length - i) - 1] = temp;
        }
    }

    // Runs one 64-bit block through 16 rounds; decryption uses the reversed subkey array.
    public static int[] cryptBlock(char[] p, int[] p2Array, boolean isEncrypt) {
        // Each char is a 16-bit unsigned value, so p[0] becomes the high half and p[1] the low
        // half of the left word; p needs at least four chars.
        int xl = p[0];
        xl <<= 16;
        xl += p[1];
        int xr = p[2];
        xr <<= 16;
        xr += p[3];
        int xl_1 = 0;

        if (!isEncrypt) {
            reverse(p2Array);
        }

        for (int i = 0; i < 16; i++) {
            xl_1 = xl ^ p2Array[i];
            xl = feistel(xl_1) ^ xr;
            xr = xl_1;
        }

        // Final whitening uses subkeys 16 and 17, so p2Array needs at least 18 entries.
        xl_1 = p2Array[16] ^ xl;
        xl = p2Array[17] ^ xr;

        int[] result = new int[]{xl, xl_1};


        p[0] = (char) (xl >>> 16);
        p[1] = (char) xl;
        p[2] = (char) (xl_1 >>> 16);
        p[3] = (char) xl_1;

        // Reverses the subkeys back, so the caller's array ends in its original order.
        if (!isEncrypt) {
            reverse(p2Array);
        }
        return result;
    }
    public static int feistel(int value) {
        BlowfishTables tables = BlowfishTables.INSTANCE;
        // Java's precedence gives ((S0 + S1) ^ S2) + S3, with each index taken from one byte of
        // value.
        return (tables.sBoxes[0][value >>> 24] + tables.sBoxes[1][(value >>> 16) & 0xff] ^ tables.sBoxes[2][(value >>> 8) & 0xff]) + tables.sBoxes[3][value & 0xff];
    }
}
