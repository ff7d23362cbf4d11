/*
 * Each engine owns one FireworksSurfaceView and forwards the wallpaper surface's lifecycle and
 * touch events to it. The view's drawing therefore starts and stops with the surface's size and
 * visibility. To restart after the wallpaper becomes visible again, the engine replays
 * onSurfaceChanged with the holder it stored on the view and the view's surfaceWidth and
 * surfaceHeight. Destroying the service sends a broadcast after the platform's own teardown has
 * run.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import util.Preconditions;

/**
 * The live wallpaper: its engine runs the show's FireworksSurfaceView on the wallpaper's surface,
 * over the background that the show last stored, with the show's stored settings.
 */
public class FireworksWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new FireworksEngine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sendBroadcast(new Intent("ACTION_DESTROY_WALLPAPER_SERVICE"));
    }

    public class FireworksEngine extends Engine {
        /**
         * One view lives for the engine's whole life and is built before any surface exists; its
         * holder is attached only in onSurfaceCreated.
         */
        public final FireworksSurfaceView view = new FireworksSurfaceView(FireworksWallpaperService.this, null);

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this the platform never calls onTouchEvent, so touches would not reach the
            // show.
            setTouchEventsEnabled(true);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            view.surfaceHolder = holder;
            view.prepare();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // A stored 0 means no background resource, so the view keeps whatever background it
            // had.
            int background = Preconditions.getPreferences(FireworksWallpaperService.this).getInt("KEY_BACKGROUND", 0);
            // createScaledBitmap rejects a zero or negative size, so scaling waits for a real
            // size.
            if (background != 0 && width > 0 && height > 0) {
                // Decoded from resources on every size change, then stretched to exactly the
                // surface's width and height without keeping the aspect ratio.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), background);
                view.setBackground(Bitmap.createScaledBitmap(bitmap, width, height, true));
            }
            // The render thread starts once the surface has its size.
            view.surfaceChanged(holder, format, width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Hidden behind another app, the show stops as when its surface goes; shown again, it
            // is prepared and started anew on the surface it had.
            if (!visible) {
                view.surfaceDestroyed(view.surfaceHolder);
            } else if (view.renderThread == null) {
                view.prepare();
                // Replays the size change with format 0 and the view's last size, which also
                // reloads and rescales the background.
                onSurfaceChanged(view.surfaceHolder, 0, view.surfaceWidth, view.surfaceHeight);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            view.surfaceDestroyed(holder);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            view.onTouchEvent(event);
        }
    }
}
