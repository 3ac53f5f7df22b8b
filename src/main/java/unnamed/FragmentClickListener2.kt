/*
 * One click listener shared by three fragments: kind picks the action and fixes which fragment
 * type the stored BaseFragment is cast to, so a mismatched pair throws ClassCastException on
 * click.
 */
package unnamed

import android.view.View
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.products.categories.CategoriesFragment
import com.torvifen.mc.ui.products.categories.ChangeSalesPointDialog
import com.torvifen.mc.ui.profile.McProfileFragment

class FragmentClickListener2(
        private val fragment: BaseFragment,
        private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Kind 0 sends the note-input action and 1 shows the sales point dialog. Any other value
        // goes back, and does nothing if the fragment has no activity.
        when (kind) {
            0 -> (fragment as CreateOrderFragment).actions.onNext(CreateOrderFragment.Action.ShowInput.Note)
            1 -> ChangeSalesPointDialog.newInstance()
                    .show((fragment as CategoriesFragment).parentFragmentManager, "change_sales_point")
            else -> (fragment as McProfileFragment).activity?.onBackPressed()
        }

    }
}
