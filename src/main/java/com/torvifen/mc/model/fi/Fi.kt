/*
 * Plain records for a points program and news items, plus sales point validation outcomes.
 */
package com.torvifen.mc.model.fi

enum class FiSalesPointValidation { NO_SALES_POINT_AVAILABLE, NO_MOBILE_COMMERCE_SALES_POINT_SELECTED, CLEAR_CART }

data class PointsProgram(val id: Long, val name: String, val points: Int)

data class News(val id: Long, val title: String, val text: String)
