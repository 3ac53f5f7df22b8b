/*
 * Defines the one event type for feature-value lists, which carries an option value id.
 */
package com.torvifen.mc.ui.productDetail.feature

class FeatureValuesAdapter {
    sealed class Event {
        data class FeatureValue(val optionValueId: Long) : Event()
    }
}
