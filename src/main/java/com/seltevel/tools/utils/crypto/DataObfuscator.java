package com.seltevel.tools.utils.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Reversible encoding of the values stored in the shared providers: the value's UTF-8 bytes are
 * XORed with the bytes of its pref key (repeated), then Base64 encoded. The same key decodes it.
 */
public class DataObfuscator {

    public static String obfuscate(String value, String key) {
        byte[] bytes = xor(value.getBytes(StandardCharsets.UTF_8), key);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String unobfuscate(String value, String key) {
        byte[] bytes = xor(Base64.decode(value, Base64.NO_WRAP), key);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] xor(byte[] data, String key) {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // Example: a 3-byte key is applied to data bytes at key indices 0,1,2,0,1,2…
            out[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
        }
        return out;
    }
}
