/*
 * Declares a BaseFragment subclass with no members of its own.
 */
package com.torvifen.fidelity.ui.salesPoints

import com.torvifen.mc.ui.base.BaseFragment

class SalesPointsFragment : BaseFragment()
