/*
 * Receives web view failures: a described load error with a fatal flag, an unresponsive render
 * process, or a gone render process.
 */
package webview;

import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;

public interface WebViewErrorListener {
    void onReceivedError(String localizedDescription, boolean fatal);

    void onRenderProcessUnresponsive(WebView webView, WebViewRenderProcess webViewRenderProcess);

    boolean onWebRenderingProcessGone(WebView webView, Boolean didCrash);
}
