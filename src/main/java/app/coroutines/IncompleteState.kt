/*
 * Lets job code tell active states apart; nodes may be null.
 */
package app.coroutines

/** The state of a job that has not completed: whether it is active, and the list of its nodes if it has one. */
interface IncompleteState {
    val isActive: Boolean
    val nodes: NodeChain?
}
