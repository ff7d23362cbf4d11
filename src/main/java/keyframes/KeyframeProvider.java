/*
 * Lets an animated value ask its keyframe source for frames, default scale and weight, and
 * progress checks.
 */
package keyframes;

import frames.Frame;

/** The keyframes of an animated value: the current one, the progress range they cover, and whether a progress needs a new value. */
public interface KeyframeProvider {
    boolean isEmpty();

    Frame createSource();

    boolean canHandle(float progress);

    boolean isBelowLimit(float progress);

    float getDefaultScale();

    float getDefaultWeight();
}
