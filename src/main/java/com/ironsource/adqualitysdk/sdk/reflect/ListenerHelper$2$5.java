package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

final class ListenerHelper$2$5 extends Task {
    private ListenerHelper$2 owner;
    private ActionHandler action;
    private List args;

    ListenerHelper$2$5(ListenerHelper$2 owner, ActionHandler action, List list) {
        this.owner = owner;
        this.action = action;
        args = list;
    }

    @Override
    public final void run() {
        action.invoke(owner.scope, owner.scriptContext, args);
    }
}
