package frames;

/** One keyframe of an animated value. */
public interface Frame {
}
