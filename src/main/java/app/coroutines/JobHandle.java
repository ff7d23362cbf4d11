package app.coroutines;

/** A job, as its nodes and children name it. */
public interface JobHandle {
}
