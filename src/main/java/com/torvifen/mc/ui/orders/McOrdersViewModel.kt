/*
 * Loads the orders from the repository into a view state that is refreshed on demand.
 */
package com.torvifen.mc.ui.orders

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.repository.mc.McOrdersRepository
import com.torvifen.mc.ui.base.BaseViewModel
import javax.inject.Inject

class McOrdersViewModel @Inject constructor(private val repository: McOrdersRepository) : BaseViewModel() {
    /**
     * Uses the repository stream as the loader unchanged, and the second lambda keeps the newer
     * value.
     */
    private val subject = ViewStateSubject<List<McOrder>>({ repository.getOrders() }, { new, _ -> new })

    val viewState get() = subject.viewState

    fun refresh() = subject.refresh()
}
