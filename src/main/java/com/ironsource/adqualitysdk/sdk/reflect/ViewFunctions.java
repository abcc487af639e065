/*
 * Script-callable view helpers. Each one pulls typed arguments by position from the argument list
 * and hands them to the context's bridge, which does the actual view work. The return values come
 * straight from the bridge.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.List;

public final class ViewFunctions extends BaseFunctions {

    public static boolean isViewVisible(Context2 context, List<Object> args) {
    	View view = getArg(args, 0, View.class);
		return context.getBridge().isViewVisible(view);
    }

	public static View getActivityView(Context2 context, List<Object> args) {
    	Activity activity = getArg(args, 0, Activity.class);
    	return context.getBridge().createView(activity);
	}

	/**
	 * The cast to E is unchecked, so a type mismatch surfaces as ClassCastException where the
	 * caller assigns the result.
	 */
	@SuppressWarnings("unchecked")
	public static <E extends View> E findView(Context2 context, List<Object> args) {
    	View view = getArg(args, 0, View.class);
    	Class<E> targetClass = getArg(args, 1, Class.class);
    	// Assigning to a primitive unboxes the value, so a null third argument throws
    	// NullPointerException.
    	boolean isStateful = getArg(args, 2, Boolean.class);
		return (E) context.getBridge().findViewByType(view, targetClass, isStateful);
	}

    public static WebView createWebView(Context2 context, List<Object> args) {
    	Activity activity = getArg(args, 0, Activity.class);
    	// Unboxed into an int, so the second argument must be a non-null Integer.
    	int id = getArg(args, 1, Integer.class);
    	String scriptType = getArg(args, 2, String.class);
    	return context.getBridge().createWebView(activity, id, scriptType);
    }

}
