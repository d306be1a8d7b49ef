/*
 * Shows a fixed layout confirming an installer's removal, with a single OK button. Tapping OK
 * closes the dialog and then passes the new access point id given to getInstance to the caller's
 * callback.
 */
package com.dorrodor.users.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCDialogFragment

class SuccessRemoveInstallerDialogFragment : SCDialogFragment() {

    /**
     * Set only through getInstance; a dialog the system rebuilds lacks it, and its OK tap then
     * only closes it.
     */
    private lateinit var newAccessPointScId: String
    /**
     * Like the id, this is set only in getInstance and not through the arguments, so it lives only
     * on this instance.
     */
    lateinit var listenerSuccess: (newAccessPointScId: String) -> Unit

    override val title get() = JWLocalizer.get(R.string.userDetails_removeInstaller, activity)

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        val content = inflater.inflate(R.layout.success_remove_installer_dialog, container, false)

        addButton(JWLocalizer.get(R.string.generic_ok, context), listener = {
                dismiss()
                if (this@SuccessRemoveInstallerDialogFragment::listenerSuccess.isInitialized &&
                    this@SuccessRemoveInstallerDialogFragment::newAccessPointScId.isInitialized) {
                    listenerSuccess(newAccessPointScId)
                }
            })

        return content
    }

    companion object {
        fun getInstance(newAccessPointScId: String, listenerSuccess: (newAccessPointScId: String) -> Unit)
        : SuccessRemoveInstallerDialogFragment =
            SuccessRemoveInstallerDialogFragment().apply {
                this.newAccessPointScId = newAccessPointScId
                this.listenerSuccess    = listenerSuccess
            }
    }

}
