/*
 * Shows an access point's timer profiles as a list with up to two sections. The first section
 * holds only the first FUNCTIONALITY profile under its own header. The second holds every
 * USERS_RTX profile under another header, and profiles of other types get no row. setNewItems
 * rebuilds allItems, a row-by-row list of view kinds that the count, view-type and binding methods
 * all read. The item holder shows an enable switch for the FUNCTIONALITY profile and reports
 * toggles to onSwitchChanged.
 */
package com.dorrodor.accesspoint.adapter

import android.view.View
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointTimerProfileItemViewModel
import com.dorrodor.accesspoint.viewmodel.AccessPointTimerProfilesListViewModel
import com.dorrodor.databinding.AccessPointTimerProfileItemBinding
import com.dorrodor.databinding.SectionHeaderBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.timeband.model.AccessPointTimerProfile
import com.dorrodor.timeband.model.TimerStatus
import com.dorrodor.timeband.model.TimerType
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.SCUtils

/**
 * onSwitchChanged gets the profile, the value the user chose and a callback; calling the callback
 * with a Boolean sets the switch to that value without reporting a new toggle.
 */
class AccessPointTimerProfileAdapter(
    private val viewModel: AccessPointTimerProfilesListViewModel,
    listener: ListAdapterListener<AccessPointTimerProfile>,
    private val onSwitchChanged: (item: AccessPointTimerProfile, value: Boolean, onReset: (Boolean) -> Unit) -> Unit
) : ModelListAdapter<AccessPointTimerProfile>(viewModel, listener) {

    /**
     * Row kinds whose ordinal + 1 is used as the adapter view type.
     */
    private enum class ViewType {
        FIRST_SECTION_HEADER,
        SECOND_SECTION_HEADER,
        ITEM
    }

    /**
     * Null means neither the first header nor its item is shown.
     */
    private var firstSection: AccessPointTimerProfile? = null
    private var secondSection: List<AccessPointTimerProfile> = emptyList()

    /**
     * One entry per row in display order, not counting the loading row; one FUNCTIONALITY and
     * three USERS_RTX profiles give [FIRST_SECTION_HEADER, ITEM, SECOND_SECTION_HEADER, ITEM,
     * ITEM, ITEM].
     */
    private val allItems = mutableListOf<ViewType>()

    override fun onCreateSpecificViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListViewHolder {
        return when (ViewType.values()[viewType - 1]) {   // -1 because view type 0 is the loading item
            ViewType.FIRST_SECTION_HEADER -> FirstSectionHeaderViewHolder(parent)
            ViewType.SECOND_SECTION_HEADER -> SecondSectionHeaderViewHolder(parent)
            ViewType.ITEM -> AccessPointTimerProfileItemViewHolder(parent)
        }
    }

    override fun onBindViewHolder(viewHolder: ListViewHolder, position: Int) {
        if(viewHolder is AccessPointTimerProfileItemViewHolder) {
            // When the first section exists, its single item is always at position 1, just below
            // its header.
            if(firstSection != null && position == 1) {
                viewHolder.bind(firstSection!!)
            } else {
                // Second-section rows map to secondSection by their offset from that header: in
                // the six-row example the header is at 2, so position 4 binds secondSection[1];
                // with no first section the header is at 0, and position 1 binds secondSection[0].
                val secondSectionHeaderIdx = allItems.indexOf(ViewType.SECOND_SECTION_HEADER)
                if(secondSectionHeaderIdx != -1) {
                    viewHolder.bind(secondSection[position - (secondSectionHeaderIdx + 1)])
                }
            }
        } else if(viewHolder is FirstSectionHeaderViewHolder) {
        } else if(viewHolder is SecondSectionHeaderViewHolder) {
        }
    }

    /**
     * Both sections and the row list are rebuilt from scratch before the base adapter gets the
     * data, so later reads of allItems match it.
     */
    override fun setNewItems(data: List<AccessPointTimerProfile>) {
        firstSection = data.firstOrNull { it.type == TimerType.FUNCTIONALITY }
        secondSection = data.filter { it.type == TimerType.USERS_RTX }

        allItems.clear()

        firstSection?.let {
            allItems.add(ViewType.FIRST_SECTION_HEADER)
            allItems.add(ViewType.ITEM)
        }

        if(secondSection.isNotEmpty()) {
            allItems.add(ViewType.SECOND_SECTION_HEADER)
            for(item in secondSection) {
                allItems.add(ViewType.ITEM)
            }
        }

        // The base adapter gets the unfiltered list, but the row count comes from allItems.
        super.setNewItems(data)
    }

    override fun getItemViewType(position: Int): Int {
        // While loading more, the extra last row (itemCount - 1) gets view type 0, and all other
        // positions index allItems.
        return if(isLoadingMore && position >= itemCount - 1) {
            0
        } else {
            allItems[position].ordinal + 1 // 0 is reserved for loading image
        }
    }

    override fun getItemCount(): Int {
        return allItems.size + if(isLoadingMore) 1 else 0
    }

    /**
     * Header text never changes, so it is set once at creation and onBindViewHolder does nothing
     * for headers.
     */
    inner class FirstSectionHeaderViewHolder(parent: ViewGroup): ListViewHolder(parent, R.layout.section_header) {
        val binding = SectionHeaderBinding.bind(itemView)

        init {
            binding.sectionName.text = JWLocalizer.get(R.string.common_label_TIMEBAND_type_automationFunctionality, itemView.context)
        }
    }

    inner class SecondSectionHeaderViewHolder(parent: ViewGroup): ListViewHolder(parent, R.layout.section_header) {
        val binding = SectionHeaderBinding.bind(itemView)

        init {
            binding.sectionName.text = JWLocalizer.get(R.string.common_label_TIMEBAND_type_usersRtx, itemView.context)
        }
    }

    inner class AccessPointTimerProfileItemViewHolder(parent: ViewGroup): ListViewHolder(parent, R.layout.access_point_timer_profile_item) {

        val binding = AccessPointTimerProfileItemBinding.bind(itemView)

        override fun bind(item: AccessPointTimerProfile) {
            super.bind(item)
            val isProgramEmpty = item.status == TimerStatus.EMPTY
            val scId = viewModel.accessPoint.scId
            val isAssigned = viewModel.accessPoint.myUuidm != null
            val vm = AccessPointTimerProfileItemViewModel(item)
            binding.viewModel = vm

            // The identifier text, its background and the name all take the colours chosen by the
            // item view model.
            val colorFromResID = SCUtils.getColorFromResID(itemView.context, vm.identifierAndNameTextColor)
            val drawableFromResID = SCUtils.getDrawableFromResID(itemView.context, vm.identifierBackgroundResource)
            binding.textViewIdentifier.setTextColor(colorFromResID)
            binding.textViewIdentifier.background = drawableFromResID
            binding.textViewName.setTextColor(colorFromResID)

            if(item.type == TimerType.FUNCTIONALITY) {
                // Going through changeSwitchValue means that restoring the stored state does not
                // reach onSwitchChanged; a null enabled counts as off.
                changeSwitchValue(item, item.enabled == true)
                binding.switchBtn.visibility = if(isProgramEmpty) View.GONE else View.VISIBLE

                // Editing needs the EDIT_TIMER_PROFILE permission and an assigned access point,
                // meaning myUuidm is set.
                val hasProgramEditPermission = AccessPointPermissionsManager(scId).can(AccessPointPermissionsManager.Action.EDIT_TIMER_PROFILE) && isAssigned
                if(hasProgramEditPermission) {
                    binding.switchBtn.alpha = 1.0f
                    binding.switchBtn.isEnabled = true
                    binding.switchBtn.setOnCheckedChangeListener { _, isChecked ->
                        checkedChangeListener(item, isChecked)
                    }
                } else {
                    // Without permission the switch stays visible but dimmed and cannot be
                    // toggled.
                    binding.switchBtn.alpha = 0.75f
                    binding.switchBtn.isEnabled = false
                    binding.switchBtn.isClickable = false
                }

            } else {
                // USERS_RTX profiles have no switch.
                binding.switchBtn.visibility = View.GONE
            }
        }

        /**
         * On a user toggle, the switch is set to the new value first. onSwitchChanged then
         * decides, and if it invokes the callback the switch shows that value instead.
         */
        private fun checkedChangeListener(item: AccessPointTimerProfile, value: Boolean) {
            changeSwitchValue(item, value)
            onSwitchChanged(item, value) { revertedValue ->
                changeSwitchValue(item, revertedValue)
            }
        }

        fun changeSwitchValue(item: AccessPointTimerProfile, value: Boolean) {
            // The listener is detached while isChecked is set, so a change made in code never
            // re-enters checkedChangeListener. It is then reattached for this item.
            binding.switchBtn.setOnCheckedChangeListener(null)
            binding.switchBtn.isChecked = value
            binding.switchBtn.setOnCheckedChangeListener { _, isChecked ->
                checkedChangeListener(item, isChecked)
            }
        }
    }

}
