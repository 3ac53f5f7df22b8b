/*
 * A base fragment for categories that adds no members of its own.
 */
package com.torvifen.mc.ui.products.categories

import com.torvifen.mc.ui.base.BaseFragment

class CategoriesFragment : BaseFragment()
