/*
 * A generic screen base typed by its binding class. onCreate applies the stored locale to the
 * resources, inflates getLayoutId and sets it as content, then builds B through BindingFactory.
 * Only after that do the two hooks run, so they can already use getBinding. The language read at
 * creation is kept for onRestart to compare with the stored value.
 */
package base;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.belvarex.wallpaper.firework.simulator.ui.component.language.LanguageActivity;

import java.util.Locale;
import java.util.Objects;

import util.Preconditions;

/**
 * The base of the app's screens: gives the screen the stored language (the device's when none is
 * stored), sets its layout, creates its binding, then runs the content hook and the listener hook.
 * A screen that shows again after the stored language changed is made anew.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    private B binding;
    private String language;

    public abstract int getLayoutId();

    public void setupContent() {
    }

    public void setupClickListeners() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // null when no language has been chosen, in which case the configuration is left as it is.
        language = getAppPreferences().getString(LanguageActivity.KEY_LANGUAGE_CODE, null);
        if (language != null) {
            Configuration configuration = new Configuration(getResources().getConfiguration());
            configuration.setLocale(new Locale(language));
            // Applied before super.onCreate and the inflation below, so the layout's strings come
            // from the chosen language.
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then set as content; the same root goes to the factory, so
        // the binding's fields point at the views on screen.
        View root = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(root);
        // Unchecked cast: nothing fails here if the factory's binding is not a B, but a
        // ClassCastException comes later where it is used as B.
        binding = (B) BindingFactory.create(getLayoutId(), root);
        setupContent();
        setupClickListeners();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Objects.equals treats two nulls as equal, so a user who never picked a language is not
        // recreated. If fr was applied and en is now stored, the screen is recreated.
        if (!Objects.equals(language, getAppPreferences().getString(LanguageActivity.KEY_LANGUAGE_CODE, null))) {
            recreate();
        }
    }

    public B getBinding() {
        return binding;
    }

    public SharedPreferences getAppPreferences() {
        return Preconditions.getPreferences(this);
    }

    /**
     * Returns the same preferences as getAppPreferences; both go through
     * Preconditions.getPreferences.
     */
    public SharedPreferences sharedPrefs() {
        return getAppPreferences();
    }
}
