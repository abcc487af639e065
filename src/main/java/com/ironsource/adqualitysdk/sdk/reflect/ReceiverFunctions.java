/*
 * Gives the script layer broadcast-receiver registration and Pair access. The register and
 * unregister functions pass the Dispatcher obtained for argument 0's Context, plus the receiver,
 * to Dispatcher's static methods and return null. The Pair functions return the first or second
 * element of argument 0.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;

import java.util.List;

/**
 * Script-facing wrappers that resolve the Dispatcher from the Context in argument 0.
 */
public final class ReceiverFunctions
  extends BaseFunctions
{
  public static Object getAppContext(List<Object> args)
  {
    return Dispatcher.get(getArg(args, 0, Context.class));
  }
  
  public static Object registerReceiver(List<Object> args)
  {
    Context context = getArg(args, 0, Context.class);
    BroadcastReceiver receiver = getArg(args, 1, BroadcastReceiver.class);
    IntentFilter filter = getArg(args, 2, IntentFilter.class);
    // Only registration reads the IntentFilter from argument 2; unregistering needs just the
    // context and the receiver.
    Dispatcher.register(Dispatcher.get(context), receiver, filter);
    return null;
  }
  
  public static Object getPairFirst(List<Object> args)
  {
    return getArg(args, 0, Pair.class).first;
  }
  
  public static Object unregisterReceiver(List<Object> args)
  {
    Context context = getArg(args, 0, Context.class);
    BroadcastReceiver receiver = getArg(args, 1, BroadcastReceiver.class);
    Dispatcher.unregister(Dispatcher.get(context), receiver);
    return null;
  }
  
  public static Object getPairSecond(List<Object> args)
  {
    return getArg(args, 0, Pair.class).second;
  }
}
