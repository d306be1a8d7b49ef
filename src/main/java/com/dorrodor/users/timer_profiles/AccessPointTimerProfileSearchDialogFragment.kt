/*
 * Shows a popup search dialog for the timer profiles of one access point, with the add button
 * hidden. getInstance stores the access point and the RTX flag under the two companion keys. The
 * embedded results fragment is built lazily from those same arguments, and it reads them again
 * with the same keys. onViewCreated starts an unfiltered load on the results fragment's view
 * model.
 */
package com.dorrodor.users.timer_profiles

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.search.common.SearchDialogFragment
import com.dorrodor.timeband.model.AccessPointTimerProfile

class AccessPointTimerProfileSearchDialogFragment : SearchDialogFragment<AccessPointTimerProfile>() {
    /**
     * It is lazy so that the arguments are read on first access, after getInstance has set them,
     * and not while the object is being constructed.
     */
    override val searchResultsFragment: AccessPointTimerProfileResultsFragment by lazy {
        val accessPoint = requireArguments()[ACCESS_POINT] as AccessPoint
        val isAssignToRtx = requireArguments()[ASSIGN_TO_RTX] as Boolean
        AccessPointTimerProfileResultsFragment.newInstance(accessPoint, isAssignToRtx)
    }

    companion object {
        /**
         * The results fragment also reads these keys from its own bundle.
         */
        val ACCESS_POINT = "accessPoint"
        val ASSIGN_TO_RTX = "assignToRTX"

        fun getInstance(
            accessPoint: AccessPoint,
            isAssignToRTX: Boolean
        ): AccessPointTimerProfileSearchDialogFragment {
            return AccessPointTimerProfileSearchDialogFragment().apply {
                arguments = bundleOf(
                    ACCESS_POINT to accessPoint,
                    ASSIGN_TO_RTX to isAssignToRTX
                )
            }
        }
    }

    override fun getMode() = SCDialogFragment.Mode.POPUP
    override val isSearchQueryInputVisible: Boolean = true

    override var isAddButtonVisible: Boolean = false
    override val title: String get() = getLocalized(R.string.search_timerProfiles_placeholder)

    /**
     * No item can be created here, which matches the hidden add button.
     */
    override fun openNewItem() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading searchResultsFragment here makes sure the lazy initializer has run by this
        // point.
        searchResultsFragment.viewModel.loadItemsWithoutQuery()
    }
}
