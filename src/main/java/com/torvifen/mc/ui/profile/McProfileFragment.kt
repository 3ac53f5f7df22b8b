/*
 * Loads the customer when the fragment is created and keeps the latest answer in customer.
 * ProfileNameListener sends a new name and feeds the answer back through keepCustomer, so customer
 * also follows name changes.
 */
package com.torvifen.mc.ui.profile

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.model.mc.Customer
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.base.BaseActivity
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.base.handleMcError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class McProfileFragment : BaseFragment() {
    var customer: Customer? = null
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(McProfileViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keepCustomer(viewModel.getCustomer())
    }

    fun keepCustomer(answer: Observable<McResult<Customer>>) {
        viewModel.disposables.add(answer.observeOn(AndroidSchedulers.mainThread()).subscribe {
            // A failure reaches handleMcError only while the fragment's activity is a
            // BaseActivity, and otherwise it is dropped. A success replaces customer on the main
            // thread.
            it.fold({ e -> (activity as? BaseActivity)?.let { a -> handleMcError(a, e) } }, { c -> customer = c })
        })
    }
}
