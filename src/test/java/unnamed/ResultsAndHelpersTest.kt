/*
 * Pins down many small function objects and Rx helpers by calling them directly. They cover result
 * mappers and invokers, the view-state and paging subjects, order and cart rules, primitive
 * iterators and text helpers, HTTP logging with mappers that call the backend, and the gms Task
 * and location bridges. Most checks compare against McResult values built from one shared error.
 * The checks that need an app or a backend start an AppRun or a StubBackend themselves.
 */
package unnamed

import android.graphics.Canvas
import android.os.*
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.Tasks
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.torvifen.cassanova.mobile.commerce.entity.impl.AppCustomerDeviceFidelitySalesPoint
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.*
import com.torvifen.mc.model.local.VariationDb
import com.torvifen.mc.model.mc.*
import com.torvifen.mc.model.result.*
import com.torvifen.mc.repository.mc.*
import com.torvifen.mc.sources.network.mc.McAuthNetworkSource
import com.torvifen.mc.sources.network.mc.createMcApi
import com.torvifen.mc.stub.*
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState
import com.torvifen.mc.ui.productDetail.*
import com.torvifen.mc.ui.products.products.ProductsFragment
import io.reactivex.Observable
import io.reactivex.schedulers.Timed
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.util.concurrent.*
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
class ResultsAndHelpersTest {
    /**
     * One shared error lets failures be compared with error.toMcError() and checked by identity.
     */
    private val error = IllegalStateException("boom")
    /**
     * A failed result, holding no value and the shared error.
     */
    private val failed = McResult<Int>(null, error)

    @Test
    fun resultMappersKeepSuccessesAndTurnErrorsIntoResults() {
        // Six ways of turning a Throwable into a result are all expected to give the same result.
        val mapped = listOf(ErrorToMcError.invoke(error), ThrowableToMcError.INSTANCE.invoke(error), FailureResultLambda.INSTANCE(error),
                McResultMapper.ERROR_TO_MC_ERROR.apply(error), McResultMapper.ERROR_TO_MC_ERROR_ALT.apply(error), McResultMapper.TO_ERROR_FIRST.apply(error))
        assertEquals(List(6) { error.toMcError() }, mapped)
        assertEquals(McResult(Unit), McResultMapper.UNIT_TO_MC_SUCCESS.apply(Unit))
        assertEquals(true, McResultMapper.EMAIL_VALIDATOR.apply("anna@example.com"))
        val editorEvent = TextViewEditorActionEvent.create(android.widget.TextView(RuntimeEnvironment.getApplication()), 6, null)
        assertSame(editorEvent, McResultMapper.EVENT_IDENTITY.apply(editorEvent))
        assertTrue(AlwaysTrueThrowableFunction.INSTANCE(error))
        // Calling ThrowableRethrower with the error throws that error.
        assertThrows(IllegalStateException::class.java) { ThrowableRethrower(error) }
        assertEquals(McResult(Unit), JustUnitSupplier.INSTANCE().first())
        // The fallback ignores the error and returns its captured list.
        assertEquals(listOf(1L), FallbackListProvider(listOf(1L))(error))
        assertEquals(5L, ConstantLongLambda(5L)(AppCustomerDeviceFidelitySalesPoint()))
        val seen = mutableListOf<Any>()
        // A success hands over its value and a failure its error, in call order, so seen holds 1
        // and then the error.
        ResultConsumer<Int>({ seen += it }, { seen += it }).run { accept(McResult(1)); accept(failed) }
        assertEquals(listOf<Any>(1, error), seen)
        // The captured arguments come first and the invoked value last: "a" + 1 + "" + "x" gives
        // "a1x".
        assertEquals(McResult("a1x"), ResultFunctionInvoker({ a: String, b: Int, c: String, t: String -> a + b + c + t }, "a", 1, "")("x"))
        // The five captured values come before the input, giving "12345x".
        assertEquals(McResult("12345x"), McResultInvokeLambda({ a, b, c, d, e, t -> "$a$b$c$d$e$t" }, 1, 2, 3, 4, 5)("x"))
        val sum: (Any?, Any?, Any?) -> Any? = { value, input, success -> "$value$input$success" }
        // On a success this computes sum(value, input, success), which is "v" + "i" + 7 = "vi7".
        // On a failure it returns the error result without calling sum.
        assertEquals(McResult("vi7"), McResultFoldLambda(McResult(7), sum, "v")("i"))
        assertEquals(error.toMcError(), McResultFoldLambda(failed, sum, "v")("i"))
        val double = { x: Any? -> Observable.just(McResult((x as Int) * 2)) }
        // Applies double to a success's value, so 2 becomes 4, and turns a failure into its error
        // result.
        assertEquals(McResult(4), DispatchFunction2(double, 0).apply(McResult(2)).first())
        assertEquals(error.toMcError(), DispatchFunction2(double, 0).apply(failed).first())
        // DispatchFunction ignores its Unit input, so the result is double(3) = 6.
        // OptionsSelectionMapper gives double(4) = 8.
        assertEquals(McResult(6), DispatchFunction({ double(3) }, 0).apply(Unit).first())
        assertEquals(McResult(8), OptionsSelectionMapper(double, 0).apply(4).first())
    }

    @Test
    fun permissionsAndTheHighestVariation() {
        val status = PermissionSubject.StatusPermissions(true, listOf("a"), listOf("b"), listOf("c"), listOf("d"))
        // The four status lists become one granted and three denied permissions, kept in input
        // order, each denied one with its own pair of flags.
        assertEquals(McResult(Permissions(true, listOf(Permission.Granted("a")), listOf(Permission.Denied("b", false, false),
                Permission.Denied("c", true, true), Permission.Denied("d", true, false)))), PermissionVariationMapper.PERMISSIONS.apply(status))
        val variations = listOf(VariationDb("A", 2), VariationDb("B", null), VariationDb("C", 9))
        // The highest number wins, C at 9, and a null number is passed over. A list of only nulls
        // gives an empty Nullable.
        assertEquals(McResult(Nullable(Variation("C", 9))), PermissionVariationMapper.MAX_VARIATION.apply(variations))
        assertEquals(McResult(Nullable<Variation>(null)), PermissionVariationMapper.MAX_VARIATION.apply(listOf(VariationDb("B", null))))
        assertFalse(PermissionVariationMapper.EMAIL.apply("not an email"))
    }

    @Test
    fun viewStateSubjectFoldsLoadsSelectsUpdatesAndRefreshes() {
        val source = PublishSubject.create<McResult<Int>>()
        var loads = 0
        // The loader counts its calls. The first success is taken as is and later ones merge as
        // new * 10 + old, so 1 and then 2 give 2 * 10 + 1 = 21.
        val subject = ViewStateSubject({ loads++; source }, { new, old -> new * 10 + old })
        val states = subject.viewStateResult.test()
        // The state reads as loading until a result arrives.
        assertTrue(states.values().last().isLoading)
        source.onNext(McResult(1))
        source.onNext(McResult(2))
        assertEquals(21, subject.viewState)
        // A failure keeps 21, ends loading and carries the error.
        source.onNext(failed)
        assertEquals(McViewStateResult(21, false, error), states.values().last())
        // Applies the function to the current state and answers with the new one: 21 + 1 = 22.
        assertEquals(McResult(22), subject.updateViewState { it + 1 }.blockingFirst())
        subject.refresh()
        // refresh runs the loader a second time.
        assertEquals(2, loads)

        val one = justResult(1)
        // Combines only successes, so 1 + 2 = 3. A failing source passes its error through, as the
        // helpers below do too.
        assertEquals(McResult(3), successCombineLatest(one, 2.justResult()) { a, b -> a + b }.blockingFirst())
        assertSame(error, successCombineLatest(one, Observable.just(failed)) { a, b -> a + b }.blockingFirst().error)
        // The thrown error comes back inside a result instead of ending the stream with an error.
        assertSame(error, fromCallableResult { throw error }.blockingFirst().error)
        assertSame(error, Observable.just(failed).successMap { it + 1 }.blockingFirst().error)
        assertSame(error, Observable.just(failed).successConcatMap { justResult(it) }.blockingFirst().error)
    }

    @Test
    fun productsArePagedInOrderUntilCompleted() = AppRun().run {
        val fragment = ProductsFragment()
        // The fragment is added without a container, so it has no view.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        (DispatchFunction(fragment, 3).apply(Unit) as Observable<*>).blockingSubscribe()
        // Five items are fewer than the page size of 20, so page 1 is marked as the last one.
        assertEquals(QueryResults(listOf("P1", "P2", "P3", "P4", "P5"), 1, true),
                fragment.viewModel.results.value!!.run { copy(items = items.map { (it as Product).itemId }) })
        val api = createMcApi(backend.baseUrl)
        // A page size of 2 over five products splits them into 2, 2 and 1.
        val query = QuerySubject(2) { offset, limit, _ -> api.getProducts(offset, limit, null) as Observable<McResult<List<Any>>> }
        // Each pair holds how many values a nextPage call emits and how many items results holds
        // afterwards.
        val pages = (1..4).map { query.nextPage().toList().blockingGet().size to query.results.value!!.items.size }
        // The third page's single item is short of 2, which completes the query, so the fourth
        // call emits nothing.
        assertEquals(listOf(1 to 2, 1 to 4, 1 to 5, 0 to 5), pages)
        backend.shutdown()
    }

    @Test
    fun orderAndCartRules() {
        // Only the product-not-available code counts as an unavailable product.
        assertTrue(ProductUnavailablePredicate(CreateOrderError(CreateOrderErrorCode.PRODUCT_NOT_AVAILABLE)))
        assertFalse(ProductUnavailablePredicate(CreateOrderError(CreateOrderErrorCode.SALES_POINT_CLOSED)))
        val order = CreateOrder(listOf(CreateOrderItem(1, 10), CreateOrderItem(2, 20), CreateOrderItem(2, 30)))
        // Looks a number up by each item's first field and returns its second field. The first
        // match wins, so 2 gives 20 and not 30, and 3 gives null.
        assertEquals(listOf(10L, 20L, null), listOf(1, 2, 3).map(RowCartItemLookup(order)))
        val createOrder = CreateOrderViewState(BigDecimal.TEN, "note", false)
        // The only change is that order loading turns on.
        assertEquals(createOrder.copy(isLoadingOrder = true), ClearCreateOrderState(createOrder))
        val product = ProductDetailViewState("P1", 1, true, "Espresso", note = "old", optionValueIds = setOf(3))
        // A null string clears the note.
        assertEquals(null, SetStringStateLambda(null)(product).note)
        val remove = ToggleOptionValueAction(ProductDetailOptionValuesAdapter.Event.RemoveOptionValue(3))
        // The remove event toggles: the first call takes 3 out of the set and a second call puts
        // it back.
        assertEquals(setOf<Long>(), remove(product).optionValueIds)
        assertEquals(setOf(3L), remove(remove(product)).optionValueIds)
        // A gap is accepted only below 2000 ms, so 1999 passes and 2000 does not.
        assertEquals(listOf(true, false), listOf(1999L, 2000L).map { IntervalPredicate.test(Timed(Unit, it, TimeUnit.MILLISECONDS)) })
    }

    @Test
    fun iteratorsListsAndText() {
        // Each primitive iterator throws NoSuchElementException past its end, and its index stays
        // at the array's size.
        IntArrayIterator(intArrayOf(1)).run { assertEquals(1, nextInt()); assertThrows(NoSuchElementException::class.java) { nextInt() }; assertEquals(1, index) }
        BooleanArrayIterator(booleanArrayOf(true)).run { assertTrue(nextBoolean()); assertThrows(NoSuchElementException::class.java) { nextBoolean() }; assertFalse(hasNext()) }
        FloatArrayIterator(floatArrayOf(1f)).run { assertEquals(1f, nextFloat()); assertThrows(NoSuchElementException::class.java) { nextFloat() }; assertEquals(1, index) }
        val reversed = ReversedList(listOf(1, 2, 3, 4))
        assertEquals(listOf(4, 3, 2, 1), reversed.toList())
        // Index i reads the source at size - 1 - i, so index 1 gives 3, and index 4 is out of
        // range.
        assertEquals(3, reversed[1])
        assertThrows(IndexOutOfBoundsException::class.java) { reversed[4] }
        // The search for 'C' ignores case: from 0 it finds 'c' and returns a pair starting at
        // index 2, and from 3 it finds nothing.
        assertEquals(listOf(2 to 1, null), listOf(0, 3).map { IndexOfAnyFunction(charArrayOf('C'), true)("abc", it) })
        assertEquals("xF!", BuilderUtils.appendFragment(StringBuilder("x"), object : Fragment() { override fun toString() = "F" }, "!"))
        assertEquals("true;", BuilderUtils.appendBoolChar(StringBuilder(), true, ';'))
        assertEquals("anullb", BuilderUtils.concatThree("a", null, "b").toString())
        assertEquals(24L, BuilderUtils.multiplyAdd(3, 4, 10, 2))
        // Two saves raise the canvas save count from 1 to 3, and restoreCanvas is expected to
        // bring it back to 1.
        Canvas().run { save(); save(); BuilderUtils.restoreCanvas(0, this, 1, 0); assertEquals(1, saveCount) }
        // Only the first 2 array items, 1 and "b", fill the format, giving "1-b".
        assertEquals("1-b", ParcelArrayUtils.formatArgs(arrayOf(1, "b", "c"), 2, "%s-%s", null))
        assertArrayEquals(intArrayOf(1, 2, 3), ParcelArrayUtils.copyPrefix(3))
        assertEquals(listOf(false, 4), listOf(ParcelArrayUtils.isCaseMatch(2, 3), ParcelArrayUtils.decrement(5)))
        assertThrows(NullPointerException::class.java) { ParcelArrayUtils.decrement(0) }
        // The two ints read back in order once the data position is reset.
        Parcel.obtain().run { ParcelArrayUtils.writeIntPair(this, 1, 2); setDataPosition(0); assertEquals(listOf(1, 2), listOf(readInt(), readInt())) }
        // Converts the Duration to milliseconds, so 2 seconds becomes 2000.
        assertEquals(2000L, DelayMillisMapper<Int> { it.seconds }(2))
        // The producer block sends 1 and closes the channel, so the channel yields only that
        // value.
        assertEquals(listOf<Any?>(1), runBlocking { produce<Any?> { runChannelProducer({ it.trySend(1); it.close() }, this) }.toList() })
    }

    @Test
    fun httpCallsLogAndMapAndTheMappersCallTheBackend() {
        val backend = StubBackend()
        val api = createMcApi(backend.baseUrl)
        val logged = logged()
        api.getCustomer().blockingFirst()
        // Each call through createMcApi logs one line naming the outcome, the method and the full
        // URL.
        assertEquals("MC HTTP Success GET ${backend.baseUrl}customer", logged.single())
        // An HTTP 404 comes back as an error result holding a retrofit HttpException, not as a
        // stream error.
        assertEquals(404, (api.getNews(99).blockingFirst().error as retrofit2.HttpException).code())

        val delete = SalesPointDeleteMapper(McAuthNetworkSource(api), 7)
        // Deleting sales point 3 answers with 3 and leaves only 4 under key 7, and a second delete
        // of 3 fails.
        assertEquals(McResult(3L), delete.apply(3).first())
        assertEquals(listOf(4L), backend.subscriptions[7])
        assertNotNull((delete.apply(3) as Observable<McResult<*>>).blockingFirst().error)

        val payment = OrderPaymentResultMapper(McOrderPayedRepository(api), 42, "A-1001", McPrepaymentType.CARD)
        // A successful payment result records the order as paid by card, and a failed one then
        // overwrites that with a failure.
        Observable.wrap(payment.apply(McResult("paid"))).blockingSubscribe()
        assertEquals("PAID CARD", backend.payments["A-1001"])
        Observable.wrap(payment.apply(failed)).blockingSubscribe()
        assertEquals("FAILED", backend.payments["A-1001"])

        val apiVersion = ProfileApiVersionMapper(McProfileRepository(api), "3")
        Observable.wrap(apiVersion.apply(McResult(Unit))).blockingSubscribe()
        assertEquals("3", backend.apiVersion)
        // A failed input throws when apply is called instead of emitting anything.
        assertThrows(IllegalStateException::class.java) { apiVersion.apply(McResult(null, error)) }
        backend.shutdown()
    }

    @Test
    fun tasksAndTheLastKnownLocation() {
        // Task listeners run on the main looper, so it is idled before the observer is checked.
        fun <T> emitted(task: com.google.android.gms.tasks.Task<T>) = Observable.create(TaskToObservable(task as com.google.android.gms.tasks.Task<Nothing?>)).test()
                .also { shadowOf(Looper.getMainLooper()).idle() }
        // A result completes the stream, an exception ends it with that error, and a cancel ends
        // it with a CancellationException.
        emitted(Tasks.forResult(null)).assertComplete()
        emitted(Tasks.forException<Nothing?>(error)).assertError(error)
        emitted(Tasks.forCanceled<Nothing?>()).assertError(CancellationException::class.java)

        val location = LocationSubject(RuntimeEnvironment.getApplication()).location().test()
        // Polls up to 200 times, idling the main looper 20 ms apart, until the location stream
        // emits.
        for (i in 1..200) if (location.valueCount() == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // With no location known, the stream emits an empty Nullable and completes.
        location.assertValue(Nullable(null)).assertComplete()
    }
}
