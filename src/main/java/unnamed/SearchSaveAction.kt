/*
 * Binds one submitted SearchView event to a product search. Invoking it ignores the Unit it gets
 * and returns the view model's Observable of products for the event's query text.
 */
package unnamed

import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent
import com.torvifen.mc.model.mc.Product
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.products.search.SearchProductsFragment
import io.reactivex.Observable

class SearchSaveAction(
        private val fragment: SearchProductsFragment,
        private val event: SearchViewQueryTextEvent
) : (Unit) -> Observable<McResult<List<Product>>> {
    /** Once saved, runs the search for the submitted text. */
    override fun invoke(saved: Unit) = fragment.viewModel.search(event.queryText().toString())
}
