package callbacks;

import base.BaseActivity;

/** The splash screen's callback for its interstitial; kind tells its uses apart. */
public class AdCallback extends com.bumptech.glide.c_2 {
    public final BaseActivity activity;
    public final int kind;

    public AdCallback(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
