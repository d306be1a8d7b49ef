package com.dorrodor.addaccesspoint.view

import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.common.view.SCActivity

/**
 * The board chosen in the board replacement dialog goes through the replacement again, now
 * carrying its board replacement info.
 */
internal fun boardReplacementFragmentCallback(fragment: AccessPointComponentsAndDetailsFragment): (AccessPointComponent) -> Unit =
    { replacedBoard -> fragment.proceedWithReplaceComponent(replacedBoard) }

/**
 * The firmware downgrade warning replaces the board only when it is confirmed.
 */
internal fun replaceComponentDowngradeCallback(completion: () -> Unit): SCActivity.DialogCallBack =
    object : SCActivity.DialogCallBack {
        override fun dialogCallBackPositive() = completion()
    }
