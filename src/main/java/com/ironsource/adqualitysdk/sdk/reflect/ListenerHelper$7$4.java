package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.content.Intent;

final class ListenerHelper$7$4 extends Task {
    private ListenerHelper$7 owner;
    private Context context;
    private Intent intent;

    ListenerHelper$7$4(ListenerHelper$7 owner, Context context, Intent intent) {
        this.owner = owner;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        ListenerHelper$7 receiver = owner;
        receiver.action.invoke(owner.scope, owner.scriptContext, ListenerHelper.access$5500(
                owner.args, new Object[]{receiver, context, intent}));
    }
}
