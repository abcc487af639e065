/*
 * Provides shared helpers for function classes that take their arguments as an untyped positional
 * List<Object>. getArg reads one argument and checks its runtime type, hasArg tests the type
 * without a ClassCastException, getListArg turns an omitted list argument into an empty list, and
 * findFunction resolves a named ActionHandler through Context2. Subclasses call these helpers
 * instead of indexing and casting by hand.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class BaseFunctions {
    // Control-flow state counters.
    private static int flowState = 1;
    private static int flowIndex;
    // Key used to decode string literals.
    private static long decodeKey = 6327827969728373016L;

    /**
     * Asks context.lookupFunction for the handler and returns it. A null lookup result throws
     * NoSuchMethodException with the requested name in its message, so callers never get a null
     * handler back.
     */
    protected static ActionHandler findFunction(Context2 context, String name) throws NoSuchMethodException {
        int step = flowIndex + 37;
        flowState = step % 128;
        int parity = step % 2;
        ActionHandler function = context.lookupFunction(name);
        boolean found = function != null;
        int marker = found ? 79 : 42;
        if (marker != 79) {
            throw new NoSuchMethodException(decode("", ViewConfiguration.getTapTimeout() >> 16).intern() + name + decode("", TextUtils.getTrimmedLength("")).intern());
        } else {
            step = flowState + 115;
            flowIndex = step % 128;
            parity = step % 2;
            step = flowIndex + 47;
            flowState = step % 128;
            parity = step % 2;
            return function;
        }
    }

    /**
     * Reads the function name as a String at index and resolves it through findFunction. A
     * non-String element fails in getArg with ClassCastException. A null element passes null on to
     * lookupFunction. An index past the end throws from List.get.
     */
    protected static ActionHandler findFunctionAt(Context2 context, List<Object> args, int index) throws NoSuchMethodException {
        int step = flowState + 31;
        flowIndex = step % 128;
        int parity = step % 2;
        ActionHandler result = findFunction(context, getArg(args, index, String.class));
        int next = flowIndex + 75;
        flowState = next % 128;
        int nextParity = next % 2;
        return result;
    }

    /**
     * Returns the element at index with an unchecked cast to T. A null element is returned as null
     * and skips the type check. A non-null element whose class is not assignable to type throws
     * ClassCastException naming both classes. For example, an Integer passes for Number.class but
     * throws for String.class.
     */
    public static <T> T getArg(List<Object> args, int index, Class<T> type) {
        Object arg = args.get(index);
        boolean present = arg != null;
        int marker = present ? 22 : 91;
        if (marker == 22) {
            int step = flowIndex + 53;
            flowState = step % 128;
            int parity = step % 2;
            // isAssignableFrom also accepts subclasses and implementations, so an ArrayList
            // element passes for List.class.
            int assignable = type.isAssignableFrom(arg.getClass()) ? 3 : 59;
            if (assignable == 59) {
                throw new ClassCastException(decode("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern() + arg.getClass().getName() + decode("", AndroidCharacter.getMirror('0') - 48).intern() + type.getName());
            }
        }

        int next = flowIndex + 91;
        flowState = next % 128;
        int nextParity = next % 2;
        return (T) arg;
    }

    /**
     * Returns true when the element is null or assignable to type, so a true result does not
     * guarantee a non-null value. Like getArg, it reads with List.get, so the index must be within
     * the list.
     */
    protected static <T> boolean hasArg(List<Object> args, int index, Class<T> type) {
        Object arg = args.get(index);
        boolean present = arg != null;
        int marker = present ? 17 : 56;
        if (marker != 56) {
            int step = flowState + 15;
            flowIndex = step % 128;
            int parity = step % 2;
            int assignable = type.isAssignableFrom(arg.getClass()) ? 46 : 80;
            if (assignable != 46) {
                step = flowIndex + 77;
                flowState = step % 128;
                int branch = step % 2 == 0 ? 26 : 37;
                if (branch != 26) {
                    return false;
                }
                try {
                    int length = ((Object[]) null).length;
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        return true;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String encoded, int offset) {
        Object source = encoded;
        int step = flowIndex + 115;
        flowState = step % 128;
        if (step % 2 == 0) {
            int marker;
            try {
                int length = ((Object[]) null).length;
                marker = encoded != null ? 52 : 99;
            } catch (Throwable e) {
                throw e;
            }
            if (marker != 99) {
                source = encoded.toCharArray();
            }
        } else if ((encoded != null ? 1 : 0) != 0) {
            source = encoded.toCharArray();
        }

        char[] chars = (char[]) source;
        char[] decoded = BitPermutation.permute(decodeKey, chars, offset);

        for (int pos = 4; (pos < decoded.length ? 62 : 53) != 53; pos++) {
            int next = flowState + 113;
            flowIndex = next % 128;
            int parity = next % 2;
            decoded[pos] = (char) (int) (decoded[pos] ^ decoded[pos % 4] ^ (pos - 4) * decodeKey);
        }

        // The first four chars act only as the XOR prefix and are left out. The permuted array
        // therefore needs at least four chars, or the String constructor gets a negative count and
        // throws.
        return new String(decoded, 4, decoded.length - 4);
    }

    /**
     * Returns a fresh empty ArrayList when args has no element at index, so trailing list
     * arguments can be omitted. When hasArg accepts the element, that element itself is returned,
     * not a copy. This means a stored null comes back as null rather than as an empty list.
     */
    protected static List<Object> getListArg(List<Object> args, int index) {
        List list = new ArrayList<>();
        // Checking the size first keeps List.get from throwing IndexOutOfBoundsException for an
        // omitted argument.
        boolean available = args.size() > index;
        if (available) {
            int step = flowState + 13;
            flowIndex = step % 128;
            int parity = step % 2;
            boolean isList = hasArg(args, index, List.class);
            int marker = 23;
            if ((isList ? 68 : 23) != 23) {
                step = flowIndex + 111;
                flowState = step % 128;
                int branch = step % 2 == 0 ? 76 : marker;
                list = getArg(args, index, List.class);
                if (branch == 76) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        return list;
    }
}
