/*
 * Action for a confirm button: it shows a progress dialog and asks the presenter to delete all
 * sessions.
 */
package com.dorrodor.settings.view

import com.dorrodor.common.view.SCActivity

internal class VisibleDeleteAllSessionsAction(private val fragment: HomeAssistantSessionFragment) : () -> Unit {

    override fun invoke() {
        (fragment.activity as SCActivity).showProgressDialog()
        fragment.presenter.deleteAllSessions()
    }
}
