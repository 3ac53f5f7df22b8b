/*
 * Shows the cart's rows in a RecyclerView and turns taps on them into typed Event values. Rows are
 * matched across list updates by cart item id, and their contents are compared with Item equality.
 * When a matched row's contents change, applyItemChange writes only the views whose shown state
 * differs from newItem. Position-based delete events are turned into id-based ones inside
 * getAdapterEvents before subscribers receive them.
 */
package com.torvifen.mc.ui.cart

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.common.android.view.CounterView
import com.torvifen.mc.common.android.view.PlaceholderImageView
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import io.reactivex.Observable
import java.math.BigDecimal

class CartItemsAdapter : BaseAdapter<CartViewState.Item, CartItemsAdapter.Event>() {

    /**
     * Events a row can emit. In UpdateItem, qt is a quantity delta rather than a new total.
     * DeleteItemPosition carries only a list position, and getAdapterEvents always replaces it
     * with DeleteItem, so subscribers never see it.
     */
    sealed class Event {
        class OpenItemDetail(val itemId: String, val cartItemId: Long) : Event()
        class UpdateItem(val cartItemId: Long, val qt: BigDecimal, val isQuantityZero: Boolean) : Event()
        class DeleteItem(val cartItemId: Long) : Event()
        class ItemRemove(val itemId: String) : Event()
        class DeleteItemPosition(val position: Int): Event()
    }

    /**
     * The adapter ignores viewType, so every row gets the same holder class. The holder receives
     * the adapter so that it can send events through it.
     */
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<CartViewState.Item, Event> {
        return CartItemViewHolder(parent, this)
    }

    /**
     * Two items are the same row when their cart item ids match. Description, price or quantity
     * may still differ; those changes are left to areContentsTheSame and applyItemChange.
     */
    override fun areItemsTheSame(oldItem: CartViewState.Item, newItem: CartViewState.Item): Boolean {
        return oldItem.cartItemId == newItem.cartItemId
    }

    /**
     * The position is resolved with getItem when the event passes through the map, against the
     * list held at that moment. The position must therefore still be in range when the event is
     * emitted.
     */
    override fun getAdapterEvents(): Observable<Event> {
        return super.getAdapterEvents().map { e ->
            when (e) {
                // Position-based deletions are resolved to the item's cart id
                is Event.DeleteItemPosition -> Event.DeleteItem(getItem(e.position).cartItemId)
                else -> e
            }
        }
    }

    /**
     * Keeps the base adapter's empty view off for this list.
     */
    override val emptyViewEnabled: Boolean
        get() = false

    /**
     * A row whose new item equals the old one needs no update. Any differing field, such as
     * quantity, priceDisplay or a visibility flag, makes them unequal.
     */
    override fun areContentsTheSame(oldItem: CartViewState.Item, newItem: CartViewState.Item): Boolean {
        return oldItem == newItem
    }

    /**
     * Each view is written only when its current text or visibility differs from newItem, which
     * avoids needless relayouts. The image is the one exception: it is reloaded only when the URL
     * differs between oldItem and newItem.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: CartViewState.Item, newItem: CartViewState.Item) {
        with(viewHolder.itemView) {
            findViewById<FrameLayout>(R.id.foregroundLayout).run {
                if (newItem.imageUrl != oldItem.imageUrl) {
                    findViewById<PlaceholderImageView>(R.id.imageView).loadUrl(newItem.imageUrl)
                }
                // This layout is shown only when the item has no product error, so a mismatch is a
                // visible state that equals hasProductError. For example, a visible layout with
                // hasProductError true compares true == true and gets hidden.
                if ((findViewById<LinearLayout>(R.id.itemLinearLayout).visibility == View.VISIBLE) == newItem.hasProductError) {
                    findViewById<LinearLayout>(R.id.itemLinearLayout).visibility = if (!newItem.hasProductError) View.VISIBLE else View.GONE
                }
                // itemDescription is written into three places: the normal layout, the changed
                // layout and the not-available layout. Each copy is checked separately.
                if (findViewById<TextView>(R.id.descriptionTextView).text != newItem.itemDescription) {
                    findViewById<TextView>(R.id.descriptionTextView).text = newItem.itemDescription
                }
                if ((findViewById<TextView>(R.id.skuTextView).visibility == View.VISIBLE) != newItem.skuDescriptionVisible) {
                    findViewById<TextView>(R.id.skuTextView).visibility = if (newItem.skuDescriptionVisible) View.VISIBLE else View.GONE
                }
                if (findViewById<TextView>(R.id.skuTextView).text != newItem.skuDescription) {
                    findViewById<TextView>(R.id.skuTextView).text = newItem.skuDescription
                }
                if ((findViewById<TextView>(R.id.featuresTextView).visibility == View.VISIBLE) != newItem.skuOptionsVisible) {
                    findViewById<TextView>(R.id.featuresTextView).visibility = if (newItem.skuOptionsVisible) View.VISIBLE else View.GONE
                }
                if (findViewById<TextView>(R.id.featuresTextView).text != newItem.skuOptionsDisplay) {
                    findViewById<TextView>(R.id.featuresTextView).text = newItem.skuOptionsDisplay
                }
                if ((findViewById<TextView>(R.id.optionsTextView).visibility == View.VISIBLE) != newItem.optionsVisible) {
                    findViewById<TextView>(R.id.optionsTextView).visibility = if (newItem.optionsVisible) View.VISIBLE else View.GONE
                }
                if (findViewById<TextView>(R.id.optionsTextView).text != newItem.optionsDisplay) {
                    findViewById<TextView>(R.id.optionsTextView).text = newItem.optionsDisplay
                }
                // The counter holds an Int, so quantityDisplay is converted before the comparison
                // and again before it is set.
                if (findViewById<CounterView>(R.id.quantityCounterView).counterValue != newItem.quantityDisplay.toInt()) {
                    findViewById<CounterView>(R.id.quantityCounterView).setCounterValue(newItem.quantityDisplay.toInt())
                }
                // Decrease flags removal from the quantity, so its listener is set again for newItem.
                findViewById<CounterView>(R.id.quantityCounterView).setOnDecreaseClickListener { onNext(Event.UpdateItem(newItem.cartItemId, BigDecimal(-1), newItem.quantity.subtract(BigDecimal.ONE) <= BigDecimal.ZERO)) }
                // Like every optional label here, the stock level uses GONE rather than INVISIBLE
                // when hidden, so it takes no space in the row.
                if ((findViewById<TextView>(R.id.availabilityTextView).visibility == View.VISIBLE) != newItem.stockLevelVisible) {
                    findViewById<TextView>(R.id.availabilityTextView).visibility = if (newItem.stockLevelVisible) View.VISIBLE else View.GONE
                }
                if (findViewById<TextView>(R.id.availabilityTextView).text != newItem.stockLevelDisplay) {
                    findViewById<TextView>(R.id.availabilityTextView).text = newItem.stockLevelDisplay
                }
                if ((findViewById<TextView>(R.id.availabilityErrorTextView).visibility == View.VISIBLE) != newItem.cartAvailabilityErrorVisible) {
                    findViewById<TextView>(R.id.availabilityErrorTextView).visibility = if (newItem.cartAvailabilityErrorVisible) View.VISIBLE else View.GONE
                }
                if (findViewById<TextView>(R.id.availabilityErrorTextView).text != newItem.cartAvailabilityErrorDisplay) {
                    findViewById<TextView>(R.id.availabilityErrorTextView).text = newItem.cartAvailabilityErrorDisplay
                }
                if (findViewById<TextView>(R.id.priceTextView).text != newItem.priceDisplay) {
                    findViewById<TextView>(R.id.priceTextView).text = newItem.priceDisplay
                }
                // The error overlay is the inverse of itemLinearLayout: it is visible exactly when
                // hasProductError is true.
                if ((findViewById<View>(R.id.productErrorOverlayView).visibility == View.VISIBLE) != newItem.hasProductError) {
                    findViewById<View>(R.id.productErrorOverlayView).visibility = if (newItem.hasProductError) View.VISIBLE else View.GONE
                }
                // The changed and not-available sections are driven by independent flags, so both
                // can be shown at the same time.
                if ((findViewById<LinearLayout>(R.id.changedLinearLayout).visibility == View.VISIBLE) != newItem.productChanged) {
                    findViewById<LinearLayout>(R.id.changedLinearLayout).visibility = if (newItem.productChanged) View.VISIBLE else View.GONE
                }
                if (findViewById<TextView>(R.id.changedDescriptionTextView).text != newItem.itemDescription) {
                    findViewById<TextView>(R.id.changedDescriptionTextView).text = newItem.itemDescription
                }
                if ((findViewById<TextView>(R.id.changedSkuTextView).visibility == View.VISIBLE) != newItem.skuDescriptionVisible) {
                    findViewById<TextView>(R.id.changedSkuTextView).visibility = if (newItem.skuDescriptionVisible) View.VISIBLE else View.GONE
                }
                if (findViewById<TextView>(R.id.changedSkuTextView).text != newItem.skuDescription) {
                    findViewById<TextView>(R.id.changedSkuTextView).text = newItem.skuDescription
                }
                if ((findViewById<LinearLayout>(R.id.notAvailableLinearLayout).visibility == View.VISIBLE) != newItem.productNotAvailable) {
                    findViewById<LinearLayout>(R.id.notAvailableLinearLayout).visibility = if (newItem.productNotAvailable) View.VISIBLE else View.GONE
                }
                if (findViewById<TextView>(R.id.notAvailableItemTextView).text != newItem.itemDescription) {
                    findViewById<TextView>(R.id.notAvailableItemTextView).text = newItem.itemDescription
                }
                if ((findViewById<TextView>(R.id.notAvailableSkuTextView).visibility == View.VISIBLE) != newItem.skuDescriptionVisible) {
                    findViewById<TextView>(R.id.notAvailableSkuTextView).visibility = if (newItem.skuDescriptionVisible) View.VISIBLE else View.GONE
                }
                if (findViewById<TextView>(R.id.notAvailableSkuTextView).text != newItem.skuDescription) {
                    findViewById<TextView>(R.id.notAvailableSkuTextView).text = newItem.skuDescription
                }
            }
        }
    }
}
