/*
 * Customer, address and coordinate records; an address may lack coordinates.
 */
package com.torvifen.mc.model.mc

data class Customer(val id: Long, val name: String?)

data class McAddress(val description: String, val latLng: LatLng?)

data class LatLng(val latitude: Double, val longitude: Double)
