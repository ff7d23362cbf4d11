/*
 * A firework particle that leaves a fading line trail. Each update ages the stored trail points,
 * drops those at least trailLife old, appends the current position, and widens the line in
 * proportion to age. draw joins the points from newest to oldest with lines that grow fainter and
 * thinner, then draws the particle itself through Firework.draw.
 */
package firework;

import android.graphics.Canvas;

import com.belvarex.wallpaper.firework.simulator.ui.component.view.FireworksSurfaceView;

import java.util.Iterator;
import java.util.Vector;

public class TrailFirework extends Firework {
    //Fields specially used for firework with trail.
    public final FireworksSurfaceView view2;
    /**
     * Each entry is an int array holding x, y and age, with entries kept oldest first.
     */
    public final Vector trail;
    public int trailLife;
    public float lineWidth;

    public TrailFirework(FireworksSurfaceView view, float posX, float posY, float velocityX, float velocityY, int kind) {
        super(view, posX, posY, velocityX, velocityY, kind, true);
        view2 = view;
        trailLife = view.particleTailDuration;
        trail = new Vector();
    }

    @Override
    public void update(int delta) {
        super.update(delta);
        for (Iterator it = trail.iterator(); it.hasNext(); ) {
            int[] tp = (int[]) it.next();
            tp[2] += delta;
            if (tp[2] >= trailLife) {
                it.remove();
            }
        }
        trail.add(new int[] { (int) posX, (int) posY, 0 });

        // Width grows linearly to half the particle size at the end of life; halfway through it is
        // ttl / 4.
        lineWidth = ttl * age * 0.5f / lifetime;
    }

    @Override
    public final void draw(Canvas c) {
        // The colour is taken per kind when randomColor is set, so kind must be a valid index into
        // burstColors.
        int color = view2.randomColor ? view2.burstColors[kind] : view2.defaultColor;

        view2.strokePaint.setColor(color);

        int size = trail.size();//Older trail points are drawn fainter and thinner
        float prevX = posX, prevY = posY;
        int[] tp = null;

        for (int i = size - 1; i >= 0; i--) {
            float ratio = 1.0f * (i + 1) / size;

            tp = (int[]) trail.elementAt(i);
            // ratio is 1 for the newest point and 1/size for the oldest, and alpha is opacity *
            // ratio * (2 - ratio). With 4 points, the newest segment gets full opacity and the
            // oldest gets 0.44 of it.
            view2.strokePaint.setAlpha((int) ((ratio - 2) * -opacity * ratio));

            view2.strokePaint.setStrokeWidth(lineWidth * ratio);

            c.drawLine(prevX, prevY, tp[0], tp[1], view2.strokePaint);

            if (i == 0) break;

            prevX = tp[0];
            prevY = tp[1];
        }

        super.draw(c);
    }


}
