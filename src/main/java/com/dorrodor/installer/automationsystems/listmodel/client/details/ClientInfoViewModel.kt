/*
 * Backs a client detail screen with bindable name, email and formatted phone, plus actions that
 * open an email chooser or the dialer for that client. The shown item comes from the InfoViewModel
 * base, and updateItem replaces it with a fresh server copy, mirrors it into the local client
 * table and notifies bindings. The listener fires once after each server reply, success or
 * failure, but not when the client has no scId.
 */
package com.dorrodor.installer.automationsystems.listmodel.client.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.site.model.ClientDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toClient
import com.dorrodor.business.mappers.toDBClient
import com.dorrodor.business.model.installer.Client
import com.dorrodor.common.view.components.toFormattedPhoneNumber
import com.dorrodor.database.DataBase
import com.dorrodor.installer.automationsystems.listview.common.details.InfoViewModel
import com.dorrodor.utils.handleCall

class ClientInfoViewModel(
    var client: Client,
    listener: (() -> Unit)?
): InfoViewModel<Client>(client, listOf(), listener) {
    override val detailType: Int get() = R.string.users_title

    // Reloads the client from the server and stores it locally
    override fun updateItem() {
        // Without an scId there is nothing to request, so the method returns early and the
        // listener is not called.
        val scId = client.scId ?: return
        handleCall(
            JWServicesFactory.AccessAutomation.siteService.getClient(scId),
            {response ->
                val newClient = (response.item as ClientDTO).toClient()
                item = newClient
                // Keeps the client property, which canEdit reads, pointing at the same reloaded
                // client as item.
                client = item
                DataBase.clientDao.insertOrUpdate(item.toDBClient())
                // The name, email and phoneNumber getters all read item, so notifyChange makes
                // bindings pick up the new values.
                notifyChange()
                listener?.invoke()
            },
            {
                // On failure the old item stays shown, but the listener still runs, so callers
                // hear back on both outcomes.
                listener?.invoke()
            }
        )
    }

    @get:Bindable
    override val name: String
        get() = item.fullName

    @get:Bindable
    val email: String?
        get() = item.email

    fun sendEmail(context: Context) {
        // With no email, no intent is built and nothing is started.
        val recipient = item.email ?: return
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/html"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        }
        context.startActivity(Intent.createChooser(emailIntent, null))
    }

    /**
     * Reads client rather than item; updateItem sets both to the same object after a reload.
     */
    fun canEdit(): Boolean = client.isEditable

    @get:Bindable
    val phoneNumber: String?
        get() = item.phoneNumber.toFormattedPhoneNumber()

    fun call(context: Context) {
        // Dials the raw number, not the formatted one exposed to bindings; ACTION_DIAL only fills
        // in the dialer and does not place the call.
        val number = item.phoneNumber ?: return
        context.startActivity(
            Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("tel", number, null)
            )
        )
    }
}
