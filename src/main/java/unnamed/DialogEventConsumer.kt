package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.productDetail.feature.FeaturesDialog
import io.reactivex.functions.Consumer

class DialogEventConsumer(private val dialog: Any, private val kind: Int) : Consumer<Any?> {
    /** Kind 7: the sku is applied, so the FeaturesDialog is done; a failure keeps it open. */
    override fun accept(input: Any?) {
        if (kind == 7 && (input as McResult<*>).error == null) (dialog as FeaturesDialog).dismiss()
    }
}
