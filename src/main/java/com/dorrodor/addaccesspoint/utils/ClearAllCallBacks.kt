package com.dorrodor.addaccesspoint.utils

import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment

/**
 * The mandatory clear-all question: only the positive button clears the radio transmitters.
 */
internal class ClearAllCallBack(private val proceedWithClearAll: () -> Unit) : SCActivity.DialogCallBack {
    override fun dialogCallBackPositive() = proceedWithClearAll()
}

/**
 * Asks the user to make the device connectable: the positive button clears over Bluetooth, with
 * the progress dialog shown until the result comes; the negative one goes on without Bluetooth.
 */
internal class RequestBleCallBack(
    private val commonRequestBLE: CommonRequestBLE,
    private val fragment: SCGenericFragment
) : SCActivity.DialogCallBack {
    override fun dialogCallBackPositive() {
        fragment.showProgressDialog()
        commonRequestBLE.proceedBLE()
    }

    override fun dialogCallBackNegative() = commonRequestBLE.proceedWithoutBLE()
}
