package com.dorrodor.publickey.actionlistener

import com.dorrodor.common.viewmodel.ViewModelActionListener

/**
 * What the list of a key's access points shows while it loads.
 */
interface PublicKeyAccessPointsDialogActionListener : ViewModelActionListener {
    fun showProgressDialog()
    fun hideProgressDialog()
}
