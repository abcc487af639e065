/*
 * Carries one attach or detach event from ScriptAttachStateListener to the script context's queue,
 * to be handled later.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

final class ScriptAttachTask extends Task {
    private ScriptAttachStateListener owner;
    private ActionHandler action;
    private List args;

    ScriptAttachTask(ScriptAttachStateListener owner, ActionHandler action, List list) {
        this.owner = owner;
        this.action = action;
        args = list;
    }

    @Override
    public final void run() {
        // Scope and context come from the owning listener; the arguments were prepared when the
        // event arrived.
        action.invoke(owner.scope, owner.scriptContext, args);
    }
}
