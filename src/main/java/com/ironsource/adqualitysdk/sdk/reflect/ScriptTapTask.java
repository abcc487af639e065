/*
 * Deferred tap from ScriptTapListener: runs the listener's action later with the prepared
 * arguments. Its result is dropped, since the tap already returned false.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

final class ScriptTapTask extends Task {
    private ScriptTapListener owner;
    private List args;

    ScriptTapTask(ScriptTapListener owner, List list) {
        this.owner = owner;
        args = list;
    }

    @Override
    public final void run() {
        ScriptTapListener listener = owner;
        listener.action.invoke(listener.scope, owner.scriptContext, args);
    }
}
