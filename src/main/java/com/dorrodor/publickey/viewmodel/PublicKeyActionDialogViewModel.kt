/*
 * Backs the action dialog for one public key. Bindable getters derive texts, visibility and
 * enabled states from publicKey, whose setter notifies bindings, so replacing the key refreshes
 * the whole dialog. Click listeners only forward to the listener. The doCall methods do the
 * service calls, wrapping each in show/hide of the progress dialog and reporting the outcome
 * through the listener.
 */
package com.dorrodor.publickey.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.PublicKeyServiceDao
import com.dorrodor.R
import com.dorrodor.business.mappers.toPublicKey
import com.dorrodor.business.model.publickey.PublicKey
import com.dorrodor.common.viewmodel.SCViewModel
import com.dorrodor.common.viewmodel.ViewModelActionListener
import com.dorrodor.publickey.actionlistener.PublicKeyDialogActionListener
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall

class PublicKeyActionDialogViewModel(context: Context?, private val listener: PublicKeyDialogActionListener) : SCViewModel<ViewModelActionListener>(context, listener) {

    private val publicKeyService: PublicKeyServiceDao = JWServicesFactory.AccessAutomation.publicKeyService

    var publicKey = PublicKey()
        set(value) {
            field = value
            notifyChange()
        }
    /**
     * For whitelisted keys, the delete button becomes an open-details button with a matching
     * label.
     */
    fun getDeleteButtonText(context: Context): String = JWLocalizer.get(if(getPublicKeyIsInWhiteList()) R.string.common_label_OPEN_DETAILS else R.string.general_label_DELETE,context)
    /**
     * The lambda reads publicKey when clicked, so it uses the latest key set on the view model.
     */
    val onSetAsDefaultPublicKey: View.OnClickListener = View.OnClickListener { listener.setPublicKeyAsDefault(publicKey) }

    val onRemovePublicKey: View.OnClickListener = View.OnClickListener {
            if(getPublicKeyIsInWhiteList()){
                listener.openDetailPublicKey(publicKey)
            }else{
                listener.deletePublicKey(publicKey)
            }
        }

    /**
     * Hides progress before the result callback; on failure the callback receives the error label,
     * on success null.
     */
    fun doCallRemovePublicKey() {
        listener.showProgressDialog()
        publicKeyService.deletePublicKeyWithType(publicKey.getPublicKeyIdentifier() ?: "",
                publicKey.getTypeOfPublicKey().type).handleCall({
            listener.hideProgressDialog()
            listener.afterCallDeletePublicKey(true, null)
        }, {
            listener.hideProgressDialog()
            listener.afterCallDeletePublicKey(false, it.getJWErrorMessageLabel())
        })
    }

    fun doCallSetPublicKeyAsDefault() {
        // Browser keys are skipped with no progress dialog and no callback; mobile keys are
        // identified by mobileId.
        if (!publicKey.isBrowserPublicKey()) {
            listener.showProgressDialog()
            publicKeyService.setDefaultPublicKey(publicKey.mobileId ?: "").handleCall({
                listener.hideProgressDialog()
                listener.afterCallSetupPublicKeyAsDefault(true, null)
            }, {
                listener.hideProgressDialog()
                listener.afterCallSetupPublicKeyAsDefault(false, it.getJWErrorMessageLabel())
            })
        }
    }

    /**
     * On failure only the progress is hidden and publicKey keeps its old value; on success the
     * setter refreshes all bindings.
     */
    fun doCallGetInfoForPublicKey() {
            listener.showProgressDialog()
            publicKeyService.getPublicKeyWithType(publicKey.getPublicKeyIdentifier() ?: "",
                    publicKey.getTypeOfPublicKey().type).handleCall({
                listener.hideProgressDialog()
                publicKey = it.item.toPublicKey()
            }, {
                listener.hideProgressDialog()
            })
    }

    @Bindable
    fun getIsPublicKeyDefault(): Boolean {
        // A null flag counts as not default.
        return publicKey.isMobileDefault ?: false
    }

    @Bindable
    fun getIsMobilePublicKey(): Boolean {
        return !publicKey.isBrowserPublicKey()
    }

    @Bindable
    fun getPublicKeyIsInWhiteList(): Boolean {
        return publicKey.isInWhiteList ?: false
    }

    @Bindable
    fun getDeletePublicKeyMessage(): String {
        // The != false test treats a null default flag as default. Whitelisted keys always get the
        // delete-devices message; otherwise a default or null key gets the remove-default error
        // and a non-default key gets an empty text.
        return if (publicKey.isMobileDefault != false) {
            if (getPublicKeyIsInWhiteList())
                JWLocalizer.get(R.string.common_label_DELETE_MOBILE_DEVICES_message, context)
            else
                JWLocalizer.get(R.string.common_label_REMOVE_DEFAULT_KEY_error, context)
        } else {
            if (getPublicKeyIsInWhiteList())
                JWLocalizer.get(R.string.common_label_DELETE_MOBILE_DEVICES_message, context)
            else
                ""
        }
    }

    /**
     * Visible exactly when the message above is non-empty.
     */
    @Bindable
    fun getIsDeletePublicKeyMessageVisible() = getDeletePublicKeyMessage().isNotEmpty()

    @Bindable
    fun getDeleteButtonEnable() = !(publicKey.isMobileDefault == true && (publicKey.isInWhiteList == false))

    @Bindable
    fun getSetDefaultPublicKeyMessage(): String {
        // An empty text hides the message through getIsDefaultPublicKeyMessageVisible.
        return if (getIsPublicKeyDefault()) JWLocalizer.get(R.string.common_label_MOBILE_ALREADY_DEFAULT, context) else ""
    }

    @Bindable
    fun getIsDefaultPublicKeyMessageVisible() = getSetDefaultPublicKeyMessage().isNotEmpty()

}
