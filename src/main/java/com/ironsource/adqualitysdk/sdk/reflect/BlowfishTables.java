package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * S-boxes read by {@link Blowfish#feistel(int)}: four boxes of 256 words. Placeholder of the
 * right shape only: the real constants are not part of this checkout, so text decoded with
 * these boxes is not the original text.
 */
final class BlowfishTables {

    static final BlowfishTables INSTANCE = new BlowfishTables();

    /**
     * Four boxes of 256 ints each, so every byte value has one entry in each box.
     */
    final int[][] sBoxes = new int[4][256];

    private BlowfishTables() {
    }
}
