/*
 * Gives cart-item rows typed access to their child views. Each property runs findViewById on the
 * receiver every time it is read, so nothing is cached and repeated reads search the tree again.
 * In CartTest, a click on foregroundLayout opens the product in edit mode.
 */
package kotlinx.android.synthetic.main.item_cart_item.view

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.torvifen.mc.common.android.view.CounterView
import com.torvifen.mc.common.android.view.PlaceholderImageView
import com.torvifen.mc.core.R

// The views of R.layout.item_cart_item, looked up under the receiver.
val View.foregroundLayout: FrameLayout get() = findViewById(R.id.foregroundLayout)
val View.imageView: PlaceholderImageView get() = findViewById(R.id.imageView)
/**
 * CartTest expects this hidden on the row whose product is unavailable, where
 * notAvailableLinearLayout shows instead.
 */
val View.itemLinearLayout: LinearLayout get() = findViewById(R.id.itemLinearLayout)
val View.descriptionTextView: TextView get() = findViewById(R.id.descriptionTextView)
val View.skuTextView: TextView get() = findViewById(R.id.skuTextView)
val View.featuresTextView: TextView get() = findViewById(R.id.featuresTextView)
val View.optionsTextView: TextView get() = findViewById(R.id.optionsTextView)
/**
 * In CartTest, child 0 lowers the quantity and child 2 raises it. Lowering a line at quantity one
 * deletes it.
 */
val View.quantityCounterView: CounterView get() = findViewById(R.id.quantityCounterView)
val View.availabilityTextView: TextView get() = findViewById(R.id.availabilityTextView)
/**
 * CartTest expects it hidden on the first row and shown with "Only 3 available" on the second.
 */
val View.availabilityErrorTextView: TextView get() = findViewById(R.id.availabilityErrorTextView)
val View.priceTextView: TextView get() = findViewById(R.id.priceTextView)
/**
 * CartTest expects this shown only on the unavailable third row, together with
 * notAvailableLinearLayout.
 */
val View.productErrorOverlayView: View get() = findViewById(R.id.productErrorOverlayView)
val View.changedLinearLayout: LinearLayout get() = findViewById(R.id.changedLinearLayout)
val View.changedDescriptionTextView: TextView get() = findViewById(R.id.changedDescriptionTextView)
val View.changedSkuTextView: TextView get() = findViewById(R.id.changedSkuTextView)
val View.changedButton: Button get() = findViewById(R.id.changedButton)
val View.notAvailableLinearLayout: LinearLayout get() = findViewById(R.id.notAvailableLinearLayout)
val View.notAvailableItemTextView: TextView get() = findViewById(R.id.notAvailableItemTextView)
val View.notAvailableSkuTextView: TextView get() = findViewById(R.id.notAvailableSkuTextView)
/**
 * In CartTest, a click deletes the lines of the unavailable product.
 */
val View.notAvailableButton: Button get() = findViewById(R.id.notAvailableButton)
