package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;

/**
 * Forwards activity pause and resume to outer.handleEvent, each under its own fixed StringTable
 * key.
 */
final class PauseResumeForwarder extends ActivityLifecycleAdapter
{
  private Component outer;

  PauseResumeForwarder(Component component)
  {
    outer = component;
  }

  @Override
  public final void onActivityPaused(Activity activity)
  {
    // Null is passed as the second argument to eventTarget for both lifecycle events.
    outer.handleEvent(StringTable.decodedText93, Component.eventTarget(outer, activity, null));
  }

  /**
   * Resume builds its target the same way as pause, so handlers can tell the two events apart only
   * by the key.
   */
  @Override
  public final void onActivityResumed(Activity activity)
  {
    outer.handleEvent(StringTable.decodedText94, Component.eventTarget(outer, activity, null));
  }
}
