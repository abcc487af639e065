/*
 * Task that ignores its Completion argument and does nothing when executed.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class LocalStorage$2 extends Task {
    LocalStorage$2(LocalStorage.Completion completion) {
        super();
    }

    @Override
    public void execute() {
    }
}
