/*
 * A single-method contract that takes an orientation as a plain int.
 */
package webview;

public interface OrientationController {
    void setOrientation(int orientation);
}
