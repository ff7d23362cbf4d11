package app.functions;

/** A callback object held to be called back later. */
public interface Handler {
}
