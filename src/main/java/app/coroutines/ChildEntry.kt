/*
 * Gives access to the child job handle that such a node links.
 */
package app.coroutines

/** The node that attaches a child job to its parent. */
interface ChildEntry {
    val child: JobHandle
}
