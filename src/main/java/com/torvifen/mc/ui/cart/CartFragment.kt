/*
 * Shows the cart list and turns row events and the checkout button into view model calls.
 * onViewCreated builds the list and subscribes to the view state and to adapter events. render
 * applies each result, onEvent maps each event to navigation or a cart mutation, and checkout
 * branches on the order verdict. All subscriptions share one CompositeDisposable, which
 * onDestroyView clears.
 */
package com.torvifen.mc.ui.cart

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.common.android.SwipeToDeleteCallback
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.ui.base.BaseActivity
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.base.handleMcError
import com.torvifen.mc.ui.cart.CartItemsAdapter.Event
import com.torvifen.mc.ui.cart.CartViewModel.CanCreateOrder
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import unnamed.NavigateToLoginFunction

class CartFragment : BaseFragment(R.layout.fragment_cart) {
    /**
     * Scoped to the fragment, so it survives view recreation while the adapter does not.
     */
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(CartViewModel::class.java) }
    private lateinit var adapter: CartItemsAdapter
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.cartRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = CartItemsAdapter()
        recyclerView.adapter = adapter
        ItemTouchHelper(SwipeToDeleteCallback()).attachToRecyclerView(recyclerView)
        view.findViewById<View>(R.id.checkoutButton).setOnClickListener { checkout() }
        // The view state moves to the main thread because the adapter may only be changed there.
        disposables.addAll(
                viewModel.viewStateResult.observeOn(AndroidSchedulers.mainThread()).subscribe(::render, ::showError),
                adapter.getAdapterEvents().subscribe(::onEvent))
    }

    override fun onDestroyView() {
        // Uses clear, not dispose: a disposed container would dispose later additions at once, and
        // the next onViewCreated adds to this same container.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * The view state and the error are applied independently, so a result without a view state
     * leaves the list as it is.
     */
    private fun render(result: McViewStateResult<CartViewState>) {
        showLoading(result.isLoading)
        result.viewState?.let { adapter.setItems(it.items) }
        result.error?.let(::showError)
    }

    private fun onEvent(event: Event) = when (event) {
        is Event.OpenItemDetail -> navigator.navigate(CartFragmentDirections.actionCartToProduct(event.itemId, event.cartItemId))
        is Event.UpdateItem -> subscribeMutation(
                if (event.isQuantityZero) viewModel.deleteCartItem(event.cartItemId) else viewModel.updateCartItem(event.cartItemId, event.qt))
        is Event.DeleteItem -> subscribeMutation(viewModel.deleteCartItem(event.cartItemId))
        is Event.DeleteItemPosition -> subscribeMutation(viewModel.deleteCartItem(adapter.getItem(event.position).cartItemId))
        // Every line of that product goes, whatever its options.
        is Event.ItemRemove -> subscribeMutation(Observable.fromIterable(viewModel.viewState?.items.orEmpty().filter { it.itemId == event.itemId })
                .concatMap { viewModel.deleteCartItem(it.cartItemId) })
    }

    private fun checkout() {
        // The first branch of fold receives a failure, and the second receives the CanCreateOrder
        // verdict.
        disposables.add(viewModel.canCreateOrder().observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
            result.fold(::showError) {
                when (it) {
                    CanCreateOrder.NOT_LOGGED -> NavigateToLoginFunction(this).invoke(Unit)
                    CanCreateOrder.ITEMS_ERROR -> Toast.makeText(context, R.string.cart_items_error, Toast.LENGTH_LONG).show()
                    CanCreateOrder.MINIMUM_AMOUNT -> Toast.makeText(context, R.string.cart_minimum_amount, Toast.LENGTH_LONG).show()
                    CanCreateOrder.CAN_CREATE -> navigator.show(CreateOrderFragment())
                }
            }
        })
    }

    private fun subscribeMutation(mutation: Observable<out McResult<Any?>>) {
        // Shows an error carried inside a result and a thrown error alike, and ignores successful
        // results.
        disposables.add(mutation.observeOn(AndroidSchedulers.mainThread()).subscribe({ it.error?.let(::showError) }, ::showError))
    }

    private fun showError(error: Throwable) = handleMcError(requireActivity() as BaseActivity, error)
}
