/*
 * A message for SoundThread: a sound id to play, or a stop request.
 */
package firework;

public final class SoundRequest {
    public boolean stop;
    public int soundId;
}
