/*
 * Gathers unrelated static helpers: unsigned decimal parsing, UTF-8 validation, type substitution
 * and capture, resolve-context building, reflection type construction, property signature loading,
 * coroutine helpers, event persistence and shared store access. Most stand alone, but a few chain.
 * makeSubstitutedType runs substituteTypeProjection per argument. findMalformedUtf8Index hands
 * truncated endings to decodeUtf8Incomplete, which uses encodeUtf8TwoBytes. The two persist
 * methods take the whole event store, merge into it and save it back, all under the class lock.
 * store and suppressLayoutSupported are the shared static state that calls see across threads.
 */
package com.facebook.appevents;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.ViewGroup;

import types.LazyType;
import types.ParameterMapSubstitution;
import types.PlainType;
import types.Projection;
import types.ProjectionValue;
import types.ResolvedType;
import types.Substitution;
import types.SubstitutionFactory;
import types.TypeAttributes;
import types.TypeConstructor;
import types.Variance;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import reflection.ClassImpl;

import descriptors.TypeParameterDescriptor;

import pending.PendingEvents;

import lambdas.IndexedLambda;

import util.Preconditions;

import stores.AppSettings;

/**
 * Abstract only for execute; every helper is static, so none needs an instance.
 */
public abstract class BundledHelpers {
    /**
     * Subclasses implement execute; none of the static helpers here call it.
     */
    public abstract Object execute(requests.Request p, kotlin.coroutines.Continuation completion);

    /**
     * From API 29 the public call is made every time; passing true holds layout passes back and
     * false lets them run again.
     */
    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(suppress);
            return;
        }
        // Below API 29 the method is called only while earlier calls have not thrown
        // NoSuchMethodError; after the first failure it is never tried again.
        if (suppressLayoutSupported) {
            try {
                viewGroup.suppressLayout(suppress);
            } catch (NoSuchMethodError ignored) {
                suppressLayoutSupported = false;
            }
        }
    }

    /**
     * Which entry counts as first follows the given map's own iteration order, so with several
     * entries the choice depends on the map type, not on the caller.
     */
    public static final Map firstEntryAsMap(AbstractMap abstractMap) {
        Preconditions.checkNotNullParameter(abstractMap, "<this>");
        // Throws NoSuchElementException on an empty map; with several entries only the iterator's
        // first one is kept.
        Map.Entry entry = (Map.Entry) abstractMap.entrySet().iterator().next();
        // The result is an immutable single-entry map.
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        Preconditions.checkNotNullExpressionValue(singletonMap, "with(...)");
        return singletonMap;
    }

    // Parses an unsigned decimal int; returns null on invalid input or overflow.
    public static final kcore.UnsignedInt parseIntOrNull(String str) {
        Preconditions.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        // result holds an unsigned value in a signed int, so anything above Integer.MAX_VALUE
        // shows up negative while parsing.
        int result = 0;
        char charAt = str.charAt(0);
        int i;
        // A first character below '0' must be '+' followed by at least one digit; '-' and a lone
        // '+' are rejected.
        if (Preconditions.compare(charAt, 48) < 0) {
            i = 1;
            if (length == 1 || charAt != '+') {
                return null;
            }
        } else {
            i = 0;
        }
        // The limit starts at a sentinel; the first time the result exceeds it, the real bound
        // replaces it and the check is repeated once against that bound.
        int limit = 119304647;
        // Leading zeros add nothing, so "007" gives 7, and a run of zeros never reaches the bound
        // check.
        for (; i < length; i++) {
            // Characters above '9' are caught here, so letters and '-' in later positions return
            // null.
            int digit = Character.digit((int) str.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            // Flipping the sign bit makes signed compare order the values as unsigned.
            int unsignedResult = result ^ Integer.MIN_VALUE;
            // For "4294967295", the result 429496729 exceeds the sentinel just before the tenth
            // digit. The bound is then computed, and since the result equals it, the digit is
            // allowed.
            if (Integer.compare(unsignedResult, limit ^ Integer.MIN_VALUE) > 0) {
                // Once the real bound is in place, exceeding it means the next multiply would
                // wrap.
                if (limit != 119304647) {
                    return null;
                }
                // Unsigned 4294967295 / 10 = 429496729, the largest result that can still be
                // multiplied by 10 without wrapping.
                limit = (int) ((-1 & 0xffffffffL) / (10 & 0xffffffffL));
                if (Integer.compare(unsignedResult, limit ^ Integer.MIN_VALUE) > 0) {
                    return null;
                }
            }
            // For "4294967295", the last step multiplies 429496729 by 10, wrapping to -6 as a
            // signed int; adding 5 gives -1, the all-ones unsigned maximum, which the check below
            // lets through.
            int previous = result * 10;
            result = previous + digit;
            // Adding the digit wrapped past the unsigned maximum if the sum compares below the
            // product, e.g. 429496729 * 10 + 6.
            if (Integer.compare(result ^ Integer.MIN_VALUE, previous ^ Integer.MIN_VALUE) < 0) {
                return null;
            }
        }
        // The raw bits are wrapped as they are, so a caller reading them as signed sees -1 for
        // "4294967295".
        return new kcore.UnsignedInt(result);
    }

    // Parses an unsigned decimal long; returns null on invalid input or overflow.
    public static final kcore.UnsignedLong parseLongOrNull(String str) {
        int i;
        Preconditions.checkNotNullParameter(str, "<this>");
        Preconditions.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char charAt = str.charAt(0);
        if (Preconditions.compare(charAt, 48) < 0) {
            if (length == 1 || charAt != '+') {
                return null;
            }
            i = 1;
        } else {
            i = 0;
        }
        long radix = 10;
        long result = 0L;
        // The same sentinel scheme as the int parser: the real bound is computed only when the
        // result first exceeds this value.
        long limit = 512409557603043100L;
        // For "18446744073709551615", the first 19 digits give 1844674407370955161, and the bound
        // is first computed just before the twentieth digit. That bound equals the result, so the
        // multiply wraps to -6 and adding 5 gives -1, the unsigned maximum.
        while (i < length) {
            int digit = Character.digit((int) str.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            long unsignedResult = result ^ Long.MIN_VALUE;
            if (Long.compare(unsignedResult, limit ^ Long.MIN_VALUE) > 0) {
                if (limit != 512409557603043100L) {
                    return null;
                }
                // A negative radix is above 2^63 as unsigned, so the quotient can only be 0 or 1.
                if (radix < 0L) {
                    limit = Long.MAX_VALUE < (radix ^ Long.MIN_VALUE) ? 0L : 1L;
                } else {
                    // Unsigned division of 2^64 - 1 by radix: the halved signed quotient is
                    // doubled, then bumped by one if the remainder still reaches radix.
                    long quotient = Long.MAX_VALUE / radix << 1;
                    // For radix 10: quotient 1844674407370955160 leaves remainder 15, which is not
                    // below 10, so the limit becomes 1844674407370955161.
                    limit = quotient + ((-1L - quotient * radix ^ Long.MIN_VALUE) < (radix ^ Long.MIN_VALUE) ? 0 : 1);
                }
                if (Long.compare(unsignedResult, limit ^ Long.MIN_VALUE) > 0) {
                    return null;
                }
            }
            long previous = result * radix;
            // The digit is widened as unsigned before the add; for digits 0 to 9 this equals a
            // plain widening.
            result = (digit & 0xffffffffL) + previous;
            // A sum below the product means the added digit wrapped past the unsigned maximum.
            if (Long.compare(result ^ Long.MIN_VALUE, previous ^ Long.MIN_VALUE) < 0) {
                return null;
            }
            i++;
        }
        // As with the int parser, the raw bits are returned, so values above Long.MAX_VALUE arrive
        // as negative longs.
        return new kcore.UnsignedLong(result);
    }

    /**
     * Returns a new substitution and leaves the given one untouched; only the indexed case
     * rebuilds its projections.
     */
    public static Substitution makeSubstitutedType(Substitution substitution) {
        // Any other substitution is wrapped with approximation enabled rather than rewritten entry
        // by entry.
        if (!(substitution instanceof types.IndexedSubstitution)) {
            return new capture.CapturingSubstitution(substitution, true);
        }
        types.IndexedSubstitution indexed = (types.IndexedSubstitution) substitution;
        Projection[] arguments = indexed.arguments;
        Preconditions.checkNotNullParameter(arguments, "<this>");
        TypeParameterDescriptor[] parameters = indexed.parameters;
        Preconditions.checkNotNullParameter(parameters, "other");
        // Arguments and parameters are paired only up to the shorter array; extra entries on
        // either side get no substituted projection.
        int min = Math.min(arguments.length, parameters.length);
        // Pairs argument i with parameter i, so each capture decision uses that argument's own
        // parameter's variance.
        ArrayList pairs = new ArrayList(min);
        for (int i = 0; i < min; i++) {
            pairs.add(new kotlin.Pair(arguments[i], parameters[i]));
        }
        ArrayList substituted = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pairs, 10));
        for (Object item : pairs) {
            kotlin.Pair pair = (kotlin.Pair) item;
            // Each pair is mapped in order, so the projection at position i still belongs to
            // parameter i.
            substituted.add(substituteTypeProjection((Projection) pair.getFirst(), (TypeParameterDescriptor) pair.getSecond()));
        }
        Projection[] projections = (Projection[]) substituted.toArray(new Projection[0]);
        // The full parameter array goes into the result even when fewer projections were produced,
        // together with the new projections, not the originals.
        return new types.IndexedSubstitution(parameters, projections, true);
    }

    /**
     * Builds the name, then each parameter type's DESCRIPTOR_OF form inside parentheses with no
     * separator, then the return type's descriptor, giving the shape name(p1p2)r. Limit -1 means
     * joinToString never truncates, so the "..." marker cannot appear.
     */
    public static final String getMethodSignature(Method method) {
        StringBuilder sb = new StringBuilder();
        sb.append(method.getName());
        Class<?>[] parameterTypes = method.getParameterTypes();
        Preconditions.checkNotNullExpressionValue(parameterTypes, "parameterTypes");
        sb.append(kotlin.collections.ArraysKt.joinToString(parameterTypes, "", "(", ")", -1, "...", reflection.Transforms.DESCRIPTOR_OF));
        Class<?> returnType = method.getReturnType();
        Preconditions.checkNotNullExpressionValue(returnType, "returnType");
        sb.append(jvmdesc.TypeDescriptors.descriptor(returnType));
        return sb.toString();
    }

    public static void addSuppressedException(Throwable th, Throwable exception) {
        // The try also covers the null checks, so a null argument's exception leaves through
        // sneakyThrow unchanged.
        try {
            Preconditions.checkNotNullParameter(th, "<this>");
            Preconditions.checkNotNullParameter(exception, "exception");
            // Throwable.addSuppressed rejects self-suppression, so a throwable is never added to
            // itself.
            if (th != exception) {
                Integer num = sdkinfo.ApiLevel.value;
                // An unknown API level takes the direct call; below 19, nothing is recorded when
                // the reflected method is absent.
                if (num != null && num.intValue() < 19) {
                    // Older platforms reach addSuppressed through reflection.
                    Method method = suppression.AddSuppressedMethod.method;
                    if (method != null) {
                        // Method.invoke wraps a failure of the target in
                        // InvocationTargetException, which the catch below rethrows as it is.
                        method.invoke(th, exception);
                    }
                } else {
                    th.addSuppressed(exception);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including reflection errors, is rethrown unchanged without being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    public static final Object mapPrimitiveType(Object possiblyPrimitiveType, boolean mapPrimitives) {
        Preconditions.checkNotNullParameter(possiblyPrimitiveType, "possiblyPrimitiveType");
        // With mapPrimitives false the input is returned untouched, whatever its type.
        if (!mapPrimitives) {
            return possiblyPrimitiveType;
        }
        // With mapping on, an input that is not a JvmType throws ClassCastException at this cast.
        jvmtypes.JvmType jvmType = (jvmtypes.JvmType) possiblyPrimitiveType;
        if (!(jvmType instanceof jvmtypes.JvmPrimitiveType)) {
            return jvmType;
        }
        primitivekinds.PrimitiveKind kind = ((jvmtypes.JvmPrimitiveType) jvmType).primitive;
        // A primitive with a known kind is replaced by the object type named by its wrapper
        // class's internal name; a null kind leaves the primitive type as it is.
        return kind != null ? jvmtypes.JvmTypes.objectType(primitivekinds.ClassIds.byFqNameWithoutInnerClasses(kind.wrapperFqName()).internalName()) : jvmType;
    }

    public static resolvecontext.ResolveContext childContext(resolvecontext.ResolveContext context, descriptors.DeclarationDescriptor containingDeclaration, javamodel.TypeParameterListOwner typeParameterOwner, int i) {
        // Bit 2 of the mask means the owner was not supplied, so the parent context's type
        // parameter resolver is reused.
        if ((i & 2) != 0) {
            typeParameterOwner = null;
        }
        Preconditions.checkNotNullParameter(context, "<this>");
        Preconditions.checkNotNullParameter(containingDeclaration, "containingDeclaration");
        // The qualifiers are not built here. NONE mode computes them on first read, without
        // locking, by having IndexedClosure 10 append the declaration's own annotations after the
        // parent's.
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new closures.IndexedClosure(10, context, containingDeclaration));
        javaresolve.ResolverComponents components = (javaresolve.ResolverComponents) context.components;
        // A supplied owner gets a fresh lazy resolver tied to the declaration; otherwise the
        // parent's resolver object itself is shared.
        javaresolve.TypeParameterResolver resolver = typeParameterOwner != null
                ? new javaresolve.LazyTypeParameterResolver(context, containingDeclaration, typeParameterOwner, 0)
                : (javaresolve.TypeParameterResolver) context.typeParameterResolver;
        // Components always come from the parent, so only the resolver and qualifiers can differ
        // from the parent context.
        return new resolvecontext.ResolveContext(components, resolver, lazy);
    }

    /**
     * Keeps the parent's components and resolver; only the qualifiers change, computed lazily by
     * IndexedClosure 11, which appends the extra set after the parent's sets.
     */
    public static final resolvecontext.ResolveContext withAdditionalAnnotations(resolvecontext.ResolveContext context, annotationsets.AnnotationSet additionalAnnotations) {
        Preconditions.checkNotNullParameter(context, "<this>");
        Preconditions.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
        // An empty annotation set returns the same context instance instead of a copy.
        return additionalAnnotations.isEmpty() ? context : new resolvecontext.ResolveContext((javaresolve.ResolverComponents) context.components, (javaresolve.TypeParameterResolver) context.typeParameterResolver, kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new closures.IndexedClosure(11, context, additionalAnnotations)));
    }

    /**
     * The checks run in order, so an invariant projection is kept whatever its parameter's
     * variance. For example, an out projection on an out parameter keeps its type, while an out
     * projection on an in parameter becomes captured. Only the captured case wraps the projection
     * itself, not its type.
     */
    public static final Projection substituteTypeProjection(Projection typeProjection, TypeParameterDescriptor parameter) {
        // A null parameter or invariant projection is kept; a variance matching the parameter
        // keeps the type, with a star becoming a lazily computed type; a conflicting variance
        // becomes a captured type.
        return (parameter == null || typeProjection.kind() == Variance.INVARIANT) ? typeProjection : parameter.variance() == typeProjection.kind() ? typeProjection.isStar() ? new ProjectionValue(new LazyType(storage.LockBasedStorage.NO_LOCKS, new IndexedLambda(typeProjection, 21))) : new ProjectionValue(typeProjection.getType()) : new ProjectionValue(new capture.CapturedType(typeProjection, new capture.CapturedProjectionConstructor(typeProjection), false, TypeAttributes.EMPTY));
    }

    public static kotlin.coroutines.Continuation createCoroutine(Object obj, kotlin.coroutines.Continuation completion, kotlin.jvm.functions.Function2 block) {
        Preconditions.checkNotNullParameter(block, "<this>");
        Preconditions.checkNotNullParameter(completion, "completion");
        // Continuations of this kind build the coroutine themselves; others get a wrapper chosen
        // by whether the completion's context is the empty singleton.
        if (block instanceof kotlin.coroutines.jvm.internal.BaseContinuationImpl) {
            return ((kotlin.coroutines.jvm.internal.BaseContinuationImpl) block).create(obj, completion);
        }
        kotlin.coroutines.CoroutineContext context = completion.getContext();
        return context == kotlin.coroutines.EmptyCoroutineContext.INSTANCE ? new kstarts.StartInEmptyContext(obj, completion, block) : new kstarts.StartInContext(completion, context, block, obj);
    }

    /**
     * Builds a substitution that maps the type constructors of from's declared parameters to
     * default-type projections of to's declared parameters.
     */
    public static final ParameterMapSubstitution createTypeSubstitutor(descriptors.ClassDescriptor from, descriptorbase.ClassDescriptorBase to) {
        Preconditions.checkNotNullParameter(to, "to");
        from.declaredTypeParameters().size();
        to.declaredTypeParameters().size();
        protos.ProtoCompanion shared = SubstitutionFactory.shared;
        List fromParameters = from.declaredTypeParameters();
        Preconditions.checkNotNullExpressionValue(fromParameters, "from.declaredTypeParameters");
        ArrayList constructors = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(fromParameters, 10));
        for (Object item : fromParameters) {
            TypeParameterDescriptor parameter = (TypeParameterDescriptor) item;
            constructors.add(parameter.typeConstructor());
        }
        List toParameters = to.declaredTypeParameters();
        Preconditions.checkNotNullExpressionValue(toParameters, "to.declaredTypeParameters");
        ArrayList projections = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(toParameters, 10));
        for (Object item : toParameters) {
            TypeParameterDescriptor parameter = (TypeParameterDescriptor) item;
            PlainType defaultType = parameter.defaultType();
            Preconditions.checkNotNullExpressionValue(defaultType, "it.defaultType");
            projections.add(typeutil.TypeProjections.asProjection(defaultType));
        }
        // Parameters pair up by position: the first parameter of from maps to the default type of
        // the first parameter of to.
        Map map = kotlin.collections.MapsKt.toMap(kotlin.collections.CollectionsKt.zip(constructors, projections));
        return new ParameterMapSubstitution(map, false);
    }

    /**
     * Converts a reflection classifier plus type arguments into a TypeImpl over a simple type;
     * arguments map one to one, in order, onto the constructor's parameters.
     */
    public static final reflection.TypeImpl buildSimpleType(kotlin.reflect.KClassifier classifier, List arguments, boolean nullable, List annotations) {
        Preconditions.checkNotNullParameter(classifier, "<this>");
        Preconditions.checkNotNullParameter(arguments, "arguments");
        Preconditions.checkNotNullParameter(annotations, "annotations");
        ClassImpl classImpl = null;
        if (classifier instanceof ClassImpl) {
            classImpl = (ClassImpl) classifier;
        }
        descriptors.ClassifierDescriptor descriptor = classImpl != null ? classImpl.getDescriptor() : null;
        // Only classifiers backed by ClassImpl with a descriptor can produce a type.
        if (descriptor == null) {
            throw new kcore.ReflectionError("Cannot create type for an unsupported classifier: " + classifier + " (" + classifier.getClass() + ')', 2);
        }
        TypeConstructor typeConstructor = descriptor.typeConstructor();
        Preconditions.checkNotNullExpressionValue(typeConstructor, "descriptor.typeConstructor");
        List parameters = typeConstructor.parameters();
        Preconditions.checkNotNullExpressionValue(parameters, "typeConstructor.parameters");
        // Each declared type parameter needs exactly one argument, e.g. a two-parameter class with
        // one argument fails here.
        if (parameters.size() != arguments.size()) {
            throw new IllegalArgumentException("Class declares " + parameters.size() + " type parameters, but " + arguments.size() + " were provided.");
        }
        TypeAttributes attributes = annotations.isEmpty() ? TypeAttributes.EMPTY : TypeAttributes.EMPTY;
        Object companion = reflection.TypeImpl.COMPANION;
        List parameters2 = typeConstructor.parameters();
        Preconditions.checkNotNullExpressionValue(parameters2, "typeConstructor.parameters");
        ArrayList projections = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arguments, 10));
        // index tracks each argument's position so that a star argument can fetch its matching
        // parameter.
        int index = 0;
        for (Object item : arguments) {
            int nextIndex = index + 1;
            // Guards against the position counter wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            kreflectapi.TypeArgument typeArgument = (kreflectapi.TypeArgument) item;
            reflection.TypeImpl argumentType = (reflection.TypeImpl) typeArgument.type;
            // A null outer type gives a null inner type; only the three variance branches use it,
            // and the star branch ignores it.
            ResolvedType argumentTypeInner = argumentType != null ? argumentType.type : null;
            kotlin.reflect.KVariance variance = typeArgument.variance;
            // The table turns the variance's ordinal into a case number, and the cases below show
            // which Variance each number produces.
            int mapping = variance == null ? -1 : switchmaps.VarianceMappings.ORDINALS[variance.ordinal()];
            ProjectionValue projection;
            switch (mapping) {
                case -1: {
                    // A missing variance stands for a star projection of the parameter.
                    Object parameter = parameters2.get(index);
                    Preconditions.checkNotNullExpressionValue(parameter, "parameters[index]");
                    projection = new ProjectionValue((TypeParameterDescriptor) parameter);
                    break;
                }
                case 1:
                    projection = new ProjectionValue(argumentTypeInner, Variance.INVARIANT);
                    break;
                case 2:
                    projection = new ProjectionValue(argumentTypeInner, Variance.IN_VARIANCE);
                    break;
                case 3:
                    projection = new ProjectionValue(argumentTypeInner, Variance.OUT_VARIANCE);
                    break;
                // Any other number throws NoWhenBranchMatchedException, so a variance the table
                // does not map fails here.
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            projections.add(projection);
            index = nextIndex;
        }
        // nullable and the collected projections go straight to the factory, and the TypeImpl is
        // built with null as its second argument.
        PlainType type = types.TypeFactory.simpleType(attributes, typeConstructor, projections, nullable);
        return new reflection.TypeImpl(type, null);
    }

    public static SharedPreferences getMessagingPreferences(Context context) {
        // The application context is preferred when present; a null one leaves the given context
        // in use.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        // Private mode, so only this app can read the file.
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    public static final jvmtypes.SignatureKey loadPropertySignature(protos.PropertyProto proto, protometa.NameResolver nameResolver, protometa.TypeTable typeTable, boolean fromField, boolean fromSyntheticMethod, boolean requireHasFieldFlag) {
        Preconditions.checkNotNullParameter(proto, "proto");
        Preconditions.checkNotNullParameter(nameResolver, "nameResolver");
        Preconditions.checkNotNullParameter(typeTable, "typeTable");
        protobuf.GeneratedExtension extension = jvmproto.JvmExtensions.propertySignature;
        Preconditions.checkNotNullExpressionValue(extension, "propertySignature");
        jvmproto.PropertySignature signature = (jvmproto.PropertySignature) khelpers.Helpers.extensionOrNull(proto, extension);
        // A property without the signature extension gives null, whatever the flags.
        if (signature == null) {
            return null;
        }
        // fromField takes precedence over fromSyntheticMethod: once set, the result comes only from
        // the field signature.
        if (fromField) {
            protobuf.ExtensionRegistry registry = jvmsignature.SignatureUtil.EXTENSION_REGISTRY;
            // The field signature is derived again from the proto, with requireHasFieldFlag passed
            // on; the extension read above only decides whether this path is reached.
            jvmsignature.FieldSignature fieldSignature = jvmsignature.SignatureUtil.propertySignature(proto, nameResolver, typeTable, requireHasFieldFlag);
            if (fieldSignature == null) {
                return null;
            }
            return kcollections.SignatureFactory.fromJvm(fieldSignature);
        }
        // Flag bit 2 marks a stored synthetic method; its key is the name immediately followed by
        // the descriptor.
        if (fromSyntheticMethod && (signature.flags & 2) == 2) {
            jvmproto.MethodSignature syntheticMethod = signature.syntheticMethod;
            Preconditions.checkNotNullExpressionValue(syntheticMethod, "signature.syntheticMethod");
            String name = nameResolver.getString(syntheticMethod.name);
            String desc = nameResolver.getString(syntheticMethod.desc);
            Preconditions.checkNotNullParameter(name, "name");
            Preconditions.checkNotNullParameter(desc, "desc");
            // The key is a plain concatenation, e.g. name "getX" and desc "(I)V" give "getX(I)V".
            return new jvmtypes.SignatureKey(name.concat(desc));
        }
        // Reached when neither flag is set, or when a synthetic method is asked for without flag
        // bit 2.
        return null;
    }

    public static jvmtypes.SignatureKey loadPropertySignatureOrDefault(protos.PropertyProto proto, protometa.NameResolver nameResolver, protometa.TypeTable typeTable, boolean fromField, boolean fromSyntheticMethod, int mask) {
        // Mask bits 8 and 16 reset fromField and fromSyntheticMethod to false; bit 32 alone decides
        // the last flag.
        if ((mask & 8) != 0) {
            fromField = false;
        }
        if ((mask & 16) != 0) {
            fromSyntheticMethod = false;
        }
        // E.g. mask 40 (8 + 32) clears fromField, keeps fromSyntheticMethod as passed and requires
        // the field flag.
        return loadPropertySignature(proto, nameResolver, typeTable, fromField, fromSyntheticMethod, (mask & 32) != 0);
    }

    /**
     * The property argument is only null-checked; each call invokes the holder, so the result is
     * whatever its invoke returns at that moment.
     */
    public static final Object invokeBlock(storage.NotNullValue value, kotlin.reflect.KProperty p) {
        Preconditions.checkNotNullParameter(value, "<this>");
        Preconditions.checkNotNullParameter(p, "p");
        return value.invoke();
    }

    // Packs a truncated two-byte UTF-8 prefix into a state value, or -1 if malformed.
    public static int encodeUtf8TwoBytes(int lead, int next) {
        // The lead must be at most 0xF4 (-12 signed) and the next byte a continuation (at most
        // 0xBF, -65 signed); the second byte lands in bits 8 to 15.
        return lead <= -12 && next <= -65 ? lead ^ next << 8 : -1;
    }

    // Returns the state for the incomplete sequence ending the range, or -1 if malformed.
    public static int decodeUtf8Incomplete(byte[] data, int i, int limit) {
        // The lead byte sits just before i; remaining counts the bytes that follow it in the
        // range, at most two.
        byte b1 = data[i - 1];
        // remaining is 0 when the lead is the range's last byte, e.g. a lone 0xE2 at the end
        // returns -30 as the state.
        int remaining = limit - i;
        int malformed = -1;
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining != 2) {
                    // Callers pass at most two bytes after the lead, so any other count is a
                    // broken invariant.
                    throw new AssertionError();
                }
                // Only a four-byte lead can have two bytes after it here, since
                // findMalformedUtf8Index sends three-byte leads with at most one.
                byte b2 = data[i];
                byte b3 = data[i + 1];
                // Three bytes pack into one int: lead, then the two continuations shifted into
                // bits 8 and 16.
                return b1 <= -12 && b2 <= -65 && b3 <= -65 ? b2 << 8 ^ b1 ^ b3 << 16 : malformed;
            }
            // E.g. lead -30 (0xE2) and next -126 (0x82) give 0xFFFF8200 ^ 0xFFFFFFE2 = 0x7DE2. The
            // sign bits cancel, the lead stays in the low byte and the next byte lands inverted in
            // bits 8 to 15, so a packed result is never -1.
            return encodeUtf8TwoBytes(b1, data[i]);
        }
        // A lone lead above 0xF4 can start no valid sequence; otherwise the lead byte itself is
        // the state.
        return b1 > -12 ? -1 : (int) b1;
    }

    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation) {
        Preconditions.checkNotNullParameter(continuation, "<this>");
        // Any continuation that is not a ContinuationImpl is returned unchanged.
        kotlin.coroutines.jvm.internal.ContinuationImpl impl = continuation instanceof kotlin.coroutines.jvm.internal.ContinuationImpl ? (kotlin.coroutines.jvm.internal.ContinuationImpl) continuation : null;
        if (impl != null) {
            // The intercepted continuation is computed once per instance and then served from the
            // cache; without an interceptor it is the instance itself.
            continuation = impl.intercepted();
        }
        return continuation;
    }

    public static String getDescriptionUnlessExcluded(functionchecks.Check check, descriptors.FunctionDescriptor functionDescriptor) {
        Preconditions.checkNotNullParameter(functionDescriptor, "functionDescriptor");
        // A description is returned only when the check fails; passing returns null.
        if (!check.check(functionDescriptor)) {
            return check.getDescription();
        }
        return null;
    }

    public static int computeHashMapCapacity(int i) {
        // Sizes so the count fits under the 0.75 load factor: 12 gives 12 / 0.75 + 1 = 17; below 3
        // adds one; from 2^30 up gives Integer.MAX_VALUE; negatives pass through.
        return i < 0 ? i : i < 3 ? i + 1 : i < 1073741824 ? (int) ((i / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }

    public static Map pairToMap(kotlin.Pair pair) {
        Preconditions.checkNotNullParameter(pair, "pair");
        // The map holds exactly one entry and rejects any change, so a caller that needs to add
        // entries must copy it first.
        Map singletonMap = Collections.singletonMap(pair.getFirst(), pair.getSecond());
        Preconditions.checkNotNullExpressionValue(singletonMap, "singletonMap(...)");
        return singletonMap;
    }

    public static AppSettings getSharedStore(Context context) {
        // Only the first call's application context is used; later contexts are ignored once the
        // store exists.
        Context applicationContext = context.getApplicationContext();
        AppSettings appSetting = store;
        if (appSetting == null) {
            synchronized (AppSettings.class) {
                // Re-read under the lock so two threads racing past the first check build only one
                // store.
                appSetting = store;
                if (appSetting == null) {
                    // The store is built on the application context read at the top, not on the
                    // context the caller passed.
                    appSetting = new AppSettings(new stores.DefaultPreferences(applicationContext, 4), 0);
                    store = appSetting;
                }
            }
        }
        return appSetting;
    }

    // Returns 0 for valid UTF-8, -1 if malformed, or the state of a truncated trailing sequence.
    public static int findMalformedUtf8Index(byte[] data, int i, int limit) {
        // Skips leading ASCII bytes, which need no decoding.
        for (; i < limit && data[i] >= 0; i++) {
        }
        // valid stays 0; every other outcome leaves through an early return.
        int valid = 0;
        if (i < limit) {
            while (i < limit) {
                int next = i + 1;
                byte byteAt = data[i];
                // The branches split leads by signed value: below -32 (0x80 to 0xDF), -32 to -17
                // (0xE0 to 0xEF), and -16 and up (0xF0 to 0xFF).
                if (byteAt < 0) {
                    // This branch also takes continuation bytes 0x80 to 0xBF met out of place;
                    // they are below -62, so when another byte follows they end as malformed.
                    if (byteAt < -32) {
                        // A two-byte lead with nothing after it returns the lead byte as the
                        // truncation state.
                        if (next >= limit) {
                            return byteAt;
                        }
                        // Leads 0xC0 and 0xC1 (below -62) would encode overlong ASCII and fall
                        // through to the malformed return.
                        if (byteAt >= -62) {
                            i += 2;
                            // -65 is 0xBF, so a continuation byte is any signed value from -128 to
                            // -65.
                            if (data[next] <= -65) {
                                continue;
                            }
                        }
                    } else if (byteAt < -16) {
                        // Fewer than two bytes follow this three-byte lead, so the trailing
                        // sequence is reported as truncated.
                        if (next >= limit - 1) {
                            // E.g. a range ending in 0xE2 0x82 leaves one byte after the lead, and
                            // the state becomes 0x7DE2 from encodeUtf8TwoBytes.
                            return decodeUtf8Incomplete(data, next, limit);
                        }
                        int third = i + 2;
                        byte byteAt2 = data[next];
                        // After 0xE0 the second byte must be at least 0xA0 to reject overlong
                        // forms; after 0xED it must be below 0xA0 to reject surrogates.
                        if (byteAt2 <= -65 && (byteAt != -32 || byteAt2 >= -96) && (byteAt != -19 || byteAt2 < -96)) {
                            i += 3;
                            if (data[third] <= -65) {
                                continue;
                            }
                        }
                    } else {
                        // A four-byte lead with fewer than three bytes after it is a truncated
                        // ending, handed over with up to two trailing bytes.
                        if (next >= limit - 2) {
                            return decodeUtf8Incomplete(data, next, limit);
                        }
                        int third = i + 2;
                        int second = data[next];
                        if (second <= -65) {
                            // Adding 112 maps the byte into -16 to 47 before the lead's bits are
                            // added. Lead 0xF0 shifts to 0, so second byte 0x90 gives 0 and
                            // passes, while 0x8F gives -1 and fails. Lead 0xF4 shifts to 2^30, so
                            // 0x8F gives 2^30 - 1 and passes, while 0x90 gives 2^30 and fails.
                            second += 112;
                            // One test that rejects leads above 0xF4, overlong forms after 0xF0,
                            // and values past U+10FFFF after 0xF4.
                            if (second + (byteAt << 28) >> 30 == 0) {
                                int fourth = i + 3;
                                if (data[third] <= -65) {
                                    i += 4;
                                    if (data[fourth] <= -65) {
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    // Every branch that fails a range or continuation check ends here.
                    return -1;
                }
                // An ASCII byte between multi-byte sequences advances by one.
                i = next;
            }
            // Reached only when every sequence completed inside the range.
            return valid;
        }
        return valid;
    }

    public static final synchronized void persistEvent(AccessTokenAppIdPair accessTokenAppIdPair, SessionEventsState appEvents) {
        // Same monitor as the synchronized modifier, so nested locking is reentrant and harmless.
        synchronized (BundledHelpers.class) {
            // While the crash guard has this class disabled, the events are dropped and the store
            // is not touched.
            if (crashguard.CrashGuard.isDisabled(BundledHelpers.class)) {
                return;
            }
            try {
                // The whole store is taken out and the new events are merged into it, so the save
                // below writes old and new events together.
                PersistedEvents editor = AppEventDiskStore.readAndClearStore();
                editor.addEvents(accessTokenAppIdPair, appEvents.getEventsToPersist());
                // The editor is written back only when every entry was added; any throwable is
                // reported, not thrown.
                AppEventDiskStore.saveEventsToDisk(editor);
            } catch (Throwable th) {
                // The catch takes Throwable, so errors are reported as well as exceptions.
                crashguard.CrashGuard.report(BundledHelpers.class, th);
            }
        }
    }

    /**
     * Runs the same read, merge and save cycle as persistEvent for every key of the batch within
     * one hold of the class lock, so the two persist methods never interleave.
     */
    public static final synchronized void persistEvents(PendingEvents eventsToPersist) {
        synchronized (BundledHelpers.class) {
            if (crashguard.CrashGuard.isDisabled(BundledHelpers.class)) {
                return;
            }
            try {
                Preconditions.checkNotNullParameter(eventsToPersist, "eventsToPersist");
                PersistedEvents editor = AppEventDiskStore.readAndClearStore();
                for (AccessTokenAppIdPair key : (Set<AccessTokenAppIdPair>) eventsToPersist.keySet()) {
                    SessionEventsState events = eventsToPersist.get(key);
                    if (events == null) {
                        // This is caught below and reported, so one null entry leaves every key of
                        // the batch unsaved.
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    editor.addEvents(key, events.getEventsToPersist());
                }
                AppEventDiskStore.saveEventsToDisk(editor);
            } catch (Throwable th) {
                crashguard.CrashGuard.report(BundledHelpers.class, th);
            }
        }
    }

    /**
     * Reads to end of stream in 8192-char chunks and does not close the reader. An IOException
     * from read propagates, and whatever was read is discarded.
     */
    public static final String readFully(Reader reader) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        char[] buffer = new char[8192];
        // A read of zero characters just loops again; only a negative count ends the loop.
        int len = reader.read(buffer);
        while (true) {
            if (len >= 0) {
                stringBuilder.append(buffer, 0, len);
                len = reader.read(buffer);
            } else {
                String sb = stringBuilder.toString();
                Preconditions.checkNotNullExpressionValue(sb, "toString(...)");
                return sb;
            }
        }
    }

    public static String stackTraceToString(Exception exception) {
        StringWriter sw = new StringWriter();
        PrintWriter printWriter = new PrintWriter(sw);
        // printStackTrace also prints causes and suppressed exceptions; the writers need no
        // closing, since they only hold text in memory.
        exception.printStackTrace(printWriter);
        // Flushes so everything printed reaches the string writer before it is read.
        printWriter.flush();
        String stackTrace = sw.toString();
        Preconditions.checkNotNullExpressionValue(stackTrace, "toString(...)");
        return stackTrace;
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The caller's T is inferred as an unchecked type, so checked throwables pass without
        // being declared; the return type only lets callers write throw.
        throw (T) thrown;
    }

    public static volatile stores.SettingsHolder primaryStore;
    /**
     * Volatile so that the unlocked first read in getSharedStore sees a fully built store once
     * another thread has published it.
     */
    public static volatile AppSettings store;
    /**
     * Starts true in the static block and is only ever set to false, in setLayoutSuppressed.
     */
    public static boolean suppressLayoutSupported;

    static {
        // Layout suppression is attempted on older platforms until it fails once.
        suppressLayoutSupported = true;
    }
}
