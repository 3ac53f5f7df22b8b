package com.torvifen.mc.model.mc

import java.math.BigDecimal

data class Product(val itemId: String, val description: String, val price: BigDecimal?)

data class Category(val id: Long, val name: String)

data class McSalesPointDetails(val name: String, val phone: String?, val latitude: Double?, val longitude: Double?)

/** The app settings the server hands out at start (kept by McSettings). */
data class McAppSettings(val mobileCommerce: Boolean, val apiVersion: String?)
