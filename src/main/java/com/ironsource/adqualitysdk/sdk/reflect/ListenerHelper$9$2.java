package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

final class ListenerHelper$9$2 extends Task {
    private ListenerHelper$9 owner;
    private List args;

    ListenerHelper$9$2(ListenerHelper$9 owner, List list) {
        this.owner = owner;
        args = list;
    }

    @Override
    public final void run() {
        ListenerHelper$9 listener = owner;
        listener.action.invoke(listener.scope, owner.scriptContext, args);
    }
}
