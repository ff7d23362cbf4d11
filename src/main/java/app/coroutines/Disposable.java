/*
 * dispose undoes a registration; a caller keeps the object so it can detach later.
 */
package app.coroutines;

/** Something registered that can be taken back. */
public interface Disposable {
    void dispose();
}
