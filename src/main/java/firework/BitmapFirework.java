/*
 * A rising firework shell that travels from the view's centre launch point to a burst point over
 * the view's fireup duration, swaying sideways as it climbs. The constructor takes the burst point
 * from the caller or picks one at random. Each update first runs TrailFirework's trail bookkeeping
 * and then overwrites the position and scale that Firework.update computed. The shell is marked
 * dead once its age reaches its lifetime.
 */
package firework;

import android.graphics.Bitmap;

import com.belvarex.wallpaper.firework.simulator.ui.component.view.FireworksSurfaceView;

public final class BitmapFirework extends TrailFirework {

    public final int startX, startY;
    public final int endX, endY;

    public final FireworksSurfaceView view3;
    public final Bitmap bitmap2;

    public BitmapFirework(FireworksSurfaceView view, int kind, Bitmap cloud, int toX, int toY) {
        super(view, view.centerX, view.launchStartY, 0, 0, kind);
        view3 = view;
        lifetime = view.fireupDuration;

        startX = view.centerX;
        startY = view.launchStartY;
        // A value of -1 in either coordinate means no target was given. X is then drawn from
        // launchMinX up to axisXMoveRange more, and Y from burstMinY up to burstYRange less.
        if (toX == -1 || toY == -1) {
            endX = view.launchMinX + view.random.nextInt(view.axisXMoveRange);
            endY = view.burstMinY - view.random.nextInt(view.burstYRange);
        } else {
            endX = toX;
            endY = toY;
        }

        trailLife = view.tailDrawingDuration;

        // ttl serves as the particle size here, so the drawn scale becomes fireupParticleSize /
        // particleWidth.
        ttl = view.fireupParticleSize;

        bitmap = view.randomColor ? view.particleBitmaps[kind] : view.defaultParticleBitmap;

        bitmap2 = cloud;
    }

    @Override
    public final void update(int delta) {
        super.update(delta);

        // When the lifetime is reached, the shell snaps to the exact burst point before it is
        // marked dead.
        if (age >= lifetime) {
            posX = endX;
            posY = endY;

            dead = true;
        } else {
            // Sway sideways with shrinking amplitude while rising and slowing toward the burst point.
            float progress = ((float) age / lifetime);
            double horizChange = (1 - progress) * view3.horizAmplitude * Math.sin(trailLife * progress);
            posX = startX + (int) ((endX - startX) * progress) + (float) horizChange;
            // Y follows (2 - p) * p of the rise, which is 0 at p = 0 and 1 at p = 1 with zero
            // slope there. At p = 0.5 the shell has already covered 0.75 of the height, so it
            // slows into endY.
            posY = startY + (int) ((2.0f - progress) * (endY - startY) * progress);

            scale = ttl / view3.particleWidth;
        }
    }

}
