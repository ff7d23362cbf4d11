/*
 * Runs a fireworks animation on a translucent SurfaceView placed above its window: rockets are
 * launched on a timer or by a tap, and each dead rocket leaves a cloud sprite, bursts into
 * particles of a randomly weighted explosion pattern and queues a sound for a separate sound
 * thread. The constructor reads all tuning values from resources and pre-tints one particle sprite
 * per burst colour. surfaceChanged sizes the layout and starts the render thread, and prepare or
 * loadSettings(true) loads settings, the cloud and the sounds and sets running. updateFrame
 * advances and draw paints the rockets, particles and clouds, which live in three Vectors each
 * guarded by its own lock object, and both skip the sprites while running is false.
 * surfaceDestroyed stops the threads and frees the bitmaps and sprite pixels.
 */
package com.belvarex.wallpaper.firework.simulator.ui.component.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.belvarex.wallpaper.firework.simulator.R;

import java.util.Iterator;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;

import util.Preconditions;

import phase.ParticlePhase;

import settings.AppSettings;

import firework.BitmapFirework;
import firework.ExplosionType;
import firework.Firework;
import firework.RenderThread;
import firework.SoundLoadListener;
import firework.SoundRequest;
import firework.SoundThread;
import firework.Spark;
import firework.TrailFirework;

public class FireworksSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Five sounds, used by index: 0 on each launch, then 1 for circle, 2 for sphere, 3 for star,
     * and 4 followed by 3 for a multi-explosion burst. loadSounds loads each one twice, into slots
     * i and i + 5.
     */
    public static final int[] soundResIds = {R.raw.fireup, R.raw.explosion1, R.raw.explosion2, R.raw.explosion3, R.raw.explosion_fuzz};
    private static final int SND_LAUNCH = 0;
    /**
     * Upper bound in milliseconds for one frame's time step, so a stalled frame or the zeroed
     * lastFrameTime after clearAll cannot move everything by seconds at once.
     */
    private static final int MAX_FRAME_THRESHOLD = 500;
    public SurfaceHolder surfaceHolder;
    public RenderThread renderThread;
    /**
     * Gates updateFrame and the sprite drawing in draw. Only loadSounds sets it true and
     * surfaceDestroyed sets it false, so nothing moves until the sounds have been loaded.
     */
    public boolean running;
    public final Resources resources;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Random random;
    public final Matrix matrix;
    public Bitmap backgroundBitmap = null;
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * Wall-clock time of the previous updateFrame in milliseconds; clearAll sets it to 0.
     */
    public long lastFrameTime;
    public int defaultColor;
    /**
     * Milliseconds between automatic launches; loadSettings replaces the resource value with the
     * KEY_NUMBER_FIREWORK preference, default 1000. It must be above zero, since updateFrame
     * subtracts it in a loop until the timer falls below it.
     */
    public int fireworkInterval;
    /**
     * Milliseconds accumulated toward the next automatic launch. clearAll sets it to a full
     * interval, so the first frame after a reset launches at once when autoFire is on.
     */
    public int launchTimer;
    public final int fireupDuration;
    public final int axisXMoveRange;
    public final float horizAmplitude;
    public final int tailDrawingDuration;
    public final int fireupParticleSize;
    public final int circleParticleCount;
    public final int circleDurationBase;
    public final int circleDurationRange;
    public final float circleVelocityBase;
    public final float circleVelocityRange;
    public final float circleLightupRange;
    public final float circleFullbrightRange;
    public final float circleDieRange;
    /**
     * Used as a divisor: a particle gets a trail when random.nextInt() % circleTailEvery is 0,
     * about one particle in that many, negative draws included. sphereTailEvery and starTailEvery
     * work the same way, and none of the three may be 0.
     */
    public final int circleTailEvery;
    public final int sphereRings;
    public final int sphereParticleCount;
    public final int sphereDurationBase;
    public final int sphereDurationRange;
    public final float sphereVelocityBase;
    public final float sphereVelocityRange;
    public final float sphereInitialVertVelocity;
    public final float sphereLightupRange;
    public final float sphereFullbrightRange;
    public final float sphereDieRange;
    public final int sphereTailEvery;
    public final int starPointsBase;
    public final int starPointsRange;
    public final int starJumpBase;
    public final int starJumpRange;
    public final float starSubdivisions;
    public final int starRadius;
    public final int starDurationBase;
    public final int starDurationRange;
    public final float starVelocityBase;
    public final float starVelocityRange;
    public final float starInitialVertVelocity;
    public final float starLightupRange;
    public final float starFullbrightRange;
    public final float starDieRange;
    public final int starTailEvery;
    public final int multiPointsBase;
    public final int multiPointsRange;
    public final int multiDurationBase;
    public final int multiDurationRange;
    public final float multiVelocityBase;
    public final float multiVelocityRange;
    public final float multiLightupRange;
    public final float multiFullbrightRange;
    public final float multiDieRange;
    public final float velocityYChange;
    public final int particleSizeBase;
    public final int particleSizeRange;
    public final int particleTailDuration;
    public final int lightupColor;
    public final int cloudDrawingDuration;
    /**
     * Live rockets, read and changed under launchLock; each dead rocket is replaced by a cloud and
     * a burst.
     */
    public final Vector rockets;
    /**
     * Live particles, read and changed under particleLock; updateFrame moves dead ones to
     * finishedParticles.
     */
    public final Vector particles;
    public final Vector finishedParticles;
    /**
     * Cloud sprites left by dead rockets, iterated under cloudLock in draw and updateFrame.
     */
    public final Vector clouds;
    /**
     * values() returns a new array but holds the shared enum constants, so writing active through
     * it changes those constants for every user of ExplosionType. loadSettings maps indices 0 to 3
     * to the TYPE_SPHERE, TYPE_CIRCLE, TYPE_STAR and TYPE_MULTI_EXPLOSION keys.
     */
    public final ExplosionType[] fireworkTypes;
    public SoundPool soundPool;
    public boolean soundEnabled;
    /**
     * Sample ids returned by SoundPool.load, in ten slots where slot i holds soundResIds[i % 5]; a
     * failed load leaves that slot's previous value.
     */
    public final int[] soundStreamIds = new int[10];
    public final Bitmap.Config bitmapConfig;
    public final int particleWidth;
    public final int particleHeight;
    /**
     * ARGB pixels of the particle sprite and the source for every tintBitmap call;
     * surfaceDestroyed sets it to null and prepare refills it.
     */
    public int[] particlePixels;
    /**
     * Unary minus binds before the shift, so a sprite 15 px wide gives -15 >> 1 = -8, an offset
     * that centres the sprite on a point.
     */
    public final float particleOffsetX;
    public final float particleOffsetY;
    public Bitmap cloudBitmap;
    public final int cloudWidth;
    public final int cloudHeight;
    /**
     * centerX through burstYRange are derived from the surface size in surfaceChanged and stay 0
     * until its first call with a positive size.
     */
    public int centerX;
    public int launchStartY;
    public int launchMinX;
    public int burstMinY;
    public int burstYRange;
    /**
     * Eleven opaque burst colours. particleBitmaps holds the sprite tinted to each colour at the
     * same index, so a kind passed to explode or spawnRing must be below 11 when randomColor is
     * on.
     */
    public final int[] burstColors;
    /**
     * Scratch and target HSV triples that every tintBitmap call reuses instead of allocating per
     * pixel.
     */
    public final float[] hsvScratch;
    public final float[] hsvTarget;
    public final Bitmap[] particleBitmaps;
    public Bitmap defaultParticleBitmap;
    /**
     * When true, updateFrame launches on the timer and touches are ignored; when false, only a tap
     * launches.
     */
    public boolean autoFire = true;
    /**
     * When true, each launch gets a random burst colour and its particles use the matching tinted
     * sprite; when false, every burst uses defaultParticleBitmap.
     */
    public boolean randomColor = true;
    /**
     * Three monitors guard rockets, particles and clouds separately, so one collection can be
     * changed while another is drawn.
     */
    public final Object launchLock = new Object();
    public final Object particleLock = new Object();
    public final Object cloudLock = new Object();
    public SoundThread soundThread;
    /**
     * One flag per sound, flipped by each playSound call to pick between that sound's two loaded
     * copies.
     */
    public final boolean[] soundPlaying = new boolean[5];
    /**
     * Process-wide settings instance, created by the first view constructed; its preferences
     * supply the colour settings.
     */
    public final AppSettings settings;
    public long lastSpawnTime = Long.MIN_VALUE;

    /**
     * Reads every tuning value from resources once, copies the particle sprite's pixels and
     * pre-tints them; fields that depend on the surface size or on preferences are filled later by
     * surfaceChanged and loadSettings.
     */
    public FireworksSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.surfaceHolder = getHolder();
        this.surfaceHolder.addCallback(this);
        // -3 is PixelFormat.TRANSLUCENT; with setZOrderOnTop the surface sits above the window
        // with alpha, so the CLEAR in draw shows what lies beneath.
        this.surfaceHolder.setFormat(-3);
        setZOrderOnTop(true);
        this.resources = context.getResources();
        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setAntiAlias(false);
        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(false);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.random = new Random();
        this.matrix = new Matrix();
        // Only an initial value; loadSettings replaces it with the fireworksShow.color preference.
        this.defaultColor = this.resources.getColor(R.color.fireworks_defaultcolor);
        this.fireworkInterval = this.resources.getInteger(R.integer.fireworks_interval_default);
        this.fireupDuration = this.resources.getInteger(R.integer.fireup_duration);
        this.axisXMoveRange = this.resources.getDimensionPixelSize(R.dimen.fireup_axisxmove_range);
        // the oscillation cycle count is read but not stored
        this.resources.getInteger(R.integer.fireup_horiz_oscillation_cycles);
        this.horizAmplitude = this.resources.getDimensionPixelSize(R.dimen.fireup_horiz_oscillation_amplitude);
        this.tailDrawingDuration = this.resources.getInteger(R.integer.fireup_tail_drawing_duration);
        this.fireupParticleSize = this.resources.getDimensionPixelSize(R.dimen.fireup_particle_size);
        this.circleParticleCount = this.resources.getInteger(R.integer.explosion_circle_particlescount);
        this.circleDurationBase = this.resources.getInteger(R.integer.explosion_circle_particlesduration_base);
        this.circleDurationRange = this.resources.getInteger(R.integer.explosion_circle_particlesduration_range);
        // Velocity resources are stored as a thousandth of their pixel size, so 300 px becomes
        // 0.3; every velocity below follows the same rule.
        this.circleVelocityBase = (float)this.resources.getDimensionPixelSize(R.dimen.particle_circle_velocity_base) / 1000.0F;
        this.circleVelocityRange = (float)this.resources.getDimensionPixelSize(R.dimen.particle_circle_velocity_range) / 1000.0F;
        // Phase resources are percentages turned into fractions, so 25 becomes 0.25; they are
        // passed to setPhases for each particle.
        this.circleLightupRange = (float)this.resources.getInteger(R.integer.explosion_circle_particlephase_lightup_range) / 100.0F;
        this.circleFullbrightRange = (float)this.resources.getInteger(R.integer.explosion_circle_particlephase_fullbright_range) / 100.0F;
        this.circleDieRange = (float)this.resources.getInteger(R.integer.explosion_circle_particlephase_die_range) / 100.0F;
        this.circleTailEvery = this.resources.getInteger(R.integer.explosion_circle_particle_with_tail);
        this.sphereRings = this.resources.getInteger(R.integer.explosion_sphere_ringscount);
        this.sphereParticleCount = this.resources.getInteger(R.integer.explosion_sphere_particlescount);
        this.sphereDurationBase = this.resources.getInteger(R.integer.explosion_sphere_particlesduration_base);
        this.sphereDurationRange = this.resources.getInteger(R.integer.explosion_sphere_particlesduration_range);
        this.sphereVelocityBase = (float)this.resources.getDimensionPixelSize(R.dimen.particle_sphere_velocity_base) / 1000.0F;
        this.sphereVelocityRange = (float)this.resources.getDimensionPixelSize(R.dimen.particle_sphere_velocity_range) / 1000.0F;
        // Negated; explode adds it to the vertical velocity of every sphere particle, and
        // starInitialVertVelocity works the same way for star particles.
        this.sphereInitialVertVelocity = -((float)this.resources.getDimensionPixelSize(R.dimen.particle_sphere_initial_vert_velocity)) / 1000.0F;
        this.sphereLightupRange = (float)this.resources.getInteger(R.integer.explosion_sphere_particlephase_lightup_range) / 100.0F;
        this.sphereFullbrightRange = (float)this.resources.getInteger(R.integer.explosion_sphere_particlephase_fullbright_range) / 100.0F;
        this.sphereDieRange = (float)this.resources.getInteger(R.integer.explosion_sphere_particlephase_die_range) / 100.0F;
        this.sphereTailEvery = this.resources.getInteger(R.integer.explosion_sphere_particle_with_tail);
        this.starPointsBase = this.resources.getInteger(R.integer.explosion_star_points_base);
        this.starPointsRange = this.resources.getInteger(R.integer.explosion_star_points_range);
        this.starJumpBase = this.resources.getInteger(R.integer.explosion_star_jump_base);
        this.starJumpRange = this.resources.getInteger(R.integer.explosion_star_jump_range);
        // Stored as a float so that step / starSubdivisions in explode is a fractional division
        // rather than an integer one.
        this.starSubdivisions = this.resources.getInteger(R.integer.explosion_star_subdivisions);
        this.starRadius = this.resources.getDimensionPixelSize(R.dimen.particle_star_radius);
        this.starDurationBase = this.resources.getInteger(R.integer.explosion_star_particleduration_base);
        this.starDurationRange = this.resources.getInteger(R.integer.explosion_star_particleduration_range);
        this.starVelocityBase = (float)this.resources.getDimensionPixelSize(R.dimen.particle_star_velocity_base) / 1000.0F;
        this.starVelocityRange = (float)this.resources.getDimensionPixelSize(R.dimen.particle_star_velocity_range) / 1000.0F;
        this.starInitialVertVelocity = -((float)this.resources.getDimensionPixelSize(R.dimen.particle_star_initial_vert_velocity)) / 1000.0F;
        this.starLightupRange = (float)this.resources.getInteger(R.integer.explosion_star_particlephase_lightup_range) / 100.0F;
        this.starFullbrightRange = (float)this.resources.getInteger(R.integer.explosion_star_particlephase_fullbright_range) / 100.0F;
        this.starDieRange = (float)this.resources.getInteger(R.integer.explosion_star_particlephase_die_range) / 100.0F;
        this.starTailEvery = this.resources.getInteger(R.integer.explosion_star_particle_with_tail);
        this.multiPointsBase = this.resources.getInteger(R.integer.explosion_multi_points_base);
        this.multiPointsRange = this.resources.getInteger(R.integer.explosion_multi_points_range);
        this.multiDurationBase = this.resources.getInteger(R.integer.explosion_multi_particleduration_base);
        this.multiDurationRange = this.resources.getInteger(R.integer.explosion_multi_particleduration_range);
        this.multiVelocityBase = (float)this.resources.getDimensionPixelSize(R.dimen.particle_multiexplosion_velocity_base) / 1000.0F;
        this.multiVelocityRange = (float)this.resources.getDimensionPixelSize(R.dimen.particle_multiexplosion_velocity_range) / 1000.0F;
        this.multiLightupRange = (float)this.resources.getInteger(R.integer.explosion_multi_particlephase_lightup_range) / 100.0F;
        this.multiFullbrightRange = (float)this.resources.getInteger(R.integer.explosion_multi_particlephase_fullbright_range) / 100.0F;
        this.multiDieRange = (float)this.resources.getInteger(R.integer.explosion_multi_particlephase_die_range) / 100.0F;
        this.velocityYChange = (float)this.resources.getDimensionPixelSize(R.dimen.particle_velocity_y_change) / 1000.0F;
        this.particleSizeBase = this.resources.getDimensionPixelSize(R.dimen.particle_size_base);
        this.particleSizeRange = this.resources.getDimensionPixelSize(R.dimen.particle_size_range);
        this.particleTailDuration = this.resources.getInteger(R.integer.particle_tail_drawing_duration);
        this.lightupColor = this.resources.getColor(R.color.particle_lightup);
        this.cloudDrawingDuration = this.resources.getInteger(R.integer.explosion_drawing_cloud_duration);
        this.rockets = new Vector();
        this.particles = new Vector();
        this.finishedParticles = new Vector();
        this.clouds = new Vector();
        this.fireworkTypes = ExplosionType.values();
        // Keeps performClick in onTouchEvent from playing the system click sound.
        this.setSoundEffectsEnabled(false);
        // The drawable must be a bitmap resource, or the cast throws ClassCastException; its
        // config and size are reused for every tinted copy.
        Bitmap particleBitmap = ((BitmapDrawable)this.resources.getDrawable(R.drawable.firework_particle)).getBitmap();
        this.bitmapConfig = particleBitmap.getConfig();
        this.particleWidth = particleBitmap.getWidth();
        this.particleHeight = particleBitmap.getHeight();
        this.particlePixels = new int[this.particleWidth * this.particleHeight];
        // The stride equals the width, so the array holds the rows back to back with no padding.
        particleBitmap.getPixels(this.particlePixels, 0, this.particleWidth, 0, 0, this.particleWidth, this.particleHeight);
        this.particleOffsetX = (float)(-this.particleWidth >> 1);
        this.particleOffsetY = (float)(-this.particleHeight >> 1);
        this.cloudBitmap = ((BitmapDrawable)this.resources.getDrawable(R.drawable.firework_cloud)).getBitmap();
        this.cloudWidth = this.cloudBitmap.getWidth();
        this.cloudHeight = this.cloudBitmap.getHeight();
        this.burstColors = new int[]{0xFFFF0000, 0xFFFF6A00, 0xFFFFD800, 0xFFB6FF00, 0xFF00FF90, 0xFF00FFFF, 0xFF0094FF, 0xFF0026FF, 0xFFB200FF, 0xFFFF00DC, 0xFFFF006E};
        this.hsvScratch = new float[3];
        this.hsvTarget = new float[3];
        this.particleBitmaps = new Bitmap[this.burstColors.length];
        // Must run after particlePixels and the HSV arrays are set, since tintBitmap reads them.
        for (int i = 0; i < this.particleBitmaps.length; ++i) {
            this.particleBitmaps[i] = this.tintBitmap(this.burstColors[i]);
        }
        this.defaultParticleBitmap = this.tintBitmap(this.defaultColor);
        // Creates the shared settings instance only if none exists, so later views reuse the first
        // one.
        if (AppSettings.instance == null) {
            AppSettings.instance = new AppSettings(context);
        }
        this.settings = AppSettings.instance;
    }

    /**
     * Recolours the particle sprite: each opaque pixel takes the target hue, and its saturation
     * and value are scaled by the target's. A pixel with s 0.5 and v 0.8 tinted to a colour with s
     * 1 and v 0.5 becomes s 0.5, v 0.4. The method reuses the instance HSV arrays, so two threads
     * must not call it at once. It needs particlePixels, which surfaceDestroyed sets to null and
     * prepare takes back.
     */
    public final Bitmap tintBitmap(int targetColor) {
        int[] src = this.particlePixels;
        // Starts all zero, so pixels with zero alpha stay fully transparent.
        int[] out = new int[src.length];
        float[] hsvTarget = this.hsvTarget;
        Color.colorToHSV(targetColor, hsvTarget);
        for (int i = 0; i < src.length; ++i) {
            int srcColor = src[i];
            // Keeps the alpha byte in place so it can be ORed back after recolouring.
            int alpha = srcColor & 0xFF000000;
            if (alpha != 0) {
                float[] hsv = this.hsvScratch;
                Color.colorToHSV(srcColor, hsv);
                hsv[0] = hsvTarget[0];
                hsv[1] = hsv[1] * hsvTarget[1];
                hsv[2] = hsv[2] * hsvTarget[2];
                // HSVToColor with alpha 0 gives only the RGB bits, and the OR restores the source
                // pixel's alpha.
                out[i] = Color.HSVToColor(0, hsv) | alpha;
            }
        }

        return Bitmap.createBitmap(out, this.particleWidth, this.particleHeight, this.bitmapConfig);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        // Read once into a local, so a concurrent setBackground or surfaceDestroyed cannot null it
        // between the check and the drawing.
        Bitmap background = this.backgroundBitmap;
        if (background != null) {
            canvas.drawBitmap(background, 0.0F, 0.0F, null);
        } else {
            // CLEAR sets every pixel to transparent before the sprites are drawn.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        // Paint order is clouds, then rockets, then particles, so particles end up on top; each
        // collection is iterated under its lock so updateFrame cannot change it mid-loop.
        if (this.running) {
            synchronized (this.cloudLock) {
                for (Spark cloud : (Vector<Spark>) this.clouds) {
                    // A cloud is drawn only within its first cloudDrawingDuration of elapsed time
                    // and only while its alpha is positive.
                    if (cloud.elapsed < this.cloudDrawingDuration && cloud.bitmap != null) {
                        int alpha = cloud.alpha;
                        if (alpha > 0) {
                            // fillPaint is shared, so its alpha is set again for each cloud.
                            this.fillPaint.setAlpha(alpha);
                            canvas.drawBitmap(cloud.bitmap, cloud.matrix, this.fillPaint);
                        }
                    }
                }
            }
            synchronized (this.launchLock) {
                for (BitmapFirework r : (Vector<BitmapFirework>) this.rockets) {
                    r.draw(canvas);
                }
            }
            synchronized (this.particleLock) {
                for (Firework p : (Vector<Firework>) this.particles) {
                    p.draw(canvas);
                }
            }
        }
    }

    /**
     * Creates a new pool, loads all ten slots, starts the sound thread if needed and then sets
     * running, which starts the animation.
     */
    public final void loadSounds() {
        // Allows up to 10 streams at once on stream type 3, AudioManager.STREAM_MUSIC; the last
        // argument is the source quality.
        this.soundPool = new SoundPool(10, 3, 0);
        this.soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        for (int i = 0; i < this.soundStreamIds.length; ++i) {
            try {
                // SoundPool loads run asynchronously, and the listener is told as each completes;
                // an exception leaves that slot's earlier id.
                this.soundStreamIds[i] = this.soundPool.load(this.getContext(), soundResIds[i % 5], 1);
            } catch (Exception e) {
            }
        }
        // releaseSound drops the thread reference, so after it a fresh SoundThread is built; the
        // isAlive check keeps start from being called on a running thread, which would throw
        // IllegalThreadStateException.
        if (this.soundThread == null) {
            this.soundThread = new SoundThread(this);
        }
        if (!this.soundThread.isAlive()) {
            this.soundThread.start();
        }
        this.running = true;
    }

    /**
     * Advances the whole scene by the wall-clock time since the previous call: particles, then
     * rockets and their bursts, then secondary rings, then automatic launches, then clouds.
     */
    public final void updateFrame() {
        if (this.running) {
            long currentTime = System.currentTimeMillis();
            // Example: calls at 1000 and 1016 ms give 16, and after a two-second pause the step is
            // clamped to 500. After clearAll the difference is the full clock value, the int cast
            // keeps only its low 32 bits, and the clamp brings the result into 0..500.
            int delta = (int) (currentTime - this.lastFrameTime);
            this.lastFrameTime = currentTime;
            if (delta < 0) {
                delta = 0;
            } else if (delta > MAX_FRAME_THRESHOLD) {
                delta = MAX_FRAME_THRESHOLD;
            }
            synchronized (this.particleLock) {
                Iterator<Firework> it = this.particles.iterator();
                while (it.hasNext()) {
                    Firework p = it.next();
                    p.update(delta);
                    // Dead particles are kept in finishedParticles so the ring step below can
                    // still read their position, kind and extras.
                    if (p.dead) {
                        this.finishedParticles.add(p);
                        // Removal goes through the iterator, so the Vector is not changed behind
                        // the loop and no ConcurrentModificationException is thrown.
                        it.remove();
                    }
                }
            }
            synchronized (this.launchLock) {
                Iterator<?> it = this.rockets.iterator();
                while (it.hasNext()) {
                    BitmapFirework r = (BitmapFirework) it.next();
                    r.update(delta);
                    if (r.dead) {
                        it.remove();
                        // A dead rocket leaves a cloud sprite at its last position and bursts
                        // there; explode returns the chosen pattern, which then selects the sound.
                        Spark cloud = new Spark(this, r.posX, r.posY, r.bitmap2);
                        this.clouds.add(cloud);
                        ExplosionType explosionType = this.explode(r.kind, r.posX, r.posY);
                        switch (explosionType) {
                            case CIRCLE: {
                                this.playSound(1);
                                break;
                            }
                            case SPHERE: {
                                this.playSound(2);
                                break;
                            }
                            case STAR: {
                                this.playSound(3);
                                break;
                            }
                            case MULTIEXPLOSION: {
                                // the multi-explosion sound is followed by the star sound
                                this.playSound(4);
                                this.playSound(3);
                                break;
                            }
                        }
                    }
                }
            }
            // dead multi-explosion particles spawn their secondary ring
            // finishedParticles is filled under particleLock above; it is read and emptied under its
            // own monitor, which clearAll's removeAllElements takes too.
            synchronized (this.finishedParticles) {
                for (Firework waitingParticle : (Vector<Firework>) this.finishedParticles) {
                    // spawnRing gives its ring particles a scaleDivisor of 2. A first-ring
                    // particle carries extras and spawns one more ring whose particles carry null
                    // extras, so spawnRing returns at once for those and the chain stops after one
                    // secondary ring.
                    if (ParticlePhase.ordinalOf(waitingParticle.scaleDivisor) == 1) {
                        spawnRing(waitingParticle.posX, waitingParticle.posY, waitingParticle.kind, waitingParticle);
                    }
                }
                this.finishedParticles.removeAllElements();
            }
            this.launchTimer += delta;
            // The while loop lets one long frame fire several rockets: with an interval of 200 and
            // a 500 ms step, a timer at 100 becomes 600 and fires three times, leaving 0. While
            // autoFire is off the timer keeps growing until clearAll resets it.
            while (this.launchTimer >= this.fireworkInterval && this.autoFire) {
                this.launchTimer -= this.fireworkInterval;
                this.launchFirework(-1, -1);
            }
            synchronized (this.cloudLock) {
                Iterator it = this.clouds.iterator();
                while (it.hasNext()) {
                    Spark c = (Spark) it.next();
                    c.advance(delta);
                    // A cloud is removed once finished is true after its advance, so the list does
                    // not keep spent clouds.
                    if (c.finished) {
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * Queues a rocket at (x, y), with -1, -1 for automatic launches, and queues the launch sound.
     * The colour index is random over burstColors when randomColor is on and fixed at 1 otherwise.
     */
    public final void launchFirework(int x, int y) {
        if (this.burstColors == null || this.burstColors.length == 0) {
            return;
        }
        int colorIndex;
        if (this.randomColor) {
            colorIndex = this.random.nextInt(this.burstColors.length);
        } else {
            colorIndex = 1;
        }
        synchronized (this.launchLock) {
            // Added under launchLock because touch launches come from the UI thread while
            // updateFrame iterates rockets.
            this.rockets.add(new BitmapFirework(this, colorIndex, this.cloudBitmap, x, y));
        }
        this.playSound(SND_LAUNCH);
    }

    /**
     * Adds one ring of trailing particles evenly spaced around (x, y). With a null parent it draws
     * new ring settings and stores a second particle count, the duration and the velocity in
     * extras; with a parent it reuses the parent's position, kind, sprite and stored settings and
     * gives the new particles null extras.
     */
    public final void spawnRing(float x, float y, int kind, Firework parent) {
        int count;
        int duration;
        float velocity;
        Bitmap bitmap;
        Object[] extras;
        if (parent == null) {
            // nextInt needs a positive bound, so multiPointsRange and multiDurationRange must be
            // above zero or IllegalArgumentException is thrown.
            count = this.multiPointsBase + this.random.nextInt(this.multiPointsRange);
            duration = this.multiDurationBase + this.random.nextInt(this.multiDurationRange);
            velocity = this.multiVelocityBase + this.random.nextFloat() * this.multiVelocityRange;
            bitmap = this.randomColor ? this.particleBitmaps[kind] : this.defaultParticleBitmap;
            extras = new Object[]{new int[]{this.multiPointsBase + this.random.nextInt(this.multiPointsRange), duration}, new float[]{velocity}};
        } else {
            if (parent.extras == null) {
                // Particles of a secondary ring carry null extras, so they end here and spawn
                // nothing.
                return;
            }
            x = parent.posX;
            y = parent.posY;
            kind = parent.kind;
            bitmap = parent.bitmap;
            count = ((int[]) parent.extras[0])[0];
            duration = ((int[]) parent.extras[0])[1];
            velocity = ((float[]) parent.extras[1])[0];
            extras = null;
        }
        // Example: 8 particles give a step of about 0.785 rad, and the start angle is random
        // within one step so that rings do not all line up.
        float angleStep = (float) (Math.PI * 2) / count;
        float angle = this.random.nextFloat() * angleStep;
        while (count-- > 0) {
            Firework secondary = new TrailFirework(this, x, y, (float) (velocity * Math.cos(angle)), (float) (velocity * Math.sin(angle)), kind);
            // Ring particles get no gravity, the multi-explosion phase ranges and a scaleDivisor
            // of 2, which updateFrame tests through ParticlePhase when they die.
            secondary.scaleDivisor = 2;
            secondary.lifetime = duration;
            secondary.gravity = 0.0F;
            secondary.extras = extras;
            secondary.bitmap = bitmap;
            secondary.setPhases(this.multiLightupRange, this.multiFullbrightRange, this.multiDieRange);
            synchronized (this.particleLock) {
                this.particles.add(secondary);
            }
            angle += angleStep;
        }
    }

    /**
     * Picks a pattern by weighted draw, adds its particles at (x, y) and returns the chosen type.
     * Each type's scale is added up in order from index 0, wrapping back to the start, until the
     * running sum exceeds a uniform draw in [0, 1) at an active type. Example: four types of scale
     * 0.25 and a draw of 0.6 pick index 2, or index 3 if index 2 is inactive. The loop ends only
     * at an active type, so at least one type must be active with a positive scale.
     */
    public final ExplosionType explode(int kind, float x, float y) {
        float s = this.random.nextFloat();
        float scale = 0.0F;
        int i = 0;
        while (true) {
            if (i > this.fireworkTypes.length - 1) {
                i = 0;
            }
            ExplosionType t = this.fireworkTypes[i];
            scale += t.scale;
            if (scale > s && t.active) {
                switch (t) {
                    case SPHERE: {
                        Bitmap bitmap = this.randomColor ? this.particleBitmaps[kind] : this.defaultParticleBitmap;
                        float particleVelocityBase = sphereVelocityBase + this.random.nextFloat() * sphereVelocityRange;
                        // True for draws 51 to 99, so for 49 of 100 bursts; the value is shared by
                        // every plain particle of this burst.
                        boolean hasBitmap = this.random.nextInt(100) > 50;
                        for (int r = 0; true; ++r) {
                            if (r >= sphereRings) {
                                break;
                            }
                            // Ring r moves at r / sphereRings of the burst velocity and holds the
                            // same share of sphereParticleCount. Example: 4 rings and 40 particles
                            // give rings of 0, 10, 20 and 30 particles at 0, 0.25, 0.5 and 0.75 of
                            // the velocity; ring 0 has a count of 0, so its step is infinite and
                            // its loop never runs.
                            float velocity = r * particleVelocityBase / sphereRings;
                            int count = sphereParticleCount * r / sphereRings;
                            float angleStep = (float) (Math.PI * 2) / count;
                            float angle = this.random.nextFloat() * angleStep;
                            while (count-- > 0) {
                                Firework p;
                                if (this.random.nextInt() % this.sphereTailEvery == 0) {
                                    p = new TrailFirework(this, x, y, (float) Math.cos(angle) * velocity, (float) Math.sin(angle) * velocity + sphereInitialVertVelocity, kind);
                                } else {
                                    p = new Firework(this, x, y, (float) Math.cos(angle) * velocity, (float) Math.sin(angle) * velocity + sphereInitialVertVelocity, kind, hasBitmap);
                                }
                                // Each particle draws its own lifetime, from the base up to base +
                                // range - 1.
                                p.lifetime = this.sphereDurationBase + this.random.nextInt(this.sphereDurationRange);
                                p.bitmap = bitmap;
                                p.setPhases(this.sphereLightupRange, this.sphereFullbrightRange, this.sphereDieRange);
                                synchronized (this.particleLock) {
                                    this.particles.add(p);
                                }
                                angle += angleStep;
                            }
                        }
                        break;
                    }
                    case STAR: {
                        // Draws a star polygon: points on a circle of starRadius around (x, y) are
                        // joined by stepping jump points at a time until the walk returns to point
                        // 0. Example: 5 points and a jump of 2 visit 0, 2, 4, 1, 3 and close as a
                        // five-pointed star, while 6 points with a jump of 2 visit 0, 2, 4 and
                        // close after three edges.
                        int points = this.starPointsBase + this.random.nextInt(this.starPointsRange);
                        int jump = this.starJumpBase + this.random.nextInt(this.starJumpRange);
                        float particleVelocityBase = this.starVelocityBase + this.random.nextFloat() * this.starVelocityRange;
                        // A random rotation of the whole star, subtracted from every vertex angle.
                        float randomAngle = this.random.nextFloat() * (float) (Math.PI * 2);
                        Bitmap bitmap = this.randomColor ? this.particleBitmaps[kind] : this.defaultParticleBitmap;
                        boolean hasBitmap = this.random.nextInt(100) > 50;
                        int current = 0;
                        while (true) {
                            int next = current + jump;
                            int nextWrapped = next % points;
                            float angle1 = current / (float) points * (float) (Math.PI * 2) - randomAngle;
                            // The unwrapped next keeps angleDiff positive: from point 4 to point 6
                            // of five it is 2/5 of a turn, where the wrapped point 1 would give
                            // -3/5 and sweep the launch directions the other way.
                            float angle2 = next / (float) points * (float) (Math.PI * 2) - randomAngle;

                            float source_x = x + (float) Math.cos(angle1) * starRadius;
                            float source_y = y + (float) Math.sin(angle1) * starRadius;
                            float diff_x = x + (float) Math.cos(angle2) * starRadius - source_x;
                            float diff_y = y + (float) Math.sin(angle2) * starRadius - source_y;
                            float angleDiff = angle2 - angle1;
                            // Each edge gets starSubdivisions particles at fractions 0, 1/n, ...,
                            // (n-1)/n of the way along, so the end vertex is left to start the
                            // next edge; each particle's launch direction is interpolated between
                            // the two vertex angles in the same proportion.
                            for (int step = 0; step < this.starSubdivisions; ++step) {
                                Firework p;
                                float diff = step / this.starSubdivisions;
                                float angle = diff * angleDiff + angle1;
                                if (this.random.nextInt() % this.starTailEvery == 0) {
                                    p = new TrailFirework(this, source_x + diff * diff_x, source_y + diff * diff_y, (float) Math.cos(angle) * particleVelocityBase, (float) Math.sin(angle) * particleVelocityBase + starInitialVertVelocity, kind);
                                } else {
                                    p = new Firework(this, source_x + diff * diff_x, source_y + diff * diff_y, (float) Math.cos(angle) * particleVelocityBase, starInitialVertVelocity + (float) Math.sin(angle) * particleVelocityBase, kind, hasBitmap);
                                }
                                p.lifetime = this.starDurationBase + this.random.nextInt(this.starDurationRange);
                                p.bitmap = bitmap;
                                p.setPhases(this.starLightupRange, this.starFullbrightRange, this.starDieRange);
                                synchronized (this.particleLock) {
                                    this.particles.add(p);
                                }
                            }
                            // the outline is closed once the walk is back at the first point
                            if (nextWrapped == 0) {
                                break;
                            }
                            current = nextWrapped;
                        }
                        break;
                    }
                    case CIRCLE: {
                        // circleParticleCount particles start at the centre at evenly spaced
                        // angles from 0, for example 36 particles 10 degrees apart; each draws its
                        // own speed, and no initial vertical velocity is added.
                        int count = this.circleParticleCount;
                        float angleStep = (float) (Math.PI * 2) / count;
                        float angle = 0.0F;
                        Bitmap bitmap = this.randomColor ? this.particleBitmaps[kind] : this.defaultParticleBitmap;
                        boolean hasBitmap = this.random.nextInt(100) > 50;
                        while (count-- > 0) {
                            float velocity = this.circleVelocityBase + this.random.nextFloat() * this.circleVelocityRange;
                            Firework p;
                            if (this.random.nextInt() % this.circleTailEvery == 0) {
                                p = new TrailFirework(this, x, y, (float) Math.cos(angle) * velocity, (float) Math.sin(angle) * velocity, kind);
                            } else {
                                p = new Firework(this, x, y, (float) Math.cos(angle) * velocity, (float) Math.sin(angle) * velocity, kind, hasBitmap);
                            }
                            p.lifetime = this.circleDurationBase + this.random.nextInt(this.circleDurationRange);
                            p.bitmap = bitmap;
                            p.setPhases(this.circleLightupRange, this.circleFullbrightRange, this.circleDieRange);
                            synchronized (this.particleLock) {
                                this.particles.add(p);
                            }
                            angle += angleStep;
                        }
                        break;
                    }
                    case MULTIEXPLOSION: {
                        // A multi-explosion burst is a first ring from spawnRing with fresh
                        // settings; its particles spawn the second ring when they die.
                        this.spawnRing(x, y, kind, null);
                        break;
                    }
                }
                // Leaves the search with i at the chosen type, which the return reads.
                break;
            }
            ++i;
        }
        return this.fireworkTypes[i];
    }

    /**
     * Only queues a request for the sound thread; nothing is queued while sound is off, before
     * loadSounds or after releaseSound.
     */
    public final void playSound(int soundIndex) {
        if (this.soundEnabled && this.soundPool != null && this.soundThread != null) {
            BlockingQueue<SoundRequest> queue = this.soundThread.queue;
            // Each call flips the flag, alternating between slot soundIndex + 5 and slot
            // soundIndex, which loadSounds filled with the same sound. soundIndex must be 0..4, so
            // the slot is at most 9.
            int idx = this.soundPlaying[soundIndex] ? soundIndex : soundIndex + 5;
            int streamId = this.soundStreamIds[idx];
            SoundRequest req = new SoundRequest();
            req.stop = false;
            req.soundId = streamId;
            queue.add(req);
            this.soundPlaying[soundIndex] ^= true;
        }
    }

    /**
     * Releases the pool, sends the sound thread a stop request through its queue and drops both
     * references, after which playSound queues nothing. A second call finds both null and does
     * nothing.
     */
    public final void releaseSound() {
        if (this.soundPool != null) {
            this.soundPool.release();
        }
        this.soundPool = null;
        if (this.soundThread != null) {
            final BlockingQueue<SoundRequest> queue = this.soundThread.queue;
            final SoundRequest req = new SoundRequest();
            req.stop = true;
            queue.add(req);
        }
        this.soundThread = null;
    }

    /**
     * Resets the scene, then reads the colour, interval, sound, auto-fire and pattern settings;
     * with reloadCloud it also reloads the cloud sprite and the sounds, which sets running.
     */
    public final void loadSettings(boolean reloadCloud) {
        // Cleared first so that no particle drawn with the old colour or a now-disabled pattern
        // stays on screen.
        clearAll();
        this.randomColor = ((SharedPreferences) this.settings.preferences).getBoolean("fireworksShow.randomColor", true);
        this.defaultColor = ((SharedPreferences) this.settings.preferences).getInt("fireworksShow.color", this.resources.getColor(R.color.fireworks_defaultcolor));
        // tintBitmap needs particlePixels, so after surfaceDestroyed this must be reached through
        // prepare.
        this.defaultParticleBitmap = this.tintBitmap(this.defaultColor);
        this.fireworkInterval = Preconditions.getPreferences(getContext()).getInt("KEY_NUMBER_FIREWORK", 1000);
        this.soundEnabled = Preconditions.getPreferences(getContext()).getBoolean("KEY_VOLUME",true);
        this.autoFire = Preconditions.getPreferences(getContext()).getBoolean("KEY_AUTO",true);
        fireworkTypes[0].active = Preconditions.getPreferences(getContext()).getBoolean("TYPE_SPHERE", true);
        fireworkTypes[1].active = Preconditions.getPreferences(getContext()).getBoolean("TYPE_CIRCLE", true);
        fireworkTypes[2].active = Preconditions.getPreferences(getContext()).getBoolean("TYPE_STAR", true);
        fireworkTypes[3].active = Preconditions.getPreferences(getContext()).getBoolean("TYPE_MULTI_EXPLOSION", true);

        if (reloadCloud) {
            // Holds the surfaceHolder monitor, the same one onTouchEvent takes around a launch,
            // while the cloud and the sounds are swapped; launchFirework passes cloudBitmap to
            // each new rocket.
            synchronized (this.surfaceHolder) {
                this.cloudBitmap = null;
                System.gc();
                this.cloudBitmap = ((BitmapDrawable)this.resources.getDrawable(R.drawable.firework_cloud)).getBitmap();
                this.loadSounds();
            }
        }
    }

    /**
     * Takes back the particle sprite's pixels that surfaceDestroyed released, then loads the cloud,
     * the settings and the sounds.
     */
    public final void prepare() {
        Bitmap particleBitmap = ((BitmapDrawable)this.resources.getDrawable(R.drawable.firework_particle)).getBitmap();
        // The width and height come from the constructor's read of the same drawable.
        this.particlePixels = new int[this.particleWidth * this.particleHeight];
        particleBitmap.getPixels(this.particlePixels, 0, this.particleWidth, 0, 0, this.particleWidth, this.particleHeight);
        this.loadSettings(true);
    }

    /**
     * Empties every collection under its own lock and resets the clocks, so the next updateFrame
     * starts with a clamped step and, with autoFire on, an immediate launch.
     */
    public final void clearAll() {
        this.lastFrameTime = 0L;
        this.launchTimer = this.fireworkInterval;
        synchronized (this.particleLock) {
            this.particles.removeAllElements();
        }
        synchronized (this.launchLock) {
            this.rockets.removeAllElements();
        }
        this.finishedParticles.removeAllElements();
        synchronized (this.cloudLock) {
            this.clouds.removeAllElements();
        }
    }

    /**
     * Each of these four methods resets the scene and rereads one pattern flag from the default
     * shared preferences, using the same index as loadSettings: 0 sphere, 1 circle, 2 star, 3
     * multi-explosion.
     */
    public final void loadCircleEnabled(){
        clearAll();
        this.fireworkTypes[1].active = PreferenceManager.getDefaultSharedPreferences(this.getContext()).getBoolean("TYPE_CIRCLE", true);
    }
    public final void loadStarEnabled(){
        clearAll();
        this.fireworkTypes[2].active = PreferenceManager.getDefaultSharedPreferences(this.getContext()).getBoolean("TYPE_STAR", true);
    }
    public final void loadSphereEnabled(){
        clearAll();
        this.fireworkTypes[0].active = PreferenceManager.getDefaultSharedPreferences(this.getContext()).getBoolean("TYPE_SPHERE", true);
    }
    public final void loadMultiEnabled(){
        clearAll();
        this.fireworkTypes[3].active = PreferenceManager.getDefaultSharedPreferences(this.getContext()).getBoolean("TYPE_MULTI_EXPLOSION", true);
    }
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // In auto mode, returning false leaves the gesture unconsumed, so the view gets no further
        // events from it.
        if (this.autoFire) {
            return false;
        }
        switch (event.getAction()) {
            // Returning true below consumes ACTION_DOWN, which is what lets the ACTION_UP of the
            // same tap arrive here; the rocket is launched at the point where the finger lifts.
            case MotionEvent.ACTION_UP: {
                synchronized (this.surfaceHolder) {
                    this.launchFirework((int) event.getX(), (int) event.getY());
                }
                // performClick lets accessibility services see the tap; its click sound was turned
                // off in the constructor.
                this.performClick();
                break;
            }
        }
        return true;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Layout is recomputed when the width or the height differs from the stored one.
        if (width > 0 && height > 0 && (width != this.surfaceWidth || height != this.surfaceHeight)) {
            this.surfaceWidth = width;
            this.surfaceHeight = height;
            // Example: a 1080 by 1920 surface, an axisXMoveRange of 200 and height percentages of
            // 60 base and 20 range give centerX 540, launchMinX 440, burstMinY 1920 - 1152 = 768
            // and burstYRange 384.
            this.centerX = this.surfaceWidth >> 1;
            // Starts rockets below the bottom edge, by the particle size base plus its range.
            this.launchStartY = (this.particleSizeBase + this.surfaceHeight + this.particleSizeRange);
            this.launchMinX = this.centerX - (this.axisXMoveRange >> 1);
            // Multiplying before dividing by 100 keeps integer precision: 60 * 1920 / 100 is 1152.
            this.burstMinY = (this.surfaceHeight - this.resources.getInteger(R.integer.fireup_height_percent_base) * this.surfaceHeight / 100);
            this.burstYRange = this.resources.getInteger(R.integer.fireup_height_percent_range) * this.surfaceHeight / 100;
        }
        // The render thread starts once the surface has its size, since its first frame may
        // launch a rocket.
        if (this.renderThread == null) {
            this.renderThread = new RenderThread(this);
            // The flag is set before start, so it is already true when the thread begins.
            this.renderThread.running = true;
            this.renderThread.start();
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // The render thread waits for surfaceChanged, which gives the surface its size.
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        if (this.renderThread != null) {
            // The flag, the interrupt and a join of at most 500 ms ask the render thread to end
            // before its bitmaps are released below; the reference is dropped once the join
            // returns, even if the thread is still alive at the timeout.
            this.renderThread.running = false;
            try {
                this.renderThread.interrupt();
            } catch (Exception e) {
            }
            try {
                this.renderThread.join(500L);
                this.renderThread = null;
            } catch (InterruptedException e) {
            }
        }
        // With running false, updateFrame and the sprite drawing stop; the sounds are released
        // after that, and System.gc only requests a collection.
        this.running = false;
        this.backgroundBitmap = null;
        this.cloudBitmap = null;
        // After this, tintBitmap cannot run again on this view until prepare takes them back.
        this.particlePixels = null;
        this.releaseSound();
        System.gc();
    }

    /**
     * An overload taking a Bitmap, not View.setBackground(Drawable); draw paints it at the origin
     * each frame, and null brings back the transparent clear.
     */
    public void setBackground(Bitmap bitmap) {
        backgroundBitmap = bitmap;
    }
}
