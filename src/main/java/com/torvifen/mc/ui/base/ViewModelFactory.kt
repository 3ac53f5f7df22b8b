package com.torvifen.mc.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Calls the view model's single public constructor, handing each parameter the first dependency of
 * its type.
 */
class ViewModelFactory(private val dependencies: List<Any>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructor = modelClass.constructors.single()
        val arguments = constructor.parameterTypes.map { type -> dependencies.first { type.isInstance(it) } }
        return modelClass.cast(constructor.newInstance(*arguments.toTypedArray()))!!
    }
}
