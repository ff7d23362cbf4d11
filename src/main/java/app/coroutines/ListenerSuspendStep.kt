/*
 * A hand-written state machine for a two-argument sequence-builder lambda that yields the child of
 * each ChildEntry attached to a job. A single ChildEntry that is the job's whole state is yielded
 * once. Otherwise the step walks the job's circular node chain from its first node until it
 * returns to the chain head. Each yield stores the position in fields and returns the suspended
 * marker, and a resume continues from the following node. A job that is complete, or incomplete
 * without a chain, yields nothing.
 */
package app.coroutines

import util.Preconditions
import app.continuation.Resumable
import app.functions.PairHandler
import app.lambdas.StepLambda
import app.markers.SuspendState
import app.nodes.LinkedNode
import app.sequence.YieldIterator

class ListenerSuspendStep(
    completion: Resumable<Any?>,
    @JvmField val job: JobCore
) : StepLambda(2, completion), PairHandler {
    @JvmField
    var nodeList: NodeChain? = null
    @JvmField
    var currentNode: LinkedNode? = null
    /**
     * 0 means not started, 1 means the single-entry value was yielded, and 2 means the step is
     * inside the chain walk.
     */
    @JvmField
    var label = 0
    @JvmField
    var builder: Any? = null
    /**
     * Each call makes a fresh step that keeps the builder argument, so every invoke starts at
     * label 0.
     */
    override fun create(value: Any?, completion: Resumable<Any?>): Resumable<Any?> {
        val step = ListenerSuspendStep(completion, job)
        step.builder = value
        return step
    }
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as YieldIterator, completion as Resumable<Any?>) as ListenerSuspendStep).invokeSuspend(Unit)
    }
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val chain: NodeChain
        val iterator: YieldIterator
        var node: LinkedNode
        when (label) {
            0 -> {
                Preconditions.throwOnFailure(result)
                iterator = builder as YieldIterator
                val state = job.currentState()
                // The job's state is one child entry, so its child is the only value; on resume at
                // label 1 the step ends.
                if (state is ChildEntry) {
                    label = 1
                    iterator.nextValue = state.child
                    iterator.state = 3
                    iterator.nextStep = this
                    return suspended
                }
                if (state !is IncompleteState)
                    return Unit
                chain = state.nodes ?: return Unit
                // The chain head is a sentinel, so the walk begins at its first real node.
                node = chain.rawNext() as LinkedNode
            }
            1 -> {
                Preconditions.throwOnFailure(result)
                return Unit
            }
            2 -> {
                val previous = currentNode!!
                chain = nodeList!!
                iterator = builder as YieldIterator
                Preconditions.throwOnFailure(result)
                node = previous.nextNode()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Yields every child entry of the job's node list, one per resume
        while (node != chain) {
            if (node is ChildEntry) {
                builder = iterator
                nodeList = chain
                currentNode = node
                label = 2
                iterator.nextValue = node.child
                iterator.state = 3
                iterator.nextStep = this
                return suspended
            }
            node = node.nextNode()
        }
        return Unit
    }
}
