/*
 * Returns the cartItemId of the first order item with the given row number, or null if none
 * matches.
 */
package unnamed

import com.torvifen.mc.model.mc.CreateOrder

class RowCartItemLookup(private val order: CreateOrder) : (Int) -> Long? {
    override fun invoke(rowNumber: Int): Long? =
        order.items.find { it.rowNumber == rowNumber }?.cartItemId
}
