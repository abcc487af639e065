/*
 * Sits between a WebView and two WebViewClient instances and sends each callback to both in a
 * fixed order. The wrapped client is called first inside a try block, and any Throwable from it is
 * handed to ErrorReporter.report. Then the delegate handles the call and supplies any return
 * value, or the inherited WebViewClient behaviour does when the delegate is null. The two
 * URL-override callbacks differ: a true answer from the wrapped client ends the decision with true
 * and is pushed down through delegates that are themselves ProxyWebViewClient instances, so
 * proxies can be nested into a chain. Error messages are built at report time by two XOR routines
 * over static keys and a shared character table. Both clients are set only in the constructor;
 * invoke returns either one by name, and getWebViewClient returns the delegate.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

/**
 * A proxy class for {@link WebViewClient}. Every callback is passed first to the wrapped client, whose errors are
 * logged and whose results are ignored, and then to the delegate, or to the default implementation when no delegate
 * is set.
 **/
public class ProxyWebViewClient extends WebViewClient implements CommandHandler, ClientProvider {

    /**
     * Character table read by decodeChars; each report message is a slice of it, chosen by an
     * offset and a length.
     */
    private static char[] encodedChars = {};
    /**
     * Mixing factor for decodeChars: character i is XORed with i times this value, so at i = 0 the
     * term vanishes and only the per-call key applies.
     */
    private static long charKey = 4910269159695415325L;
    /**
     * Mixing factor for decodeString, XORed into every character after the per-call key times the
     * position.
     */
    private static long stringKey = 7552246637500490693L;

    /**
     * Client whose results are returned. When it is null the default {@link WebViewClient} implementation is used.
     */
    private WebViewClient delegate;

    /**
     * Client notified first on every callback. Its errors are logged and its results are ignored.
     */
    private WebViewClient wrappedClient;

    /**
     * Neither argument is checked. A null delegate is handled by each callback falling back to the
     * inherited behaviour. A null wrapped client makes every first step throw inside its try
     * block, which sends it to ErrorReporter.report.
     */
    public ProxyWebViewClient(final WebViewClient delegate, final WebViewClient wrappedClient) {
        this.delegate = delegate;
        this.wrappedClient = wrappedClient;
    }

    /** Decodes {@code length} characters of the shared table, starting at {@code offset}. */
    private static String decodeChars(int offset, char key, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The product i * charKey is a long, so the whole XOR runs in long arithmetic and the
            // char cast keeps only the low 16 bits. With key 0, as many calls here pass, the first
            // output char equals encodedChars[offset] unchanged, because both other terms are zero
            // at i = 0.
            chars[i] = (char) (encodedChars[offset + i] ^ i * charKey ^ key);
        }
        return new String(chars);
    }

    /** Decodes an obfuscated string with the given key. */
    private static String decodeString(String s, int key) {
        char[] chars = s.toCharArray();
        char[] result = new char[chars.length];
        for (int i = 0; i < chars.length; i++) {
            // i * key is int multiplication and may wrap for long inputs. XOR with the long
            // stringKey then widens it, and the char cast keeps the low 16 bits. The output always
            // has the same length as the input.
            result[i] = (char) (chars[i] ^ i * key ^ stringKey);
        }
        return new String(result);
    }

    /**
     * @return true if a delegate is set and it is not a plain {@link WebViewClient} instance.
     */
    private boolean isCustomDelegate() {
        // Compares exact classes, so any subclass of WebViewClient, including an anonymous one,
        // counts as custom. A delegate created as a plain new WebViewClient() does not.
        return delegate != null && !delegate.getClass().equals(WebViewClient.class);
    }

    /**
     * @param isForwarded true when called by an outer proxy whose delegate this is; the request then counts as
     *                    overridden.
     */
    private boolean overrideUrlLoading(WebView webView, WebResourceRequest request, boolean isForwarded) {
        try {
            // The wrapped client is asked before isForwarded is tested, so it is still notified on
            // forwarded calls even though its answer no longer matters there.
            if (wrappedClient.shouldOverrideUrlLoading(webView, request) || isForwarded) {
                // Each inner proxy in a chain is called with isForwarded true, so it notifies its
                // own wrapped client and forwards again. Its answer is ignored, and a non-proxy
                // delegate at the end of the chain is never consulted. Example: proxy A has proxy
                // B as delegate, and B has a plain client D. If A's wrapped client returns true,
                // B's wrapped client is notified, D is skipped, and A returns true.
                if (delegate instanceof ProxyWebViewClient) {
                    ((ProxyWebViewClient) delegate).overrideUrlLoading(webView, request, true);
                }
                return true;
            }
        } catch (Throwable e) {
            // After reporting, the method does not return here; it falls through to the delegate
            // step below, as if the wrapped client had returned false.
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeString("", 54319).intern(), e, false);
        }
        // Reached when the wrapped client answered false or threw. A delegate that is itself a
        // proxy re-enters its public shouldOverrideUrlLoading, which starts its own
        // wrapped-then-delegate sequence with isForwarded false.
        return delegate != null ? delegate.shouldOverrideUrlLoading(webView, request) : super.shouldOverrideUrlLoading(webView, request);
    }

    /**
     * @param isForwarded true when called by an outer proxy whose delegate this is; the url then counts as
     *                    overridden.
     */
    private boolean overrideUrlString(WebView webView, String url, boolean isForwarded) {
        try {
            if (wrappedClient.shouldOverrideUrlLoading(webView, url) || isForwarded) { // Pass url through to wrapped webViewClient
                if (delegate instanceof ProxyWebViewClient) {
                    ((ProxyWebViewClient) delegate).overrideUrlString(webView, url, true);
                }
                // Same chain rule as overrideUrlLoading, but forwarding uses only the string
                // overload of inner proxies, so the request-based and string-based paths never
                // cross.
                return true;
            }
        } catch (Throwable e) {
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeChars(22, (char) 1303, 50).intern(), e, false);
        }
        // Unlike overrideUrlLoading, this fallback goes through isCustomDelegate. A delegate whose
        // class is exactly WebViewClient is bypassed in favour of the inherited implementation,
        // and a null delegate also lands on super.
        return isCustomDelegate() ? delegate.shouldOverrideUrlLoading(webView, url) : super.shouldOverrideUrlLoading(webView, url);
    }


    /*
     * ===================================================================================================
     * {@link WebViewClient} callbacks: each goes to the wrapped client first, then to the delegate or to
     * the default implementation.
     * ===================================================================================================
     */

    @Override
    public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
        // The wrapped client is notified before the delegate, so it sees the history update even
        // if the delegate later throws.
        try {
            wrappedClient.doUpdateVisitedHistory(webView, s, b);
        } catch (Throwable e) {
            // Every report passes the same first message slice (offset 0, length 22); only the
            // second slice differs between callbacks.
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeChars(262, (char) 26347, 43).intern(), e, false);
        }
        // Exactly one of delegate and super handles the call, so the inherited behaviour never
        // runs while a delegate is set, even if that delegate does nothing.
        if (delegate != null) {
            delegate.doUpdateVisitedHistory(webView, s, b);
        } else {
            super.doUpdateVisitedHistory(webView, s, b);
        }
    }

    @Override
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        try {
            // The same two Message objects reach both clients; the code does not track which of
            // them, if any, the wrapped client acted on.
            wrappedClient.onFormResubmission(webView, dontResend, resend);
        } catch (Throwable e) {
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeChars(223, (char) 55923, 39).intern(), e, false);
        }
        if (delegate != null) {
            delegate.onFormResubmission(webView, dontResend, resend);
        } else {
            super.onFormResubmission(webView, dontResend, resend);
        }
    }

    @Override
    public void onLoadResource(WebView webView, String s) {
        try {
            // Called for each resource load the WebView announces, so a wrapped client that keeps
            // throwing produces one report per resource.
            wrappedClient.onLoadResource(webView, s);
        } catch (Throwable e) {
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeChars(106, (char) 18996, 35).intern(), e, false);
        }
        if (delegate != null) {
            delegate.onLoadResource(webView, s);
        } else {
            super.onLoadResource(webView, s);
        }
    }

    @Override
    public void onPageCommitVisible(WebView webView, String s) {
        try {
            wrappedClient.onPageCommitVisible(webView, s);
        } catch (Throwable e) {
            // This message slice (offset 72, length 34) is the same one onPageStarted reports, so
            // the two callbacks cannot be told apart by that argument alone.
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeChars(72, (char) 0, 34).intern(), e, false);
        }
        if (delegate != null) {
            delegate.onPageCommitVisible(webView, s);
        } else {
            super.onPageCommitVisible(webView, s);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        try {
            wrappedClient.onPageFinished(webView, s);
        } catch (Throwable e) {
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeString("", 40693).intern(), e, false);
        }
        // The delegate receives onPageFinished even when the wrapped client threw, so the
        // delegate's completion handling does not depend on the wrapped client succeeding.
        if (delegate != null) {
            delegate.onPageFinished(webView, s);
        } else {
            super.onPageFinished(webView, s);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        try {
            wrappedClient.onPageStarted(webView, s, bitmap);
        } catch (Throwable e) {
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeChars(72, (char) 0, 34).intern(), e, false);
        }
        if (delegate != null) {
            delegate.onPageStarted(webView, s, bitmap);
        } else {
            super.onPageStarted(webView, s, bitmap);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        try {
            // Both clients receive the same ClientCertRequest object, the wrapped client first;
            // this proxy never answers the request itself.
            wrappedClient.onReceivedClientCertRequest(webView, clientCertRequest);
        } catch (Throwable e) {
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeString("", 55529).intern(), e, false);
        }
        if (delegate != null) {
            delegate.onReceivedClientCertRequest(webView, clientCertRequest);
        } else {
            super.onReceivedClientCertRequest(webView, clientCertRequest);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        try {
            // Legacy overload with an error code and two strings; it reports with the same message
            // slice as the WebResourceRequest overload below.
            wrappedClient.onReceivedError(webView, i, s, s1);
        } catch (Throwable e) {
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeString("", 47963).intern(), e, false);
        }
        if (delegate != null) {
            delegate.onReceivedError(webView, i, s, s1);
        } else {
            super.onReceivedError(webView, i, s, s1);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        try {
            wrappedClient.onReceivedError(webView, webResourceRequest, webResourceError);
        } catch (Throwable e) {
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeString("", 47963).intern(), e, false);
        }
        if (delegate != null) {
            delegate.onReceivedError(webView, webResourceRequest, webResourceError);
        } else {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String s, String s1) {
        try {
            // The wrapped client receives the HttpAuthHandler before the delegate or the inherited
            // code acts on it.
            wrappedClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s1);
        } catch (Throwable e) {
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeChars(305, (char) 24703, 46).intern(), e, false);
        }
        if (delegate != null) {
            delegate.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s1);
        } else {
            super.onReceivedHttpAuthRequest(webView, httpAuthHandler, s, s1);
        }
    }


    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        try {
            // Only HTTP error responses arrive here; the WebResourceResponse is shared unchanged
            // between the two clients.
            wrappedClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        } catch (Throwable e) {
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeString("", 49277).intern(), e, false);
        }
        if (delegate != null) {
            delegate.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        } else {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String s, String s1, String s2) {
        try {
            wrappedClient.onReceivedLoginRequest(webView, s, s1, s2);
        } catch (Throwable e) {
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeChars(391, (char) 51325, 43).intern(), e, false);
        }
        if (delegate != null) {
            delegate.onReceivedLoginRequest(webView, s, s1, s2);
        } else {
            super.onReceivedLoginRequest(webView, s, s1, s2);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        try {
            // The same SslErrorHandler goes to both clients in turn; this proxy neither proceeds
            // nor cancels it itself.
            wrappedClient.onReceivedSslError(webView, sslErrorHandler, sslError);
        } catch (Throwable e) {
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeString("", 28387).intern(), e, false);
        }
        if (delegate != null) {
            delegate.onReceivedSslError(webView, sslErrorHandler, sslError);
        } else {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    @Override
    public void onScaleChanged(WebView webView, float v, float v1) {
        try {
            // Both scale values are passed on unchanged and in the order received.
            wrappedClient.onScaleChanged(webView, v, v1);
        } catch (Throwable e) {
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeString("", 54437).intern(), e, false);
        }
        if (delegate != null) {
            delegate.onScaleChanged(webView, v, v1);
        } else {
            super.onScaleChanged(webView, v, v1);
        }
    }

    @Override
    public void onTooManyRedirects(WebView webView, Message message, Message message1) {
        try {
            wrappedClient.onTooManyRedirects(webView, message, message1);
        } catch (Throwable e) {
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeChars(184, (char) 0, 39).intern(), e, false);
        }
        if (delegate != null) {
            delegate.onTooManyRedirects(webView, message, message1);
        } else {
            super.onTooManyRedirects(webView, message, message1);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        try {
            // A key event the WebView did not handle reaches the wrapped client whether or not the
            // delegate then handles it.
            wrappedClient.onUnhandledKeyEvent(webView, keyEvent);
        } catch (Throwable e) {
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeChars(351, (char) 0, 40).intern(), e, false);
        }
        if (delegate != null) {
            delegate.onUnhandledKeyEvent(webView, keyEvent);
        } else {
            super.onUnhandledKeyEvent(webView, keyEvent);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        try {
            // The wrapped client's response is discarded. It can observe the request but cannot
            // replace the resource; only the delegate's answer, or the inherited one, reaches the
            // WebView.
            wrappedClient.shouldInterceptRequest(webView, webResourceRequest);
        } catch (Throwable e) {
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeChars(141, (char) 0, 43).intern(), e, false);
        }
        return delegate != null ? delegate.shouldInterceptRequest(webView, webResourceRequest) : super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
        try {
            // Same discard rule for the string overload, which also reuses the request overload's
            // message slice.
            wrappedClient.shouldInterceptRequest(webView, s);
        } catch (Throwable e) {
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeChars(141, (char) 0, 43).intern(), e, false);
        }
        return delegate != null ? delegate.shouldInterceptRequest(webView, s) : super.shouldInterceptRequest(webView, s);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        try {
            // The wrapped client's boolean is dropped, so it cannot claim the key event; only the
            // delegate or the inherited implementation decides.
            wrappedClient.shouldOverrideKeyEvent(webView, keyEvent);
        } catch (Throwable e) {
            ErrorReporter.report(decodeChars(0, (char) 0, 22).intern(),
                    decodeString("", 11467).intern(), e, false);
        }
        return delegate != null ? delegate.shouldOverrideKeyEvent(webView, keyEvent) : super.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // Entry point of a chain: isForwarded starts false, so this proxy's wrapped client alone
        // decides whether the chain short-circuits to true.
        return overrideUrlLoading(webView, request, false);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Same entry for the string overload, routed through overrideUrlString so that any
        // forwarding stays on string-based calls.
        return overrideUrlString(webView, url, false);
    }

    /**
     * Resolves one of this proxy's clients by name.
     *
     * @param methodName name of the value to return.
     * @return the delegate or the wrapped client for a known name, otherwise null.
     */
    @Override
    public final Object invoke(String methodName, List<Object> args, BridgeContext bridgeContext, Scope2 scope) {
        // The int hash is a cheap filter before the string comparison; equals confirms the match,
        // because different names can share a hash. A null methodName throws NullPointerException
        // here.
        int hashCode = methodName.hashCode();
        if (hashCode == 381550901 && methodName.equals(decodeChars(434, (char) 0, 23).intern())) {
            return delegate;
        }
        if (hashCode == 368095040 && methodName.equals(decodeString("", 14369).intern())) {
            return wrappedClient;
        }
        // Any other name yields null, including one whose hash matches but whose text differs.
        return null;
    }

    @Override
    public final WebViewClient getWebViewClient() {
        // Returns the delegate, not the wrapped client, and returns null when the proxy was built
        // without one.
        return delegate;
    }
}
