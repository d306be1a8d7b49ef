/*
 * Backs a site's detail screen: it exposes the site's name, client, address, contact details and
 * picture to data binding, and starts email, dial, map navigation and picture upload actions.
 * updateItem fetches the site by its scId, replaces item, saves it to the local database and
 * refills accessPoints from the response. On error it refills accessPoints from the locally stored
 * access points instead and leaves item unchanged. Both branches end by invoking the listener, but
 * only the success branch calls notifyChange. getImage prefers the path field over the stored
 * picture.
 */
package com.dorrodor.installer.automationsystems.listview.sites.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBSite
import com.dorrodor.business.mappers.toSite
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.business.model.installer.Site
import com.dorrodor.common.view.components.toFormattedPhoneNumber
import com.dorrodor.database.DataBase
import com.dorrodor.installer.automationsystems.listview.common.details.InfoViewModel
import com.dorrodor.utils.UploadLimitUtils
import com.dorrodor.utils.handleCall
import java.io.File

class SiteInfoViewModel(
    site: Site,
    listener: () -> Unit
) : InfoViewModel<Site>(site, emptyList(), listener) {

    /**
     * A site with a null name yields an empty string.
     */
    override val name get() = this.item.name ?: ""
    override val detailType get() = R.string.common_label_AUTOMATIONS_SITES

    //////////////////////////////////////////////
    ///                                        ///
    ///             S E R V I C E S            ///
    ///                                        ///
    //////////////////////////////////////////////

    private val siteService = JWServicesFactory.AccessAutomation.siteService

    //////////////////////////////////////////////
    ///                                        ///
    ///      C O M M U N I C A T I O N         ///
    ///                                        ///
    //////////////////////////////////////////////

    override fun updateItem() {
        // Requires item.scId: the !! here and in the error branch throws for a site without one,
        // before any request or database lookup.
        siteService.getSite(item.scId!!).handleCall(
            onSuccess = { response ->
                // Site
                item = response.item.toSite()
                DataBase.siteDao.insertOrUpdate(item.toDBSite())

                // AccessPoints
                accessPoints.clear()
                accessPoints.addAll(response.item.accessPointList?.map { it.toAccessPoint() } ?: emptyList())
                notifyChange()
                listener?.invoke()
            },
            onError = {
                // Offline fallback: load the access points stored locally
                accessPoints.clear()
                accessPoints.addAll(
                    DataBase.accessPointDao.getAllBySiteId(item.scId!!).map { it!!.toAccessPoint() }
                )
                listener?.invoke()
            }
        )
    }

    //////////////////////////////////////////////
    ///                                        ///
    ///                G E T T E R S           ///
    ///                                        ///
    //////////////////////////////////////////////

    @Bindable
    fun getClient() = item.clientFullName

    /**
     * Reads addressString through the AddressInformation type of the site; a null value passes
     * through the nullable cast as null.
     */
    @Bindable
    fun getAddress() = (item as AddressInformation?)?.addressString

    @Bindable
    fun getEmail() = item.client?.email

    /**
     * The formatting extension is called even when the client has no phone number.
     */
    fun getPhoneNumber(): String? = item.client?.phoneNumber.toFormattedPhoneNumber()

    /**
     * A path set on this view model takes precedence over the site's stored picture, so getImage
     * returns path whenever it is non-null.
     */
    fun getImage() = path ?: item.picture

    //////////////////////////////////////////////
    ///                                        ///
    ///                A C T I O N S           ///
    ///                                        ///
    //////////////////////////////////////////////

    fun sendEmail(context: Context) {
        // Does nothing when the client or its email is missing; otherwise it shows a chooser for a
        // send intent with an HTML type, addressed to that single email.
        val email = item.client?.email
        email?.let {
            Intent(Intent.ACTION_SEND).apply {
                type = "text/html"
                putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(it))
            }.let { context.startActivity(Intent.createChooser(it, null)) }
        }
    }

    fun call(context: Context) {
        item.client?.let {
            // ACTION_DIAL only fills the number into the dialer through a tel: URI, so the user
            // still has to place the call.
            if (it.phoneNumber != null) {
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.fromParts("tel", it.phoneNumber, null)
                ).apply { context.startActivity(this) }
            }
        }
    }

    /**
     * Local picture path that getImage shows instead of item.picture.
     */
    var path: String? = null

    @Suppress("MagicNumber")
    fun uploadPicture(file: File, listener: () -> Unit) {
        // Without an scId nothing is uploaded and the listener is never called. Otherwise the file
        // is first resized to the site picture limit. The listener, which is the parameter and not
        // the class's listener, then runs after the upload whether it succeeds or fails.
        item.scId?.let { scId ->
            UploadLimitUtils.resize(
                file = file,
                maxSize = UploadLimitUtils.MaxSizes.SitePicture
            ) { compressedImage ->
                siteService.uploadPicture(scId, compressedImage).handleCall(
                    onSuccess = { listener.invoke() },
                    onError = { listener.invoke() }
                )
            }
        }
    }

    fun navigate(context: Context) {
        // Sites without coordinates do nothing. Otherwise it builds a google.navigation query of
        // latitude and longitude and pins the intent to the Google Maps package.
        item.latLng?.let {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "google.navigation:q=" +
                        it.latitude +
                        "," +
                        it.longitude
                )
            ).apply {
                `package` = "com.google.android.apps.maps"
                context.startActivity(this)
            }
        }
    }
}
