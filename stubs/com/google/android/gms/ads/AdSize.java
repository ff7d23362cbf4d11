package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/** Stand-in for Google Mobile Ads' AdSize, in dp. */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored adaptive banner: 15% of the screen's height, kept between 50 and 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = Math.round(metrics.heightPixels / metrics.density);
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(screenHeight * 0.15f))));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
