/*
 * Action for a confirm button: it shows the activity's progress dialog, then asks the presenter to
 * delete one session.
 */
package com.dorrodor.settings.view

import com.dorrodor.business.model.homeassistant.HomeAssistant
import com.dorrodor.common.view.SCActivity

internal class DeleteSingleSessionAction(private val fragment: HomeAssistantSessionFragment, private val item: HomeAssistant) : () -> Unit {

    override fun invoke() {
        (fragment.activity as SCActivity).showProgressDialog()
        fragment.presenter.deleteSession(item)
    }
}
