// Stand-in for the Google Mobile Ads SDK's internal helper for WebView calls of API 29 and later
// (com.google.android.gms.internal.ads), which no package registry serves.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public final class WebViewApi29 {
    private WebViewApi29() {
    }

    /** Detaches the render process client from a web view that is being torn down. */
    public static void clearRenderProcessClient(WebView webView) {
        webView.setWebViewRenderProcessClient(null);
    }
}
