/*
 * A single close hook that takes no arguments and returns nothing.
 */
package webview;

public interface WebViewCloser {
    void close();
}
