/*
 * Drives the cart screen under Robolectric against run.backend. Each test waits until three cart
 * rows are laid out, acts on rows through their view ids, and checks both what is shown and the
 * backend's cart lines. Later tests call mappers and validators directly to pin the rules behind
 * stock refresh, clearing, the city label and sales-point validation.
 */
package com.torvifen.mc.ui.cart

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.common.android.view.CounterView
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.*
import com.torvifen.mc.repository.mc.*
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.createMcApi
import com.torvifen.mc.stub.AppRun
import com.torvifen.mc.ui.auth.login.LoginFragment
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import io.reactivex.Observable
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowToast
import unnamed.*
import java.math.BigDecimal
import com.torvifen.mc.model.mc.LicenseType.*
import com.torvifen.mc.model.fi.FiSalesPointValidation.*

@RunWith(RobolectricTestRunner::class)
class CartTest {
    // JUnit builds a fresh test instance for each test, so each test gets its own AppRun.
    private val run = AppRun()
    // A getter, so each use looks the list up in the current activity.
    private val list: RecyclerView get() = run.activity.findViewById(R.id.cartRecyclerView)

    init {
        // The assertions below rely on rows 0 to 2 existing, with the third row's product
        // unavailable.
        run.waitUntil { list.childCount == 3 }
    }

    @After
    fun stop() = run.backend.shutdown()

    // Throws when no holder is bound at that position, for example after the row was deleted.
    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
    private fun text(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()
    private fun shown(position: Int, id: Int) = row(position).findViewById<View>(id).visibility == View.VISIBLE
    private fun click(position: Int, id: Int) = row(position).findViewById<View>(id).performClick()
    // Clicks a CounterView child by index. The tests use 0 to lower the quantity and 2 to raise
    // it.
    private fun counter(position: Int, child: Int) = row(position).findViewById<CounterView>(R.id.quantityCounterView).getChildAt(child).performClick()
    // Lists the backend's cart line ids in order, which shows what the server holds rather than
    // what is displayed.
    private fun lines() = run.backend.cart.items.map { it.id }

    @Test
    fun mainActivityShowsTheCartLinesAndTheOverlayOfAProductInError() {
        // € 18.00 is two pieces at € 9.00, as the checkout test shows by lowering this line to €
        // 9.00.
        assertEquals(listOf("Espresso coffee", "Beans 500 g", "500 g", "Fine", "Available: 10", "€ 18.00"),
                listOf(R.id.descriptionTextView, R.id.skuTextView, R.id.featuresTextView, R.id.optionsTextView,
                        R.id.availabilityTextView, R.id.priceTextView).map { text(0, it) })
        assertEquals(2, row(0).findViewById<CounterView>(R.id.quantityCounterView).counterValue)
        // Row 1 keeps its normal layout and flags its stock shortage with its own text.
        assertTrue(shown(1, R.id.availabilityErrorTextView) && text(1, R.id.availabilityErrorTextView) == "Only 3 available")
        assertTrue(!shown(0, R.id.availabilityErrorTextView) && !shown(0, R.id.productErrorOverlayView))
        // Row 2's product is unavailable: the not-available block and the overlay show, and the
        // normal and changed blocks are hidden.
        assertTrue(shown(2, R.id.notAvailableLinearLayout) && shown(2, R.id.productErrorOverlayView))
        assertTrue(!shown(2, R.id.itemLinearLayout) && !shown(2, R.id.changedLinearLayout))
    }

    @Test
    fun plusRaisesAndMinusAtOneDeletesTheLine() {
        // Kept so the test can show that the quantity change rebinds the same holder instead of
        // replacing the row.
        val holder = list.findViewHolderForAdapterPosition(2)
        counter(2, 2)
        run.waitUntil { text(2, R.id.priceTextView) == "€ 25.00" }
        assertEquals(BigDecimal(2), run.backend.cart.items[2].quantity)
        assertSame(holder, list.findViewHolderForAdapterPosition(2))
        counter(2, 0)
        run.waitUntil { text(2, R.id.priceTextView) == "€ 12.50" }
        counter(2, 0)
        run.waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf(1L, 2L), lines())
    }

    @Test
    fun swipeDeletesTheLineAtThatPosition() {
        (list.findViewHolderForAdapterPosition(1) as CartItemViewHolder).onSwipe(1)
        run.waitUntil { lines() == listOf(1L, 3L) }
        val adapter = list.adapter as CartItemsAdapter
        run.waitUntil { adapter.itemCount == 2 }
        val resolved = RxFunctionDispatcher(adapter, 1).apply(CartItemsAdapter.Event.DeleteItemPosition(1))
        assertEquals(3L, (resolved as CartItemsAdapter.Event.DeleteItem).cartItemId)
        // Any other event passes through as the same instance.
        val other = CartItemsAdapter.Event.OpenItemDetail("P1", 1)
        assertSame(other, RxFunctionDispatcher(adapter, 1).apply(other))
    }

    @Test
    fun removeOnAnUnavailableProductDeletesItsLines() {
        click(2, R.id.notAvailableButton)
        run.waitUntil { lines() == listOf(1L, 2L) }
    }

    @Test
    fun tappingALineOpensTheProductInEditMode() {
        row(0).findViewById<View>(R.id.foregroundLayout).performClick()
        run.waitUntil { run.current() is ProductDetailFragment }
        val arguments = run.current()!!.requireArguments()
        assertEquals(listOf("P1", 1L, true), listOf(arguments.getString("itemId"), arguments.getLong("cartItemId"), arguments.getBoolean("editMode")))
    }

    @Test
    fun checkoutAnswersEachReasonInOrder() {
        fun checkout() = run.activity.findViewById<View>(R.id.checkoutButton).performClick()
        // With no customer id stored, checkout leads to login first.
        checkout()
        run.waitUntil { run.current() is LoginFragment }
        // After going back to the cart, a stored customer id lets later checkouts move past login.
        run.activity.supportFragmentManager.popBackStackImmediate()
        run.waitUntil { list.childCount == 3 }
        prefs("mc_login").edit().putLong(McPreferences.CUSTOMER_ID, 42).commit()
        // Clicks checkout and waits for any toast, then checks its text. Toast counts carry over
        // between calls, so the count is reset before the second check.
        fun toast(text: Int): Boolean {
            checkout()
            return run.run { waitUntil { ShadowToast.shownToastCount() > 0 }; ShadowToast.showedToast(run.activity.getString(text)) }
        }
        // Lines in error block checkout first.
        assertTrue(toast(R.string.cart_items_error))
        click(2, R.id.notAvailableButton)
        run.waitUntil { list.adapter!!.itemCount == 2 }
        (list.findViewHolderForAdapterPosition(1) as CartItemViewHolder).onSwipe(1)
        run.waitUntil { list.adapter!!.itemCount == 1 }
        // One piece costs € 9.00, which checkout rejects with the minimum-amount toast.
        counter(0, 0)
        run.waitUntil { text(0, R.id.priceTextView) == "€ 9.00" }
        ShadowToast.reset()
        assertTrue(toast(R.string.cart_minimum_amount))
        // Back at two pieces, € 18.00, checkout goes on to order creation.
        counter(0, 2)
        run.waitUntil { text(0, R.id.priceTextView) == "€ 18.00" }
        checkout()
        run.waitUntil { run.current() is CreateOrderFragment }
    }

    @Test
    fun clearTryItEmptiesAndUpdateStocksRefreshesAvailability() {
        // Builds the repositories directly on the backend's api and the login prefs, outside the
        // screen.
        val cartRepository = McCartRepository(createMcApi(run.backend.baseUrl),
                McPreferences(prefs("mc_login")))
        // The fresh stock levels are expected to be 8, 6 and 0, one for each line in order.
        val refreshed = (UpdateCartStocksLambda(McCreateOrderRepository(cartRepository)).invoke(Unit) as Observable<McResult<Cart>>).blockingFirst()
        assertEquals(listOf(8, 6, 0), refreshed.value!!.items.map { it.stockLevel!!.toInt() })
        // The repository keeps the refreshed cart, so its cart observable yields the same value.
        assertEquals(refreshed, cartRepository.getCartObservable().blockingFirst())
        val viewModel = (run.current() as CartFragment).viewModel
        // clearTryIt empties both the view state and the backend cart.
        viewModel.clearTryIt().blockingFirst()
        run.waitUntil { viewModel.viewState?.items?.isEmpty() == true }
        assertTrue(run.backend.cart.items.isEmpty())
    }

    @Test
    fun cityLabelAndSalesPointValidation() {
        // Builds a sales point with a fixed name and city, varying only its license and whether
        // the cart buys from it.
        fun point(license: LicenseType, buyFrom: Boolean = false) = SalesPointInfoForCart("Bottega", "Torino", buyFrom, license)
        // A marketplace buy-from point, or a mobile-commerce one with only mobile-commerce or
        // fidelity points beside it, gives the "name;city" label. A marketplace neighbour or a
        // fidelity buy-from point gives null.
        assertEquals("Bottega;Torino", CartCityMapper.apply(listOf(point(MARKETPLACE, true))).value)
        assertEquals("Bottega;Torino", CartCityMapper.apply(listOf(point(MOBILE_COMMERCE, true), point(MOBILE_COMMERCE), point(FIDELITY))).value)
        assertEquals(null, CartCityMapper.apply(listOf(point(MOBILE_COMMERCE, true), point(MARKETPLACE))).value)
        assertEquals(null, CartCityMapper.apply(listOf(point(FIDELITY, true))).value)

        val prefs = prefs("mc_settings")
        // Settings and preferences share one file, so the mobileCommerce flag written below
        // reaches the validator.
        val repository = McCommonRepository(McSettings(prefs), McPreferences(prefs), createMcApi(run.backend.baseUrl))
        // Returns the validation's value, which is null in the accepted cases below.
        fun validate(selected: Long, total: Int, vararg points: SalesPointConfiguration) =
                (SalesPointValidator(repository, selected).invoke(points.toList() to BigDecimal(total)).blockingFirst() as McResult<*>).value
        val buyingFrom = SalesPointConfiguration(1, true)
        // With no points at all, no sales point is available.
        assertEquals(NO_SALES_POINT_AVAILABLE, validate(1, 0))
        // The selected point 9 is not among the points and the cart total is 10, so the cart must
        // be cleared.
        assertEquals(CLEAR_CART, validate(9, 10, buyingFrom))
        prefs.edit().putBoolean("mobileCommerce", true).commit()
        // With the mobile-commerce flag on, the same case instead asks for a mobile-commerce
        // point.
        assertEquals(NO_MOBILE_COMMERCE_SALES_POINT_SELECTED, validate(9, 10, buyingFrom))
        // Selecting the buy-from point 1 is accepted.
        assertEquals(null, validate(1, 10, buyingFrom, SalesPointConfiguration(2, false)))
        // Selecting 2 while the cart buys from 1 is accepted when the total is 0.
        assertEquals(null, validate(2, 0, buyingFrom, SalesPointConfiguration(2, false)))
    }
}
