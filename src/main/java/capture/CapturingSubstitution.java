/*
 * Only holds the wrapped substitution and the flag; makeSubstitutedType creates it, with the flag
 * true, for every substitution that is not an IndexedSubstitution.
 */
package capture;

import types.Substitution;

/** Wraps a substitution so that the projections it gives are captured where needed. */
public final class CapturingSubstitution implements Substitution {
    public final Substitution delegate;
    public final boolean approximateCapturedTypes;

    public CapturingSubstitution(Substitution delegate, boolean approximateCapturedTypes) {
        this.delegate = delegate;
        this.approximateCapturedTypes = approximateCapturedTypes;
    }
}
