package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Stand-in for com.willy.ratingbar.ScaleRatingBar (the ScaleRatingBar library, which no registry
 * here serves): a plain star rating bar that the rate dialog's layout inflates.
 */
public class ScaleRatingBar extends RatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
