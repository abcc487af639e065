package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Turns script handlers into Android listeners; each listener call runs its handler with the
 * call's own values put in front of the handler's arguments.
 */
final class ListenerHelper {

    /**
     * Leading values come first and a null list adds nothing, e.g. leading [a, b] with args [c]
     * gives [a, b, c].
     */
    static List prependArgs(List args, Object[] leading) {
        List<Object> values = new ArrayList<>(Arrays.asList(leading));
        if (args != null) {
            values.addAll(args);
        }
        return values;
    }
}
