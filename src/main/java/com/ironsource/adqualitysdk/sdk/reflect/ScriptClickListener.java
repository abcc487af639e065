/*
 * Hands each view click to a script action, with the listener and clicked view prepended to its
 * fixed arguments. The action runs at once within onClick, or is posted to the script context as a
 * ScriptClickTask.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.View;

import java.util.List;

final class ScriptClickListener implements View.OnClickListener {
    private ListenerHelper helper;
    private List args;
    private boolean immediate;
    final ActionHandler action;
    final Scope2 scope;
    final Context2 scriptContext;

    ScriptClickListener(ListenerHelper helper, List list, boolean isImmediate, ActionHandler action, Scope2 scope, Context2 context) {
        this.helper = helper;
        args = list;
        immediate = isImmediate;
        this.action = action;
        this.scope = scope;
        scriptContext = context;
    }

    @Override
    public final void onClick(View view) {
        // Both paths use this one prepared list.
        List args = ListenerHelper.prependArgs(this.args, new Object[]{this, view});
        if (immediate) {
            action.invoke(scope, scriptContext, args);
            return;
        }
        scriptContext.post(new ScriptClickTask(this, args));
    }
}
