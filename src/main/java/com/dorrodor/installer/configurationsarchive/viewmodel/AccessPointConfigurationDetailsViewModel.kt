/*
 * Loads and exports one access point configuration. load fetches the parameter definitions for the
 * item's board type and firmware, fills in the item's saved values and keeps the visible ones
 * sorted by index. exportJSON and downloadPDF each fetch a rendering of the configuration in the
 * given language into the shared tempByteArray, so a caller should read it in the completion
 * before starting the other. Every method reports only through its completion, which gets null on
 * success.
 */
package com.dorrodor.installer.configurationsarchive.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.mappers.toAccessPointParameter
import com.dorrodor.business.model.accesspoint.AccessPointConfiguration
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.utils.handleCall
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccessPointConfigurationDetailsViewModel(item: AccessPointConfiguration) : AccessPointConfigurationCardViewModel(item) {
    private val accessPointService = JWServicesFactory.AccessAutomation.accessPointService

    var parameters: List<AccessPointParameter> = listOf()

    var tempByteArray: ByteArray? = null
    /**
     * Loading phase: server access point parameters loading
     */
    fun load(completion: (Throwable?) -> Unit) {
        accessPointService.getAccessPointParameters(
            boardType = item.accessPointBoardType, firmware = item.accessPointFirmware
        ).handleCall({
            // Keyed by idx, so a later definition with a duplicate idx replaces the earlier one,
            // and the checks below can look up related parameters.
            val parametersByIdx = mutableMapOf<Int, AccessPointParameter>()
            it.items?.forEach { dto ->
                val entity = dto!!.toAccessPointParameter(item.accessPointBoardType, item.accessPointFirmware, item.accessPointBoardConfiguration)
                // A definition with no matching saved parameter keeps a null value.
                val itemParam = item.parameters.find { oneItem -> oneItem.idx == entity.idx }
                entity.value = itemParam?.value
                parametersByIdx[entity.idx] = entity
            }
            // Runs over the whole map before filtering, so each check still sees the parameters
            // that end up hidden.
            parametersByIdx.values.forEach { it.checkDetail(parametersByIdx) }

            // For example, visible indices 3, 1, 2 are stored as 1, 2, 3.
            this.parameters = parametersByIdx.values.filter { it.checkVisibility(parametersByIdx) }.sortedBy { parameter -> parameter.idx}
            completion(null)
        },
            onError = { completion(it) })
    }

    fun exportJSON(language: String?, completion: (Throwable?) -> Unit) {
        accessPointService.exportJSONAccessPointConfiguration(
            id = item.scId,
            languageCode= language
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if(response.isSuccessful) {
                    // A null body leaves tempByteArray null but still reports success.
                    tempByteArray = response.body()?.byteStream()?.use { it.readBytes() }
                    completion(null)
                } else {
                    // A non-2xx response is reported as a Throwable with no message or cause.
                    completion(Throwable())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                completion(t)
            }
        })
    }

    fun downloadPDF(language: String?, completion: (Throwable?) -> Unit) {
        accessPointService.exportPDFAccessPointConfiguration(
            id = item.scId,
            languageCode= language
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if(response.isSuccessful) {
                    tempByteArray = response.body()?.byteStream()?.use { it.readBytes() }
                    completion(null)
                } else {
                    completion(Throwable())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                completion(t)
            }
        })
    }
}
