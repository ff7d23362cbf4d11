package engine;

/** A value that a pool hands out when it has none kept. */
public final class PooledValue {
}
