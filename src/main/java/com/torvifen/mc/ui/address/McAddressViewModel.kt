/*
 * Passes customer address updates straight to the profile repository.
 */
package com.torvifen.mc.ui.address

import com.torvifen.mc.model.mc.McAddress
import com.torvifen.mc.repository.mc.McProfileRepository
import com.torvifen.mc.ui.base.BaseViewModel
import javax.inject.Inject

class McAddressViewModel @Inject constructor(private val repository: McProfileRepository) : BaseViewModel() {
    /**
     * Returns the repository's result unchanged and subscribes to nothing.
     */
    fun updateCustomerAddress(address: McAddress) = repository.updateCustomerAddress(address)
}
