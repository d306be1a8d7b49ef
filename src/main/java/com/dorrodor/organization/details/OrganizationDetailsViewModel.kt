/*
 * Backs an organization details screen. It holds an Organization as the inherited item, reloads it
 * from the organization service, and exposes read-only fields derived from it. Loads and refreshes
 * replace item and call notifyChange, so bound views reread the getters, then call the listener.
 * Contact actions start Android intents from the item's email, phone or address. Service actions
 * report their outcome through a completion callback, while permission checks read the current
 * role of user, which callers assign.
 */
package com.dorrodor.organization.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.OrganizationServiceDao
import com.dorrodor.R
import com.dorrodor.business.mappers.toOrganization
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.business.model.user.User
import com.dorrodor.common.view.components.toFormattedPhoneNumber
import com.dorrodor.installer.automationsystems.listview.common.details.InfoViewModel
import com.dorrodor.utils.UploadLimitUtils
import com.dorrodor.utils.handleCall
import java.io.File

/**
 * A null organization becomes an empty Organization, so item is never null and the getters only
 * meet nullable fields.
 */
class OrganizationDetailsViewModel(organization: Organization?, listener: () -> Unit) :
    InfoViewModel<Organization>(organization ?: Organization(), listOf(), listener) {

    private val organizationService: OrganizationServiceDao = JWServicesFactory.AccessAutomation.organizationService

    var user: User? = null

    // Loads the organization of the current role; the listener is called in every case
    fun getItem(listener: () -> Unit) {
        ((user ?: run { listener(); return }).getCurrentRole() ?: run { listener(); return })
            .organizationId
            ?.let {
                // Reached only when user, its current role and that role's organizationId are all
                // non-null; any earlier null ends in the listener with no request.
                organizationService.getOrganization(it).handleCall({
                    item = it.item.toOrganization()
                    // notifyChange runs before the listener, so bindings learn of the new item
                    // before the caller continues.
                    notifyChange()
                    listener()
                }, { listener() })
            } ?: run { listener() }
    }

    @get:Bindable
    val picture: String?
        get() = item.scLogoUrl

    override val name: String
        get() = item.name.orEmpty()

    val subsidiary: String?
        get() = item.subsidiary?.name

    val piva: String?
        get() = item.pIva

    val emailAddress: String?
        get() = item.email

    val phoneNumber: String?
        get() = item.phoneNumber.toFormattedPhoneNumber()

    override fun updateItem() {
        // Refreshes by the item's own scId, unlike getItem, which uses the role's organizationId;
        // with no id only the listener runs.
        if (item.scId == null)  {
            listener?.invoke()
            return
        }

        organizationService.getOrganization(item.scId!!).handleCall({
            item = it.item.toOrganization()
            notifyChange()
            listener?.invoke()
        }, {
            listener?.invoke()
        })
    }

    fun sendEmail(context: Context) {
        item.email?.let {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = "text/html"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(it))
            context.startActivity(Intent.createChooser(emailIntent, null))
        }
    }

    fun call(context: Context) {
        item.phoneNumber?.let { phoneNumber ->
            val uri = Uri.fromParts("tel", phoneNumber, null)
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            context.startActivity(Intent(Intent.ACTION_DIAL, uri))
        }
    }

    fun navigate(context: Context) {
        // A null address gives the empty query "google.navigation:q=".
        val uri = Uri.parse("google.navigation:q=${item.addressString ?: ""}")
        val mapIntent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.google.android.apps.maps")
        }
        context.startActivity(mapIntent)
    }

    fun deleteOrganization(completion: (success: Boolean, throwable: Throwable?) -> Unit) {
        val organizationId = item.scId

        if (organizationId != null) {
            organizationService.deleteOrganization(
                organizationId = organizationId,
            ).handleCall({
                completion(true, null)
            }, {
                completion(false, it)
            })
        } else {
            // A missing id yields false with a null throwable, while a service failure passes its
            // throwable.
            completion(false, null)
        }
    }

    fun uploadPicture(file: File, completion: (Throwable?) -> Unit) {
        // The upload happens in the resize callback, using the resized file it supplies.
        UploadLimitUtils.resize(file, UploadLimitUtils.MaxSizes.OrganizationLogo) {
            organizationService.uploadLogoPicture(item.scId ?: "", it).handleCall({
                // The response item is stored as the new logo URL, which the picture getter then
                // returns.
                item.scLogoUrl = it.item
                completion(null)
                notifyChange()
            }, {
                notifyChange()
                completion(it)
            })
        }
    }

    fun deletePicture(completion: (Throwable?) -> Unit) {
        organizationService.deleteLogoPicture(item.scId ?: "").handleCall({
            item.scLogoUrl = null
            completion(null)
            notifyChange()
        }, { completion(it) })
    }

    /**
     * This is the negation of the owner check, so a null user, no current role or a non-owner role
     * all give true, and an owner gets false.
     */
    fun canLeaveOrganization(): Boolean {
        return !(user
            ?.let {
                it.getCurrentRole()
            }?.isOrganizationOwner == true)
    }

    /**
     * Delete and modify share one rule: true only when the current role is an owner; a null user
     * gives false.
     */
    fun canDeleteOrganization(): Boolean {
        return user
            ?.let {
                it.getCurrentRole()
            }?.isOrganizationOwner == true
    }

    fun canModifyOrganization(): Boolean {
        return user
            ?.let {
                it.getCurrentRole()
            }?.isOrganizationOwner == true
    }

    fun leaveOrganization(completion: (success: Boolean, throwable: Throwable?) -> Unit) {
        val organizationID = item.scId
        val userID = user?.scId

        // Both the organization's scId and the user's scId are needed; the request removes this
        // user from the organization.
        if (organizationID != null && userID != null) {
            organizationService.deleteInstaller(organizationID, userID).handleCall({
                completion(true, null)
            }, {
                completion(false, it)
            })
        } else {
            completion(false, null)
        }
    }

    /**
     * The fetched profile is not stored in user; the caller receives the mapped User, or null on
     * failure, and must assign it.
     */
    fun updateUser(completion: (User?) -> Unit) {
        JWServicesFactory.userService.getUserProfile().handleCall({
            completion(it.item.toUser())
        }, {
            completion(null)
        })
    }

    /**
     * A string resource id, not display text.
     */
    override val detailType: Int
        get() = R.string.common_label_ORGANIZATIONS
}
