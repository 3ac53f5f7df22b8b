/*
 * Sends a new customer name through the profile view model and lets the fragment keep the answer.
 */
package unnamed

import com.torvifen.mc.ui.profile.McProfileFragment

class ProfileNameListener(private val fragment: McProfileFragment) : (String) -> Unit {
    override fun invoke(name: String) = fragment.keepCustomer(fragment.viewModel.updateName(name))
}
