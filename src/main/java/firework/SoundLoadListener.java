/*
 * Receives SoundPool load-complete events for the view. onLoadComplete ignores the sample id and
 * status and only calls getClass on the view, which throws if view is null.
 */
package firework;

import android.media.SoundPool;

import com.belvarex.wallpaper.firework.simulator.ui.component.view.FireworksSurfaceView;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final FireworksSurfaceView view;

    public SoundLoadListener(FireworksSurfaceView view) {
        this.view = view;
    }

    @Override
    public final void onLoadComplete(SoundPool sound, int sampleId, int status) {
        view.getClass();
    }
}
