package com.seltevel.tools.utils;

/**
 * The tools library's logger: the same debug switch and tag rule as the ads logger, plus calls
 * that log under the library's own tag.
 */
public class Logger extends com.seltevel.utils.Logger {

    public static final String TOOLS_TAG = "TutoTools";

    public static void d(String log) {
        // This call always uses the "TutoTools" tag. Other tags go through the inherited
        // two-argument form.
        d(TOOLS_TAG, log);
    }
}
