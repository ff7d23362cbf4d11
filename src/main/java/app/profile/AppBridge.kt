/*
 * AppBridge is one object that answers several unrelated callback interfaces, mostly with fixed
 * defaults, and it logs profile-install results and attribution events. Its companion holds a
 * shared instance that getInstance creates on first use, plus stateless static helpers. Those
 * helpers run collected cleanup blocks and merge their errors, turn a type parameter into an
 * erased projection, rebuild a SavedStateHandle from a Bundle, and build a one-segment line Path.
 * Apart from that instance, nothing in the class keeps state between calls, so the helpers can be
 * called in any order.
 */
package app.profile

import android.graphics.Path
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.method.KeyListener
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.lifecycle.SavedStateHandle
import builtins.BuiltInsLookup
import cachekeys.CacheKey
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustSessionFailure
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnSessionTrackingFailedListener
import com.facebook.appevents.BundledHelpers
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import components.ComponentCreator
import descriptors.TypeParameter
import diskcache.DiskStore
import engine.CacheWriter
import engine.PooledValue
import frames.Frame
import installer.InstallDiagnostics
import java.io.File
import keyframes.KeyframeProvider
import menu.MenuCallback
import menu.MenuModel
import phase.ParticlePhase
import pools.ValueFactory
import registry.ComponentLookup
import storage.MigrationStep
import storage.StoreUpdater
import typeattrs.RawTypeAttr
import types.Projections
import types.SimpleType
import types.TypeAttr
import types.TypeParameterEraser
import types.TypeProjection
import types.Variance

public open class AppBridge :
    MenuCallback,
    KeyframeProvider,
    InstallDiagnostics,
    ValueFactory,
    DiskStore,
    ComponentCreator,
    OnAttributionChangedListener,
    OnSessionTrackingFailedListener
{
    companion object {
        /**
         * Public and mutable, so code outside the class can set or clear it; getInstance fills it
         * only while it is null.
         */
        @JvmField
        public var instance: AppBridge? = null

        /**
         * Returns the stored instance, creating and storing a new AppBridge the first time it
         * finds none.
         */
        @JvmStatic
        public fun getInstance(): AppBridge {
            if (instance == null) {
                val bridge = AppBridge()
                HashMap<Any, Any>()
                HashMap<Any, Any>()
                ArrayList<Any>()
                ArrayList<Any>()
                instance = bridge
            }
            return instance!!
        }

        /**
         * Runs the migration step, then every cleanup it collected. The first failure is
         * rethrown at the end with any later ones added to it as suppressed.
         */
        @JvmStatic
        public suspend fun invokeAllCollectingErrors(
            bridge: AppBridge,
            blocks: List<*>,
            invoker: StoreUpdater
        ) {
            // The list goes into the MigrationStep so the update can append cleanups to it; they
            // run only after update returns, and if update throws, none of them run.
            val cleanUps = ArrayList<suspend () -> Unit>()
            invoker.update(MigrationStep(blocks, cleanUps, null))
            var caughtThrowable: Throwable? = null
            // Every collected block runs even after an earlier one failed. For example, if blocks
            // two and three of three throw, block two's error is rethrown carrying block three's
            // as suppressed.
            for (block in cleanUps) {
                try {
                    block()
                } catch (t: Throwable) {
                    val first = caughtThrowable
                    if (first == null) {
                        caughtThrowable = t
                    } else {
                        BundledHelpers.addSuppressedException(first, t)
                    }
                }
            }
            val it = caughtThrowable
            if (it != null) throw it
        }

        @JvmStatic
        public fun eraseTypeParameter(
            parameter: TypeParameter,
            typeAttr: TypeAttr,
            typeParameterUpperBoundEraser: TypeParameterEraser,
            erasedUpperBound: SimpleType
        ): TypeProjection {
            // Any attribute that is not a RawTypeAttr skips all further checks and gets the erased
            // upper bound as an out-projection.
            if (typeAttr !is RawTypeAttr) return TypeProjection(erasedUpperBound, Variance.OUT_VARIANCE)
            var attr: RawTypeAttr = typeAttr
            // A RawTypeAttr whose isRaw is false is replaced by a copy with flexibility 1 before
            // its ordinal is read.
            if (!attr.isRaw) {
                attr = attr.withFlexibility(1)
            }
            // The branch is chosen by the ordinal that ParticlePhase gives for the flexibility; an
            // ordinal other than 0, 1 or 2 throws NoWhenBranchMatchedException.
            return when (ParticlePhase.ordinalOf(attr.flexibility)) {
                0, 1 -> {
                    // When the parameter's variance does not allow the out position, the result is
                    // the builtins' Any type, invariant, whatever the bound is.
                    if (!parameter.variance.allowsOutPosition) TypeProjection(BuiltInsLookup.of(parameter).anyType(), Variance.INVARIANT)
                    else {
                        val parameters = erasedUpperBound.constructor.parameters
                        // A bound whose constructor has type parameters is kept as an
                        // out-projection; a bound without them is passed to
                        // Projections.projectionFor.
                        if (parameters.isNotEmpty()) TypeProjection(erasedUpperBound, Variance.OUT_VARIANCE)
                        else Projections.projectionFor(parameter, attr)
                    }
                }
                2 -> TypeProjection(erasedUpperBound, Variance.INVARIANT)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        public fun restoreState(restoredState: Bundle?, defaults: Bundle?): SavedStateHandle {
            // With no restored state, the handle starts empty, or it starts from a shallow copy of
            // every key in defaults.
            return if (restoredState == null) {
                if (defaults == null) {
                    SavedStateHandle()
                } else {
                    val map = HashMap<String, Any?>()
                    for (key in defaults.keySet()) {
                        map[key] = defaults.get(key)
                    }
                    SavedStateHandle(map)
                }
            } else {
                // Saved state is read as two parallel lists in which entry i of keys pairs with
                // entry i of values.
                val keys = restoredState.getParcelableArrayList<Parcelable>("keys")
                val values = restoredState.getParcelableArrayList<Parcelable>("values")
                // A missing list or a size mismatch, such as 3 keys with 2 values, throws
                // IllegalStateException.
                check(keys != null && values != null && keys.size == values.size) { "Invalid bundle passed as restored state" }
                // LinkedHashMap keeps the keys in their saved order; a repeated key keeps the
                // later value.
                val result = LinkedHashMap<String, Any?>()
                var size = keys.size
                var i = 0
                while (i < size) {
                    // Each key must be a String, or the cast throws ClassCastException.
                    val index = i++
                    result[keys[index] as String] = values[index]
                }
                return SavedStateHandle(result)
            }
        }

        @JvmStatic
        public fun createLinePath(
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float
        ): Path {
            // The path holds one straight segment; createLinePath(0f, 0f, 10f, 5f) runs from (0,0)
            // to (10,5).
            return Path().apply {
                moveTo(x1, y1)
                lineTo(x2, y2)
            }
        }
    }

    public override fun createSource(): Frame {
        throw IllegalStateException("not implemented")
    }

    public override fun onBindSource(model: MenuModel?, all: Boolean) {
    }

    public override fun onBindTarget(key: CacheKey, target: CacheWriter) {
    }

    public override fun resolveFile(key: CacheKey): File? {
        return null
    }

    public override fun isRetained(model: MenuModel?): Boolean {
        return false
    }

    public override fun getDefaultWeight(): Float {
        return 1f
    }

    public override fun getDefaultScale(): Float {
        return 0f
    }

    public override fun getComponents(app: ComponentLookup?): Any? {
        // Passes the lookup straight to AnalyticsConnectorRegistrar and returns whatever it
        // produces.
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(app)
    }

    public override fun canHandle(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    // These overrides give constant answers: never below the limit and always empty.
    public override fun isBelowLimit(progress: Float): Boolean {
        return false
    }

    public override fun isEmpty(): Boolean {
        return true
    }

    public override fun createEmptyValue(): Any {
        // Each call returns a new PooledValue.
        return PooledValue()
    }

    // Both Adjust callbacks only write debug lines under the tag JPAdjust, using the object's
    // toString.
    public override fun onAttributionChanged(attribution: AdjustAttribution) {
        Log.d("JPAdjust", "Attribution callback called!")
        Log.d("JPAdjust", "Attribution: " + attribution.toString())
    }

    public override fun onFinishedSessionTrackingFailed(failure: AdjustSessionFailure) {
        Log.d("JPAdjust", "Session failure callback called!")
        Log.d("JPAdjust", "Session failure data: " + failure.toString())
    }

    public override fun logInstallResult(resultCode: Int, exception: Any?) {
        // Turns the numeric code into a constant name, so 7 becomes RESULT_IO_EXCEPTION; a code
        // with no case, such as 9, yields an empty message.
        val resultMsg = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            8 -> "RESULT_PARSE_EXCEPTION"
            7 -> "RESULT_IO_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        when (resultCode) {
            // Only codes 6, 7 and 8 are logged at error level with the exception attached, so for
            // them a non-null exception must be a Throwable or the cast throws. Every other code,
            // success codes included, is logged at debug level without it.
            6, 7, 8 -> {
                Log.e("ProfileInstaller", resultMsg, exception as Throwable?)
            }

            else -> Log.d("ProfileInstaller", resultMsg)
        }
    }

    public override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    // Returns the listener unchanged; because the method is open, a subclass may return a wrapper
    // instead.
    public open fun wrapKeyListener(keyListener: KeyListener?): KeyListener? {
        return keyListener
    }

    public open fun reset() {
    }

    public open fun handleSpannable(editable: Spannable?): Boolean {
        return false
    }

    // Returns the given connection unchanged, ignoring editorInfo, unless a subclass overrides
    // this.
    public open fun wrapInputConnection(
        inputConnection: InputConnection?,
        editorInfo: EditorInfo?
    ): InputConnection? {
        return inputConnection
    }

    public open fun setFlagW(value: Boolean) {
    }

    public open fun setFlagX(value: Boolean) {
    }

    public open fun setFlagY(value: Boolean) {
    }

    public open fun clear() {
    }
}
