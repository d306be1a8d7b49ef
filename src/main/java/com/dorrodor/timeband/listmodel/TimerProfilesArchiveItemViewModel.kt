package com.dorrodor.timeband.listmodel

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import com.dorrodor.business.mappers.getLocalizedDateTime
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.timeband.model.TimerProfileArchive
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.Settings

/**
 * A row of the timer profile archive: name, last update and, for an organization's installer, who
 * made it.
 */
class TimerProfilesArchiveItemViewModel(val item: TimerProfileArchive) : BaseObservable() {

    fun getName(): String? = item.name

    fun getCreatedBy(): String? = item.createdBy

    fun getLastUpdate(context: Context): String? = item.lastUpdate?.getLocalizedDateTime(context)

    /**
     * The column shows, as in the list's header, only to an installer who acts for an organization.
     */
    fun getCreatedByColumnVisibility(context: Context): Int =
        if (AvailableFeaturesChecker.isInstallerMode() && Settings.get(context).user?.getCurrentRole()?.isOrganization() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
}
