/*
 * Drives the wallpaper engine against an in-memory surface and checks what it renders and how it
 * reacts. Settings are written to the default preference store before the service is created, and
 * the engine's view fields show what it loaded. Each test follows the host's call order: create
 * the surface, change it to give a size, optionally change visibility or touch, then destroy.
 * Frames come from a thread other than the test's, so the tests poll a frame counter with a
 * deadline instead of waiting on a callback.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.belvarex.wallpaper.firework.simulator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes the canvas draw real pixels into the bitmap, so the pixel assertions
 * read what the engine drew.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FireworksWallpaperServiceTest {
    /**
     * Width and height are shared by the bitmap, the reported surface frame and every
     * onSurfaceChanged call, so all three agree.
     */
    private static final int WIDTH = 480;
    private static final int HEIGHT = 800;

    /** A surface that is a bitmap: each posted frame is counted. */
    public static final class BitmapHolder implements SurfaceHolder {
        /**
         * lockCanvas wraps this one bitmap each time, so every frame draws over the same pixels
         * and the last frame stays readable after drawing stops.
         */
        final Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        /**
         * The field is volatile so the polling test thread sees increments made by the thread that
         * posts frames.
         */
        public volatile int posted;

        @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { posted++; }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Surface getSurface() { return null; }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, WIDTH, HEIGHT); }
    }

    /** Waits until the surface has had more frames posted than the given count. */
    public static void awaitFrames(BitmapHolder holder, int count) throws InterruptedException {
        // The loop gives up silently after 5 seconds; a stalled engine then shows up as a failed
        // assertion in the caller rather than a hang. The wait ends only when posted is strictly
        // greater than count.
        for (long deadline = System.currentTimeMillis() + 5000; holder.posted <= count && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(10);
        }
    }

    /**
     * This is the default store of the Robolectric application, the one whose values the engine's
     * view reports in the assertions below.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void theEngineShowsTheStoredShowOverTheStoredBackground() throws Exception {
        // The preferences are written before the service is built so that the engine sees them
        // from its first frame: an interval of 200, auto fire on and sound off.
        preferences.edit().putInt("KEY_BACKGROUND", R.mipmap.ic_launcher).putInt("KEY_NUMBER_FIREWORK", 200)
                .putBoolean("KEY_AUTO", true).putBoolean("KEY_VOLUME", false).apply();
        ServiceController<FireworksWallpaperService> controller = Robolectric.buildService(FireworksWallpaperService.class).create();
        // The cast to the concrete engine gives the test access to its view fields.
        FireworksWallpaperService.FireworksEngine engine = (FireworksWallpaperService.FireworksEngine) controller.get().onCreateEngine();
        BitmapHolder holder = new BitmapHolder();

        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, 0, WIDTH, HEIGHT);
        long deadline = System.currentTimeMillis() + 5000;
        // The loop waits for both at least three frames and at least one auto-launched rocket, up
        // to 5 seconds, since either can come first.
        while ((holder.posted < 3 || engine.view.rockets.isEmpty()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // The surface is destroyed before the assertions so drawing stops and the bitmap no longer
        // changes while it is read.
        engine.onSurfaceDestroyed(holder);

        assertTrue(holder.posted >= 3);
        assertEquals(200, engine.view.fireworkInterval);
        assertTrue(engine.view.autoFire);
        assertTrue(engine.view.rockets.size() >= 1);
        // the launcher icon, stretched over the surface, is orange at its centre and clear at its corners
        assertEquals(Color.rgb(255, 140, 0), holder.bitmap.getPixel(WIDTH / 5 * 2, HEIGHT / 2) | 0xFF000000);
        assertEquals(0, Color.alpha(holder.bitmap.getPixel(1, 1)));

        controller.destroy();
        // Destroying the service must send this broadcast, and it must be the first one the
        // application recorded.
        assertEquals("ACTION_DESTROY_WALLPAPER_SERVICE",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void hiddenTheEngineDrawsAndSoundsNothingAndShownOrOnANewSurfaceItRunsAgain() throws Exception {
        FireworksWallpaperService.FireworksEngine engine = (FireworksWallpaperService.FireworksEngine)
                Robolectric.buildService(FireworksWallpaperService.class).create().get().onCreateEngine();
        BitmapHolder holder = new BitmapHolder();
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, 0, WIDTH, HEIGHT);
        engine.onVisibilityChanged(true);
        // A count of 0 waits for the first posted frame, which proves the engine is running before
        // it is hidden.
        awaitFrames(holder, 0);

        engine.onVisibilityChanged(false);
        // The count is taken right after hiding. After 200 ms it must be unchanged, so no frame
        // was posted while the engine was hidden.
        int posted = holder.posted;
        Thread.sleep(200);
        assertEquals(posted, holder.posted);
        // While the engine is hidden, the view holds no sound pool.
        assertNull(engine.view.soundPool);

        engine.onVisibilityChanged(true);
        // After the engine is shown again, drawing must resume past the count recorded while it
        // was hidden.
        awaitFrames(holder, posted);
        assertTrue(holder.posted > posted);

        // the host destroys the surface and makes it anew (screen off and on, rotation)
        engine.onSurfaceDestroyed(holder);
        // A fresh holder with its own counter proves that frames reach the new surface and not the
        // destroyed one.
        BitmapHolder anew = new BitmapHolder();
        engine.onSurfaceCreated(anew);
        engine.onSurfaceChanged(anew, 0, WIDTH, HEIGHT);
        awaitFrames(anew, 0);
        engine.onSurfaceDestroyed(anew);
        assertTrue(anew.posted > 0);
    }

    @Test
    public void aTapLaunchesARocketInTouchMode() {
        preferences.edit().putBoolean("KEY_AUTO", false).apply();
        FireworksWallpaperService service = Robolectric.buildService(FireworksWallpaperService.class).create().get();
        FireworksWallpaperService.FireworksEngine engine = (FireworksWallpaperService.FireworksEngine) service.onCreateEngine();
        // onSurfaceCreated is never called here, so no frames are drawn. The rocket list alone
        // shows the effect of the tap.
        engine.view.loadSettings(true);
        engine.onSurfaceChanged(new BitmapHolder(), 0, WIDTH, HEIGHT);

        // A down and an up at the same point (100, 200), 5 ms apart, make a single tap.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
        engine.onTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_UP, 100, 200, 0));
        engine.view.releaseSound();

        // With auto fire off, only the tap could have added this rocket, so exactly one is
        // expected.
        assertEquals(1, engine.view.rockets.size());
    }
}
