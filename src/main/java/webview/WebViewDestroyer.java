/*
 * A Runnable that tears down one WebView. It stops loading, clears the render-process client on
 * newer Android versions, loads empty data and destroys the view. Any Throwable is swallowed, so
 * run never throws.
 */
package webview;

import android.os.Build;
import android.webkit.WebView;

import util.Preconditions;
import com.google.android.gms.internal.ads.WebViewApi29;

public final class WebViewDestroyer implements Runnable {

    private final WebView webView;

    public WebViewDestroyer(WebView webView) {
        Preconditions.checkNotNull(webView, "webView");
        this.webView = webView;
    }

    @Override
    public void run() {
        try {
            this.webView.stopLoading();
            // The render-process client call exists only from API level 29.
            if (Build.VERSION.SDK_INT >= 29) {
                WebViewApi29.clearRenderProcessClient(this.webView);
            }
            this.webView.loadData("", null, null);
            this.webView.destroy();
        } catch (Throwable unused) {

        }
    }
}
