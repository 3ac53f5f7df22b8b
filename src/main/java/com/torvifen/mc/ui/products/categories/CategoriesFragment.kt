package com.torvifen.mc.ui.products.categories

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment
import unnamed.CompositeUiListener
import unnamed.FragmentClickListener2

/** The toolbar's search opens the product search; the button offers to change the sales point. */
class CategoriesFragment : BaseFragment(R.layout.fragment_categories) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            inflateMenu(R.menu.menu_categories)
            setOnMenuItemClickListener(CompositeUiListener(this@CategoriesFragment))
        }
        view.findViewById<View>(R.id.changeSalesPointButton).setOnClickListener(FragmentClickListener2(this, 1))
    }
}
