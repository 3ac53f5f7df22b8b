package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.model.result.toMcError
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import unnamed.ActionConsumer

/**
 * Holds a view state loaded from [source]; each new success replaces it through
 * `selector(new, old)`, a failure keeps it and sets the error.
 */
class ViewStateSubject<T : Any>(
    private val source: () -> Observable<McResult<T>>,
    private val selector: (T, T) -> T
) {
    private val subject = BehaviorSubject.createDefault(McViewStateResult<T>(null))
    private var loading: Disposable? = null

    val viewState: T? get() = subject.value?.viewState

    /** The first subscription loads the source if it is not loaded yet. */
    val viewStateResult: Observable<McViewStateResult<T>>
        get() = Observable.defer { if (loading == null) refresh(); subject }

    fun refresh() {
        subject.onNext(McViewStateResult(viewState, true))
        loading?.dispose()
        loading = source().onErrorReturn { it.toMcError() }.subscribe(ActionConsumer(this, 3))
    }

    fun updateViewState(update: (T) -> T): Observable<McResult<T>> = fromCallableResult {
        update(viewState!!).also { subject.onNext(McViewStateResult(it)) }
    }

    @Suppress("UNCHECKED_CAST")
    fun onSuccess(value: Any?) {
        val old = viewState
        subject.onNext(McViewStateResult(if (old == null) value as T else selector(value as T, old)))
    }

    fun onFailure(error: Throwable) = subject.onNext(McViewStateResult(viewState, false, error))
}
