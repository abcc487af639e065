/*
 * Drives per-frame callbacks for a set of listeners through one lazily created instance. Listener
 * changes are posted to a main-looper handler and applied under the dispatcher's lock. Adding a
 * listener calls start, which posts a FrameTickTask only when not already running and the set is
 * not empty. Once registerActivityListener has run, foreground events call start and background
 * events call stop, which only clears the running flag.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Set;

public final class FrameDispatcher {

	/**
	 * Set by start and cleared by stop; while it is set, further start calls post nothing.
	 */
	boolean running;
	Set<Callback> listeners; 
	Handler handler;
	Choreographer.FrameCallback frameCallback;
	private static FrameDispatcher instance;
        private ActivityLifecycleAdapter activityListener;

        private synchronized void start()
	{

		if (running || listeners.isEmpty()) return;
		running = true;
		handler.post(new FrameTickTask(this));
	}

	private synchronized void stop()
	{

		running = false;
	}

        
	private FrameDispatcher()
	{
		// A raw HashSet, so adding the same Callback instance twice keeps it once.
		listeners = new HashSet();
		handler = new Handler(Looper.getMainLooper());
	}

	public static synchronized FrameDispatcher getInstance()
	{
		if (instance == null) instance = new FrameDispatcher();
		return instance;
	}

	public final void addListener(final Callback listener)
	{
		// The change is deferred to the main-looper handler, so the listener is not in the set
		// until that thread runs this task.
		handler.post(new Task()
			{
                                private FrameDispatcher outer=FrameDispatcher.this;
				@Override
				public final void execute()
				{
					synchronized (outer)
					{
						outer.listeners.add(listener);
						outer.start();
					}
				}
			});
	}

	public final void removeListener(final Callback listener)
	{
		handler.post(new Task()
			{
                                private FrameDispatcher outer=FrameDispatcher.this;
                                @Override
                                public final void execute()
				{
					synchronized (outer)
					{
						outer.listeners.remove(listener);
					}
				}
			});
	}

	public final synchronized void registerActivityListener()
	{
		// The null check means repeated calls register with ActivityTracker only once.
		if (activityListener == null)
                {
                    
                    activityListener = new ActivityLifecycleAdapter()
			{
                               private FrameDispatcher outer=FrameDispatcher.this;
				@Override
				public final void onForeground(Activity activity)
				{
					outer.start();
				}

				@Override
				public final void onBackground(Activity activity)
				{
					outer.stop();
				}
			};
			ActivityTracker.getInstance().register(activityListener);
			// Starts at once instead of waiting for the first foreground event; start still
			// returns early while there are no listeners.
			start();
		}
	}
}
