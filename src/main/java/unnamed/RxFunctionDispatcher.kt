/*
 * Maps each item of an RxJava stream in one of four ways picked by kind. Kind 0 turns an address
 * dialog's confirm actions into results. Kind 1 turns a cart delete-by-position event into a
 * delete-by-id event. Kind 2 maps any input to the order's retry-button visibility. Any other kind
 * turns a search text event into a save step. Owner and input are cast inside each branch, so a
 * mismatched pair throws when apply runs.
 */
package unnamed

import arrow.core.Either
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.ui.address.ConfirmAction
import com.torvifen.mc.ui.address.ConfirmResult
import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.cart.CartItemsAdapter
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import com.torvifen.mc.ui.products.search.SearchProductsFragment
import io.reactivex.Observable
import io.reactivex.functions.Function

/** RxJava `Function` whose mapping depends on [kind]. */
public class RxFunctionDispatcher(private val owner: Any, private val kind: Int) : Function<Any, Any> {

    override fun apply(input: Any): Any = when (kind) {
        0 -> { // McAddressDialog confirm actions
            val dialog = owner as McAddressDialog
            val action = input as ConfirmAction
            // Saving as default updates the customer address through the lazily obtained view
            // model and maps its success with SaveAddressDoneLambda; continuing without saving
            // finishes with the action's own address.
            when (action) {
                is ConfirmAction.ConfirmPressed -> {
                    val address = dialog.selectedAddress  // candidate address (null until user selects)
                    // The checks run in order, so a missing address or one without coordinates is
                    // NotValid before any save prompt. For example, a selected address with latLng
                    // set and shouldAskForSave true gives AskForSave.
                    when {
                        address?.latLng == null -> justResult(ConfirmResult.NotValid)
                        dialog.shouldAskForSave -> justResult(ConfirmResult.AskForSave)
                        else -> justResult(ConfirmResult.Done(address))
                    }
                }
                is ConfirmAction.SaveAsDefault ->
                    dialog.viewModelLazy.value
                        .updateCustomerAddress(action.address).successMap(SaveAddressDoneLambda(action))
                is ConfirmAction.ContinueWithoutSaving ->
                    justResult(ConfirmResult.Done(action.address))
            }
        }
        1 -> { // CartItemsAdapter: turn a position into the cart item id to delete
            val adapter = owner as CartItemsAdapter
            val event = input as CartItemsAdapter.Event
            // Events other than DeleteItemPosition pass through unchanged.
            if (event !is CartItemsAdapter.Event.DeleteItemPosition) event
            else {
                // The position indexes the adapter's items, so a position outside them throws. A
                // Right element gives its cartItemId, and a Left element keeps the original event.
                // For example, position 2 holding a Right with id 17 becomes DeleteItem(17).
                val cartItemId = when (val element = adapter.items[event.position]) {
                    is Either.Right -> element.value.cartItemId
                    is Either.Left -> null
                }
                if (cartItemId != null) CartItemsAdapter.Event.DeleteItem(cartItemId) else event
            }
        }
        2 -> { // McOrderDetailsFragment: retry button visibility
            val fragment = owner as McOrderDetailsFragment
            // A missing view state or order counts as hidden, since only an explicit true gives
            // true.
            fragment.viewModel.viewState?.order?.retryButtonVisible == true
        }
        else -> { // SearchProductsFragment: save submitted searches
            val fragment = owner as SearchProductsFragment
            val event = input as SearchViewQueryTextEvent
            // Only submitted queries are saved, and SearchSaveAction continues with the fragment
            // and event once the save succeeds. Unsubmitted text changes map to an empty
            // Observable, so they emit nothing.
            if (event.isSubmitted)
                fragment.viewModel.saveSearch(event.queryText().toString()).successConcatMap(SearchSaveAction(fragment, event))
            else Observable.empty<Any>()
        }
    }
}
