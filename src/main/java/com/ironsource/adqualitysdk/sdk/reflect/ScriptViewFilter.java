/*
 * Lets a script action decide which views pass. Each view is the action's only argument, run with
 * the scope Context2.rootOf gives for the context, and the result is read as a boolean.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.View;

import java.util.Collections;

final class ScriptViewFilter implements ViewFilter {
    private Context2 context;
    private ActionHandler handler;

    ScriptViewFilter(Context2 context, ActionHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final boolean accept(View view) {
        return handler.invoke(Context2.rootOf(context), context, Collections.singletonList(view)).asBoolean();
    }
}
