/*
 * Holds the three views of a guide list item, an image and two text views, which a subclass has
 * already located in the inflated layout and passes in once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GuideItemBaseBinding extends ViewDataBinding {

    public final ImageView guideImage;

    public final TextView subText;

    public final TextView titleText;

    public GuideItemBaseBinding(Object obj, View view, ImageView imageView, TextView textView, TextView textView2) {
        super(view, 0, obj);
        this.guideImage = imageView;
        this.subText = textView;
        this.titleText = textView2;
    }
}
