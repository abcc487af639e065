/*
 * Lifecycle callbacks extended with foreground and background events, each given the affected
 * activity.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.app.Application;

public
interface ActivityStateListener extends Application.ActivityLifecycleCallbacks
{
	public void onForeground(Activity activity);
	public void onBackground(Activity activity);
}
