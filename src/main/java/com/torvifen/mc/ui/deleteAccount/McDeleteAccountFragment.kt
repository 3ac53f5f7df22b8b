/*
 * Declares the account deletion screen and adds nothing to BaseFragment.
 */
package com.torvifen.mc.ui.deleteAccount

import com.torvifen.mc.ui.base.BaseFragment

class McDeleteAccountFragment : BaseFragment()
