/*
 * Merge step of the parameter update. For each parameter in the response page, it finds the stored
 * value with the same idx, builds a cloud timestamp and asks updateParameterIfNewer for a value to
 * write. Non-null results are collected into the shared list and written in one asynchronous
 * insertOrUpdate. After that write, the parameters are loaded from the cache for the completion.
 */
package com.dorrodor.business

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointParametersPaginatedResponse
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointParameterDTO
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.database.DataBase
import com.dorrodor.database.model.DBAccessPointParameterValue

import io.realm.RealmResults

// Compare cloud values with the stored ones -> persist only the newer ones -> load from cache.
internal class UpdateParametersResultsLoaded(
    private val response: AccessPointParametersPaginatedResponse,
    private val parameterValuesToPersist: MutableList<DBAccessPointParameterValue>,
    private val accessPoint: AccessPoint,
    private val completion: (haveUpdatedData: Boolean, parameters: List<AccessPointParameter>) -> Unit
) : (RealmResults<DBAccessPointParameterValue>?) -> Unit {
    override fun invoke(results: RealmResults<DBAccessPointParameterValue>?) {
        // Only the items of the response's single page are merged.
        for (dtoParameter: AccessPointParameterDTO in response.page.items) {
            // The search is linear for each DTO, so its cost grows with DTO count times stored
            // count. The first stored value with a matching idx wins. A null results value leaves
            // existing null, so the parameter is treated as having no stored value.
            var existing: DBAccessPointParameterValue? = null
            if (results != null) {
                for (item in results) {
                    if (item.idx == dtoParameter.idx) {
                        existing = item
                        break
                    }
                }
            }
            // The incoming timestamp combines the cloud update time with its timestamp id.
            val incomingTimestamp = AccessPointStatusSynchronizer.Timestamp.fromCloud(
                dtoParameter.lastUpdateTimestamp,
                dtoParameter.lastUpdateTimestampId
            )
            // scId is asserted non-null again. The final argument is always false here.
            val db = AccessPointStatusSynchronizer.updateParameterIfNewer(
                accessPoint.scId!!,
                dtoParameter.idx,
                incomingTimestamp,
                dtoParameter.value,
                dtoParameter.scEditableValue,
                dtoParameter.checksum,
                existing,
                false)
            // A null return means nothing is written for this parameter.
            if (db != null) {
                parameterValuesToPersist.add(db)
            }
        }
        // Persist the collected parameter values.
        DataBase.accessPointParameterValueDao.insertOrUpdateAsync(parameterValuesToPersist) {
            // Loading from the cache inside the write callback makes the completion see the values
            // just written.
            UpdateParametersLoadFromCache(
                accessPoint,
                completion
            ).invoke()
        }
    }
}
