/*
 * A plain AndroidX fragment with no members of its own.
 */
package com.torvifen.mc.ui.salesPointDetail

import androidx.fragment.app.Fragment

class McSalesPointDetailFragment : Fragment()
