package com.torvifen.mc.ui.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.torvifen.mc.core.R
import com.torvifen.mc.navigator.Navigator

/**
 * Hosts the screens in R.id.fragmentContainer, above them a loading overlay. Subclasses set
 * [navigator] and [viewModelFactory] before super.onCreate, so restored fragments find them.
 */
abstract class BaseActivity : AppCompatActivity() {
    lateinit var navigator: Navigator
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
    }

    fun showLoading(show: Boolean) {
        findViewById<View>(R.id.loadingView).visibility = if (show) View.VISIBLE else View.GONE
    }
}

fun handleMcError(activity: BaseActivity, error: Throwable) =
        Toast.makeText(activity, error.message ?: error.toString(), Toast.LENGTH_LONG).show()
