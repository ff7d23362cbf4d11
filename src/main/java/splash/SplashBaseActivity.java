/*
 * Adds only kind to the data-binding BaseActivity, a final value that each subclass fixes through
 * its constructor; the binding type B is passed straight through.
 */
package splash;

import androidx.databinding.ViewDataBinding;

import base.BaseActivity;

/** The base of the splash and main screens, which host the consent flow; kind tells them apart. */
public abstract class SplashBaseActivity<B extends ViewDataBinding> extends BaseActivity<B> {
    public final int kind;

    public SplashBaseActivity(int kind) {
        this.kind = kind;
    }
}
