/*
 * Carries the three things Java resolution reads at one scope as a single immutable value, so they
 * can be handed on together; because defaultQualifiers is a Lazy, its annotation sets are computed
 * only when something first reads them, not when the context is built.
 */
package resolvecontext;

import javaresolve.ResolverComponents;
import javaresolve.TypeParameterResolver;
import kotlin.Lazy;

/** What resolving Java declarations needs at one place: components, type parameters, default qualifiers. */
public final class ResolveContext {
    public final ResolverComponents components;
    public final TypeParameterResolver typeParameterResolver;
    /** The annotation sets that give default type qualifiers here, outermost first. */
    public final Lazy defaultQualifiers;

    public ResolveContext(ResolverComponents components, TypeParameterResolver typeParameterResolver, Lazy defaultQualifiers) {
        this.components = components;
        this.typeParameterResolver = typeParameterResolver;
        this.defaultQualifiers = defaultQualifiers;
    }
}
