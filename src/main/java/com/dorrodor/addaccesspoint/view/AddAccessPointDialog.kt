/*
 * Shows a dialog where the user chooses between adding a smart or a non-smart access point, then
 * opens the matching screen. The dialog is built inside checkAction. When it is shown, it is
 * resized to a share of the visible window width. Its two buttons are also wired at that point,
 * and each one dismisses the dialog, tracks the choice and starts the next activity.
 */
package com.dorrodor.addaccesspoint.view

import android.app.Activity
import android.graphics.Rect
import androidx.appcompat.app.AlertDialog
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCActivity
import com.dorrodor.databinding.DialogAddAccessPointBinding
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.traking.Tracker
import com.dorrodor.traking.TrackerAction

class AddAccessPointDialog {

    fun show(activity: Activity?) {
        // A null activity, or one that is not an SCActivity, makes this a silent no-op.
        val scActivity = activity as? SCActivity ?: return
        scActivity.checkAction {
            val view = DialogAddAccessPointBinding.inflate(scActivity.layoutInflater, null, false)
            val alertDialog = AlertDialog.Builder(scActivity)
                    .setTitle(JWLocalizer.get(R.string.addAccessPoint_dialog_title, scActivity))
                    .setView(view.root)
                    .setNegativeButton(JWLocalizer.get(R.string.generic_cancel, scActivity)) { dialog, _ -> dialog.dismiss() }
                    .create()
            alertDialog.setOnShowListener {

                val rect = Rect()
                // For example, a visible frame 1200 px wide gives a dialog 720 px wide (0.60 of
                // the width). The height stays at the decor view's measured height.
                scActivity.window.decorView.getWindowVisibleDisplayFrame(rect)

                alertDialog.window?.let { window ->
                    window.setLayout((rect.width() * 0.60f).toInt(), window.decorView.measuredHeight)
                }

                view.buttonAddSmart.setOnClickListener {
                    alertDialog.dismiss()
                    Tracker.track(TrackerAction.ADD_SMART_AUTOMATION_SYSTEM)
                    InstallActivity.start(scActivity)
                }
                view.buttonAddNonSmart.setOnClickListener {
                    alertDialog.dismiss()
                    Tracker.track(TrackerAction.ADD_NON_SMART_AUTOMATION_SYSTEM)
                    // A new empty AccessPoint is passed so the edit screen starts with a blank
                    // item.
                    EditItemActivity.startActivity(scActivity, AccessPoint())
                }
            }
            alertDialog.show()
        }
    }
}
