/*
 * Holds a Site being created or edited and saves it through the site service. save copies the
 * item's fields into a SiteRequest on a new thread. On success it replaces item with the server's
 * copy, stores that copy in the local site table and passes null to the listener; on failure it
 * passes the error instead. The two selection listeners write the chosen client or address into
 * item. An address change also notifies the bound address property and hands the item to the
 * optional callback.
 */
package com.dorrodor.edititem.site

import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.site.SiteRequest
import com.dorrodor.BR
import com.dorrodor.business.mappers.toDBSite
import com.dorrodor.business.mappers.toSite
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.asAddressInformation
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.business.model.installer.Client
import com.dorrodor.business.model.installer.Site
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.database.DataBase
import com.dorrodor.edititem.EditItemViewModel
import com.dorrodor.utils.handleCall

class SiteEditItemViewModel(
    site: Site, private val updateArgumentsForAddress: ((address: AddressInformation) -> Unit)? = null
) : EditItemViewModel<Site>(site) {

    /**
     * A site without a server id has not been saved yet.
     */
    override fun isNew(): Boolean = item.scId == null

    @get:Bindable
    val address: AddressInformation?
        get() = item.asAddressInformation()


    /**
     * Only the name is required; every other field may be empty.
     */
    override fun isValid(): Boolean = !item.name.isNullOrBlank()

    private val siteService = JWServicesFactory.AccessAutomation.siteService

    override fun save(listener: (error: Throwable?) -> Unit) {
        // The request and the database write run on a new thread rather than on the caller's
        // thread.
        Thread {
            val request = SiteRequest()
            request.id = item.scId
            request.name = item.name
            request.description = item.description
            request.latitude = item.latitude
            request.longitude = item.longitude

            request.street = item.street
            request.addressCountry = item.selectCountry?.isoCountry

            request.addressString = item.addressString
            request.civicNumber = item.civicNumber
            request.city = item.city
            request.zipCode = item.zipCode

            request.client = item.client?.scId
            request.accessPointList = item.accessPointList
            request.refreshAddressStringIfNecessary()

            handleCall(siteService.saveSite(request),
                {
                    // Taking the saved copy gives a new site its scId, so isNew returns false
                    // after the first save.
                    item = it.item.toSite()
                    DataBase.siteDao.insertOrUpdate(item.toDBSite())
                    listener.invoke(null)
                },
                {
                    listener.invoke(it)
                }
            )
        }.start()
    }

    val onClientSelectedListener =
        object : HeaderAndAutoCompleted.OnItemSelectedListener {
            override fun onItemSelected(selectedItem: SCGenericModel?) {
                // A null selection, or one that is not a Client, sets the client to null.
                item.client = selectedItem as? Client
            }
        }

    val onAddressSelectedListener =
        object : HeaderAndAutoCompleted.OnItemSelectedListener {
            override fun onItemSelected(selectedItem: SCGenericModel?) {
                // The as? cast passes null when the selection is not an AddressInformation.
                item.reset(selectedItem as? AddressInformation)

                notifyPropertyChanged(BR.address)
                // The fragment uses this to rebuild the address search dialog from the updated
                // site.
                updateArgumentsForAddress?.invoke(item)
            }
        }
}
