/*
 * Creates one ProtoCompanion when this class initialises and shares it through a static final
 * field.
 */
package types;

/** Holds the companion object that creates substitutions. */
public final class SubstitutionFactory {
    public static final protos.ProtoCompanion shared = new protos.ProtoCompanion();
}
