/*
 * Builds a small view tree inside a Robolectric activity and checks ViewFinder's searches by type,
 * by id and under a parent, plus its walk from a view back to its activity. It also checks that
 * ClickListenerWrapper runs its handler before the listener it wraps.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewHooksTest {

    @Test
    public void viewsAreFoundByTypeAndIdAndLeadBackToTheirActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        FrameLayout inner = new FrameLayout(activity);
        Button deep = new Button(activity);
        // Id 7 marks the one view the id filter should keep.
        deep.setId(7);
        TextView text = new TextView(activity);
        inner.addView(deep);
        root.addView(text);
        // root holds text and then inner, and inner holds the button, so a walk from root meets
        // text before deep.
        root.addView(inner);
        activity.setContentView(root);

        // Button is a TextView: both match by type, only the button by id.
        List<TextView> all = new ArrayList<>();
        ViewFinder.collectViews(root, TextView.class, false, false, null, all);
        // The order follows the tree walk: text under root first, then the button inside inner.
        assertEquals(List.of(text, deep), all);
        List<TextView> byId = new ArrayList<>();
        // With -1 as the parent argument and the id list [7], only deep matches.
        ViewFinder.collectViewsFromActivity(activity, TextView.class, -1, null, true, false, Collections.singletonList(7), byId);
        assertEquals(List.of(deep), byId);
        // Under a parent, each view is collected once.
        inner.setId(8);
        List<TextView> underParent = new ArrayList<>();
        ViewFinder.collectViewsFromActivity(activity, TextView.class, 8, null, false, false, null, underParent);
        // The text view outside inner is left out, and deep appears just once.
        assertEquals(List.of(deep), underParent);
        // Walking up from the nested button reaches the activity whose content holds it.
        assertSame(activity, ViewFinder.findActivity(deep));
    }

    @Test
    public void wrappedClickListenerRunsTheHandlerThenStillReachesTheOriginal() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        List<String> calls = new ArrayList<>();
        View.OnClickListener original = v -> calls.add("original");
        // The handler is given the wrapper and the clicked view.
        view.setOnClickListener(new ClickListenerWrapper(original, (wrapper, v) -> calls.add("handler")));
        view.performClick();
        // The handler runs first, and the original listener still runs after it.
        assertEquals(List.of("handler", "original"), calls);
    }
}
