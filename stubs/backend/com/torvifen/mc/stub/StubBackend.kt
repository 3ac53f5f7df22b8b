// Stand-in for the app's real server, which cannot be had: an in-memory backend on OkHttp's
// MockWebServer, seeded from seed.json, serving the endpoints McApi declares (404 for others).
package com.torvifen.mc.stub

import com.google.gson.Gson
import com.torvifen.mc.model.fi.News
import com.torvifen.mc.model.fi.PointsProgram
import com.torvifen.mc.model.mc.Cart
import com.torvifen.mc.model.mc.CartItem
import com.torvifen.mc.model.mc.Customer
import com.torvifen.mc.model.mc.McAddress
import com.torvifen.mc.model.mc.McAppSettings
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.Product
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/** Starts on a free localhost port; state is public for tests to read. */
class StubBackend {
    private class Seed(
        val settings: McAppSettings, val cart: Cart, val stocks: Map<String, BigDecimal>, val customer: Customer,
        val orders: List<McOrder>, val products: List<Product>,
        val pointsProgram: PointsProgram, val news: List<News>, val subscriptions: Map<Long, List<Long>>
    )

    private val gson = Gson()
    private val seed = gson.fromJson(StubBackend::class.java.getResourceAsStream("/seed.json")!!.reader(), Seed::class.java)
    private val unitPrices = seed.cart.items.associate { it.id to it.totalPrice.divide(it.quantity, MathContext.DECIMAL64) }

    var cart: Cart = seed.cart
        private set
    var customer: Customer = seed.customer
        private set
    var address: McAddress? = null
        private set
    var apiVersion: String? = null
        private set
    val orders = seed.orders.toMutableList()
    /** Order id to "PAID CARD" / "PAID TS_PAY", "FAILED" or "RETRIED". */
    val payments = mutableMapOf<String, String>()
    val savedSearches = mutableListOf<String>()
    /** Subscription id to its sales point ids. */
    val subscriptions = seed.subscriptions.mapValues { it.value.toMutableList() }

    private val server = MockWebServer().apply {
        setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@StubBackend) {
                when (val answer = try { answer(request) } catch (e: IllegalArgumentException) { return MockResponse().setResponseCode(400) }) {
                    null -> MockResponse().setResponseCode(404)
                    Unit -> MockResponse()
                    else -> MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(answer))
                }
            }
        })
        start()
    }

    val baseUrl: String = server.url("/").toString()

    fun shutdown() = server.shutdown()

    /** The answer's body (Unit: empty), null when nothing matches; bad input throws IllegalArgumentException. */
    private fun answer(request: RecordedRequest): Any? {
        val url = request.requestUrl
        val p = listOf(request.method) + url.pathSegments()
        fun match(vararg pattern: String) = p.size == pattern.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == p[it] }
        fun query(name: String) = requireNotNull(url.queryParameter(name))
        fun order(block: (Int) -> Any) = orders.indexOfFirst { it.id == p[2] }.takeIf { it >= 0 }?.let(block)
        fun pay(index: Int, status: String, retry: Boolean) {
            orders[index] = orders[index].copy(retryButtonVisible = retry)
            payments[orders[index].id] = status
        }
        return when {
            match("GET", "settings") -> seed.settings
            match("GET", "cart") -> cart
            match("DELETE", "cart") -> setItems(emptyList())
            match("PATCH", "cart", "items", "*") -> cart.items.find { it.id == p[3].toLong() }?.let { line ->
                val quantity = line.quantity + BigDecimal(query("delta"))
                val price = unitPrices.getValue(line.id).multiply(quantity).setScale(2, RoundingMode.HALF_UP)
                setItems(cart.items.mapNotNull { if (it.id != line.id) it else if (quantity.signum() > 0) it.copy(quantity = quantity, totalPrice = price) else null })
            }
            match("DELETE", "cart", "items", "*") -> cart.items.filter { it.id != p[3].toLong() }.takeIf { it.size < cart.items.size }?.let(::setItems)
            match("POST", "cart", "stocks") -> setItems(cart.items.map { it.copy(stockLevel = seed.stocks[it.itemId]) })
            match("GET", "customer") -> customer
            match("PUT", "customer", "name") -> customer.copy(name = query("name")).also { customer = it }
            match("PUT", "customer", "api-version") -> { apiVersion = query("apiVersion") }
            match("PUT", "customer", "address") -> { address = requireNotNull(gson.fromJson(request.body.readUtf8(), McAddress::class.java)) }
            match("GET", "orders") -> orders
            match("GET", "orders", "*") -> order { orders[it] }
            match("POST", "orders", "*", "payed") -> order {
                require(query("customerId").toLong() == customer.id)
                pay(it, "PAID " + query("prepaymentType"), false)
            }
            match("POST", "orders", "*", "payment-failed") -> order { pay(it, "FAILED", true) }
            match("POST", "orders", "*", "retry") -> order { require(orders[it].retryButtonVisible); pay(it, "RETRIED", false) }
            match("GET", "products") -> seed.products.filter { it.description.contains(url.queryParameter("query") ?: "", true) }
                .drop(query("offset").toInt()).take(query("limit").toInt())
            match("GET", "products", "*") -> seed.products.find { it.itemId == p[2] }
            match("POST", "searches") -> { savedSearches += query("query") }
            match("DELETE", "subscriptions", "*", "sales-points", "*") -> subscriptions[p[2].toLong()]?.remove(p[4].toLong())?.takeIf { it }?.let { }
            match("GET", "points-program") -> seed.pointsProgram
            match("GET", "news", "*") -> seed.news.find { it.id == p[2].toLong() }
            else -> null
        }
    }

    private fun setItems(items: List<CartItem>) = cart.copy(items = items).also { cart = it }
}
