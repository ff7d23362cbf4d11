/*
 * Only holds the projection, fixed at construction; substituteTypeProjection builds one for each
 * projection it captures.
 */
package capture;

import types.Projection;

/** The constructor of a captured type: the projection it captures. */
public final class CapturedProjectionConstructor {
    public final Projection projection;

    public CapturedProjectionConstructor(Projection projection) {
        this.projection = projection;
    }
}
