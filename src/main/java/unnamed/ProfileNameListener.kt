package unnamed

import com.torvifen.mc.ui.profile.McProfileFragment

class ProfileNameListener(private val fragment: McProfileFragment) : (String) -> Unit {
    /** Renames the customer on the backend; the fragment keeps the renamed customer. */
    override fun invoke(name: String) {
        fragment.keepCustomer(fragment.viewModel.updateName(name))
    }
}
