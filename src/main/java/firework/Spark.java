/*
 * A cloud sprite that grows and fades around a point after a burst. advance adds the elapsed time.
 * Until cloudDrawingDuration has passed, it recomputes alpha and a matrix that scales the bitmap
 * about its centre and places it so the cloud stays centred on the given point. finished becomes
 * true once elapsed reaches duration.
 */
package firework;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.belvarex.wallpaper.firework.simulator.ui.component.view.FireworksSurfaceView;

import java.util.Random;

public final class Spark {

    public final float startX;
    public final float startY;
    public final int duration;
    public final float drift;
    public final boolean flipX;
    public final boolean flipY;
    public final Bitmap bitmap;
    public final Matrix matrix;
    public final FireworksSurfaceView view;
    public int elapsed; // Time elapsed so far.
    public int alpha; // to draw, 0 = not, 100 = full.

    public boolean finished; // Can be removed.

    public Spark(FireworksSurfaceView view, float startX, float startY, Bitmap bitmap) {
        this.view = view;
        matrix = new Matrix();

        // The stored start is the top-left corner, half a cloud width left of and half a cloud
        // height above the given point.
        this.startX = startX - (view.cloudWidth >> 1);
        this.startY = startY - (view.cloudHeight >> 1);

        this.bitmap = bitmap;
        duration = view.cloudDrawingDuration;

        Random random = view.random;
        // nextInt(100) - 50 spans -50..49, so drift is in -0.5..0.49. Adding it to the growth
        // makes some clouds start larger, and others stay at scale 0 until progress exceeds
        // -drift.
        drift = ((float) (random.nextInt(100) - 50)) / 100.0f;
        // Each axis is mirrored with chance 49 in 100, because nextInt(100) > 50 holds only for
        // 51..99.
        flipX = random.nextInt(100) > 50;
        flipY = random.nextInt(100) > 50;
    }

    public final void advance(int delta) {
        elapsed += delta;

        if (elapsed < view.cloudDrawingDuration) {
            float drawing = ((float) elapsed) / view.cloudDrawingDuration;
            // Alpha rises from 0 to 100 and back along a parabola. At a progress of 0.25 it is 75.
            alpha = (int) (-4d * drawing * (drawing - 1) * 100);
            // Scaling about the bitmap centre keeps the cloud centred as it grows, and negative
            // factors mirror it.
            matrix.setScale(Math.max(0, (drift + drawing)) * (flipX ? -1 : 1), Math.max(0, (drift + drawing)) * (flipY ? -1 : 1), view.cloudWidth >> 1, view.cloudHeight >> 1);
            matrix.postTranslate(startX, startY);
        }

        if (elapsed >= duration) {
            finished = true;
        }
    }
}
