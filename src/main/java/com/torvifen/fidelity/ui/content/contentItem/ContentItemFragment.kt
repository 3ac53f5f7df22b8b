/*
 * Declares a plain fragment with no members of its own.
 */
package com.torvifen.fidelity.ui.content.contentItem

import androidx.fragment.app.Fragment

class ContentItemFragment : Fragment()
