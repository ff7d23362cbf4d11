/*
 * Checks BundledHelpers' type substitution and type building with small hand-made descriptors.
 * substituteTypeProjection picks a result from the parameter's variance and the argument's
 * projection. makeSubstitutedType applies that rule to each indexed pair, or wraps any other
 * substitution. buildSimpleType checks the argument count against the class's type parameters and
 * maps each reflection variance to a projection kind. A counting type parameter shows when upper
 * bounds are read.
 */
package com.facebook.appevents;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import capture.CapturedType;
import capture.CapturingSubstitution;
import descriptors.TypeParameterDescriptor;
import kcore.ReflectionError;
import kotlin.reflect.KVariance;
import kreflectapi.TypeArgument;
import reflection.ClassImpl;
import reflection.TypeImpl;
import types.*;

public class TypeHelpersTest {
    /**
     * A raw empty list serves as the argument and annotation lists wherever none are wanted.
     */
    private static final List NONE = Collections.emptyList();
    /**
     * This marker bound is compared by identity to show that a result came from a parameter's
     * upper bound.
     */
    private static final ResolvedType BOUND = new ResolvedType() {};
    private static final PlainType STRING = TypeFactory.simpleType(TypeAttributes.EMPTY, () -> NONE, NONE, false);
    private static final Projection OUT_STRING = new ProjectionValue(STRING, Variance.OUT_VARIANCE);

    /** A type parameter that counts the reads of its bound. */
    private static final class Param implements TypeParameterDescriptor {
        final Variance variance;
        /**
         * Counting upperBound calls lets a test prove that a bound is read lazily and only once.
         */
        int boundReads;

        Param(Variance variance) {
            this.variance = variance;
        }

        public Variance variance() {
            return variance;
        }

        public TypeConstructor typeConstructor() {
            return null;
        }

        public PlainType defaultType() {
            return null;
        }

        public ResolvedType upperBound() {
            boundReads++;
            return BOUND;
        }
    }

    private static ClassImpl classWith(Param... parameters) {
        // The class's type parameters are supplied through two nested lambdas that return the
        // given array as a list.
        return new ClassImpl(() -> () -> Arrays.asList(parameters));
    }

    private static Throwable failure(Runnable call) {
        try {
            call.run();
        } catch (Throwable expected) {
            return expected;
        }
        // The throw sits after the try, so the catch cannot swallow this AssertionError when the
        // call fails to throw.
        throw new AssertionError("no failure");
    }

    @Test
    public void typeHelpers() {
        // With no parameter, the projection is returned unchanged.
        assertSame(OUT_STRING, BundledHelpers.substituteTypeProjection(OUT_STRING, null));
        Projection invariant = new ProjectionValue(STRING);
        // An invariant argument is returned unchanged, whatever the parameter's variance.
        assertSame(invariant, BundledHelpers.substituteTypeProjection(invariant, new Param(Variance.IN_VARIANCE)));
        // An out argument on an out parameter has redundant variance, so the result is an
        // invariant projection of the same type.
        Projection same = BundledHelpers.substituteTypeProjection(OUT_STRING, new Param(Variance.OUT_VARIANCE));
        assertEquals(Variance.INVARIANT, same.kind());
        assertSame(STRING, same.getType());

        Param starOf = new Param(Variance.INVARIANT);
        // A projection built from a parameter alone is a star projection. On an out parameter it
        // becomes a lazy type over that parameter's upper bound.
        LazyType lazy = (LazyType) BundledHelpers.substituteTypeProjection(new ProjectionValue(starOf), new Param(Variance.OUT_VARIANCE)).getType();
        // Nothing has read the bound yet, which shows the lazy type defers the read.
        assertEquals(0, starOf.boundReads);
        assertSame(BOUND, lazy.value.invoke());
        lazy.value.invoke();
        // Two invocations read the bound once, so the value is computed once and cached.
        assertEquals(1, starOf.boundReads);

        // An out argument on an in parameter conflicts, so it is wrapped in a captured type
        // holding the original projection.
        CapturedType captured = (CapturedType) BundledHelpers.substituteTypeProjection(OUT_STRING, new Param(Variance.IN_VARIANCE)).getType();
        assertSame(OUT_STRING, captured.projection);

        Param[] parameters = {new Param(Variance.IN_VARIANCE), new Param(Variance.INVARIANT)};
        // The first pair, in on in, collapses to the plain type. The second, out on invariant, is
        // captured. The approximation flag comes back true even though false was passed in.
        IndexedSubstitution substituted = (IndexedSubstitution) BundledHelpers.makeSubstitutedType(new IndexedSubstitution(
                parameters, new Projection[] {new ProjectionValue(STRING, Variance.IN_VARIANCE), OUT_STRING}, false));
        assertArrayEquals(parameters, substituted.parameters);
        assertSame(STRING, substituted.arguments[0].getType());
        assertTrue(substituted.arguments[1].getType() instanceof CapturedType);
        assertTrue(substituted.approximateCapturedTypes);

        // The class declares two parameters and no arguments are given, so building fails with
        // this count message.
        assertEquals("Class declares 2 type parameters, but 0 were provided.",
                failure(() -> BundledHelpers.buildSimpleType(classWith(parameters), NONE, false, NONE)).getMessage());
    }

    @Test
    public void substitutionPairsOnlyUpToTheShorterSideAndWrapsOtherKinds() {
        // One parameter with two arguments keeps only the first argument.
        IndexedSubstitution substituted = (IndexedSubstitution) BundledHelpers.makeSubstitutedType(new IndexedSubstitution(
                new TypeParameterDescriptor[] {new Param(Variance.INVARIANT)}, new Projection[] {OUT_STRING, OUT_STRING}, false));
        assertEquals(1, substituted.arguments.length);

        Substitution other = new Substitution() {};
        // A substitution that is not indexed is wrapped, not changed, and the wrapper turns on
        // captured-type approximation.
        CapturingSubstitution wrapped = (CapturingSubstitution) BundledHelpers.makeSubstitutedType(other);
        assertSame(other, wrapped.delegate);
        assertTrue(wrapped.approximateCapturedTypes);
    }

    @Test
    public void builtTypesProjectEachArgumentByItsVarianceAndNeedADescriptor() {
        Param any = new Param(Variance.INVARIANT);
        TypeImpl string = new TypeImpl(STRING, null);
        List<TypeArgument> arguments = Arrays.asList(new TypeArgument(KVariance.INVARIANT, string),
                new TypeArgument(KVariance.IN, string), new TypeArgument(KVariance.OUT, string), new TypeArgument(null, null));
        PlainType type = (PlainType) BundledHelpers.buildSimpleType(classWith(any, any, any, any), arguments, true, NONE).type;

        assertTrue(type.nullable);
        // The star argument becomes an out projection of the parameter's upper bound, which is why
        // index 3 expects BOUND.
        Variance[] kinds = {Variance.INVARIANT, Variance.IN_VARIANCE, Variance.OUT_VARIANCE, Variance.OUT_VARIANCE};
        for (int i = 0; i < 4; i++) {
            Projection projection = (Projection) type.arguments.get(i);
            assertEquals(kinds[i], projection.kind());
            assertSame(i == 3 ? BOUND : STRING, projection.getType());
        }
        // A class with no descriptor source fails with ReflectionError.
        assertTrue(failure(() -> BundledHelpers.buildSimpleType(new ClassImpl(null), NONE, false, NONE)) instanceof ReflectionError);
    }
}
