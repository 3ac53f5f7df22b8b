package unnamed

import com.torvifen.mc.common.rxjava2.QueryResults
import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.result.McResult
import io.reactivex.functions.Consumer

class PageResultConsumer(
    private val subject: QuerySubject,
    private val page: Int,
    private val firstPage: Int
) : Consumer<Any?> {
    /**
     * A fetched list starts the results over on firstPage and is appended otherwise; a short page
     * completes the query. Errors leave the results unchanged.
     */
    override fun accept(result: Any?) {
        (result as McResult<*>).fold({}, { list ->
            val items = list as List<Any>
            val previous = if (page == firstPage) emptyList() else subject.results.value?.items.orEmpty()
            subject.results.onNext(QueryResults(previous + items, page, items.size < subject.pageSize))
        })
    }
}
