/*
 * A single-method contract that takes an Android MotionEvent and returns a boolean.
 */
package webview;

import android.view.MotionEvent;

public interface TouchListener {
    boolean onTouch(MotionEvent motionEvent);
}
