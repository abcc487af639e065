/*
 * Hands each confirmed single tap to a script action, with the listener and the MotionEvent
 * prepended to its fixed arguments.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.List;

final class ScriptTapListener extends GestureDetector.SimpleOnGestureListener {
    private ListenerHelper helper;
    private List args;
    private boolean immediate;
    final ActionHandler action;
    final Scope2 scope;
    final Context2 scriptContext;

    ScriptTapListener(ListenerHelper helper, List list, boolean isImmediate, ActionHandler action, Scope2 scope, Context2 context) {
        this.helper = helper;
        args = list;
        immediate = isImmediate;
        this.action = action;
        this.scope = scope;
        scriptContext = context;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        List args = ListenerHelper.prependArgs(this.args, new Object[]{this, e});
        if (immediate) {
            // On the immediate path, the action's result read as a boolean tells the gesture
            // detector whether the tap was consumed.
            return action.invoke(scope, scriptContext, args).asBoolean();
        }
        scriptContext.post(new ScriptTapTask(this, args));
        // A posted tap reports false, since its result is not known yet.
        return false;
    }
}
