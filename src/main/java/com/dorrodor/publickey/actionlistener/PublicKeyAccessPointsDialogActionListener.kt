package com.dorrodor.publickey.actionlistener

/**
 * What the list of a key's access points shows while it loads.
 */
interface PublicKeyAccessPointsDialogActionListener {
    fun showProgressDialog()
    fun hideProgressDialog()
}
