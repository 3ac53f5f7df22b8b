/*
 * Click listener whose action depends on caseIndex and the concrete fragment it was built with.
 * Indices 0, 2, 3 and 4 press back on the hosting activity, skipped when the fragment has no
 * activity; 1 opens a sales point contact screen; any other index opens an input dialog for the
 * profile name. Pairing an index with the wrong fragment type throws ClassCastException only when
 * the view is clicked, not at construction.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.torvifen.fidelity.ui.content.contentItem.ContentItemFragment
import com.torvifen.fidelity.ui.home.HomeFragment
import com.torvifen.mc.core.R
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.auth.recovery.RecoveryFragment
import com.torvifen.mc.ui.createOrder.otherDestination.OtherDestinationFragment
import com.torvifen.mc.ui.dialog.InputDialog
import com.torvifen.mc.ui.profile.McProfileFragment

// caseIndex selects which fragment type this listener serves
class FragmentClickListener(private val fragment: Fragment, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                (fragment as ContentItemFragment).activity?.onBackPressed()
            }
            // The contact screen is given the literal "email".
            1 -> {
                (fragment as HomeFragment).navigator.goTo(
                        Screen.FiScreen.HomeScreen.SalesPointContact("email"))
            }
            2 -> {
                (fragment as McAddressDialog).activity?.onBackPressed()
            }
            3 -> {
                (fragment as RecoveryFragment).activity?.onBackPressed()
            }
            4 -> {
                (fragment as OtherDestinationFragment).activity?.onBackPressed()
            }
            else -> {
                (fragment as McProfileFragment).run {
                    // Prefills the dialog with the current customer's name, or nothing when
                    // customer is null; the ProfileNameListener is built from this fragment, and
                    // the dialog is shown through the child fragment manager.
                    InputDialog.show(getString(R.string.profile_name),
                            null,
                            customer?.name,
                            ProfileNameListener(this),
                            childFragmentManager)
                }
            }
        }
    }
}
