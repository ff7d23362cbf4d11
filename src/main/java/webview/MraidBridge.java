/*
 * A setter-style contract for a web view bridge. It wires in a command processor, an error
 * listener and an observer, and it pushes visibility, consent and property changes.
 */
package webview;

import observers.WebViewObserver;

public interface MraidBridge {
    void notifyPropertiesChange(boolean force);

    void setAdVisibility(boolean visible);

    void setConsentStatus(boolean consented, String title, String message, String acceptLabel, String denyLabel);

    void setErrorHandler(WebViewErrorListener errorListener);

    void setMraidDelegate(CommandProcessor commandProcessor);

    void setWebViewObserver(WebViewObserver observer);
}
