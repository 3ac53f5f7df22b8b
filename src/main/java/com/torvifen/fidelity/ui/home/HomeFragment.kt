/*
 * A BaseFragment subclass that adds no members of its own.
 */
package com.torvifen.fidelity.ui.home

import com.torvifen.mc.ui.base.BaseFragment

class HomeFragment : BaseFragment()
