/*
 * A holder that cannot be instantiated, whose only member is a mutable static int that starts at
 * 0.
 */
package tracking;

/** The tracking constants' holder; its callers read initMarker only to load the class first. */
public final class AdConstants {
    public static int initMarker;

    private AdConstants() {
    }
}
