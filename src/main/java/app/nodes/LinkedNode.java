/*
 * Links change only through compare-and-set on NEXT, so concurrent unlinkers never overwrite each
 * other, and a failed compare-and-set just rereads. rawNext exposes a marker as it is, while
 * nextNode looks through it to the node that follows.
 */
package app.nodes;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A node of a circular lock-free linked list; a lone node links to itself. A node is removed by
 * swapping its next link for the RemovedMarker of its successor, then finishRemoval, run on that
 * successor, unlinks it from its predecessor.
 */
public class LinkedNode {
    public static final AtomicReferenceFieldUpdater<LinkedNode, Object> NEXT =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "next");
    /** The marker that stands for this node in its removed predecessor, made once and reused. */
    public static final AtomicReferenceFieldUpdater<LinkedNode, Object> REMOVED_REF =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "removedRef");

    /**
     * A new node is a ring of one, so finishRemoval on it returns at once.
     */
    private volatile Object next = this;
    /**
     * REMOVED_REF updates this field by name, so it must stay volatile and be called removedRef.
     */
    private volatile Object removedRef;

    /** The next link as stored: a node, or a RemovedMarker once this node is removed. */
    public final Object rawNext() {
        return next;
    }

    public final LinkedNode nextNode() {
        Object link = next;
        return link instanceof RemovedMarker ? ((RemovedMarker) link).node : (LinkedNode) link;
    }

    /** Goes once round the ring from this node and unlinks each removed node from its predecessor. */
    public final void finishRemoval() {
        LinkedNode prev = this;
        while (true) {
            Object link = prev.next;
            LinkedNode node = link instanceof RemovedMarker ? ((RemovedMarker) link).node : (LinkedNode) link;
            // Example: in the ring A to B to C, with B removed, running on A swaps A.next from B
            // to C, steps to C, reaches A again and stops.
            if (node == this) {
                return;
            }
            Object after = node.next;
            // A removed predecessor keeps its marker; its own remover unlinks it.
            if (after instanceof RemovedMarker && !(link instanceof RemovedMarker)) {
                // If this fails, another thread changed prev.next; prev is kept, so the loop
                // rereads it and tries again.
                NEXT.compareAndSet(prev, node, ((RemovedMarker) after).node);
            } else {
                // Advances only past links that are kept. After a successful swap prev stays put
                // to check its new successor, so a run of removed nodes is unlinked one at a time.
                prev = node;
            }
        }
    }
}
