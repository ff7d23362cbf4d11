package observers;

/**
 * Watches the web view that a bridge drives.
 */
public interface WebViewObserver {
}
