package com.dorrodor.digitalservices.viewmodel.activeservices.enduser

import androidx.databinding.BaseObservable
import com.dorrodor.business.model.digitalservice.AutomationViewDeviceAccessRight
import com.dorrodor.business.model.user.User

/**
 * A row of a user's mobiles in the view by automation, with the mobile's access right.
 */
class MobileManageItemViewModel(
    private val item: AutomationViewDeviceAccessRight,
    private val user: User?,
    private val showAutomationData: Boolean
) : BaseObservable()
