/*
 * Rx consumer that unpacks each McResult, sending a failure's throwable to onError and a success
 * value to onNext.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

import io.reactivex.functions.Consumer

class ResultConsumer<T>(
    private val onError: java.util.function.Consumer<Throwable>,
    private val onNext: java.util.function.Consumer<T>
) : Consumer<McResult<T>> {
    override fun accept(result: McResult<T>) {
        result.fold({ onError.accept(it) }, { onNext.accept(it) })
    }
}
