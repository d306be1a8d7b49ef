/*
 * Holds an observable list of access points that loadAccessPoint replaces in full, then tells the
 * optional listener.
 */
package com.dorrodor.accesspoint.viewmodel

import androidx.databinding.BaseObservable

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.AccessPointServiceDao
import com.dorrodor.business.model.accesspoint.AccessPoint

open class AccessPointsNewViewModel : BaseObservable() {

    val accessPointService: AccessPointServiceDao = JWServicesFactory.AccessAutomation.accessPointService

    val accessPoints: ArrayList<AccessPoint> = ArrayList()
    var listener: Listener? = null

    fun isEmpty(): Boolean =  accessPoints.isEmpty()

    fun loadAccessPoint(newAccessPoints: List<AccessPoint>){
        accessPoints.clear()
        accessPoints.addAll(newAccessPoints)

        // The callback runs after the list is refilled, so the listener reads the new contents; no
        // binding change event is raised here.
        listener?.onAccessPointUpdatedFromJW()

    }

    interface Listener {
        fun onAccessPointUpdatedFromJW()
    }
}
