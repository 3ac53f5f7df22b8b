package com.torvifen.mc.ui.createOrder

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.repository.mc.McCreateOrderRepository
import com.torvifen.mc.ui.base.BaseViewModel
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState
import java.math.BigDecimal
import javax.inject.Inject

class CreateOrderViewModel @Inject constructor(private val repository: McCreateOrderRepository) : BaseViewModel() {
    /** A changed cart changes the total; what the customer entered stays. */
    private val subject = ViewStateSubject<CreateOrderViewState>({
        repository.cartRepository.getCartObservable().successMap { cart -> CreateOrderViewState(cart.items.fold(BigDecimal.ZERO) { sum, item -> sum + item.totalPrice }) }
    }, { new, old -> old.copy(total = new.total) })

    val viewState get() = subject.viewState
    val viewStateResult get() = subject.viewStateResult

    fun updateViewState(update: (CreateOrderViewState) -> CreateOrderViewState) = subject.updateViewState(update)
}
