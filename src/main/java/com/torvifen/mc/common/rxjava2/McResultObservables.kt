package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/** Runs [callable] on subscription; a thrown error becomes an McResult error. */
fun <T> fromCallableResult(callable: () -> T): Observable<McResult<T>> =
    Observable.fromCallable<McResult<T>> { McResult(callable()) }.onErrorReturn { it.toMcError() }

/** Combines the latest successes of [a] and [b]; an error of either is passed on. */
fun <A, B, R> successCombineLatest(
    a: Observable<McResult<A>>,
    b: Observable<McResult<B>>,
    combiner: (A, B) -> R
): Observable<McResult<R>> = Observable.combineLatest(a, b, BiFunction { resultA: McResult<A>, resultB: McResult<B> ->
    resultA.fold({ it.toMcError() }, { valueA -> resultB.fold({ it.toMcError() }, { McResult(combiner(valueA, it)) }) })
})

fun <T> justResult(value: T): Observable<McResult<T>> = Observable.just(McResult(value))

@JvmName("justResultOf")
fun <T> T.justResult(): Observable<McResult<T>> = justResult(this)

/** Maps success values through [mapper]; errors pass unchanged. */
fun <T, R> Observable<McResult<T>>.successMap(mapper: (T) -> R): Observable<McResult<R>> =
    map { result -> result.fold({ it.toMcError() }, { McResult(mapper(it)) }) }

/** Concat-maps success values through [mapper]; errors pass unchanged. */
fun <T, R> Observable<McResult<T>>.successConcatMap(mapper: (T) -> Observable<McResult<R>>): Observable<McResult<R>> =
    concatMap { result -> result.fold({ Observable.just<McResult<R>>(it.toMcError()) }, mapper) }
