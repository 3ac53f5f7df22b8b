package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import unnamed.MultiStepApplyFunction

/** A paged query: each [nextPage] fetches the page after the last loaded one into [results]. */
class QuerySubject(
    val pageSize: Int,
    val fetchPage: (offset: Int, limit: Int, params: Any?) -> Observable<McResult<List<Any>>>
) {
    val params: BehaviorSubject<Nullable<Any>> = BehaviorSubject.create()
    val results: BehaviorSubject<QueryResults> = BehaviorSubject.create()

    @Suppress("UNCHECKED_CAST")
    fun nextPage(): Observable<Any> = Observable.just((results.value?.page ?: 0) + 1)
        .concatMap(MultiStepApplyFunction(this, 1) as Function<Int, Observable<Any>>)
}

/** Items of pages 1 to [page]; [completed] once a page came back short. */
data class QueryResults(val items: List<Any>, val page: Int, val completed: Boolean)
