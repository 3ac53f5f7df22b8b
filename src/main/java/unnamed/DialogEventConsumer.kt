package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.productDetail.feature.FeaturesDialog
import io.reactivex.functions.Consumer

/** RxJava 2 `Consumer` whose action depends on [kind]. */
class DialogEventConsumer(private val dialog: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(input: Any?) {
        when (kind) {
            7 -> { // FeaturesDialog: the sku is applied, so the dialog is done; a failure keeps it open
                if ((input as McResult<*>).error == null) (dialog as FeaturesDialog).dismiss()
            }
        }
    }
}
