package base;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import util.Preconditions;

/**
 * The base of the app's screens: sets the screen's layout, creates its binding, then runs the
 * content hook and the listener hook.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    private B binding;

    public abstract int getLayoutId();

    public void setupContent() {
    }

    public void setupClickListeners() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(root);
        binding = (B) BindingFactory.create(getLayoutId(), root);
        setupContent();
        setupClickListeners();
    }

    public B getBinding() {
        return binding;
    }

    public SharedPreferences getAppPreferences() {
        return Preconditions.getPreferences(this);
    }

    public SharedPreferences sharedPrefs() {
        return getAppPreferences();
    }
}
