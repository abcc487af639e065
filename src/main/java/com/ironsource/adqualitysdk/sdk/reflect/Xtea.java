package com.ironsource.adqualitysdk.sdk.reflect;

public final class Xtea {
    // Decrypts a two-char block in place over 16 rounds with the four key chars.
    public static void decrypt(char[] v, char k0, char k1, char k2, char k3) {
        char sum = (char) 58224;
        for (int i = 0; i < 16; i++) {
            v[1] -= v[0] + sum ^ (v[0] << 4) + k2 ^ (v[0] >>> 5) + k3;
            char v0 = v[0];
            int mixed = v[1] + sum ^ (v[1] << 4) + k0;
            v[0] = (char) (v0 - ((v[1] >>> 5) + k1 ^ mixed));
            sum -= 40503;
        }
    }
}
