/*
 * Declares the recovery screen as an empty fragment.
 */
package com.torvifen.mc.ui.auth.recovery

import androidx.fragment.app.Fragment

class RecoveryFragment : Fragment()
