package com.dorrodor.radiotransmitters.view

import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment

/**
 * The dialogs that InstallActivity.tryStartForDeviceReplace shows while it asks to replace a
 * missing device: the prompt with its two buttons, and the plain notice.
 */
internal fun onReplaceDeviceSuccess(fragment: SCGenericFragment): (Int, Int, SCActivity.DialogCallBack?, Int, Int, Boolean) -> Unit =
    { message, title, callBack, positive, negative, cancelable ->
        fragment.showOkAlertDialog(message, title, callBack, positive, negative, cancelable)
    }

internal fun onReplaceDeviceFailure(fragment: SCGenericFragment): (Int, Int) -> Unit =
    { message, title -> fragment.showOkAlertDialog(message, title) }
