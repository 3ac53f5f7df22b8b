/*
 * Holds the table entry in a view state that starts as null and changes through updateViewState.
 */
package com.torvifen.mc.ui.createOrder.table

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.ui.base.BaseViewModel
import javax.inject.Inject

data class TableViewState(val table: String?)

class TableViewModel @Inject constructor() : BaseViewModel() {
    /**
     * refresh() at construction loads the initial null-table state right away.
     */
    private val subject = ViewStateSubject({ justResult(TableViewState(null)) }, { new, _ -> new }).apply { refresh() }

    val viewState get() = subject.viewState

    fun updateViewState(update: (TableViewState) -> TableViewState) = subject.updateViewState(update)
}
