/*
 * A stored variation record whose numeric variation may be absent.
 */
package com.torvifen.mc.model.local

data class VariationDb(val type: String, val variation: Int?)
