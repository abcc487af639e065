/*
 * Collects the window root views through reflection: it gets the WindowManagerGlobal instance and
 * copies its private mViews list into a new list. Any failure is logged, and an empty list is
 * returned.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The root views of all windows the app shows, read from the platform's window manager.
 */
final class ViewHierarchy {

    private ViewHierarchy() {
    }

    static List<View> getRootViews() {
        List<View> views = new ArrayList<>();
        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Object global = globalClass.getMethod("getInstance").invoke(null);
            Field viewsField = globalClass.getDeclaredField("mViews");
            // mViews is a private field, so it has to be made accessible before it can be read.
            viewsField.setAccessible(true);
            // The elements are copied, so callers never hold the window manager's own list.
            views.addAll((List<View>) viewsField.get(global));
        } catch (Exception e) {
            Logger.error(ViewHierarchy.class.getSimpleName(), "root views", e);
        }
        return views;
    }
}
