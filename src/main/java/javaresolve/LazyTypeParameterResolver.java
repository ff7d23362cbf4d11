/*
 * Holds what is needed to resolve one owner's type parameters later: the resolve context, the
 * declaration the parameters belong to, and the offset used to number them.
 */
package javaresolve;

import descriptors.DeclarationDescriptor;
import javamodel.TypeParameterListOwner;
import resolvecontext.ResolveContext;

/** Resolves the type parameters of an owner declared in a context, numbered from an offset. */
public final class LazyTypeParameterResolver implements TypeParameterResolver {
    public final ResolveContext context;
    public final DeclarationDescriptor containingDeclaration;
    public final TypeParameterListOwner owner;
    /**
     * For example, an offset of 2 makes the owner's first type parameter number 2.
     */
    public final int indexOffset;

    public LazyTypeParameterResolver(ResolveContext context, DeclarationDescriptor containingDeclaration, TypeParameterListOwner owner, int indexOffset) {
        this.context = context;
        this.containingDeclaration = containingDeclaration;
        this.owner = owner;
        this.indexOffset = indexOffset;
    }
}
