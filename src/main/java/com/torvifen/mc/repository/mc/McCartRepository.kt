package com.torvifen.mc.repository.mc

import com.torvifen.mc.model.mc.Cart
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.McApi
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps the last cart answer: the first subscription to [getCartObservable] loads it (again after
 * a failed load), and every successful mutation publishes the server's new cart.
 */
class McCartRepository(private val api: McApi, private val preferences: McPreferences) {
    private val cart = BehaviorSubject.create<McResult<Cart>>()
    private val loaded = AtomicBoolean()

    fun isLogged() = preferences.isLogged()

    fun getCartObservable(): Observable<McResult<Cart>> = Observable.defer {
        if (loaded.compareAndSet(false, true)) api.getCart().subscribe { result ->
            if (result.error != null) loaded.set(false)
            cart.onNext(result)
        }
        cart
    }

    /** Empties the cart built while trying the app. */
    fun clearTryIt() = publish(api.clearCart())

    fun updateCartItemQuantity(cartItemId: Long, delta: BigDecimal) = publish(api.updateCartItemQuantity(cartItemId, delta))

    fun deleteCartItem(cartItemId: Long) = publish(api.deleteCartItem(cartItemId))

    fun updateCartStocks() = publish(api.updateCartStocks())

    private fun publish(answer: Observable<McResult<Cart>>) = answer.doOnNext { if (it.error == null) cart.onNext(it) }
}
