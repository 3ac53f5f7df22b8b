/*
 * Loads the points program, which takes no parameters, from the repository; each successful reload
 * replaces the state, and a failure keeps the last one.
 */
package com.torvifen.fidelity.ui.pointsProgram.detail

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.fi.PointsProgram
import com.torvifen.mc.repository.fi.FiRepository
import com.torvifen.mc.ui.base.BaseViewModel
import javax.inject.Inject

class PointsProgramDetailViewModel @Inject constructor(private val repository: FiRepository) : BaseViewModel() {
    private val subject = ViewStateSubject<PointsProgram>({ repository.getPointsProgram() }, { new, _ -> new })

    val viewState get() = subject.viewState

    fun refresh() = subject.refresh()
}
