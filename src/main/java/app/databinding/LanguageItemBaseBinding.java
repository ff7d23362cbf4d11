/*
 * Holds the views of a language list item, a checkbox, a circular image and a title text, as
 * passed in by a subclass that has located them in the inflated layout; each field is final and
 * set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LanguageItemBaseBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkbox;

    public final CircleImageView languageImage;

    public final TextView titleText;

    public LanguageItemBaseBinding(Object obj, View view, AppCompatCheckBox appCompatCheckBox, CircleImageView circleImageView, TextView textView) {
        super(view, 0, obj);
        this.checkbox = appCompatCheckBox;
        this.languageImage = circleImageView;
        this.titleText = textView;
    }
}
