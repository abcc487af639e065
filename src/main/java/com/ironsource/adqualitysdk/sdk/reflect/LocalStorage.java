/*
 * Wraps a KeyValueStore with synchronous getters and setters, plus async variants that post work
 * to one lazily created background HandlerThread, so those calls run in the order they were
 * posted. Timestamped writes also save the write time under a suffixed companion key, which
 * isFresh compares against a timeout. When a completion callback is given, it is handed to
 * TaskRunner.runOnMainThread after the write finishes.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;

public class LocalStorage
{
    /**
     * Shared by every LocalStorage instance and created on the first getHandler call under the
     * class lock.
     */
    private static Handler sHandler;
    private static int[] cipherKey = {};
    private KeyValueStore store;

    public LocalStorage(Context context, String packageName, String storeType)
    {
        store = new KeyValueStore(context, packageName, storeType);
    }

    // The completion task is only posted when a callback was supplied.
    static void notifyDone(LocalStorage storage, Completion callback)
    {
        if (callback == null)
        {
            return;
        }
        // The callback is not invoked here; it is wrapped in ActionTask and passed to
        // TaskRunner.runOnMainThread.
        TaskRunner.runOnMainThread(new ActionTask(callback));
    }

    public static Handler getHandler()
    {
        synchronized (LocalStorage.class)
        {
            if (sHandler == null)
            {
                HandlerThread thread = new HandlerThread(decodeString(new int[]{}, View.getDefaultSize(0, 0) + 15).intern());
                // The thread must be started before getLooper is read, or there is no looper to
                // build the handler on.
                thread.start();
                sHandler = new Handler(thread.getLooper());
            }
            return sHandler;
        }
    }

    // Each pair of ints holds four chars that are run through the block cipher.
    private static String decodeString(int[] data, int length)
    {
        char[] block = new char[4];
        // Each int yields two chars, so output has twice as many slots as data has ints; the
        // string is then cut to length chars.
        char[] output = new char[data.length << 1];
        // Each call works on its own copy of cipherKey.
        int[] key = cipherKey.clone();
        for (int i = 0; i < data.length; i += 2)
        {
            // The high 16 bits become the first char and the low 16 bits the second: 0x00410042
            // gives 0x0041, then 0x0042, before the cipher runs.
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            Blowfish.cryptBlock(block, key, false);
            // Pair index i maps to output index 2*i, so the pair at i = 2 fills output[4] through
            // output[7].
            int position = i << 1;
            output[position] = block[0];
            output[position + 1] = block[1];
            output[position + 2] = block[2];
            output[position + 3] = block[3];
        }
        return new String(output, 0, length);
    }

    private static String suffixKey(String key)
    {
        // Appends a fixed decoded suffix, giving the companion key under which
        // putTimestampedString saves the write time.
        return key + decodeString(new int[]{}, 11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
    }

    public interface StringCallback
    {
        void onResult(String value);   
    }

    public final void getStringAsync(String key, final StringCallback callback)
    {
        // Returns at once; the read itself runs later on the shared storage thread.
        getHandler().post(new ReadStringTask(this, key, callback));
    }

    public final String getString(String key)
    {
        return store.getString(key);
    }

    public final void checkFreshAsync(String key, final long timeoutMs, final BooleanCallback callback)
    {
        // Returns at once; the timestamp check runs later on the shared storage thread.
        getHandler().post(new FreshnessCheckTask(this, key, timeoutMs, callback));
    }

    public interface BooleanCallback
    {
        void onResult(boolean value);
    }

    // True when no timestamp is stored for the key or the stored one is at least timeoutMs old.
    public final boolean isFresh(String key, long timeoutMs)
    {
        String lastUpdateStr = store.getString(suffixKey(key));

        if (lastUpdateStr != null)
        {
            // Example: stored 1000, now 1500, timeout 1000 gives 500 < 1000, so false; at now 2000
            // the gap equals the timeout and the result is true. A stored value that is not a
            // number makes Long.parseLong throw.
            if (UrlUtils.getCurrentTimeMillis() - Long.parseLong(lastUpdateStr) < timeoutMs)
            {
                return false;
            }
        }

        return true;
    }

    public final void remove(String key)
    {
        store.remove(key);
    }

    public final void putTimestampedString(String key, String value)
    {
        // The value is written first and its timestamp second, under the suffixed key that isFresh
        // reads.
        store.putString(key, value);
        store.putString(suffixKey(key), Long.toString(UrlUtils.getCurrentTimeMillis()));
    }

    public interface Completion
    {
        void onDone();
    }

    public final void putTimestampedStringAsync(final String key, final String value, final Completion callback)
    {
        getHandler().post(new Task() {
            @Override
            public final void execute()
            {
                // Runs on the storage thread; the callback is notified only after both entries are
                // written.
                putTimestampedString(key, value);
                notifyDone(LocalStorage.this, callback);
            }
        });
    }

    public final void putString(String key, String value)
    {
        // Writes no timestamp, so isFresh for this key still reflects the last timestamped write,
        // or returns true if there never was one.
        store.putString(key, value);
    }

    public final void putStringAsync(final String key, final String value, final Completion callback)
    {
        getHandler().post(new Task() {
            @Override
            public final void execute()
            {
                putString(key, value);
                notifyDone(LocalStorage.this, callback);
            }
        });
    }

    public final int getInt(String key)
    {
        return store.getInt(key);
    }

    public final HashMap<String, String> getEntries(String key, int max)
    {
        return store.getEntries(key, max);
    }
}
