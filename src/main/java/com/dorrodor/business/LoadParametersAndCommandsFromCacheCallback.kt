/*
 * First stage of loading both parameters and commands from cache: when the parameters arrive, it
 * asks the synchronizer to load commands for the same access point.
 */
package com.dorrodor.business

import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.dorrodor.business.model.accesspoint.AccessPointParameter

internal class LoadParametersAndCommandsFromCacheCallback(private val accessPoint: AccessPoint,
                                                          private val completion: (parameters: List<AccessPointParameter>, commands: List<AccessPointCommand>) -> Unit) :Function1<List<AccessPointParameter>, Unit>{
    override fun invoke(parameters: List<AccessPointParameter>) {
        // The parameters travel into the inner callback, so completion later gets both lists at
        // once; completion is not called here.
        AccessPointStatusSynchronizer.loadCommandsFromCache(accessPoint, LoadParametersAndCommandsFromCacheInnerCallback(completion, parameters))
    }
}
