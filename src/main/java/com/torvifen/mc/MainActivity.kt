/*
 * Builds the object graph at launch and hands it to the ViewModelFactory: settings and login
 * preferences from private preference files, one API client on the saved or default base URL, and
 * the repositories over that client. It then sets up navigation and shows the cart on a fresh
 * start.
 */
package com.torvifen.mc

import android.os.Bundle
import com.torvifen.mc.core.R
import com.torvifen.mc.navigator.Navigator
import com.torvifen.mc.repository.fi.FiRepository
import com.torvifen.mc.repository.mc.McCartRepository
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.repository.mc.McCreateOrderRepository
import com.torvifen.mc.repository.mc.McOrderPayedRepository
import com.torvifen.mc.repository.mc.McOrdersRepository
import com.torvifen.mc.repository.mc.McPreferences
import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.repository.mc.McProfileRepository
import com.torvifen.mc.repository.mc.McSettings
import com.torvifen.mc.sources.network.mc.McAuthNetworkSource
import com.torvifen.mc.sources.network.mc.createMcApi
import com.torvifen.mc.ui.base.BaseActivity
import com.torvifen.mc.ui.base.ViewModelFactory
import com.torvifen.mc.ui.cart.CartFragment

/** The launcher: creates the app's objects (the one place they are made) and opens the cart. */
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val settings = McSettings(getSharedPreferences("mc_settings", MODE_PRIVATE))
        val preferences = McPreferences(getSharedPreferences("mc_login", MODE_PRIVATE))
        val api = createMcApi(settings.baseUrl ?: getString(R.string.base_url))
        // This is one shared instance, so the factory and McCreateOrderRepository see the same
        // cached cart.
        val cartRepository = McCartRepository(api, preferences)
        viewModelFactory = ViewModelFactory(listOf(settings, preferences, api, McAuthNetworkSource(api), cartRepository,
                McCommonRepository(settings, preferences, api), McCreateOrderRepository(cartRepository),
                McOrderPayedRepository(api), McProfileRepository(api), McOrdersRepository(api), McProductsRepository(api),
                FiRepository(api)))
        // Both are set before super.onCreate, which recreates saved fragments that may already
        // need them.
        navigator = Navigator(this, R.id.fragmentContainer)
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the cart itself, so adding it again would
        // duplicate it. The cart is not on the back stack, so pressing back from it leaves the
        // activity.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, CartFragment()).commit()
        }
    }
}
