/*
 * Keeps a list of the current root views and tells registered ViewListeners when a root appears or
 * disappears. A single tick callback is registered with FrameDispatcher while any listener exists.
 * Each time it runs, it diffs ViewHierarchy.getRootViews() against the tracked list. A new
 * listener also gets onViewAdded for every view already tracked, posted through
 * TaskRunner.runOnMainThread.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class VisibilityTracker {
    private List<ViewListener> listeners;
    /**
     * Scratch list reused by each tick; it is emptied at the start and the end of every tick.
     */
    private List<View> staleViews;
    private List<View> trackedViews; 

	private Callback tickListener;
    private static VisibilityTracker instance;
        
        private VisibilityTracker()
	{
           trackedViews = new ArrayList();
           listeners = new ArrayList();
           staleViews = new ArrayList();

        // On every tick, compare the current root views with the tracked ones and report the differences.
        tickListener = new Callback()
            {
                @Override
                public final void run()
                {

                    List<View> parentViews = ViewHierarchy.getRootViews();
                    // Starts as a copy of the tracked list; each root still present is removed
                    // from it, leaving only the views that vanished.
                    staleViews.clear();
                    staleViews.addAll(trackedViews);
                    // Example: tracked [A, B] and roots [B, C]: stale goes from [A, B] to [A]; C
                    // is added and reported, then A is dropped and reported, leaving tracked [B,
                    // C].
                    for (int i = 0; i < parentViews.size(); ++i)
                    {
                        View parentView = parentViews.get(i);
                        staleViews.remove(parentView);
                        if (!trackedViews.contains(parentView))
                        {
                            trackedViews.add(parentView);
                            notifyViewAdded(parentView);
                        }
                    }
                    for (int i = 0; i < staleViews.size(); ++i)
                    {
                        View staleView = staleViews.get(i);
                        trackedViews.remove(staleView);
                        notifyViewRemoved(staleView);
                    }
                    staleViews.clear();
                }
            };
		
	}

        /**
         * Synchronized on the tracker, the same lock that addListener and removeListener take, so
         * the listener list cannot change during the loop.
         */
        private synchronized void notifyViewAdded(View view)
	{
                for (ViewListener listener : listeners)
                {
                        listener.onViewAdded(view);
		}
	}

        public static synchronized VisibilityTracker getInstance()
	{
		if (VisibilityTracker.instance == null)
		{
			VisibilityTracker.instance = new VisibilityTracker();
		}
		return VisibilityTracker.instance;
	}

        private synchronized void notifyViewRemoved(View view)
	{
           for (ViewListener listener : listeners)
		{
			listener.onViewRemoved(view);
		}
	}
        
        
        public final void addListener(final ViewListener listener)
	{
		synchronized (this)
		{
			listeners.add(listener);
		}
		// The same tickListener object is passed on every call, and FrameDispatcher keeps its
		// listeners in a HashSet, so it is held there only once.
		FrameDispatcher.getInstance().addListener(tickListener);

		// Replays views tracked before this listener joined, so it sees every current root and not
		// only later ones.
		TaskRunner.runOnMainThread(new Task()
			{
				@Override
				public final void execute()
				{
					for (View trackedView : trackedViews)
					{
						listener.onViewAdded(trackedView);
					}
				}
			});
	}

	public final void removeListener(ViewListener listener)
	{
		synchronized (this)
		{
			listeners.remove(listener);
			// The tick callback is unregistered only when the last listener leaves; trackedViews
			// is left unchanged.
			if (listeners.size() == 0)
			{
				FrameDispatcher.getInstance().removeListener(tickListener);
			}
		}
	}
}
