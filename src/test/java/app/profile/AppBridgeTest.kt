/*
 * Exercises helpers gathered on AppBridge, each called directly with hand-built input. They
 * rebuild a state handle from a restored bundle or from defaults, build a straight path, and log
 * profile-install results. They also run data migrations and their cleanups while collecting
 * errors, and erase a type parameter into a projection. The migration tests drive a suspend
 * function to completion from plain code with startCoroutine. The logging test reads what
 * Robolectric's ShadowLog captured under the ProfileInstaller tag.
 */
package app.profile

import android.graphics.PathMeasure
import android.os.Bundle
import android.util.Log
import descriptors.TypeParameter
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import storage.DataMigration
import storage.MigrationStep
import storage.StoreUpdater
import typeattrs.RawTypeAttr
import types.SimpleType
import types.TypeAttr
import types.TypeParameterEraser
import types.TypeProjection
import types.Variance

@RunWith(RobolectricTestRunner::class)
class AppBridgeTest {
    @Test
    fun restoreStateUsesDefaultsOnlyWithoutRestoredState() {
        val defaults = Bundle().apply {
            putString("theme", "night")
            putString("mode", "auto")
        }
        // Without a restored bundle the defaults are used; with neither, the handle is empty.
        assertEquals("night", AppBridge.restoreState(null, defaults).get<String>("theme"))
        assertFalse(AppBridge.restoreState(null, null).contains("theme"))

        // Keys and values pair up by position, so a repeated key takes its later value: "theme"
        // gets "day", then "dusk".
        val restored = Bundle().apply {
            putStringArrayList("keys", arrayListOf("theme", "count", "theme"))
            putStringArrayList("values", arrayListOf("day", "3", "dusk"))
        }
        val handle = AppBridge.restoreState(restored, defaults)
        assertEquals("dusk", handle.get<String>("theme"))
        assertEquals("3", handle.get<String>("count"))
        // Once a restored bundle is given, the defaults are ignored entirely, so "mode" is absent.
        assertFalse(handle.contains("mode"))
    }

    @Test
    fun restoreStateRefusesUnpairedKeysAndValues() {
        // Two keys with one value, and keys with no values list at all, both fail with the same
        // message.
        val lopsided = Bundle().apply {
            putStringArrayList("keys", arrayListOf("a", "b"))
            putStringArrayList("values", arrayListOf("1"))
        }
        val noValues = Bundle().apply { putStringArrayList("keys", arrayListOf("a")) }
        for (bundle in listOf(lopsided, noValues)) {
            try {
                AppBridge.restoreState(bundle, null)
                fail()
            } catch (e: IllegalStateException) {
                assertEquals("Invalid bundle passed as restored state", e.message)
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun createLinePathMakesOneOpenSegment() {
        val measure = PathMeasure(AppBridge.createLinePath(1f, 2f, 4f, 6f), false)
        // From (1,2) to (4,6): dx is 3 and dy is 4, so the length is the square root of 9 plus 16,
        // which is 5.
        assertEquals(5f, measure.length, 0.001f)
        assertFalse(measure.isClosed)
        val start = FloatArray(2)
        val end = FloatArray(2)
        // The positions at distance 0 and at the full length 5 are the two end points; nextContour
        // being false shows a single contour.
        measure.getPosTan(0f, start, null)
        measure.getPosTan(5f, end, null)
        assertArrayEquals(floatArrayOf(1f, 2f, 4f, 6f), start + end, 0.001f)
        assertFalse(measure.nextContour())
    }

    @Test
    fun logInstallResultLogsEachCodeAtItsLevel() {
        val failure = RuntimeException("io")
        val bridge = AppBridge.getInstance()
        bridge.logInstallResult(1, null)
        bridge.logInstallResult(7, failure)
        // Code 9 is expected to log an empty message at debug level, without the throwable passed
        // to it.
        bridge.logInstallResult(9, failure)
        bridge.logCompressedProfile()
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        // Each code maps to a fixed message and level: success at debug, and the IO failure at
        // error with its throwable attached.
        assertEquals(listOf(Log.DEBUG, Log.ERROR, Log.DEBUG, Log.DEBUG), logs.map { it.type })
        assertEquals(
            listOf("RESULT_INSTALL_SUCCESS", "RESULT_IO_EXCEPTION", "", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"),
            logs.map { it.msg })
        assertSame(failure, logs[1].throwable)
        assertNull(logs[2].throwable)
        try {
            // The second argument is typed loosely and cast to Throwable, so a string fails with
            // ClassCastException.
            bridge.logInstallResult(6, "not a throwable")
            fail()
        } catch (expected: ClassCastException) {
        }
    }

    /**
     * Migration appends "+" on migrate. cleanUp records "applies/failure" in ran before throwing,
     * so a failing cleanup still shows up in ran.
     */
    private class Migration(val applies: Boolean, val failure: Throwable?, val ran: MutableList<String>) : DataMigration {
        override suspend fun shouldMigrate(currentData: Any?) = applies
        override suspend fun migrate(currentData: Any?) = "$currentData+"
        override suspend fun cleanUp() {
            ran += "$applies/$failure"
            failure?.let { throw it }
        }
    }

    /**
     * The transform is applied to data before any failure is thrown, so the data changes even when
     * the update fails.
     */
    private class Store(var data: Any?, val failure: Throwable? = null) : StoreUpdater {
        override suspend fun update(transform: MigrationStep) {
            data = transform(data)
            failure?.let { throw it }
        }
    }

    /**
     * This relies on the coroutine finishing before startCoroutine returns; otherwise outcome is
     * still null and the !! throws.
     */
    private fun collect(store: Store, migrations: List<DataMigration>): Throwable? {
        var outcome: Result<Unit>? = null
        suspend { AppBridge.invokeAllCollectingErrors(AppBridge(), migrations, store) }
            .startCoroutine(Continuation(EmptyCoroutineContext) { outcome = it })
        return outcome!!.exceptionOrNull()
    }

    @Test
    fun invokeAllCollectingErrorsRunsEveryCleanupAndRethrowsTheFirst() {
        val first = IllegalStateException("first")
        val later = IllegalArgumentException("later")
        val ran = ArrayList<String>()
        val store = Store("v")
        val migrations = listOf(Migration(true, first, ran), Migration(false, null, ran),
            Migration(true, null, ran), Migration(true, later, ran))
        // Trace: "v" passes through the three applying migrations, giving "v+++". The non-applying
        // one is skipped for both migrate and cleanup. Every applying cleanup runs in order even
        // after the first throws. The first error comes out, with the later one added to it as
        // suppressed.
        assertSame(first, collect(store, migrations))
        assertEquals("v+++", store.data)
        assertEquals(listOf("true/$first", "true/null", "true/$later"), ran)
        assertEquals(listOf(later), first.suppressed.toList())

        ran.clear()
        // With no failure the result is null, and the single cleanup still runs once.
        assertNull(collect(Store("v"), listOf(Migration(true, null, ran))))
        assertEquals(1, ran.size)
    }

    @Test
    fun invokeAllCollectingErrorsRunsNoCleanupWhenTheUpdateFails() {
        val failure = IllegalStateException("update")
        val ran = ArrayList<String>()
        // When the store's update throws, that failure comes out and no cleanup runs at all.
        assertSame(failure, collect(Store("v", failure), listOf(Migration(true, null, ran))))
        assertTrue(ran.isEmpty())
    }

    /**
     * TypeParameter is built from a lambda giving only its variance.
     */
    private fun parameter(variance: Variance) = TypeParameter { variance }

    /**
     * The eraser is an empty object, so only its default members are used.
     */
    private fun erase(attr: TypeAttr, variance: Variance, bound: SimpleType): TypeProjection =
        AppBridge.eraseTypeParameter(parameter(variance), attr, object : TypeParameterEraser {}, bound)

    @Test
    fun eraseTypeParameterTakesEachBranch() {
        val generic = SimpleType(SimpleType.Constructor(listOf(parameter(Variance.INVARIANT))))
        val plain = SimpleType(SimpleType.Constructor(emptyList()))
        // The built-in Any type is looked up through a type parameter and is expected where
        // erasure replaces the bound.
        val any = builtins.BuiltInsLookup.of(parameter(Variance.INVARIANT)).anyType()
        val cases = listOf(
            // attr, parameter variance, bound -> expected type and variance
            listOf(object : TypeAttr {}, Variance.IN_VARIANCE, plain, plain, Variance.OUT_VARIANCE),
            listOf(RawTypeAttr(3, true), Variance.IN_VARIANCE, generic, generic, Variance.INVARIANT),
            listOf(RawTypeAttr(3, false), Variance.OUT_VARIANCE, generic, generic, Variance.OUT_VARIANCE),
            listOf(RawTypeAttr(1, true), Variance.IN_VARIANCE, generic, any, Variance.INVARIANT),
            listOf(RawTypeAttr(2, true), Variance.INVARIANT, plain, any, Variance.OUT_VARIANCE))
        for (case in cases) {
            val projection = erase(case[0] as TypeAttr, case[1] as Variance, case[2] as SimpleType)
            // The row's text serves as the failure message, so a failing case names its inputs.
            assertSame(case.toString(), case[3], projection.type)
            assertSame(case.toString(), case[4], projection.variance)
        }
        try {
            // A RawTypeAttr whose first value is 4 reaches no branch of the when, which throws
            // NoWhenBranchMatchedException.
            erase(RawTypeAttr(4, true), Variance.INVARIANT, plain)
            fail()
        } catch (expected: NoWhenBranchMatchedException) {
        }
    }
}
