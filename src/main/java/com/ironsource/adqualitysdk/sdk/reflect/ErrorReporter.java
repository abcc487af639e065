/*
 * Static helpers that turn one error report into a single log line written at error level through
 * Logger. Every overload ends in the six-argument report. stackTraceOf renders a throwable's stack
 * trace as text so it can fill the detail slot.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Files the package's error reports: where it happened, what was done, an optional detail,
 * the error, optional extra data and whether the report should go out at once.
 */
public final class ErrorReporter {

    private static SdkWorker worker;

    private ErrorReporter() {
    }

    // The facade's session worker, kept from the facade's start on.
    public static synchronized void init(SdkWorker sessionWorker) {
        worker = sessionWorker;
    }

    /**
     * The line is the operation followed by the detail and then the payload's JSON text, separated
     * by single spaces. For example, "load", "slot 2" and {"a":1} become load slot 2 {"a":1}.
     * String.valueOf turns a null operation into "null". The flush flag picks Logger.error over
     * Logger.logError.
     */
    public static void report(String area, String operation, String detail, Throwable error,
                              JSONObject payload, boolean flush) {
        StringBuilder message = new StringBuilder(String.valueOf(operation));
        if (detail != null) {
            message.append(' ').append(detail);
        }
        if (payload != null) {
            message.append(' ').append(payload);
        }
        if (flush) {
            Logger.error(area, message.toString(), error);
        } else {
            Logger.logError(area, message.toString(), error);
        }
    }

    public static void report(String area, String operation, Throwable error, boolean flush) {
        report(area, operation, null, error, null, flush);
    }

    public static void report(String area, String operation, String detail, Throwable error) {
        report(area, operation, detail, error, null, false);
    }

    public static void report(String area, String operation, String detail, String cause) {
        // Plain string concatenation joins detail and cause, so a null detail prints as "null" in
        // front of the cause. No throwable is passed on.
        report(area, operation, detail + ' ' + cause, null, null, false);
    }

    public static void report(String area, String operation, Throwable error, boolean flush,
                              boolean withTrace, boolean print) {
        // With withTrace set, the error's stack trace text fills the detail slot, so the error
        // must then be non-null. The optional print adds the bare operation at info level after
        // the report.
        report(area, operation, withTrace ? stackTraceOf(error) : null, error, null, flush);
        if (print) {
            Logger.print(area, operation);
        }
    }

    public static String stackTraceOf(Throwable error) {
        StringWriter writer = new StringWriter();
        error.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
