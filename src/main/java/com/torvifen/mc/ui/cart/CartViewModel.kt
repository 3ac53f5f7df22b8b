/*
 * Exposes the cart screen's state and actions. Its view state comes from combining the
 * repository's login stream with its cart stream through ViewStateCombiner, with ViewStateSelector
 * also given to the state subject. canCreateOrder reads the latest cached viewState at call time.
 * The update and delete methods pass straight to the repository.
 */
package com.torvifen.mc.ui.cart

import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.mc.McCartRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

class CartViewModel @Inject constructor(
        private val cartRepository: McCartRepository
) : BaseViewModel() {

    enum class CanCreateOrder {
        ITEMS_ERROR,
        MINIMUM_AMOUNT,
        NOT_LOGGED,
        CAN_CREATE
    }

    private val viewStateSubject = ViewStateSubject<CartViewState>(
        {
            successCombineLatest(cartRepository.isLogged(), cartRepository.getCartObservable(), ViewStateCombiner.instance)
        }, ViewStateSelector.instance
    )

    val viewState: CartViewState? get() = viewStateSubject.viewState
    val viewStateResult: Observable<McViewStateResult<CartViewState>> get() = viewStateSubject.viewStateResult

    /**
     * The checks run in a fixed order and the first failure wins. A null viewState yields
     * NOT_LOGGED, because null != true. An empty item list passes the error check, since all on an
     * empty list is true.
     */
    fun canCreateOrder() = fromCallableResult {
        when {
            viewState?.isLogged != true -> CanCreateOrder.NOT_LOGGED
            viewState?.items?.all { !it.hasError } != true -> CanCreateOrder.ITEMS_ERROR
            viewState?.minimumAmountSatisfied != true -> CanCreateOrder.MINIMUM_AMOUNT
            else -> CanCreateOrder.CAN_CREATE
        }
    }

    fun clearTryIt() = cartRepository.clearTryIt()

    /**
     * qtDelta is added to the current quantity rather than replacing it. The adapter sends -1 for
     * a decrease.
     */
    fun updateCartItem(cartItemId: Long, qtDelta: BigDecimal) = cartRepository.updateCartItemQuantity(cartItemId, qtDelta)

    fun deleteCartItem(cartItemId: Long) = cartRepository.deleteCartItem(cartItemId)

}
