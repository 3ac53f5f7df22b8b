/*
 * Passes profile reads and name changes to the profile repository. McProfileFragment subscribes to
 * both answers.
 */
package com.torvifen.mc.ui.profile

import com.torvifen.mc.repository.mc.McProfileRepository
import com.torvifen.mc.ui.base.BaseViewModel
import javax.inject.Inject

class McProfileViewModel @Inject constructor(private val repository: McProfileRepository) : BaseViewModel() {
    fun getCustomer() = repository.getCustomer()

    fun updateName(name: String) = repository.updateCustomerName(name)
}
