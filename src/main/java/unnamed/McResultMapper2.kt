package unnamed

import com.torvifen.mc.common.isValidEmail
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess

import io.reactivex.functions.Function

object McResultMapper {
    /**
     * The three error mappers behave identically: each turns a failure into an McResult error
     * value.
     */
    val TO_ERROR_FIRST = Function<Throwable, McResult<Any?>> { error -> error.toMcError() }
    val TO_ERROR_SECOND = Function<Throwable, McResult<Any?>> { error -> error.toMcError() }
    val TO_ERROR_THIRD = Function<Throwable, McResult<Any?>> { error -> error.toMcError() }
    /**
     * Returns a plain Boolean, not an McResult.
     */
    val EMAIL_VALIDATOR = Function<CharSequence, Boolean> { email -> email.isValidEmail() }
    val UNIT_SUCCESS = Function<Unit, McResult<Unit>> { unit -> unit.toMcSuccess() }
}
