/*
 * Runs the drawing loop. While running is true, each pass locks the view's canvas, updates and
 * draws one frame under the surface holder's monitor, and posts the canvas. It then sleeps for
 * whatever remains of 25 ms since the previous recorded time. Clearing running ends the loop after
 * the pass in progress.
 */
package firework;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.belvarex.wallpaper.firework.simulator.ui.component.view.FireworksSurfaceView;

public final class RenderThread extends Thread {
    public final FireworksSurfaceView view;
    /**
     * Must be set to true before start(), or the loop exits at once; it is checked once per frame.
     */
    public boolean running = false;

    public RenderThread(FireworksSurfaceView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        Canvas c;
        while (running) {
            c = null;
            try {
                // Lock canvas to start drawing.
                c = view.surfaceHolder.lockCanvas();
                // lockCanvas returns null when no canvas is available; the frame is then skipped
                // and nothing is unlocked.
                if (c != null) {
                    // Only one can edit it
                    synchronized (view.surfaceHolder) {
                        view.updateFrame();
                        view.draw(c);
                    }
                }
            } finally {
                // Make sure not to leave it without unlocking.
                if (c != null) {
                    // The holder is read again and null-checked before posting, and any exception
                    // from posting is dropped so the loop continues.
                    SurfaceHolder holder = view.surfaceHolder;
                    if (holder != null) {
                        try {
                            // Unlock canvas.
                            holder.unlockCanvasAndPost(c);
                        } catch (Exception e) {
                        }
                    }
                }
            }
            // Keep at least 25 ms between frames.
            long time = System.currentTimeMillis();
            // Long.MIN_VALUE marks the first frame, which only records the time. Otherwise, if 10
            // ms have passed, the thread sleeps for 15 ms.
            if (view.lastSpawnTime == Long.MIN_VALUE) {
                view.lastSpawnTime = time;
            } else if (time - view.lastSpawnTime < 25L) {
                try {
                    Thread.sleep(25L - (time - view.lastSpawnTime));
                } catch (InterruptedException e) {
                }
            }
            // The stored time is the one taken before any sleep, so the sleep counts toward the
            // next gap.
            view.lastSpawnTime = time;

        }
    }
}
