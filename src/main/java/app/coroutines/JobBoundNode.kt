/*
 * A job-list node tied to one JobCore that can also stand as the job's whole state, reporting
 * itself active with no node chain of its own. dispose detaches it: if the node is the job's state
 * it swaps in EMPTY_ACTIVE, and if the job holds a node chain it unlinks the node by marking its
 * successor removed.
 */
package app.coroutines

import app.functions.Handler
import app.nodes.LinkedNode
import app.nodes.RemovedMarker

abstract class JobBoundNode : LinkedNode(), Disposable, IncompleteState, Handler {
    /**
     * This is lateinit, so dispose, toString and parent all throw if they run before it is
     * assigned.
     */
    lateinit var job: JobCore

    final override val isActive: Boolean
        get() = true
    open val parent: JobHandle
        get() = job
    final override val nodes: NodeChain?
        get() = null
    final override fun toString(): String =
        "${this.javaClass.simpleName}@${ConnectivityChecker.hexAddress(this)}" +
                "[job@${ConnectivityChecker.hexAddress(job)}]"
    final override fun dispose() {
        val owner = job
        while (true) {
            val state = owner.currentState()
            if (state !is JobBoundNode) {
                if (state is IncompleteState && state.nodes != null) {
                    // Still linked into the job's node list: unlink this node
                    while (true) {
                        val next = rawNext()
                        // A removal marker as the successor means this node has already been
                        // unlinked.
                        if (next is RemovedMarker) {
                            next.node
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextNode = next as LinkedNode
                        // The successor's marker is created once and cached on that node, and the
                        // compare-and-set below points this node's next link at it.
                        var removed = LinkedNode.REMOVED_REF.get(nextNode) as RemovedMarker?
                        if (removed == null) {
                            removed = RemovedMarker(nextNode)
                            LinkedNode.REMOVED_REF.lazySet(nextNode, removed)
                        }
                        // The compare-and-set is retried only while next is unchanged; if next
                        // moved, the outer loop reads it again.
                        do {
                            if (LinkedNode.NEXT.compareAndSet(this, next, removed)) {
                                nextNode.finishRemoval()
                                return
                            }
                        } while (LinkedNode.NEXT.get(this) === next)
                    }
                }
                // Any other state, such as a completed one or one without a node chain, leaves
                // nothing to unlink.
                return
            }
            if (state !== this) {
                return
            }
            // This node is the job's whole state: replace it with the empty state
            do {
                if (JobCore.STATE.compareAndSet(owner, state, JobConstants.EMPTY_ACTIVE)) {
                    return
                }
            } while (JobCore.STATE.get(owner) === state)
        }
    }
    abstract fun onCancellation(cause: Throwable?)
}
