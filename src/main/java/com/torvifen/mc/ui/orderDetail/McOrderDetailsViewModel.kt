/*
 * Loads one order by id into a view state and can retry its payment.
 */
package com.torvifen.mc.ui.orderDetail

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.repository.mc.McOrdersRepository
import com.torvifen.mc.ui.base.BaseViewModel
import javax.inject.Inject

data class McOrderDetailsViewState(val order: McOrder?)

class McOrderDetailsViewModel @Inject constructor(private val repository: McOrdersRepository) : BaseViewModel() {
    /**
     * Read by the loader on every refresh, so set it before calling refresh.
     */
    var orderId = ""
    /**
     * Wraps each successful order in McOrderDetailsViewState, and the second lambda keeps the new
     * value.
     */
    private val subject = ViewStateSubject({ repository.getOrder(orderId).successMap { McOrderDetailsViewState(it) } }, { new, _ -> new })

    val viewState get() = subject.viewState

    fun refresh() = subject.refresh()

    /** A success reloads the order. */
    fun retryOrderPayed(orderId: String) = repository.retryOrderPayed(orderId).doOnNext { if (it.error == null) refresh() }
}
