/*
 * Forwards customer reads, and updates of name, address and reported API version, to the API.
 */
package com.torvifen.mc.repository.mc

import com.torvifen.mc.model.mc.McAddress
import com.torvifen.mc.sources.network.mc.McApi

class McProfileRepository(private val api: McApi) {

    fun getCustomer() = api.getCustomer()

    fun updateCustomerName(name: String) = api.updateCustomerName(name)

    fun sendApiVersion(apiVersion: String) = api.sendApiVersion(apiVersion)

    fun updateCustomerAddress(address: McAddress) = api.updateCustomerAddress(address)
}
