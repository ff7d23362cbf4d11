/*
 * An active job state that is also the head of the list; getNodes returns the chain itself.
 */
package app.coroutines;

import app.nodes.LinkedNode;

/** The head of a job's node list, and the state of an active job that holds more than one node. */
public final class NodeChain extends LinkedNode implements IncompleteState {
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public NodeChain getNodes() {
        return this;
    }
}
