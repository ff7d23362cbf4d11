/*
 * A themed dialog whose only content is one ProgressBar built in code, so no layout resource is
 * needed.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** The spinner shown while a full-screen ad gets ready. */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(new ProgressBar(context));
    }
}
