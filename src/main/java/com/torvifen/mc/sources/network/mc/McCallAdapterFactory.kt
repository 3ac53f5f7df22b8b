/*
 * Lets a Retrofit service method return Observable<McResult<X>> by reusing RxJava2's adapter for
 * Observable<X> and reshaping what it emits. For each service method, get builds the inner
 * Observable<X> type and asks the RxJava2 factory for that adapter. It then wraps the result in an
 * adapter that logs and wraps each value and turns any error into a result value.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcSuccess
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import unnamed.LogSuccessLambda
import unnamed.ThrowableToMcError
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Adapts `Observable<McResult<X>>`: RxJava2CallAdapterFactory's Observable<X>, each success logged
 * and wrapped, each failure turned into an error result, subscribed on the io scheduler.
 */
class McCallAdapterFactory : CallAdapter.Factory() {
    private val rx = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit asks
        // the next factory.
        if (getRawType(returnType) != Observable::class.java) return null
        // For Observable<McResult<User>> this gives McResult<User>, and the delegate is asked for
        // Observable<User>, so the body is parsed as User.
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType) as ParameterizedType
        @Suppress("UNCHECKED_CAST")
        val delegate = rx.get(ObservableOf(getParameterUpperBound(0, resultType)), annotations, retrofit) as CallAdapter<Any, Observable<Any>>
        return object : CallAdapter<Any, Observable<McResult<Any>>> {
            override fun responseType() = delegate.responseType()

            // onErrorReturn comes after map, so a failure in logging or wrapping also becomes an
            // error result, and the stream then completes instead of failing. subscribeOn(io)
            // starts the call off the subscribing thread.
            @Suppress("UNCHECKED_CAST")
            override fun adapt(call: Call<Any>): Observable<McResult<Any>> = delegate.adapt(call)
                .map { value -> call.request().let { LogSuccessLambda(it.method(), it.url().toString())(value) }; value.toMcSuccess() }
                .onErrorReturn { ThrowableToMcError.INSTANCE(it) as McResult<Any> }
                .subscribeOn(Schedulers.io())
        }
    }

    private class ObservableOf(private val valueType: Type) : ParameterizedType {
        override fun getRawType() = Observable::class.java
        override fun getActualTypeArguments() = arrayOf(valueType)
        override fun getOwnerType() = null
    }
}
