/*
 * Forwards each received broadcast to a script action, passing the receiver, the Android context
 * and the intent ahead of the fixed arguments. The action runs at once within onReceive, or later
 * through the script context.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ScriptBroadcastReceiver extends BroadcastReceiver {
    private ListenerHelper helper;
    private boolean immediate;
    final ActionHandler action;
    final Scope2 scope;
    final Context2 scriptContext;
    final List args;

    ScriptBroadcastReceiver(ListenerHelper helper, boolean immediate, ActionHandler action, Scope2 scope, Context2 context, List list) {
        this.helper = helper;
        this.immediate = immediate;
        this.action = action;
        this.scope = scope;
        scriptContext = context;
        args = list;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (immediate) {
            action.invoke(scope, scriptContext, ListenerHelper.prependArgs(args, new Object[]{this, context, intent}));
            return;
        }
        // The deferred path builds its argument list only when ScriptReceiveTask runs.
        scriptContext.post(new ScriptReceiveTask(this, context, intent));
    }
}
