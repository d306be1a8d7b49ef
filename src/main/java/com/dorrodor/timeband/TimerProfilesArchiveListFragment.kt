/*
 * Shows the archive rows for the host fragment and shares the host's TimerProfilesArchiveViewModel
 * by using the parent as owner. After the base view setup, it leaves swipe-to-delete enabled on
 * every row and wires the main FAB to createNew. The header's created-by label is shown only in
 * installer mode when the current role is an organization.
 */
package com.dorrodor.timeband

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.dorrodor.R
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.common.view.components.SCTextView
import com.dorrodor.databinding.TimerArchiveHeaderBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.timeband.model.TimerProfileArchive
import com.dorrodor.timeband.viewmodel.TimerProfilesArchiveViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.Settings

class TimerProfilesArchiveListFragment : ModelListFragment<TimerProfileArchive>() {

    // Shares the view model of the parent archive fragment
    override val viewModel: TimerProfilesArchiveViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Evaluated once when the fragment is constructed, so a later mode change takes effect only in
     * a new instance.
     */
    override var addMenuButton: Boolean = AvailableFeaturesChecker.isInstallerMode()

    override var adapter: ListAdapter<TimerProfileArchive>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda returns false for every position, so no row is excluded from swipe-to-delete.
        swipeToDeleteCallback.isDisabledForPosition = { listPosition ->
            false
        }
        binding?.speedDial?.mainFab?.setOnClickListener {
            createNew()
        }
        // If the header or its layout_header_content is absent, the let block is skipped and the
        // created-by label keeps its layout visibility.
        binding?.viewHeader?.findViewById<LinearLayout>(R.id.layout_header_content)?.let { view ->
            val timerArchiveHeaderBinding = TimerArchiveHeaderBinding.bind(view.parent as View)
            timerArchiveHeaderBinding.layoutHeaderContent.rootView.findViewById<SCTextView>(R.id.tvCreatedBy)?.visibility =
                if (AvailableFeaturesChecker.isInstallerMode() && Settings.get(context).user?.getCurrentRole()?.isOrganization() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }
}
