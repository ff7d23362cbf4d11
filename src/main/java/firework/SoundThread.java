/*
 * Plays sounds away from the callers' threads. Callers put SoundRequest objects on the queue, and
 * this thread takes them one at a time and plays each through the view's current SoundPool.
 */
package firework;

import android.media.SoundPool;

import com.belvarex.wallpaper.firework.simulator.ui.component.view.FireworksSurfaceView;

import java.util.concurrent.LinkedBlockingQueue;

public final class SoundThread extends Thread {
    public final FireworksSurfaceView view;
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
    public boolean stopped = false;

    public SoundThread(FireworksSurfaceView view) {
        this.view = view;
    }

    @Override
    public final void run(){
        while(!stopped) {
            try {
                // take blocks until a request arrives. A stop request or an interrupt ends the
                // thread.
                SoundRequest request=(SoundRequest)queue.take();
                if(request.stop) {
                    stopped=true;
                    return;
                }
                SoundPool pool=view.soundPool;
                // Plays at full volume on both channels, priority 0, with no loop and normal rate.
                // Requests are dropped while the view has no pool.
                if(pool!=null)pool.play(request.soundId,1.0f,1.0f,0,0,1.0f);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
