package com.torvifen.mc.ui.products.search

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.Product
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.base.BaseActivity
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.base.handleMcError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import unnamed.RxFunctionDispatcher

/** A submitted search is saved, then the products it finds are listed. */
class SearchProductsFragment : BaseFragment(R.layout.fragment_search_products) {
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(SearchProductsViewModel::class.java) }
    private var searching: Disposable? = null

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        searching = RxSearchView.queryTextChangeEvents(view.findViewById<SearchView>(R.id.searchView))
                .concatMap(RxFunctionDispatcher(this, 3) as Function<Any, Observable<McResult<List<Product>>>>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    result.fold({ handleMcError(requireActivity() as BaseActivity, it) }, { products ->
                        view.findViewById<ListView>(R.id.productsList).adapter =
                                ArrayAdapter(view.context, android.R.layout.simple_list_item_1, products.map { it.description })
                    })
                }
    }

    override fun onDestroyView() {
        searching?.dispose()
        super.onDestroyView()
    }
}
