/*
 * Tests how a job-bound node takes itself out of its job's state on dispose, and how
 * ListenerSuspendStep walks that state to yield child handles one at a time. Each test writes the
 * job's state directly through JobCore.STATE. The state is either a single node or a NodeChain
 * head whose nodes are linked in a ring through LinkedNode.NEXT. ring reads a chain back in link
 * order so removals can be checked. children wraps the step in a YieldIterator so that hasNext and
 * next drive it.
 */
package app.coroutines

import app.nodes.LinkedNode
import app.nodes.RemovedMarker
import app.sequence.YieldIterator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class JobNodesTest {
    /**
     * Smallest concrete node: its job is set at construction so dispose knows whose state to
     * change, and cancellation does nothing.
     */
    private open class Node(owner: JobCore) : JobBoundNode() {
        init { job = owner }
        override fun onCancellation(cause: Throwable?) {}
    }

    /**
     * Each Child gets its own fresh JobCore as its child handle by default, so assertSame can tell
     * which child was yielded.
     */
    private class Child(job: JobCore, override val child: JobHandle = JobCore()) : Node(job), ChildEntry

    private val job = JobCore()

    /** Links the nodes into a ring after head and makes the ring the job's state. */
    private fun chain(vararg nodes: LinkedNode): NodeChain {
        val head = NodeChain()
        var prev: LinkedNode = head
        // Appending head closes the ring: chain(a, b, c) links head to a, a to b, b to c and c
        // back to head; with no nodes, head links to itself.
        for (node in nodes.toList() + head) {
            LinkedNode.NEXT.set(prev, node)
            prev = node
        }
        JobCore.STATE.set(job, head)
        return head
    }

    /**
     * Follows next links from head until head comes round again, so head itself is never in the
     * list and an empty ring gives an empty list.
     */
    private fun ring(head: NodeChain): List<LinkedNode> =
        generateSequence(head.nextNode()) { it.nextNode() }.takeWhile { it !== head }.toList()

    @Test
    fun disposeTakesTheNodeOutOfItsJob() {
        val lone = Node(job)
        JobCore.STATE.set(job, lone)
        lone.dispose()
        // A lone node that is the whole state gives way to the empty active constant.
        assertSame(JobConstants.EMPTY_ACTIVE, job.currentState())

        val a = Node(job)
        val b = Node(job)
        val c = Node(job)
        val head = chain(a, b, c)
        // Removing b relinks a straight to c and leaves a RemovedMarker in b's own next field.
        b.dispose()
        assertEquals(listOf(a, c), ring(head))
        assertTrue(b.rawNext() is RemovedMarker)
        a.dispose()
        c.dispose()
        assertEquals(emptyList<LinkedNode>(), ring(head))
        // Only a lone node reverts the state; an emptied chain keeps its head as the state.
        assertSame(head, job.currentState())
    }

    @Test
    fun disposeLeavesWhatTheNodeDoesNotOwn() {
        val owner = Node(job)
        JobCore.STATE.set(job, owner)
        // A node that is neither the state nor in a chain leaves the state as it was.
        Node(job).dispose()
        assertSame(owner, job.currentState())

        val a = Node(job)
        val head = chain(a)
        val unlinked = Node(job)
        unlinked.dispose()
        // A node never linked keeps itself as its next, so dispose finds nothing to remove.
        assertSame(unlinked, unlinked.rawNext())
        a.dispose()
        val marker = a.rawNext()
        // A second dispose keeps the same marker object, so removal happens only once.
        a.dispose()
        assertSame(marker, a.rawNext())
        assertEquals(emptyList<LinkedNode>(), ring(head))
    }

    private fun children(): YieldIterator {
        val iterator = YieldIterator()
        iterator.nextStep = ListenerSuspendStep(iterator, job).create(iterator, iterator)
        return iterator
    }

    @Test
    fun listenerSuspendStepYieldsEachChildOnePerResume() {
        val first = Child(job)
        val second = Child(job)
        // The plain Node between the two children is skipped: only ChildEntry nodes are yielded.
        chain(first, Node(job), second)
        val iterator = children()
        assertTrue(iterator.hasNext())
        // hasNext runs the step up to its first yield and stores the first child in nextValue. It
        // leaves the step as the next step, resumed later for the second child.
        assertSame(first.child, iterator.nextValue)
        assertTrue(iterator.nextStep is ListenerSuspendStep)
        assertSame(first.child, iterator.next())
        assertSame(second.child, iterator.next())
        assertFalse(iterator.hasNext())
    }

    @Test
    fun listenerSuspendStepYieldsALoneChildOnceAndNothingWithoutChildren() {
        val lone = Child(job)
        JobCore.STATE.set(job, lone)
        assertEquals(listOf(lone.child), children().asSequence().toList())

        // An empty active state, a chain without children, and a state that is no node at all all
        // yield nothing.
        JobCore.STATE.set(job, JobConstants.EMPTY_ACTIVE)
        assertFalse(children().hasNext())
        chain(Node(job))
        assertFalse(children().hasNext())
        JobCore.STATE.set(job, "completed")
        assertFalse(children().hasNext())
    }

    @Test(expected = IllegalStateException::class)
    fun listenerSuspendStepRefusesAResumeBeforeItStarted() {
        val step = ListenerSuspendStep(YieldIterator(), job)
        // Resuming at label 3 a step that never ran is expected to throw IllegalStateException.
        step.label = 3
        step.invokeSuspend(Unit)
    }
}
