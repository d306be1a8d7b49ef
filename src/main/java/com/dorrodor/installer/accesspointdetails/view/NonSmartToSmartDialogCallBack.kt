/*
 * Dialog callback whose positive button starts InstallActivity to convert the current access
 * point. The access point is passed as JSON in the extras.
 */
package com.dorrodor.installer.accesspointdetails.view

import android.app.Activity
import android.os.Bundle
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.common.view.SCActivity
import com.dorrodor.utils.SCBundleUtils

class NonSmartToSmartDialogCallBack(
    private val fragment: AccessPointDetailsForInstallerFragment
) : SCActivity.DialogCallBack {
    override fun dialogCallBackPositive() {
        InstallActivity.start(fragment.activity as Activity, Bundle().apply {
            // The access point goes in as a Gson JSON String, which putSerializable accepts
            // because String is Serializable.
            putSerializable("nonDorroDorPointToTransform", SCBundleUtils.gson.toJson(fragment.viewModel.accessPoint))
        }, null)
    }

    /**
     * Declining does nothing.
     */
    override fun dialogCallBackNegative() {
    }
}
