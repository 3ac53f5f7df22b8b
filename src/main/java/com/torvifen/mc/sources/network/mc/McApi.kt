/*
 * Declares the backend's REST endpoints for Retrofit, which builds the implementation in
 * createMcApi with a Gson converter and the app's call adapter. Every path is relative, so it is
 * appended to the base URL's path: a base ending in /api/ turns "cart" into /api/cart, and
 * Retrofit rejects a base without a trailing slash. Every cart mutation answers with the whole new
 * cart, which McCartRepository republishes.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.mc.model.fi.News
import com.torvifen.mc.model.fi.PointsProgram
import com.torvifen.mc.model.mc.Cart
import com.torvifen.mc.model.mc.Customer
import com.torvifen.mc.model.mc.McAddress
import com.torvifen.mc.model.mc.McAppSettings
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.model.mc.Product
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.math.BigDecimal

/** The app's backend API. Each answer arrives as an McResult on the io scheduler (McCallAdapterFactory). */
interface McApi {
    @GET("settings")
    fun getSettings(): Observable<McResult<McAppSettings>>

    @GET("cart")
    fun getCart(): Observable<McResult<Cart>>

    @DELETE("cart")
    fun clearCart(): Observable<McResult<Cart>>

    /**
     * delta is sent as text, so updateCartItemQuantity(42, BigDecimal("-1")) becomes PATCH
     * cart/items/42?delta=-1.
     */
    @PATCH("cart/items/{cartItemId}")
    fun updateCartItemQuantity(@Path("cartItemId") cartItemId: Long, @Query("delta") delta: BigDecimal): Observable<McResult<Cart>>

    @DELETE("cart/items/{cartItemId}")
    fun deleteCartItem(@Path("cartItemId") cartItemId: Long): Observable<McResult<Cart>>

    /**
     * A POST without a body; like the other cart calls, it returns the resulting cart.
     */
    @POST("cart/stocks")
    fun updateCartStocks(): Observable<McResult<Cart>>

    @GET("customer")
    fun getCustomer(): Observable<McResult<Customer>>

    /**
     * The name goes in the query string, URL-encoded by Retrofit, not in a body.
     */
    @PUT("customer/name")
    fun updateCustomerName(@Query("name") name: String): Observable<McResult<Customer>>

    @PUT("customer/api-version")
    fun sendApiVersion(@Query("apiVersion") apiVersion: String): Observable<McResult<Unit>>

    /**
     * The Gson converter serializes the address to a JSON body, and a null latLng is left out.
     */
    @PUT("customer/address")
    fun updateCustomerAddress(@Body address: McAddress): Observable<McResult<Unit>>

    @GET("orders")
    fun getOrders(): Observable<McResult<List<McOrder>>>

    @GET("orders/{orderId}")
    fun getOrder(@Path("orderId") orderId: String): Observable<McResult<McOrder>>

    /**
     * The enum goes out as its name, CARD or TS_PAY.
     */
    @POST("orders/{orderId}/payed")
    fun orderPayed(@Path("orderId") orderId: String, @Query("customerId") customerId: Long,
                   @Query("prepaymentType") prepaymentType: McPrepaymentType): Observable<McResult<Unit>>

    @POST("orders/{orderId}/payment-failed")
    fun orderPaymentFailed(@Path("orderId") orderId: String): Observable<McResult<Unit>>

    @POST("orders/{orderId}/retry")
    fun retryOrderPayed(@Path("orderId") orderId: String): Observable<McResult<Unit>>

    /**
     * A null query is dropped from the URL, giving the unfiltered page at the given offset and
     * limit.
     */
    @GET("products")
    fun getProducts(@Query("offset") offset: Int, @Query("limit") limit: Int, @Query("query") query: String?): Observable<McResult<List<Product>>>

    @GET("products/{itemId}")
    fun getProduct(@Path("itemId") itemId: String): Observable<McResult<Product>>

    @POST("searches")
    fun saveSearch(@Query("query") query: String): Observable<McResult<Unit>>

    @DELETE("subscriptions/{subscriptionId}/sales-points/{salesPointId}")
    fun deleteSubscriptionToSalesPoint(@Path("subscriptionId") subscriptionId: Long,
                                       @Path("salesPointId") salesPointId: Long): Observable<McResult<Unit>>

    @GET("points-program")
    fun getPointsProgram(): Observable<McResult<PointsProgram>>

    @GET("news/{newsId}")
    fun getNews(@Path("newsId") newsId: Long): Observable<McResult<News>>
}

/** [baseUrl] must end with "/". */
fun createMcApi(baseUrl: String): McApi = Retrofit.Builder()
    .baseUrl(baseUrl)
    .addConverterFactory(GsonConverterFactory.create())
    .addCallAdapterFactory(McCallAdapterFactory())
    .build()
    .create(McApi::class.java)

/**
 * Holds the API client; MainActivity builds it over the same instance as the repositories.
 */
class McAuthNetworkSource(val api: McApi)
