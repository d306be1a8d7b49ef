package com.dorrodor.support

import com.dorrodor.common.view.SCActivity

/**
 * The answer to the stop warning of a support request: confirming stops waiting for assistance.
 */
class SupportRequestStopDialogCallBack internal constructor(private val fragment: SupportRequestFragment) :
    SCActivity.DialogCallBack {
    override fun dialogCallBackPositive() {
        fragment.viewModel?.stopWaiting()
    }

    override fun dialogCallBackNegative() {
    }
}
