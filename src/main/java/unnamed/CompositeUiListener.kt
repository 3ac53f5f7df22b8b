/*
 * Implements three unrelated callbacks over one target: a toolbar menu click for a
 * CategoriesFragment, a swipe refresh for a PointsProgramDetailFragment, and an Observable source
 * for a LocationSubject. Each callback casts the target itself, so one instance only serves the
 * callbacks that match its target's type, and the others throw ClassCastException.
 */
package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvifen.fidelity.ui.pointsProgram.detail.PointsProgramDetailFragment
import com.torvifen.mc.common.rxjava2.LocationSubject
import com.torvifen.mc.core.R
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.products.categories.CategoriesFragment
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Listener shared by several screens; each callback casts [target] to the type it works on.
 */
class CompositeUiListener(
    private val target: Any
) : SwipeRefreshLayout.OnRefreshListener, ObservableOnSubscribe<Any>, Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(menu: MenuItem): Boolean {
        val target = target as CategoriesFragment
        // Only the search item is consumed; returning false reports any other item as unhandled.
        if (menu.itemId == R.id.search) {
            target.navigator.goTo(Screen.McScreen.ProductsScreen.Search)
            return true
        } else {
            return false
        }
    }

    override fun onRefresh() {
        val target = target as PointsProgramDetailFragment
        target.viewModel.refresh()
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val target = target as LocationSubject
        // The last known location is requested once. Success, failure and cancellation each go to
        // their own listener, and all three share the same emitter and subject, so whichever
        // outcome occurs reaches the subscriber.
        target.locationClient.lastLocation
            .addOnSuccessListener(LocationSuccessListener(emitter, target))
            .addOnFailureListener(LocationFailureListener(emitter, target))
            .addOnCanceledListener(LocationCanceledListener(emitter, target))
    }
}
