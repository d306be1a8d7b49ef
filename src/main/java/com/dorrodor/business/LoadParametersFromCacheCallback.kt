/*
 * Takes the cached parameter values for one access point, then requests the parameter definitions
 * for its board type and firmware and hands both to the inner callback, which merges them.
 */
package com.dorrodor.business

import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.database.DataBase
import com.dorrodor.database.model.DBAccessPointParameterValue

import io.realm.RealmResults

internal class LoadParametersFromCacheCallback(private val accessPoint: AccessPoint,
                                               private val completion: (parameters: List<AccessPointParameter>) -> Unit) : Function1<RealmResults<DBAccessPointParameterValue>?, Unit> {

    override fun invoke(results: RealmResults<DBAccessPointParameterValue>?) {
        // A null value set becomes an empty list, and the definitions are still requested, so the
        // parameters are built with no values attached.
        val parametersValues = results?.toList() ?: emptyList()
        DataBase.accessPointParameterDao.getAllByBoardTypeFirmware(
                accessPoint.boardType,
                accessPoint.firmware,
                LoadParametersFromCacheInnerCallback(completion, parametersValues)
        )
    }
}
