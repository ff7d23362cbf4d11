/*
 * Holds the two views of a rating dialog, a scaling rating bar and a text view, supplied by a
 * subclass after it has located them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.ScaleRatingBar;

public abstract class RatingBaseBinding extends ViewDataBinding {

    public final ScaleRatingBar ratingBar;

    public final TextView rateText;

    public RatingBaseBinding(Object obj, View view, ScaleRatingBar scaleRatingBar, TextView textView) {
        super(view, 0, obj);
        this.ratingBar = scaleRatingBar;
        this.rateText = textView;
    }
}
