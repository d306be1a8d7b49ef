/*
 * Backs uploading a configuration file to an access point that the user picks, under a name they
 * can edit. Picking an item in the auto-complete list sets selectedAccessPoint and fetches that
 * access point, then copies its site onto the selected object so that the bindable siteName and
 * clientFullName refresh. upload() needs an access point to be selected first, and it sends the
 * file with its own name and selectedName.
 */
package com.dorrodor.installer.configurationsarchive.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.BR
import com.dorrodor.business.mappers.toAccessPointDetails
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.utils.handleCall
import java.io.File

class AccessPointImportConfigurationViewModel(private val file: File, private val fileName: String) :
    BaseObservable() {

    /**
     * The default is the file name with a trailing ".txt" removed, so "gate.txt" becomes "gate"
     * while "gate.cfg" stays unchanged.
     */
    var selectedName: String = fileName.removeSuffix(".txt")
    var selectedAccessPoint: AccessPoint? = null
    val onAccessPointSelectedListener = object : HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            // An item that is not an AccessPoint, or null, clears the selection.
            selectedAccessPoint = selectedItem as? AccessPoint
            getSiteInfo()
        }
    }

    private fun getSiteInfo() {
        // These are notified before the fetch so the fields show the new selection at once, and a
        // failed fetch is ignored, leaving them as they are.
        notifyPropertyChanged(BR.siteName)
        notifyPropertyChanged(BR.clientFullName)
        val service = JWServicesFactory.AccessAutomation.accessPointService
        val accessPoint = selectedAccessPoint
        accessPoint?.scId?.let {
            handleCall(
                service.getAccessPoint(it),
                {
                    accessPoint?.site = it.item.toAccessPointDetails().site
                    notifyPropertyChanged(BR.siteName)
                    notifyPropertyChanged(BR.clientFullName)
                },
                {
                }
            )
        }
    }

    @get:Bindable
    val siteName: String?
        get() = selectedAccessPoint?.site?.name

    @get:Bindable
    val clientFullName: String?
        get() = selectedAccessPoint?.site?.clientFullName


    fun upload(completion: (error: Throwable?) -> Unit) {
        val service = JWServicesFactory.AccessAutomation.accessPointService
        handleCall(
            service.uploadAccessPointConfiguration(
                selectedAccessPoint?.scId!!,
                file,
                fileName,
                selectedName
            ),
            { completion(null) },
            { error -> completion(error) }
        )
    }
}
