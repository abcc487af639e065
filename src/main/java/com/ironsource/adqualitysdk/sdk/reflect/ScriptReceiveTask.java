/*
 * Deferred broadcast from ScriptBroadcastReceiver that invokes the receiver's action when run.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.content.Intent;

final class ScriptReceiveTask extends Task {
    private ScriptBroadcastReceiver owner;
    private Context context;
    private Intent intent;

    ScriptReceiveTask(ScriptBroadcastReceiver owner, Context context, Intent intent) {
        this.owner = owner;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        ScriptBroadcastReceiver receiver = owner;
        // The argument list is built only now, in the same order as the immediate path: receiver,
        // context, intent, then the fixed arguments.
        receiver.action.invoke(owner.scope, owner.scriptContext, ListenerHelper.prependArgs(
                owner.args, new Object[]{receiver, context, intent}));
    }
}
