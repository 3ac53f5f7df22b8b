/*
 * Wraps a fused location client for the given context and a mutable last location; each location()
 * call makes a new Observable backed by a listener that is given this subject.
 */
package com.torvifen.mc.common.rxjava2

import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import io.reactivex.Observable
import unnamed.CompositeUiListener

class LocationSubject(context: Context) {
    val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    var lastLocation: Location? = null

    /** Emits the last known location as a Nullable, then completes. */
    fun location(): Observable<Any> = Observable.create(CompositeUiListener(this))
}
