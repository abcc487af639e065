package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.AndroidCharacter;

import java.util.List;

public final class CoreFunctions extends BaseFunctions {

    /**
     * Creates a callable for the function named by the first argument.
     * @return  the callable, or null if it couldn't be created
     */
    public final Object createFunction(Context2 context, List<Object> args, Scope2 scope) {
        try {
            ActionHandler scriptHandler = findFunction(context, getArg(args, 0, String.class));
            return new FunctionCallable(scriptHandler, scope, context);
        } catch (Exception e) {
            AdLog.logError(context.getName(),
                    decodeString(null, null, 175 - AndroidCharacter.getMirror('0'), "").intern(), e);
            return null;
        }
    }

    /**
     * Calls the function and returns its result
     * @param   args    first element should be the function, second the list of its arguments
     */
    public final Object callFunction(List<Object> args) {
        return getArg(args, 0, FunctionHandler.class).call(getListArg(args, 1));
    }

    /**
     * Creates a task for the function named by the first argument, the second argument is its argument list.
     * @return  the task, or null if it couldn't be created
     */
    public final Task createTask(Context2 context, List<Object> args, Scope2 scope) {
        try {
            ActionHandler scriptHandler = findFunction(context, getArg(args, 0, String.class));
            List<Object> taskArgs = getListArg(args, 1);
            return new ExecuteTask(taskArgs, scriptHandler, scope, context);
        } catch (Exception e) {
            AdLog.logError(context.getName(),
                    decodeString(null, null, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, "").intern(), e);
            return null;
        }
    }

    public final Object cancelTask(Context2 context, List<Object> args) {
        context.cancelTask(getArg(args, 0, Task.class));
        return null;
    }

    /**
     * Schedules task execution
     *
     * @param   args first element is the task, the delay follows
     */
    public final Object scheduleTask(List<Object> args) {
        Context2.scheduleTask(getArg(args, 0, Task.class), getDelay(args));
        return null;
    }

    public final Object scheduleTimer(Context2 context, List<Object> args) {
        context.scheduleTimer(getArg(args, 0, Task.class), getDelay(args));
        return null;
    }

    public final Object clearTimer(Context2 context, List<Object> args) {
        context.clearTimer(getArg(args, 0, Task.class));
        return null;
    }

    /**
     * Delay is the second argument if it is an Integer, else the third argument if present, else 0
     */
    private static long getDelay(List<Object> args) {
    	return args.size() > 1 && hasArg(args, 1, Integer.class) ? getArg(args, 1, Integer.class) : (args.size() > 2 ? getArg(args, 2, Integer.class) : 0);
    }

    private static int index = 1;

    private static boolean decodeBytes = true;

    private static int counter;

    private static char[] charTable = {};

    private static int shift = 124;

    private static boolean decodeChars = true;

    private static String decodeString(final int[] codes, final String chars, final int offset, final String bytes) {
        try {
            Object byteSource = bytes;
            if (bytes != null) {
                int step = counter + 97;
                index = step % 128;
                byteSource = bytes.getBytes("");
            }
            byte[] byteCodes = (byte[]) byteSource;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            char[] table = charTable;
            int subtrahend = shift;
            int pos = 0;
            if (!decodeBytes) {
                if (decodeChars) {
                    int length = charCodes.length;
                    char[] result = new char[length];
                    for (; pos < length; pos++) {
                        result[pos] = (char) (table[charCodes[length - 1 - pos] - offset] - subtrahend);
                    }
                    return new String(result);
                }
                int length = codes.length;
                char[] result = new char[length];
                while (pos < length) {
                    result[pos] = (char) (table[codes[length - 1 - pos] - offset] - subtrahend);
                    pos++;
                    int step = counter + 117;
                    index = step % 128;
                }
                return new String(result);
            }
            int length = byteCodes.length;
            char[] result = new char[length];
            int step = index + 105;
            counter = step % 128;
            for (; pos < length; pos++) {
                result[pos] = (char) (table[byteCodes[length - 1 - pos] + offset] - subtrahend);
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
