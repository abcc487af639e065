package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

final class ListenerHelper$3$2 extends Task {
    private ListenerHelper$3 owner;
    private List args;

    ListenerHelper$3$2(ListenerHelper$3 owner, List list) {
        this.owner = owner;
        args = list;
    }

    @Override
    public final void run() {
        owner.action.invoke(owner.scope, owner.scriptContext, args);
    }
}
