package com.dorrodor.radiotransmitters.view

import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment

/**
 * The answer to "connect to the automation over Bluetooth?" asked during a radio action (clear
 * all, adjust, restore): yes goes on over Bluetooth, no without it. The action keeps its progress
 * dialog either way, until it completes.
 */
internal class ClearAllDialogCallBack(
    private val request: CommonRequestBLE,
    private val fragment: SCGenericFragment
) : SCActivity.DialogCallBack {
    override fun dialogCallBackPositive() {
        fragment.showProgressDialog()
        request.proceedBLE()
    }

    override fun dialogCallBackNegative() {
        fragment.showProgressDialog()
        request.proceedWithoutBLE()
    }
}

internal typealias AdjustDialogCallBack = ClearAllDialogCallBack

internal typealias RestoreDialogCallBack = ClearAllDialogCallBack
