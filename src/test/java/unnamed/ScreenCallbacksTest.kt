/*
 * Drives the app's screen callback classes one at a time against a screen resumed in MainActivity,
 * and checks what each one does: the intent it starts, the screen it opens, the view state it
 * reaches, or what the backend holds afterwards. Every test runs inside run.run, so show, current,
 * waitUntil, startedWith, activity and backend all resolve on the AppRun that belongs to that test
 * instance. A screen is shown before its callbacks are built. Results that arrive later are
 * awaited with waitUntil, which idles the main looper, and Rx results are read by blocking on
 * their first emission.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.*
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent
import com.stripe.android.EphemeralKeyUpdateListener
import com.torvifen.fidelity.ui.content.contentItem.ContentItemFragment
import com.torvifen.fidelity.ui.home.HomeFragment
import com.torvifen.fidelity.ui.news.NewsFilterViewState
import com.torvifen.fidelity.ui.news.detail.NewsDetailFragment
import com.torvifen.fidelity.ui.news.filter.*
import com.torvifen.fidelity.ui.pointsProgram.detail.PointsProgramDetailFragment
import com.torvifen.fidelity.ui.salesPoints.SalesPointsFragment
import com.torvifen.mc.common.android.view.AnimatedCheckView
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.*
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.*
import com.torvifen.mc.sources.network.mc.createMcApi
import com.torvifen.mc.stub.AppRun
import com.torvifen.mc.ui.address.*
import com.torvifen.mc.ui.auth.login.LoginFragment
import com.torvifen.mc.ui.auth.recovery.RecoveryFragment
import com.torvifen.mc.ui.auth.signUp.SignUpFragment
import com.torvifen.mc.ui.auth.splash.SplashFragment
import com.torvifen.mc.ui.cart.CartFragment
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.createOrder.deliveryDay.DeliveryDayViewHolder
import com.torvifen.mc.ui.createOrder.otherDestination.OtherDestinationFragment
import com.torvifen.mc.ui.createOrder.paymentType.PaymentTypeAdapter
import com.torvifen.mc.ui.createOrder.table.TableFragment
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderPaymentType
import com.torvifen.mc.ui.deleteAccount.McDeleteAccountFragment
import com.torvifen.mc.ui.dialog.InputDialog
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import com.torvifen.mc.ui.orders.*
import com.torvifen.mc.ui.productDetail.*
import com.torvifen.mc.ui.productDetail.feature.*
import com.torvifen.mc.ui.productDetail.option.OptionsFragment
import com.torvifen.mc.ui.products.categories.*
import com.torvifen.mc.ui.products.search.SearchProductsFragment
import com.torvifen.mc.ui.profile.McProfileFragment
import com.torvifen.mc.ui.salesPointDetail.McSalesPointDetailFragment
import com.torvifen.mc.ui.tsPay.TsPayFragment
import io.reactivex.Observable
import java.math.BigDecimal
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** Each screen callback run with its owner shown in MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ScreenCallbacksTest {
    /**
     * JUnit creates a new instance of the class for every test method, so each test gets its own
     * AppRun: a backend read afresh from its seed and a newly started MainActivity.
     */
    private val run = AppRun()
    /**
     * It is only passed to onClick as the clicked view and is attached nowhere.
     */
    private val view = View(run.activity)

    /**
     * Shuts down the MockWebServer behind this test's backend so that no port stays open after the
     * test.
     */
    @After
    fun stop() = run.backend.shutdown()

    @Test
    fun homeLinksOpenTheWebPagesAndTheEmailContact() = run.run {
        val home = show(HomeFragment())
        val twitter = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/user?user_id=77"))
        assertEquals(twitter.data, startedWith(twitter) { ClickDispatcher(home, "77", 0).onClick(view) }!!.data)
        val facebook = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/77"))
        assertEquals(facebook.data, startedWith(facebook) { MultiActionClickListener(home, "77", 0).onClick(view) }!!.data)
        FragmentClickListener(home, 1).onClick(view)
        // Navigation may finish only after onClick returns, so the looper runs until the detail
        // screen is current before its arguments are read.
        waitUntil { current() is McSalesPointDetailFragment }
        assertEquals("email", current()!!.requireArguments().getString("type"))
    }

    @Test
    fun backButtonsGoBack() = run.run {
        // Each pair holds a screen and a factory for its listener, so the listener is built only
        // after show has resumed that screen.
        listOf<Pair<Fragment, (Fragment) -> View.OnClickListener>>(ContentItemFragment() to { FragmentClickListener(it, 0) },
                McAddressDialog() to { FragmentClickListener(it, 2) }, RecoveryFragment() to { FragmentClickListener(it, 3) },
                OtherDestinationFragment() to { FragmentClickListener(it, 4) }, McProfileFragment() to { FragmentClickListener2(it as McProfileFragment, 2) }
        ).forEach { (screen, listener) ->
            listener(show(screen)).onClick(view)
            // Every back click is expected to make CartFragment current again, and the next screen
            // is then shown on top of it.
            waitUntil { current() is CartFragment }
        }
    }

    @Test
    fun profileNameIsEditedAndSavedOnTheBackend() = run.run {
        val profile = show(McProfileFragment())
        // Waiting for the loaded customer lets the edit dialog open already filled with the seeded
        // name, which is checked two lines below.
        waitUntil { profile.customer != null }
        FragmentClickListener(profile, 5).onClick(view)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's custom view sits in appcompat's custom frame, and its first child is taken
        // as the name field.
        val input = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(androidx.appcompat.R.id.custom).getChildAt(0) as EditText
        assertEquals("Anna Rossi", input.text.toString())
        input.setText("Anna Bianchi")
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The screen's customer changes only after the backend answers. The backend check then
        // shows that the PUT to customer/name stored the new name.
        waitUntil { profile.customer?.name == "Anna Bianchi" }
        assertEquals("Anna Bianchi", backend.customer.name)
    }

    @Test
    fun categoriesSearchChangeSalesPointAndRowClicks() = run.run {
        val categories = show(CategoriesFragment())
        // A menu item the listener does not handle is expected to return false. The search item
        // returns true and opens the search screen.
        assertFalse(CompositeUiListener(categories).onMenuItemClick(RoboMenuItem(R.id.numberPicker)))
        FragmentClickListener2(categories, 1).onClick(view)
        // The dialog is searched for among all of the activity's fragments, because current() only
        // finds the fragment in the main container.
        waitUntil { activity.supportFragmentManager.fragments.any { it is ChangeSalesPointDialog } }
        assertTrue(CompositeUiListener(categories).onMenuItemClick(RoboMenuItem(R.id.search)))
        waitUntil { current() is SearchProductsFragment }
        val events = mutableListOf<CategoriesAdapter.Event>()
        // events.adapter() turns the list into the ISubjectAdapter that the view holder reports
        // to, so a click on category 5 should record exactly Selected(5).
        ItemClickConsumer(CategoryViewHolder(android.widget.FrameLayout(activity), events.adapter()), Category(5, "Coffee"), 1).accept(Unit)
        assertEquals(listOf(CategoriesAdapter.Event.Selected(5)), events)
    }

    @Test
    fun pullToRefreshReloadsFromTheBackend() = run.run {
        // Logging is set up before the screens load, so each first fetch is also logged. The
        // expected count of 2 per path is that first load plus one refresh.
        val requests = logged()
        val points = show(PointsProgramDetailFragment())
        val news = show(NewsDetailFragment().with("newsId", 1L))
        waitUntil { points.viewModel.viewState != null && news.viewModel.viewState != null }
        CompositeUiListener(points).onRefresh()
        NewsDetailRefreshListener(news).onRefresh()
        // The counts depend on one logged line per request that ends with its path. The tag comes
        // first in each line, which is why endsWith is used.
        waitUntil { requests.count { it.endsWith("/points-program") } == 2 && requests.count { it.endsWith("/news/1") } == 2 }
    }

    @Test
    fun ordersOpenRetryAndRefresh() = run.run {
        val orders = show(McOrdersFragment())
        val events = mutableListOf<McOrdersAdapter.Event>()
        MultiActionClickListener({ e: McOrdersAdapter.Event -> events += e }, McOrder("A-1002", true, null), 2).onClick(view)
        OrderActionClickListener({ e: McOrdersAdapter.Event -> events += e }, McOrder("A-1002", true, null), 0).onClick(view)
        assertEquals("A-1002", (events[0] as McOrdersAdapter.Event.OpenOrderDetail).orderId)
        assertEquals("A-1002", (events[1] as McOrdersAdapter.Event.RetryOrderPayed).orderId)
        // The screen first shows two orders. After the first one is removed on the backend,
        // RefreshOrdersLambda must bring the list down to one, which proves that it fetches again.
        waitUntil { orders.viewModel.viewState?.size == 2 }
        backend.orders.removeAt(0)
        RefreshOrdersLambda(orders)()
        waitUntil { orders.viewModel.viewState?.size == 1 }
        // The recorded OpenOrderDetail event is replayed and should open the detail screen with
        // that order id as its argument.
        OpenOrderDetailAction(orders, events[0])()
        waitUntil { current() is McOrderDetailsFragment }
        assertEquals("A-1002", current()!!.requireArguments().getString("orderId"))
    }

    @Test
    fun orderDetailRetriesThePaymentWhenTheButtonShows() = run.run {
        // The backend answers 404 for an id that is not in backend.orders, so no view state is
        // awaited for unknown.
        fun detail(id: String) = show(McOrderDetailsFragment().with("orderId", id))
                .also { f -> waitUntil { f.viewModel.viewState != null || id == "unknown" } }
        val failedPayment = detail("A-1002")
        assertEquals(true, RxFunctionDispatcher(failedPayment, 2).apply(Unit))
        assertEquals(McResult(false), (DispatchFunction2(failedPayment, 2).apply(false) as Observable<*>).blockingFirst())
        // The retry endpoint requires retryButtonVisible and answers 400 without it. When it
        // succeeds it records RETRIED and hides the button.
        assertEquals(McResult(true), (DispatchFunction2(failedPayment, 2).apply(true) as Observable<*>).blockingFirst())
        assertEquals("RETRIED", backend.payments["A-1002"])
        assertEquals(false, RxFunctionDispatcher(detail("A-1001"), 2).apply(Unit))
        // For the order the backend doesn't know, the result is expected to be McResult(false),
        // not an error.
        assertEquals(McResult(false), (DispatchFunction2(detail("unknown"), 2).apply(true) as Observable<*>).blockingFirst())
    }

    @Test
    fun addressConfirmation() = run.run {
        val dialog = show(McAddressDialog())
        // Each call pushes one action through the dialog's confirm function, blocks for the first
        // McResult and unwraps the ConfirmResult.
        fun confirm(action: ConfirmAction) = (RxFunctionDispatcher(dialog, 0).apply(action) as Observable<McResult<ConfirmResult>>).blockingFirst().value
        val address = McAddress("Via Roma 1", LatLng(45.0, 7.6))
        // A freshly shown dialog and an address with no LatLng are both NotValid. An address with
        // coordinates goes to AskForSave, and to Done once shouldAskForSave is false.
        assertSame(ConfirmResult.NotValid, confirm(ConfirmAction.ConfirmPressed))
        dialog.selectedAddress = McAddress("Somewhere", null)
        assertSame(ConfirmResult.NotValid, confirm(ConfirmAction.ConfirmPressed))
        dialog.selectedAddress = address
        assertSame(ConfirmResult.AskForSave, confirm(ConfirmAction.ConfirmPressed))
        dialog.shouldAskForSave = false
        assertSame(address, (confirm(ConfirmAction.ConfirmPressed) as ConfirmResult.Done).address)
        assertSame(address, (confirm(ConfirmAction.ContinueWithoutSaving(address)) as ConfirmResult.Done).address)
        // ContinueWithoutSaving writes nothing, so the backend address stays null. SaveAsDefault
        // PUTs the address, and the backend holds an equal copy decoded from JSON, which is why
        // assertEquals is used rather than assertSame.
        assertNull(backend.address)
        assertSame(address, (confirm(ConfirmAction.SaveAsDefault(address)) as ConfirmResult.Done).address)
        assertEquals(address, backend.address)
    }

    @Test
    fun submittedSearchesAreSavedAndRun() = run.run {
        val search = show(SearchProductsFragment())
        // The third argument of the event is the submitted flag.
        fun submit(submitted: Boolean) = RxFunctionDispatcher(search, 3).apply(SearchViewQueryTextEvent.create(SearchView(activity), "coffee", submitted)) as Observable<*>
        // A text change that is not a submission should emit nothing, so no search is saved for
        // it.
        assertEquals(0L, submit(false).count().blockingGet())
        // The backend keeps products whose description contains the query, ignoring case, then
        // applies offset and limit. Here that gives P1 and P4, and the query is recorded through
        // POST searches.
        val found = submit(true).first() as McResult<List<Product>>
        assertEquals(listOf("P1", "P4"), found.value!!.map { it.itemId })
        assertEquals(listOf("coffee"), backend.savedSearches)
    }

    @Test
    fun productDetailCallbacks() = run.run {
        val detail = show(ProductDetailFragment().with("itemId", "P1"))
        waitUntil { detail.viewModel.viewState?.description == "Espresso coffee" }
        assertEquals(setOf(3L), (DispatchFunction(detail, 2).apply(ProductDetailOptionValuesAdapter.Event.RemoveOptionValue(3)).first() as McResult<ProductDetailViewState>).value!!.optionValueIds)
        // DialogFragment.show commits its transaction asynchronously, so the looper runs until the
        // dialog is resumed.
        val features = FeaturesDialog().also { it.show(detail.childFragmentManager, null); waitUntil { it.isResumed } }
        // Choosing sku 12 should set skuId on the detail screen and dismiss the dialog, and the
        // removal is awaited afterwards.
        MultiStepApplyFunction(features, 5).apply(SkusAdapter.Event.Sku(12, "1 kg")).first()
        assertEquals(12L, detail.viewModel.viewState!!.skuId)
        waitUntil { !features.isAdded }

        val picker = QuantityPickerDialog().also { it.show(activity.supportFragmentManager, null); waitUntil { it.isResumed } }
        // The test observer records every quantity emitted. After the picker is set to 4, the
        // consumer must emit exactly BigDecimal(4).
        val quantities = picker.selectedQuantity.test()
        picker.requireView().findViewById<NumberPicker>(R.id.numberPicker).value = 4
        ActionConsumer(picker, 6).accept(Unit)
        quantities.assertValue(BigDecimal(4))

        val dialog = AlertDialog.Builder(activity).show()
        val dial = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+390115550101", null))
        // A click on the dialog should start ACTION_DIAL with the phone number from the details as
        // a tel URI, and should dismiss the dialog.
        assertEquals(dial.data, startedWith(dial) { PhoneDialClickListener(McSalesPointDetails("B", "+390115550101", null, null), detail).onClick(dialog, 0) }!!.data)
        assertFalse(dialog.isShowing)

        val events = mutableListOf<FeatureValuesAdapter.Event>()
        ItemClickConsumer(FeatureValueViewHolder(FrameLayout(activity), events.adapter()), ProductDetailViewState.FeatureValue(8, "Fine"), 0).accept(Unit)
        assertEquals(listOf(FeatureValuesAdapter.Event.FeatureValue(8)), events)
        val options = show(OptionsFragment())
        OptionsSelectionMapper(options, 1).apply("Size").first()
        assertEquals("Size", options.viewModel.viewState!!.name)
    }

    @Test
    fun createOrderCallbacks() = run.run {
        val createOrder = show(CreateOrderFragment())
        // The input dialog is added to the child fragment manager of the create-order screen, so
        // that is where the test looks for it.
        FragmentClickListener2(createOrder, 0).onClick(view)
        waitUntil { createOrder.childFragmentManager.fragments.any { it is InputDialog } }
        CreateOrderDismissListener(createOrder).onDismiss(ShadowDialog.getLatestDialog())
        waitUntil { current() is CartFragment }

        val adapter = PaymentTypeAdapter()
        val chosen = adapter.getAdapterEvents().test()
        // Of the two clicks, only the item built with false is expected to be emitted.
        FilterOrPaymentClickListener(CreateOrderPaymentType(McPrepaymentType.TS_PAY, true), adapter, 1).onClick(view)
        FilterOrPaymentClickListener(CreateOrderPaymentType(McPrepaymentType.CARD, false), adapter, 1).onClick(view)
        chosen.assertValue(CreateOrderPaymentType(McPrepaymentType.CARD, false))
        val days = mutableListOf<DeliveryDay>()
        ClickDispatcher(DeliveryDayViewHolder(view) { days += it }, DeliveryDay("2026-12-18"), 1).onClick(view)
        assertEquals(listOf(DeliveryDay("2026-12-18")), days)

        val table = show(TableFragment())
        table.requireView().findViewById<EditText>(R.id.tableEditText).setText("12")
        DispatchFunction(table, 1).apply(Unit).first()
        assertEquals("12", table.viewModel.viewState!!.table)
        val destination = show(OtherDestinationFragment())
        val field = destination.requireView().findViewById<EditText>(R.id.destinationEditText)
        field.setText("Room 4")
        // Editor action 5 is ignored: it returns false and the destination stays null. Action 6
        // returns true and stores the typed text, which arrives later.
        assertFalse(OtherDestinationEditorListener(destination).onEditorAction(field, 5, null))
        assertEquals(null, destination.viewModel.viewState!!.destination)
        assertTrue(OtherDestinationEditorListener(destination).onEditorAction(field, 6, null))
        waitUntil { destination.viewModel.viewState!!.destination == "Room 4" }
    }

    @Test
    fun accountCallbacks() = run.run {
        assertEquals(McResult(true), DispatchFunction2(show(LoginFragment()), 1).apply("anna@example.com").first())
        val signUp = show(SignUpFragment())
        val button = signUp.requireView().findViewById<View>(R.id.signUpButton)
        signUp.requireView().findViewById<EditText>(R.id.emailEditText).setText("anna@example.com")
        ActionConsumer(signUp, 4).accept(Unit)
        assertTrue(button.isEnabled)
        // These are the same mc_settings preferences that AppRun wrote the base URL into, and
        // after the splash step they must report mobile commerce.
        val prefs = prefs("mc_settings")
        MultiStepApplyFunction(show(SplashFragment()), 3).apply(Unit).first()
        assertTrue(McSettings(prefs).isMobileCommerce())

        val login = prefs("mc_login")
        // commit writes synchronously, so the customer id is already stored when the cart becomes
        // current again and its state should turn logged in.
        login.edit().putLong(McPreferences.CUSTOMER_ID, 42).commit()
        activity.supportFragmentManager.popBackStackImmediate(null, 1)
        val cart = (current() as CartFragment).viewModel
        waitUntil { cart.viewState?.isLogged == true }
        (MultiStepApplyFunction(McCommonRepository(McSettings(prefs), McPreferences(login), createMcApi(backend.baseUrl)), 2).apply(Unit) as Observable<*>).blockingSubscribe()
        waitUntil { cart.viewState?.isLogged == false }

        val loading = activity.findViewById<View>(R.id.loadingView)
        // Loading is hidden before each consumer runs, so a VISIBLE state afterwards shows that
        // this consumer turned on the shared loading view.
        listOf(ActionConsumer(show(McDeleteAccountFragment()), 5), ActionConsumer(show(SalesPointsFragment()), 2)).forEach {
            activity.showLoading(false)
            it.accept(Unit)
            assertEquals(View.VISIBLE, loading.visibility)
        }
    }

    @Test
    fun newsFilterSalesPointDetailAndTsPay() = run.run {
        val filter = NewsFilterDialog().also { it.show(activity.supportFragmentManager, null); waitUntil { it.isResumed } }
        MultiStepApplyFunction(filter, 0).apply(Unit).first()
        assertTrue(filter.viewModel.viewState!!.enabled)
        val clicked = mutableListOf<NewsFilterViewState.SalesPoint>()
        FilterOrPaymentClickListener(NewsFilterViewHolder(view) { clicked += it }, NewsFilterViewState.SalesPoint(3, "B"), 0).onClick(view)
        assertEquals(listOf(NewsFilterViewState.SalesPoint(3, "B")), clicked)

        val salesPoint = show(McSalesPointDetailFragment())
        // Details without a longitude should start nothing. startedWith(null) registers no
        // handler, so null means that no activity started.
        assertNull(startedWith(null) { OrderActionClickListener(McSalesPointDetails("B", null, 45.0, null), salesPoint, 1).onClick(view) })
        val maps = Intent(Intent.ACTION_VIEW, Uri.parse("geo:45.0,7.5?q=45.0,7.5(B)"))
        // With both coordinates, the listener should start a geo: view intent that carries the
        // coordinates and the sales point name as its label.
        assertEquals(maps.data, startedWith(maps) { OrderActionClickListener(McSalesPointDetails("B", null, 45.0, 7.5), salesPoint, 1).onClick(view) }!!.data)

        val callback = object : OnBackPressedCallback(true) { override fun handleOnBackPressed() {} }
        val dialog = AlertDialog.Builder(activity).show()
        TsPayNavigateToOrdersListener(callback, show(TsPayFragment())).onClick(dialog, 0)
        // The dialog must be dismissed and the back callback turned off.
        assertFalse(dialog.isShowing || callback.isEnabled)
        waitUntil { current() is com.torvifen.mc.ui.orders.McOrdersFragment }
    }

    @Test
    fun viewsAndBindings() = run.run {
        val check = AnimatedCheckView(activity)
        // The check view is attached as content so that it is laid out and its animation frames
        // run while waitUntil idles the looper.
        activity.setContentView(check)
        val checked = check.subject.test()
        check.check()
        waitUntil { checked.valueCount() == 1 }
        val layout = TextInputLayout(activity)
        ActionConsumer(layout, 0).accept(R.string.email)
        assertEquals("Email", layout.hint.toString())
        // The horizontal style makes the bar determinate. An indeterminate ProgressBar ignores
        // setSecondaryProgress.
        val progress = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
        ActionConsumer(progress, 1).accept(40)
        assertEquals(40, progress.secondaryProgress)
        val failures = mutableListOf<Pair<Int, String>>()
        val listener = object : EphemeralKeyUpdateListener {
            override fun onKeyUpdate(stripeResponseJson: String) {}
            override fun onKeyUpdateFailure(responseCode: Int, message: String) { failures += responseCode to message }
        }
        // Each failure should reach onKeyUpdateFailure with code 0 and the exception's message, or
        // an empty string when the message is null.
        ActionConsumer(listener, 9).accept(RuntimeException())
        ActionConsumer(listener, 9).accept(RuntimeException("no key"))
        assertEquals(listOf(0 to "", 0 to "no key"), failures)
    }
}
