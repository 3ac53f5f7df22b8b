/*
 * A base fragment that adds no members of its own.
 */
package com.torvifen.mc.ui.tsPay

import com.torvifen.mc.ui.base.BaseFragment

class TsPayFragment : BaseFragment()
