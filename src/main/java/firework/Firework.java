/*
 * Models one firework particle. It moves by a constant horizontal step per time unit and by a
 * vertical velocity that gravity changes on every update. Its life runs through fade-in, hold and
 * fade-out phases, set as fractions of its lifetime. update advances age and position and computes
 * alpha, opacity, scale and glowRadius, which draw then uses to paint an optional glow circle and
 * the bitmap with the view's shared paint and matrix. lifetime must be set before updating,
 * because it starts at 0, so the particle would die on its first update.
 */
package firework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.belvarex.wallpaper.firework.simulator.ui.component.view.FireworksSurfaceView;

public class Firework {

    public final int kind;
    public float posX;
    public float posY;
    public final float accelX;
    public float velocityY;
    public int lifetime;//millisecond
    public final boolean drawsBitmap;
    public float scale;
    public float fadeInEnd;
    public float gravity;
    public float holdStart;
    public float holdLength;
    public float holdEnd;
    public float fadeOutLength;
    public boolean dead;
    public float glowRadius;
    /**
     * Particle size: a base plus a random extra below particleSizeRange. The drawn scale is this
     * value divided by view.particleWidth.
     */
    public float ttl;
    /**
     * Time left before the particle starts; each update counts it down by that update's interval.
     */
    public int delay;
    public final FireworksSurfaceView view;
    public int age;
    /**
     * alpha is the glow circle's alpha and opacity is the bitmap's, both in 0 to 255.
     */
    public int alpha, opacity, scaleDivisor;
    public Bitmap bitmap;
    public Object[] extras;

    public Firework(FireworksSurfaceView view, float posX, float posY, float accelX, float velocity, int kind, boolean drawsBitmap) {
        this.view = view;
        scaleDivisor = 1;
        opacity = 255;

        this.kind = kind;
        this.posX = posX;
        this.posY = posY;
        this.accelX = accelX;
        this.velocityY = velocity;
        this.drawsBitmap = drawsBitmap;


        //The change of velocityY, if required, can be customized by subclass extending this class.
        gravity = view.velocityYChange;
        // view.particleSizeRange must be positive, because Random.nextInt rejects a bound of zero
        // or less.
        ttl = view.particleSizeBase + view.random.nextInt(view.particleSizeRange);
        // Default shape: the first 30% of life fades in, the next 40% holds, and the last 30%
        // fades out.
        setPhases(0.3f, 0.4f, 0.3f);
    }

    /**
     * Shape of the particle:
     * fI--hold period--fO where fI is duration of fade in
     */
    public final void setPhases(float fadeInDuration, float holdDuration, float fadeOutDuration) {
        // Durations are fractions of lifetime and holdStart always equals fadeInEnd. Opacity
        // reaches 0 exactly at the end of life only when the three durations add up to 1.
        fadeInEnd = fadeInDuration;
        holdStart = fadeInEnd;
        holdLength = holdDuration;
        holdEnd = fadeInEnd + holdLength;
        fadeOutLength = fadeOutDuration;
    }

    public void update(int frameInterval) {
        if (age >= lifetime) {
            dead = true;
        } else {
            // While a delay is pending, it consumes the frame's time, and on the frame where it
            // runs out only the overshoot is used. For example, a delay of 10 and an interval of
            // 25 leaves 15 to move by.
            if (delay > 0) {
                delay -= frameInterval;
                if (delay <= 0) {
                    frameInterval = -delay;
                } else {
                    frameInterval = 0;
                }
            }
            if (delay <= 0) {
                age += frameInterval;
                posX += accelX * frameInterval;
                posY += velocityY * frameInterval;
                // Velocity changes after the move, so this step uses the old velocity. Gravity is
                // added once per update, whatever the interval.
                velocityY += gravity;

                float drawing = ((float) age / lifetime);

                // Fade in
                if (drawing < fadeInEnd) {
                    drawing = drawing / fadeInEnd;

                    // (1 - d) * 4d * 255 is 0 at both ends of the fade-in and 255 at its middle,
                    // so the glow flashes once. For example, d = 0.25 gives 191.
                    alpha = (int) ((drawing - 1) * -4 * drawing * 255);

                    glowRadius = ttl * drawing * 0.5f;
                    opacity = (int) (drawing * 255);

                    scale = ttl * drawing / view.particleWidth;

                } else if (drawing < (holdStart + holdLength)) {//Hold
                    alpha = 0;

                    opacity = 255;

                    scale = ttl / view.particleWidth;

                } else {
                    // This rescales progress to 0..1 across the fade-out, so opacity falls from
                    // 255 to 0. Halfway through the fade-out it gives 255 - 127 = 128.
                    drawing = (drawing - holdEnd) / fadeOutLength;

                    alpha = 0;

                    opacity = 255 - (int) (drawing * 255);

                    scale = ttl / view.particleWidth;

                }

            }
        }
    }

    public void draw(Canvas c) {
        // Nothing is drawn while the particle is delayed or after its lifetime.
        if (delay > 0 || age >= lifetime) {
            return;
        }

        // Outside the fade-in alpha is 0, so the glow circle appears only during the fade-in.
        if (alpha > 0) {
            view.strokePaint.setColor(view.lightupColor);
            view.strokePaint.setAlpha(alpha);
            c.drawCircle(posX, posY, glowRadius, view.strokePaint);
        }

        if (drawsBitmap && opacity > 0) {
            // The shared matrix is rebuilt for each particle: first offset by the particle offset,
            // then scaled, then moved to the position, so the scale never multiplies posX and
            // posY.
            view.matrix.reset();
            view.matrix.setTranslate(
                    view.particleOffsetX,
                    view.particleOffsetY);
            Matrix matrix = view.matrix;
            matrix.postScale(scale, scale);
            view.matrix.postTranslate(posX, posY);
            view.strokePaint.setAlpha(opacity);
            c.drawBitmap(bitmap, view.matrix, view.strokePaint);
        }
    }


}
