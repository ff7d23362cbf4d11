/*
 * Gives every caller of of the one lookup built when the class loads, whatever declaration it
 * passes; anyType returns that lookup's single type, created once over a constructor given an
 * empty list.
 */
package builtins;

import descriptors.TypeParameter;
import types.SimpleType;

import java.util.Collections;

/** The built-in types that a declaration sees; every declaration here shares one set. */
public final class BuiltInsLookup {
    private static final BuiltInsLookup SHARED = new BuiltInsLookup();

    private final SimpleType anyType = new SimpleType(new SimpleType.Constructor(Collections.emptyList()));

    private BuiltInsLookup() {
    }

    public static BuiltInsLookup of(TypeParameter declaration) {
        return SHARED;
    }

    /** Any?, the type that every type is a subtype of. */
    public SimpleType anyType() {
        return anyType;
    }
}
