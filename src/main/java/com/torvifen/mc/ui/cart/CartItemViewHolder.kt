/*
 * Binds one cart row from a CartViewState.Item, filling text and showing or hiding sections
 * according to the item's boolean flags. It turns taps, counter presses and swipes into
 * CartItemsAdapter.Event values that are sent through onNext. Every view is reached through
 * itemView.foregroundLayout, which is also given out as the swipe foreground. Listeners are set
 * again on each bind, so each one captures the item from the latest bind.
 */
package com.torvifen.mc.ui.cart

import android.view.View
import android.view.ViewGroup
import com.torvifen.mc.common.android.ISwipingViewHolder
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import java.math.BigDecimal
import kotlinx.android.synthetic.main.item_cart_item.view.*

class CartItemViewHolder(
        parent : ViewGroup, subject : ISubjectAdapter<CartItemsAdapter.Event>
) : BaseItemViewHolder<CartViewState.Item, CartItemsAdapter.Event>(parent, R.layout.item_cart_item, subject), ISwipingViewHolder {
    override fun bind(item: CartViewState.Item, position: Int) {
        with(itemView.foregroundLayout)
        {
            imageView.loadUrl(item.imageUrl)

            // hasProductError hides this layout and shows productErrorOverlayView further down, so
            // the two always take opposite visibility.
            itemLinearLayout.visibility = if (item.hasProductError) View.GONE else View.VISIBLE
            setOnClickListener { onNext(CartItemsAdapter.Event.OpenItemDetail(item.itemId, item.cartItemId)) }
            descriptionTextView.text = item.itemDescription
            skuTextView.visibility = if (item.skuDescriptionVisible) View.VISIBLE else View.GONE
            skuTextView.text = item.skuDescription
            featuresTextView.visibility = if (item.skuOptionsVisible) View.VISIBLE else View.GONE
            featuresTextView.text = item.skuOptionsDisplay
            optionsTextView.visibility = if (item.optionsVisible) View.VISIBLE else View.GONE
            optionsTextView.text = item.optionsDisplay
            // The counter shows quantityDisplay as an Int, while the decrease check below uses the
            // quantity value.
            quantityCounterView.counterValue = item.quantityDisplay.toInt()
            // Sends a delta of -1, and the third argument is true when the quantity would reach
            // zero or less: quantity 1 gives 0, so true; quantity 3 gives 2, so false.
            quantityCounterView.setOnDecreaseClickListener { onNext(CartItemsAdapter.Event.UpdateItem(item.cartItemId, BigDecimal(-1), item.quantity.subtract(BigDecimal.ONE) <= BigDecimal.ZERO)) }
            // An increase always sends +1 with false as the third argument, because the quantity
            // can't fall to zero.
            quantityCounterView.setOnIncreaseClickListener { onNext(CartItemsAdapter.Event.UpdateItem(item.cartItemId, BigDecimal.ONE, false)) }
            availabilityTextView.visibility = if (item.stockLevelVisible) View.VISIBLE else View.GONE
            availabilityTextView.text = item.stockLevelDisplay
            availabilityErrorTextView.visibility = if (item.cartAvailabilityErrorVisible) View.VISIBLE else View.GONE
            availabilityErrorTextView.text = item.cartAvailabilityErrorDisplay
            priceTextView.text = item.priceDisplay
            productErrorOverlayView.visibility = if (item.hasProductError) View.VISIBLE else View.GONE
            changedLinearLayout.visibility = if (item.productChanged) View.VISIBLE else View.GONE
            changedDescriptionTextView.text = item.itemDescription
            changedSkuTextView.visibility = if (item.skuDescriptionVisible) View.VISIBLE else View.GONE
            changedSkuTextView.text = item.skuDescription

            // Both the button and its whole layout send the same open-detail event as a tap on the
            // row.
            changedButton.setOnClickListener {
                onNext(CartItemsAdapter.Event.OpenItemDetail(item.itemId, item.cartItemId))
            }
            changedLinearLayout.setOnClickListener {
                onNext(CartItemsAdapter.Event.OpenItemDetail(item.itemId, item.cartItemId))
            }
            notAvailableLinearLayout.visibility = if (item.productNotAvailable) View.VISIBLE else View.GONE
            notAvailableItemTextView.text = item.itemDescription
            notAvailableSkuTextView.visibility = if (item.skuDescriptionVisible) View.VISIBLE else View.GONE
            notAvailableSkuTextView.text = item.skuDescription

            // Removal here is keyed by itemId, while updates use cartItemId.
            notAvailableButton.setOnClickListener {
                onNext(CartItemsAdapter.Event.ItemRemove(item.itemId))
            }

        }
    }

    override val foregroundView: View?
        get() = itemView.foregroundLayout

    // A swipe sends the adapter position rather than an item id, so the position must still match
    // the current list when the event is handled.
    override fun onSwipe(position: Int) {
        onNext(CartItemsAdapter.Event.DeleteItemPosition(position))
    }

    // Swiping is allowed for every row, whatever its error or availability flags.
    override fun swipeEnabled(): Boolean {
        return true
    }
}
