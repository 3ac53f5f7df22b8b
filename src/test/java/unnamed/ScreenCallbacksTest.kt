package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.torvifen.fidelity.ui.content.contentItem.ContentItemFragment
import com.torvifen.fidelity.ui.home.HomeFragment
import com.torvifen.fidelity.ui.news.detail.NewsDetailFragment
import com.torvifen.fidelity.ui.pointsProgram.detail.PointsProgramDetailFragment
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.Category
import com.torvifen.mc.model.mc.LatLng
import com.torvifen.mc.model.mc.McAddress
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.stub.AppRun
import com.torvifen.mc.ui.address.ConfirmAction
import com.torvifen.mc.ui.address.ConfirmResult
import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.auth.recovery.RecoveryFragment
import com.torvifen.mc.ui.cart.CartFragment
import com.torvifen.mc.ui.createOrder.otherDestination.OtherDestinationFragment
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import com.torvifen.mc.ui.orders.McOrdersAdapter
import com.torvifen.mc.ui.orders.McOrdersFragment
import com.torvifen.mc.ui.products.categories.CategoriesAdapter
import com.torvifen.mc.ui.products.categories.CategoriesFragment
import com.torvifen.mc.ui.products.categories.CategoryViewHolder
import com.torvifen.mc.ui.products.categories.ChangeSalesPointDialog
import com.torvifen.mc.ui.products.search.SearchProductsFragment
import com.torvifen.mc.ui.profile.McProfileFragment
import com.torvifen.mc.ui.salesPointDetail.McSalesPointDetailFragment
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber

/** Issue 5: each callback run with its owner shown in MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ScreenCallbacksTest {
    private val run = AppRun()
    private val view = View(run.activity)

    @After
    fun stop() = run.backend.shutdown()

    @Test
    fun homeLinksOpenTheWebPagesAndTheEmailContact() = run.run {
        val home = show(HomeFragment())
        val twitter = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/user?user_id=77"))
        assertNull(startedWith(null) { ClickDispatcher(home, "77", 0).onClick(view) })
        assertEquals(twitter.data, startedWith(twitter) { ClickDispatcher(home, "77", 0).onClick(view) }!!.data)
        val facebook = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/77"))
        assertEquals(facebook.data, startedWith(facebook) { MultiActionClickListener(home, "77", 0).onClick(view) }!!.data)
        FragmentClickListener(home, 1).onClick(view)
        waitUntil { current() is McSalesPointDetailFragment }
        assertEquals("email", current()!!.requireArguments().getString("type"))
    }

    @Test
    fun backButtonsGoBack() = run.run {
        listOf<Pair<Fragment, (Fragment) -> View.OnClickListener>>(ContentItemFragment() to { FragmentClickListener(it, 0) },
                McAddressDialog() to { FragmentClickListener(it, 2) }, RecoveryFragment() to { FragmentClickListener(it, 3) },
                OtherDestinationFragment() to { FragmentClickListener(it, 4) }, McProfileFragment() to { FragmentClickListener2(it as McProfileFragment, 2) }
        ).forEach { (screen, listener) ->
            listener(show(screen)).onClick(view)
            waitUntil { current() is CartFragment }
        }
    }

    @Test
    fun profileNameIsEditedAndSavedOnTheBackend() = run.run {
        val profile = show(McProfileFragment())
        waitUntil { profile.customer != null }
        FragmentClickListener(profile, 5).onClick(view)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val input = findEditText(ShadowDialog.getLatestDialog().window!!.decorView)!!
        assertEquals("Anna Rossi", input.text.toString())
        input.setText("Anna Bianchi")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { profile.customer?.name == "Anna Bianchi" }
        assertEquals("Anna Bianchi", backend.customer.name)
    }

    private fun findEditText(view: View): EditText? = view as? EditText
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findEditText(group.getChildAt(it)) } }

    @Test
    fun categoriesSearchChangeSalesPointAndRowClicks() = run.run {
        val categories = show(CategoriesFragment())
        assertFalse(CompositeUiListener(categories).onMenuItemClick(RoboMenuItem(R.id.numberPicker)))
        FragmentClickListener2(categories, 1).onClick(view)
        waitUntil { activity.supportFragmentManager.fragments.any { it is ChangeSalesPointDialog } }
        assertTrue(CompositeUiListener(categories).onMenuItemClick(RoboMenuItem(R.id.search)))
        waitUntil { current() is SearchProductsFragment }
        val events = mutableListOf<CategoriesAdapter.Event>()
        val holder = CategoryViewHolder(android.widget.FrameLayout(activity), object : com.torvifen.mc.ui.base.ISubjectAdapter<CategoriesAdapter.Event> { override fun onNext(event: CategoriesAdapter.Event) { events += event } })
        ItemClickConsumer(holder, Category(5, "Coffee"), 1).accept(Unit)
        assertEquals(listOf(CategoriesAdapter.Event.Selected(5)), events)
    }

    @Test
    fun pullToRefreshReloadsFromTheBackend() = run.run {
        val requests = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() { override fun log(p: Int, tag: String?, message: String, t: Throwable?) { requests += message.substringAfterLast('/') } })
        val points = show(PointsProgramDetailFragment())
        val news = show(NewsDetailFragment().apply { arguments = android.os.Bundle().apply { putLong("newsId", 1) } })
        waitUntil { points.viewModel.viewState != null && news.viewModel.viewState != null }
        CompositeUiListener(points).onRefresh()
        NewsDetailRefreshListener(news).onRefresh()
        waitUntil { requests.count { it == "points-program" } == 2 && requests.count { it == "1" } == 2 }
        Timber.uprootAll()
    }

    @Test
    fun ordersOpenRetryAndRefresh() = run.run {
        val orders = show(McOrdersFragment())
        val events = mutableListOf<McOrdersAdapter.Event>()
        MultiActionClickListener({ e: McOrdersAdapter.Event -> events += e }, McOrder("A-1002", true, null), 2).onClick(view)
        OrderActionClickListener({ e: McOrdersAdapter.Event -> events += e }, McOrder("A-1002", true, null), 0).onClick(view)
        assertEquals(listOf("OpenOrderDetail A-1002", "RetryOrderPayed A-1002"), events.map { it.javaClass.simpleName + " " +
                ((it as? McOrdersAdapter.Event.OpenOrderDetail)?.orderId ?: (it as McOrdersAdapter.Event.RetryOrderPayed).orderId) })
        waitUntil { orders.viewModel.viewState?.size == 2 }
        backend.orders.removeAt(0)
        RefreshOrdersLambda(orders)()
        waitUntil { orders.viewModel.viewState?.size == 1 }
        OpenOrderDetailAction(orders, events[0])()
        waitUntil { current() is McOrderDetailsFragment }
        assertEquals("A-1002", current()!!.requireArguments().getString("orderId"))
    }

    @Test
    fun orderDetailRetriesThePaymentWhenTheButtonShows() = run.run {
        fun detail(id: String) = show(McOrderDetailsFragment().apply { arguments = android.os.Bundle().apply { putString("orderId", id) } })
                .also { f -> waitUntil { f.viewModel.viewState != null || id == "unknown" } }
        val failedPayment = detail("A-1002")
        assertEquals(true, RxFunctionDispatcher(failedPayment, 2).apply(Unit))
        assertEquals(McResult(false), (DispatchFunction2(failedPayment, 2).apply(false) as Observable<*>).blockingFirst())
        assertEquals(McResult(true), (DispatchFunction2(failedPayment, 2).apply(true) as Observable<*>).blockingFirst())
        assertEquals("RETRIED", backend.payments["A-1002"])
        assertEquals(false, RxFunctionDispatcher(detail("A-1001"), 2).apply(Unit))
        assertEquals(McResult(false), (DispatchFunction2(detail("unknown"), 2).apply(true) as Observable<*>).blockingFirst())
    }

    @Test
    fun addressConfirmation() = run.run {
        val dialog = show(McAddressDialog())
        fun confirm(action: ConfirmAction) = (RxFunctionDispatcher(dialog, 0).apply(action) as Observable<McResult<ConfirmResult>>).blockingFirst().value
        val address = McAddress("Via Roma 1", LatLng(45.0, 7.6))
        assertSame(ConfirmResult.NotValid, confirm(ConfirmAction.ConfirmPressed))
        dialog.selectedAddress = McAddress("Somewhere", null)
        assertSame(ConfirmResult.NotValid, confirm(ConfirmAction.ConfirmPressed))
        dialog.selectedAddress = address
        assertSame(ConfirmResult.AskForSave, confirm(ConfirmAction.ConfirmPressed))
        dialog.shouldAskForSave = false
        assertSame(address, (confirm(ConfirmAction.ConfirmPressed) as ConfirmResult.Done).address)
        assertSame(address, (confirm(ConfirmAction.ContinueWithoutSaving(address)) as ConfirmResult.Done).address)
        assertNull(backend.address)
        assertSame(address, (confirm(ConfirmAction.SaveAsDefault(address)) as ConfirmResult.Done).address)
        assertEquals(address, backend.address)
    }
}
