/*
 * Converts a repository Cart into the screen's CartViewState, copying each cart item field by
 * field into an Item. Nested options and SKU features are converted too. An empty cart gives an
 * empty items list.
 */
package com.torvifen.mc.ui.cart

import com.torvifen.mc.model.mc.Cart

fun Cart.toViewState(isLogged: Boolean) = CartViewState(
        isLogged = isLogged,
        items = items.map {
            CartViewState.Item(
                    cartItemId = it.id,
                    itemId = it.itemId,
                    skuId = it.skuId,
                    itemDescription = it.itemDescription,
                    skuDescription = it.skuDescription,
                    totalPrice = it.totalPrice,
                    imageUrl = it.imageUrl,
                    quantity = it.quantity,
                    options = it.options.map { option -> CartViewState.Item.Option(
                            optionValueId = option.optionValueId,
                            type = option.type,
                            optionValueDescription = option.optionValueDescription
                    )},
                    skuOptions = it.skuOptions.map { feature -> CartViewState.Item.Feature(
                            optionValueId = feature.optionValueId,
                            optionValueDescription = feature.optionValueDescription
                    )},
                    stockLevel = it.stockLevel,
                    cartQuantity = it.quantity,
                    productChanged = it.productChanged,
                    productNotAvailable = it.productNotAvailable
            )
        },
        salesPoint = salesPoint,
        variation = variation,
        minimumOrderAmount = minimumOrderAmount
)
