/*
 * Runs lazily inside contexts built by childContext and withAdditionalAnnotations. invoke reads
 * the parent's qualifier list, forcing it if it is not yet computed, copies it, appends one set
 * and returns the copy, so the parent's list is never changed. Any index other than 10 takes the
 * subject as an annotation set, and a mismatched subject throws ClassCastException.
 */
package closures;

import java.util.ArrayList;
import java.util.List;

import annotationsets.AnnotationSet;
import descriptors.DeclarationDescriptor;
import kotlin.jvm.functions.Function0;
import resolvecontext.ResolveContext;

/**
 * Computes a child context's default qualifiers: the parent's annotation sets, outermost first,
 * then those of a declaration (index 10) or an extra annotation set (index 11).
 */
public final class IndexedClosure implements Function0<Object> {
    private final int index;
    private final ResolveContext context;
    private final Object subject;

    public IndexedClosure(int index, ResolveContext context, Object subject) {
        this.index = index;
        this.context = context;
        this.subject = subject;
    }

    @Override
    public Object invoke() {
        List<AnnotationSet> sets = new ArrayList<>((List<AnnotationSet>) context.defaultQualifiers.getValue());
        sets.add(index == 10 ? ((DeclarationDescriptor) subject).annotations() : (AnnotationSet) subject);
        return sets;
    }
}
