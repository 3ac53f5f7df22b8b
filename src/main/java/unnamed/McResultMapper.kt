/*
 * Maps Rx stream values into McResult types or passes them through, with kind choosing the
 * conversion when apply runs. The companion holds one shared instance per kind, plus typed lambdas
 * doing the same conversions and an email check.
 */
package unnamed

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.torvifen.mc.common.isValidEmail
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.ui.auth.signUp.SignUpFragment
import io.reactivex.functions.Function

class McResultMapper(private val kind: Int) : Function<Any?, Any?> {
    companion object {
        @JvmField val ERROR_TO_MC_ERROR = McResultMapper(0)
        @JvmField val ERROR_TO_MC_ERROR_ALT = McResultMapper(1)
        @JvmField val EVENT_IDENTITY = McResultMapper(2)
        @JvmField val UNIT_TO_MC_SUCCESS = McResultMapper(3)
        val TO_ERROR_FIRST = Function<Throwable, McResult<Any?>> { error -> error.toMcError() }
        val TO_ERROR_SECOND = Function<Throwable, McResult<Any?>> { error -> error.toMcError() }
        val TO_ERROR_THIRD = Function<Throwable, McResult<Any?>> { error -> error.toMcError() }
        val EMAIL_VALIDATOR = Function<CharSequence, Boolean> { email -> email.isValidEmail() }
        val UNIT_SUCCESS = Function<Unit, McResult<Unit>> { unit -> unit.toMcSuccess() }
    }
    override fun apply(t: Any?): Any? {
        // Kinds 0 and 1 convert the same way. Kind 2 only casts, so a value that is not a
        // TextViewEditorActionEvent throws ClassCastException. Kind 3 and any other value are cast
        // to Unit and wrapped as success.
        return when (kind) {
            0 -> (t as Throwable).toMcError()
            1 -> (t as Throwable).toMcError()
            2 -> t as TextViewEditorActionEvent
            else -> (t as Unit).toMcSuccess()
        }
    }
}
