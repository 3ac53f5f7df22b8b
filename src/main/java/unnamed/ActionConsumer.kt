/*
 * Runs one of several UI or stream actions for each value an RxJava stream delivers, picked by the
 * kind fixed at construction. Each branch casts the owner, and usually the input, to the type it
 * needs, so a kind paired with the wrong owner or input throws a ClassCastException when accept
 * runs. Kinds 2, 4 and 5 ignore the input and only call into the owner. Any kind other than 0 to
 * 6, including a negative one, reaches the Stripe key failure branch.
 */
package unnamed

import android.view.View
import android.widget.NumberPicker
import android.widget.ProgressBar
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.EphemeralKeyUpdateListener
import com.torvifen.fidelity.ui.salesPoints.SalesPointsFragment
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.auth.signUp.SignUpFragment
import com.torvifen.mc.ui.deleteAccount.McDeleteAccountFragment
import com.torvifen.mc.ui.productDetail.QuantityPickerDialog
import io.reactivex.functions.Consumer
import java.math.BigDecimal

/** RxJava 2 `Consumer` whose action depends on [kind]. */
public class ActionConsumer(private val owner: Any, private val kind: Int) : Consumer<Any> {

    override fun accept(input: Any) {
        when (kind) {
            0 -> { // hint = context.resources.getText(id)
                val layout = owner as TextInputLayout
                // The input is treated as a string resource id and resolved through the layout's
                // own context resources before it is shown as the hint.
                layout.hint = layout.context.resources.getText(input as Int)
            }
            1 -> {
                (owner as ProgressBar).secondaryProgress = input as Int
            }
            2 -> { // SalesPointsFragment, on subscription
                (owner as SalesPointsFragment).showLoading()
            }
            3 -> { // ViewStateSubject
                // Each McResult is folded into the subject: a failure goes to
                // ViewStateFailureHandler and a success to ViewStateSuccessHandler, and both wrap
                // the same subject.
                val subject = owner as ViewStateSubject<*>
                (input as McResult<*>).fold(ViewStateFailureHandler(subject), ViewStateSuccessHandler(subject))
            }
            4 -> { // SignUpFragment, on text change
                (owner as SignUpFragment).onInputChanged()
            }
            5 -> { // McDeleteAccountFragment
                (owner as McDeleteAccountFragment).showLoading(true)
            }
            6 -> { // QuantityPickerDialog
                val dialog = owner as QuantityPickerDialog
                try {
                    // The picker's current value is turned into trimmed text and emitted as a
                    // BigDecimal, so a picker showing 3 emits BigDecimal 3. Any exception, such as
                    // a missing view or picker, is swallowed, and then nothing is emitted.
                    dialog.selectedQuantity.onNext(
                        BigDecimal((dialog.view?.findViewById<View>(R.id.numberPicker) as NumberPicker).value.toString().trim())
                    )
                } catch (ignored: Throwable) {
                }
            }
            else -> { // Stripe ephemeral key fetch failed
                val listener = owner as EphemeralKeyUpdateListener
                val error = input as Throwable
                // A null error message is passed on as an empty string, and the code argument is
                // always 0.
                listener.onKeyUpdateFailure(0, error.message ?: "")
            }
        }
    }
}
