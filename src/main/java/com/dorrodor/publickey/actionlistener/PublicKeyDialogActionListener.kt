package com.dorrodor.publickey.actionlistener

import com.dorrodor.business.model.publickey.PublicKey
import com.dorrodor.common.viewmodel.ViewModelActionListener

/**
 * The actions on one mobile key: details, make it the default, delete it, and their outcomes.
 */
interface PublicKeyDialogActionListener : ViewModelActionListener {
    fun showProgressDialog()
    fun hideProgressDialog()
    fun openDetailPublicKey(publicKey: PublicKey)
    fun setPublicKeyAsDefault(publicKey: PublicKey)
    fun deletePublicKey(publicKey: PublicKey)
    fun afterCallDeletePublicKey(success: Boolean, message: String?)
    fun afterCallSetupPublicKeyAsDefault(success: Boolean, message: String?)
}
