/*
 * Builds the navigation action from the cart screen to a product screen, carrying the item id,
 * cart item id and edit flag as Bundle arguments. Callers use the companion factory because the
 * action class is private.
 */
package com.torvifen.mc.ui.cart

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvifen.mc.core.R

class CartFragmentDirections private constructor() {
  private data class ActionCartToProduct(
    public val itemId: String,
    public val cartItemId: Long,
    public val editMode: Boolean
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionCartToProduct

    /**
     * A fresh Bundle is built on each call, keyed by the same names as the properties.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("itemId", this.itemId)
      result.putLong("cartItemId", this.cartItemId)
      result.putBoolean("editMode", this.editMode)
      return result
    }
  }

  public companion object {
    /**
     * editMode defaults to true, so callers that omit it get edit mode.
     */
    public fun actionCartToProduct(
      itemId: String,
      cartItemId: Long,
      editMode: Boolean = true
    ): NavDirections = ActionCartToProduct(itemId, cartItemId, editMode)
  }
}
