/*
 * Deferred click from ScriptClickListener: runs the listener's action later with the argument list
 * prepared at click time.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

final class ScriptClickTask extends Task {
    private ScriptClickListener owner;
    private List args;

    ScriptClickTask(ScriptClickListener owner, List list) {
        this.owner = owner;
        args = list;
    }

    @Override
    public final void run() {
        owner.action.invoke(owner.scope, owner.scriptContext, args);
    }
}
