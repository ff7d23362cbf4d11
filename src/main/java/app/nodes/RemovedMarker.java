/*
 * Immutable wrapper: node is final, so the successor recorded at removal never changes.
 */
package app.nodes;

/** Stands in the next link of a removed node and points at the node that followed it. */
public final class RemovedMarker {
    public final LinkedNode node;

    public RemovedMarker(LinkedNode node) {
        this.node = node;
    }
}
