/*
 * Schedules Runnables on two Android Handlers. One is bound to the main looper and created when
 * the class initializes; the other is bound to a single background HandlerThread created on first
 * use. Background posts share that one thread, so they run one at a time in order of due time. The
 * main-thread helpers either post, or in runOnMainThread run inline when already on the main
 * thread.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.UnsupportedEncodingException;

public class TaskRunner {

    private static Handler mainHandler;

    private static Handler backgroundHandler;

    /**
     * Synchronizing on the class means concurrent first callers start only one HandlerThread. This
     * class never quits that thread, so the cached handler stays usable after creation.
     */
    private static Handler getBackgroundHandler() {
        synchronized (TaskRunner.class) {
            if (backgroundHandler == null) {
                // getLooper waits until the started thread has prepared its looper, so the Handler
                // is not built on a null looper.
                HandlerThread thread = new HandlerThread(decodeText(false, "", new int[]{}).intern());
                thread.start();
                backgroundHandler = new Handler(thread.getLooper());
            }

            return backgroundHandler;
        }
    }

    public static void postToBackground(Runnable runnable) {
        getBackgroundHandler().post(runnable);
    }

    public static void postToBackgroundDelayed(Runnable runnable, long delayMillis) {
        getBackgroundHandler().postDelayed(runnable, delayMillis);
    }

    static {
        // The charTable field below has no initializer of its own. The value set here is therefore
        // not overwritten later in textual initialization order, and it exists before any
        // decodeText call.
        initCharTable();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private static char[] charTable;
    static void initCharTable() {
        charTable = new char[0];
    }

    /**
     * Builds a string from a slice of charTable described by params: start, length, a subtracted
     * delta and a rotation amount. Steps run in order: copy the slice; if text is given, replace
     * each char with twice itself plus 1 when the text byte is 1, minus the previous result, so
     * slice {3,5} with bytes {1,0} gives {7,3}. Then rotate left by offset ("abcde" by 2 gives
     * "cdeab"), reverse if oddReversal, and subtract the delta if positive.
     */
    private static String decodeText(boolean oddReversal, String text, int[] params) {
        try {
            byte[] treeBytes = null;
            {
                if (text != null) {
                    treeBytes = text.getBytes("ISO-8859-1");
                }
            }

            // params must have at least four entries, or ArrayIndexOutOfBoundsException is thrown.
            int keepHead = params[0];
            int size = params[1];
            int deep = params[2];
            int offset = params[3];

            char[] source = charTable;
            char[] head = new char[size];

            System.arraycopy(source, keepHead, head, 0, size);

            if (treeBytes != null) {
                char[] mirror = new char[size];
                char back = 0;

                for (int i = 0; i < size; i += 1) {
                    if (treeBytes[i] == 1) {
                        mirror[i] = (char) (((head[i] << 1) + 1) - back);
                    } else {
                        mirror[i] = (char) ((head[i] << 1) - back);
                    }
                    back = mirror[i];
                }
                head = mirror;
            }

            if (offset > 0) {
                char[] ending = new char[head.length];
                System.arraycopy(head, 0, ending, 0, size);
                int cutAt = size - offset;

                System.arraycopy(ending, 0, head, cutAt, offset);
                System.arraycopy(ending, offset, head, 0, cutAt);
            }

            if (oddReversal) {
                char[] reverse = new char[size];

                for (int index = 0; index < size; index += 1) {
                    reverse[index] = head[(size - index) - 1];
                }
                head = reverse;
            }

            if (deep > 0) {
                for (int n = 0; n < size; n += 1) {
                    head[n] = (char) (head[n] - params[2]);
                }
            }

            return new String(head);
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Task is passed to postDelayed, so it runs as a Runnable on the main thread after delay
     * milliseconds of uptime.
     */
    public static void postDelayedTask(Task task, long delay) {
        mainHandler.postDelayed(task, delay);
    }

    /**
     * Runs synchronously when the caller is already on the main looper, so the Runnable has
     * finished before this returns; otherwise it is queued behind pending main-thread work.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

}
