/*
 * Searches Android view hierarchies for views of a given type, optionally limited to listed ids
 * and a class-name prefix, and adds the hits to a caller-supplied list. collectMatchingViews walks
 * children depth-first under two flags: first stops after a hit, and searchInMatchingElements also
 * descends into views that matched. The Activity-based entry points choose the start view, either
 * a view found by parent id or the content view's topmost ancestor. findActivity goes the other
 * way, from a view to its hosting Activity through the context chain.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewFinder {
    /**
     * The root itself is never tested, only its descendants, in pre-order. With first set, a match
     * stops this level's loop, and a deeper match stops each caller through the size check. That
     * check is also true when rv already held items on entry.
     */
    public static <E extends View> void collectMatchingViews(View rootView, Class<E> clazz,
                                                             String classNamePrefix, boolean first,
                                                             boolean searchInMatchingElements, List<Integer> ids,
                                                             List<E> rv) {

        if ((rootView instanceof ViewGroup)) {
            ViewGroup rootGroup = (ViewGroup) rootView;

            for (int i = 0; i < rootGroup.getChildCount(); i++) {
                View child = rootGroup.getChildAt(i);

                if (matchesView(child, clazz, classNamePrefix, ids)) {
                    rv.add((E) child);

                    if (first) {
                        break;
                    }

                    if (searchInMatchingElements) {
                        collectMatchingViews(child, clazz, classNamePrefix, first, searchInMatchingElements, ids, rv);
                    }

                } else {
                    collectMatchingViews(child, clazz, classNamePrefix, first, searchInMatchingElements, ids, rv);

                    if ((rv != null) && (rv.size() > 0) && (first)) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * All three conditions must hold: the view is a clazz instance; its id is in ids, unless ids
     * is null or empty; and its class name starts with the prefix, unless the prefix is null. For
     * example, ids [5] rejects a view with id 7 of the right type.
     */
    public static <E extends View> boolean matchesView(View view, Class<E> clazz, String classNamePrefix, List<Integer> ids) {
        return (clazz.isInstance(view)) && (
                (isNullOrEmpty(ids)) || (ids.contains(view.getId()))) && ((classNamePrefix == null) ||
                (view.getClass().getName().startsWith(classNamePrefix)));
    }

    /**
     * Same walk with no class-name prefix filter.
     */
    public static <E extends View> void collectViews(View rootView, Class<E> clazz, boolean first,
                                                     boolean searchInMatchingElements,
                                                     List<Integer> ids, List<E> rv) {
        collectMatchingViews(rootView, clazz, null, first, searchInMatchingElements, ids, rv);
    }

    /**
     * Climbs parents until reaching the view with android.R.id.content or a parent that is not a
     * View, then unwraps ContextWrapper layers of that view's context until an Activity appears.
     * Failing that, it looks up the content view at or below the given view and uses its context
     * only when that context is directly an Activity.
     */
    public static Activity findActivity(View view) {
        if (view != null) {
            View rootView = view;
            for (; (rootView.getId() != android.R.id.content) && (rootView.getParent() instanceof View);
                 rootView = (View)rootView.getParent()) {
            }

            for (Context context = rootView.getContext(); (context instanceof ContextWrapper); context = ((ContextWrapper)context).getBaseContext()) {
                if ((context instanceof Activity)) {
                    return (Activity)context;
                }
            }
        }
        if (view != null) {

            View rootView = view.findViewById(android.R.id.content);
            if ((rootView != null) && ((rootView.getContext() instanceof Activity))) {
                return (Activity) rootView.getContext();
            }
        }

        return null;
    }

    /**
     * When parentId is not -1, the view with that id is searched first and counts itself if it is
     * a clazz instance; ids and the prefix are not checked for it, and with first set that alone
     * ends the search. A missing view gives null, which isInstance rejects and the walk ignores.
     * The content-view fallback runs only when parentId is -1 or rv is still empty.
     */
    public static <E extends View> void collectViewsFromActivity(Activity activity, Class<E> clazz, int parentId,
                                                                 String classNamePrefix, boolean first,
                                                                 boolean searchInMatchingElements, List<Integer> ids,
                                                                 List<E> rv) {
        View rootView;
        if (parentId != -1) {
            rootView = activity.findViewById(parentId);
            if (clazz.isInstance(rootView)) {
                rv.add((E) rootView);
                if (first) {
                    return;
                }
            }

            collectMatchingViews(rootView, clazz, classNamePrefix, first, searchInMatchingElements, ids, rv);

            if (rv.size() > 0) {
                return;
            }
        }
        rootView = activity.findViewById(android.R.id.content);

        if (rootView != null) {
            collectViewsFromRoot(rootView, clazz, classNamePrefix, first, searchInMatchingElements, ids, rv);
        }
    }

    /**
     * Climbs to the topmost ViewGroup ancestor, so the walk covers every view under it, not just
     * the content view's subtree.
     */
    private static <E extends View> void collectViewsFromRoot(View rootView, Class<E> clazz,
                                                              String classNamePrefix, boolean first,
                                                              boolean searchInMatchingElements,
                                                              List<Integer> ids, List<E> rv) {
        View root = rootView;

        while ((root.getParent() != null) && ((root.getParent() instanceof ViewGroup))) {
            root = (View) root.getParent();
        }

        collectMatchingViews(root, clazz, classNamePrefix, first, searchInMatchingElements, ids, rv);
    }

    private static boolean isNullOrEmpty(List list) {
        return (list == null) || (list.isEmpty());
    }
}
