/*
 * Supplies the observable that justResult builds around Unit, shared through a single companion
 * instance.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.justResult
import io.reactivex.Observable

class JustUnitSupplier : Function0<Observable<*>> {

    override fun invoke(): Observable<*> {
        return justResult(Unit)
    }

    companion object {
        val INSTANCE: JustUnitSupplier = JustUnitSupplier()
    }
}
