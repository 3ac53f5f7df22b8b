package com.torvifen.mc.ui.productDetail.feature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.ui.base.BaseActivity
import com.torvifen.mc.ui.productDetail.ProductDetailViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import unnamed.MultiStepApplyFunction

/** Lists the skus of [skusAdapter]; the one clicked is selected in the product detail's state. */
class FeaturesDialog : DialogFragment() {
    /** The product detail's view model when shown from its fragment. */
    val viewModel by lazy {
        val owner: ViewModelStoreOwner = parentFragment ?: requireActivity()
        ViewModelProvider(owner, (requireActivity() as BaseActivity).viewModelFactory).get(ProductDetailViewModel::class.java)
    }
    val skusAdapter = SkusAdapter()
    private var selecting: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            RecyclerView(inflater.context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = skusAdapter
            }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        selecting = skusAdapter.getAdapterEvents().concatMap(MultiStepApplyFunction(this, 5) as Function<Any, Observable<Any>>).subscribe()
    }

    override fun onDestroyView() {
        selecting?.dispose()
        super.onDestroyView()
    }
}
