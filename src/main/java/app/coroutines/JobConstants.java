/*
 * Holds the one shared state object that a new job starts with, so code can spot a fresh job by
 * identity.
 */
package app.coroutines;

public final class JobConstants {
    /** The state of an active job without nodes. */
    public static final IncompleteState EMPTY_ACTIVE = new IncompleteState() {
        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public NodeChain getNodes() {
            return null;
        }
    };

    private JobConstants() {
    }
}
