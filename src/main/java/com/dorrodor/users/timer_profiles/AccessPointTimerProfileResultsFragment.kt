/*
 * Lists the timer profiles of one access point and hands the chosen one to the view model's
 * selection callback. newInstance stores the access point and the RTX flag in the arguments
 * bundle, using the keys that AccessPointTimerProfileSearchDialogFragment defines. onCreate
 * creates an empty adapter with this fragment as its listener. onViewCreated then gives the access
 * point to the view model, picks the empty-list message and starts loading. Every argument read
 * expects a bundle built by newInstance; without one, requireArguments or the cast throws.
 */
package com.dorrodor.users.timer_profiles

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCActivity
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.search.common.results.SearchResultsFragment
import com.dorrodor.search.common.results.SearchResultsViewModel
import com.dorrodor.timeband.model.AccessPointTimerProfile
import com.dorrodor.users.timer_profiles.adapter.AccessPointTimerProfileResultAdapter
import com.dorrodor.users.timer_profiles.viewmodel.AccessPointTimerProfilesResultsViewModel

class AccessPointTimerProfileResultsFragment: SearchResultsFragment<AccessPointTimerProfile>() {
    /**
     * The view model is built while the fragment is being constructed, before any arguments exist,
     * so the access point is only set on it later, in onViewCreated.
     */
    override var viewModel: SearchResultsViewModel<AccessPointTimerProfile> = AccessPointTimerProfilesResultsViewModel(this)
    override var adapter: ListAdapter<AccessPointTimerProfile>? = null

    companion object {
        fun newInstance(
            accessPoint: AccessPoint,
            isAssignToRTX: Boolean
        ): AccessPointTimerProfileResultsFragment {
            return AccessPointTimerProfileResultsFragment().apply {
                arguments = bundleOf(
                    AccessPointTimerProfileSearchDialogFragment.ACCESS_POINT to accessPoint,
                    AccessPointTimerProfileSearchDialogFragment.ASSIGN_TO_RTX to isAssignToRTX
                )
            }
        }
    }

    override fun openDetails(item: AccessPointTimerProfile) {
        // A missing key gives null, and the cast to Boolean then throws.
        val isAssignToRtx = requireArguments()[AccessPointTimerProfileSearchDialogFragment.ASSIGN_TO_RTX] as Boolean
        // The RTX flow forwards the pick at once, with no confirmation.
        if (isAssignToRtx) {
            viewModel.onItemSelected?.onItemSelected(item)
            return
        }

        // In every other flow the user must confirm; only the positive button forwards the item,
        // and cancelling does nothing.
        showOkAlertDialog(
            R.string.common_label_TIMEBAND_users_confirmAssignTimerProfile,
            R.string.generic_warning,
            object : SCActivity.DialogCallBack {
                override fun dialogCallBackPositive() {
                    viewModel.onItemSelected?.onItemSelected(item)
                }

                override fun dialogCallBackNegative() {}
            }, showCancelButton = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter starts with an empty list and gets its items once loading finishes.
        adapter = AccessPointTimerProfileResultAdapter(emptyList(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is a safe cast, so another view model subtype would skip the access point but still
        // load.
        val viewModel = viewModel as? AccessPointTimerProfilesResultsViewModel
        viewModel?.accessPoint = requireArguments()[AccessPointTimerProfileSearchDialogFragment.ACCESS_POINT] as AccessPoint
        val isAssignToRtx = requireArguments()[AccessPointTimerProfileSearchDialogFragment.ASSIGN_TO_RTX] as Boolean
        this.viewModel.noItemsDetails = if (isAssignToRtx)
            R.string.search_timerProfiles_rtx_emptyQuery
        else
            R.string.search_timerProfiles_users_emptyQuery
        // This must run after the access point is set, so the load can use it.
        this.viewModel.loadItemsWithoutQuery()
    }
}
