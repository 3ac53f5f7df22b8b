package com.torvifen.mc.ui.productDetail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseActivity
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.base.handleMcError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class ProductDetailFragment : BaseFragment(R.layout.fragment_product_detail) {
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(ProductDetailViewModel::class.java) }
    private var rendering: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        viewModel.setProduct(arguments.getString("itemId")!!, arguments.getLong("cartItemId"), arguments.getBoolean("editMode", true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rendering = viewModel.viewStateResult.observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
            showLoading(result.isLoading)
            view.findViewById<TextView>(R.id.descriptionText).text = result.viewState?.description
            result.error?.let { handleMcError(requireActivity() as BaseActivity, it) }
        }
    }

    override fun onDestroyView() {
        rendering?.dispose()
        super.onDestroyView()
    }
}
