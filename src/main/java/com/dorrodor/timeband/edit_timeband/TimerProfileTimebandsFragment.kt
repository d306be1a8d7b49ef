/*
 * Hosts the weekly timeband editor: a vertical list of days beside a grid of time slots for the
 * selected day, with drag selection over the grid. State lives in a view model shared through the
 * parent fragment. Every change is pushed there first, and refreshUI then rebuilds both adapters'
 * lists from it. A drag listener drives the gesture. While the finger moves it only restyles view
 * holders as a preview and shows a popover with the time range. The view model is written only
 * when the gesture is confirmed. Results of the copy-to dialog come back through the child
 * fragment manager.
 */
package com.dorrodor.timeband.edit_timeband

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.ArrowView
import com.dorrodor.databinding.FragmentTimerProfileTimebandsBinding
import com.dorrodor.timeband.common.DragSelectionImplementer
import com.dorrodor.timeband.common.TimebandOnTouchEventListener
import com.dorrodor.timeband.common.TimebandScrollControl
import com.dorrodor.timeband.common.getCenterX
import com.dorrodor.timeband.common.getCenterY
import com.dorrodor.timeband.common.getViewHolder
import com.dorrodor.timeband.common.show
import com.dorrodor.timeband.common.updatePosition
import com.dorrodor.timeband.common.windowLocation
import com.dorrodor.timeband.copy_to.TimebandCopyToDialog
import com.dorrodor.timeband.edit_timeband.adapter.DaySlotsAdapter
import com.dorrodor.timeband.edit_timeband.adapter.DaysAdapter
import com.dorrodor.timeband.edit_timeband.viewmodel.TimerProfileTimebandsViewModel
import com.dorrodor.timeband.model.TimebandDay
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.ui.recyclerview.DragSelectionItemTouchListener
import com.dorrodor.utils.ui.recyclerview.OnItemsSelectionListener

class TimerProfileTimebandsFragment : SCGenericFragment(), TimerProfileBaseFragment, DragSelectionImplementer {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so the listener exists before the dialog, shown with
        // childFragmentManager, can deliver its result. A missing or non-list
        // "copyDestinationDays" value returns without copying, and any element that is not a
        // TimebandDay is dropped.
        childFragmentManager.setFragmentResultListener("copyToResult", this) { key, bundle ->

            val daysToCopy = (bundle.get("copyDestinationDays") as? List<*>) ?: return@setFragmentResultListener

            viewModel.copyTo(daysToCopy.filterIsInstance<TimebandDay>())
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so later callbacks must read it
     * through a null check.
     */
    internal var binding: FragmentTimerProfileTimebandsBinding? = null
    override fun setTitle() {}

    /**
     * Scoped to the parent fragment, so the parent and any sibling fragment asking for the same
     * type get this same instance and selection state.
     */
    internal val viewModel by viewModels<TimerProfileTimebandsViewModel>(ownerProducer = { this.requireParentFragment() })
    private val daysAdapter = DaysAdapter(this::onDaySelected)
    internal val slotsAdapter = DaySlotsAdapter(this::onSlotSelected)

    // region Bind UI

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = FragmentTimerProfileTimebandsBinding.inflate(inflater)
        return this.binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding ?: return

        // Installer mode on larger screens gets wider spacing than the default layout
        val paddingDayRecyclerViewId: Int
        val paddingSlotsRecyclerViewId: Int
        val marginSlotsRecyclerViewId: Int

        // A smartphone installer takes the default spacing here, but it still gets its own column
        // count further down.
        if (!AvailableFeaturesChecker.isInstallerForSmartphone() && AvailableFeaturesChecker.isInstallerMode()) {
            paddingDayRecyclerViewId = R.dimen.margin_big
            paddingSlotsRecyclerViewId = R.dimen.margin_triple
            marginSlotsRecyclerViewId = R.dimen.margin_big
        } else {
            paddingDayRecyclerViewId = R.dimen.margin_zero
            paddingSlotsRecyclerViewId = R.dimen.margin
            marginSlotsRecyclerViewId = R.dimen.margin_and_half
        }

        val paddingDayOnePx = SCUtils.getDimensionInPx(view.context, paddingDayRecyclerViewId)
        binding.root.setPadding(
            paddingDayOnePx, paddingDayOnePx,
            paddingDayOnePx, paddingDayOnePx
        )

        val paddingSlotsOnePx = SCUtils.getDimensionInPx(view.context, paddingSlotsRecyclerViewId)
        binding.linearLayoutSlots.setPadding(
            paddingSlotsOnePx, paddingSlotsOnePx,
            paddingSlotsOnePx, paddingSlotsOnePx
        )

        val marginSlotsOnePx = SCUtils.getDimensionInPx(view.context, marginSlotsRecyclerViewId)
        binding.linearLayoutSlots.setPadding(
            binding.linearLayoutSlots.paddingLeft, marginSlotsOnePx,
            binding.linearLayoutSlots.paddingRight, marginSlotsOnePx
        )
        (binding.recyclerViewSlots.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = marginSlotsOnePx

        binding.recyclerViewDays.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerViewDays.adapter = daysAdapter
        // Slot changes animate with 0 ms so drag previews redraw at once, while day changes get a
        // short 35 ms fade.
        binding.recyclerViewDays.itemAnimator?.changeDuration = 35
        binding.recyclerViewDays.isNestedScrollingEnabled = false

        // The copy action is hidden for read-only profiles. The dialog starts from the currently
        // selected day.
        binding.buttonCopyTo.visibility = if (viewModel.isEditable) View.VISIBLE else View.GONE
        binding.buttonCopyTo.text = JWLocalizer.get(R.string.common_label_TIMEBAND_COPY_TO, view.context)
        binding.buttonCopyTo.setOnClickListener {
            TimebandCopyToDialog.newInstance(viewModel.currentSelectedDay).let { dialog ->
                dialog.show(this@TimerProfileTimebandsFragment.childFragmentManager, dialog.javaClass.name)
            }
        }

        // Smartphone installer gets 6 columns, other installer mode 8, and everyone else 4. The
        // smartphone check must come first, because it is a subcase of installer mode.
        val gridSpanCount = when {
            AvailableFeaturesChecker.isInstallerForSmartphone() -> 6
            AvailableFeaturesChecker.isInstallerMode() -> 8
            else -> 4
        }
        binding.recyclerViewSlots.apply {
            // The grid never scrolls by itself. During a drag, scrolling goes through the parent's
            // TimebandScrollControl, which is handed to the touch listener below.
            layoutManager = object : GridLayoutManager(view.context, gridSpanCount) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = slotsAdapter
            itemAnimator?.changeDuration = 0
            isNestedScrollingEnabled = false
        }

        // The first read of the lazy listener happens here, so it is built while the fragment is
        // attached and requireContext succeeds.
        binding.recyclerViewSlots.addOnItemTouchListener(dragSelectionItemTouchListener)

        // region TimebandSelectionPopover
        val timebandPopoverBinding = binding.timebandSelectionPopover
        SCUtils.getColorFromResID(timebandPopoverBinding.root.context, R.color.scPrimaryDarker).let {
            timebandPopoverBinding.viewArrowDown.setColor(it, it)
            timebandPopoverBinding.viewArrowDown.setArrow(ArrowView.Arrow.Down)
        }

        // The popover starts hidden and appears only while a drag selection is in progress.
        timebandPopoverBinding.root.visibility = View.GONE
        // endregion TimebandSelectionPopover

        binding.infoContainer.setOnClickListener {
            showOkAlertDialog(
                R.string.common_label_TIMEBAND_legend,
                R.string.generic_warning
            )
        }

        refreshUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        this.binding = null
    }

    internal fun onDaySelected(dayId: Int) {
        // Stops any running drag first, so a half-finished selection is not applied to the newly
        // selected day.
        interruptCurrentGesture()

        viewModel.changeDay(dayId)
        refreshUI()
    }

    /**
     * Single taps change the view model only when the profile is editable. After that only the
     * slot grid needs redrawing.
     */
    internal fun onSlotSelected(slotId: Int) {
        if (viewModel.isEditable) {
            viewModel.changeSlot(slotId)
            refreshSlots()
        }
    }

    override fun refreshUI() {
        refreshDays()
        refreshSlots()
        refreshDayNameTextView()
    }

    private fun refreshDays() {
        val currentSelectedDay = viewModel.currentSelectedDay

        val allDayData = TimebandDay.sortedForUIAllDays
            .map { DaysAdapter.TimebandDayData(it, it == currentSelectedDay) }

        daysAdapter.submitList(allDayData)
    }

    private fun refreshDayNameTextView() {
        val binding = this.binding ?: return
        // The day name view is nullable in the binding, so layouts without it skip the label.
        val dayTextView = binding.textViewDayName ?: return

        // If the current day is not in the UI list, the label becomes empty. The cast below
        // requires the parent to be a TimerProfileCommonDetailFragment and throws otherwise.
        val day = TimebandDay.sortedForUIAllDays.firstOrNull { it == viewModel.currentSelectedDay }
        val dayLabel = day?.let { JWLocalizer.get(it.wideLabelResId, dayTextView.context) }.orEmpty()

        dayTextView.text = dayLabel
        (this.parentFragment as TimerProfileCommonDetailFragment).refreshNameChip(dayLabel)
    }

    /**
     * A day with no entry in currentSelection shows every slot in slotsRange as unselected.
     * Otherwise a slot is marked selected when its id is in that day's slots.
     */
    internal fun refreshSlots() {
        val currentSelectedDay = viewModel.currentSelectedDay
        val timebandDay = viewModel.currentSelection.firstOrNull { it.dayOrder == currentSelectedDay }
        val selectedSlots = timebandDay?.slots.orEmpty()

        val slotData = viewModel.slotsRange.map { slotId ->
            DaySlotsAdapter.SlotData(id = slotId, isSelected = selectedSlots.contains(slotId))
        }

        slotsAdapter.submitList(slotData)
    }

    internal fun hidePopover() {
        val binding = this.binding ?: return
        val timebandPopoverBinding = binding.timebandSelectionPopover
        timebandPopoverBinding.root.visibility = View.GONE
    }

    // endregion Bind UI

    // region DragSelectionImplementer

    private val dragSelectionItemTouchListener by lazy {
        DragSelectionItemTouchListener(
            requireContext(),
            object : OnItemsSelectionListener {
                override fun onViewHoldersSelectionChanged(
                    rv: RecyclerView,
                    longPressedViewHolder: RecyclerView.ViewHolder?,
                    currentViewHolder: RecyclerView.ViewHolder,
                    currentSelection: List<RecyclerView.ViewHolder>,
                    droppedItems: List<RecyclerView.ViewHolder>
                ) {
                    // The long-pressed slot's stored state sets the gesture's direction. Starting
                    // on a selected slot clears the slots, and starting on an unselected one
                    // selects them. If that slot has no data, nothing is shown.
                    if (!viewModel.isEditable) return
                    longPressedViewHolder ?: return
                    val isLongPressedSelected = slotsAdapter.getSlotData(longPressedViewHolder)?.isSelected ?: return

                    // Slots inside the drag are drawn with the inverted state as a preview. Slots
                    // the drag has left are drawn again from their stored data. The adapter's list
                    // itself is not changed here.
                    currentSelection.setSlotsSelected(slotsAdapter, isSelected = isLongPressedSelected, isTemporarySelection = true)
                    droppedItems.setSlotsSelected(slotsAdapter, isSelected = isLongPressedSelected, isTemporarySelection = false)

                    this@TimerProfileTimebandsFragment.binding?.timebandSelectionPopover?.apply {
                        val rangeString = currentSelection
                            .filterIsInstance<DaySlotsAdapter.SlotViewHolder>()
                            .mapNotNull { slotsAdapter.getSlotData(it)?.id }
                            .let {
                                if (it.isEmpty()) return@let null

                                // each slot covers half an hour: even ids start on the hour, odd ids on the half hour
                                val startSlot = it.minOrNull()!!
                                val endSlot = it.maxOrNull()!!
                                val startString = String.format("%02d", startSlot / 2) + ":" + (if (startSlot % 2 == 1) "30" else "00")
                                val endString = String.format("%02d", endSlot / 2) + ":" + (if (endSlot % 2 == 1) "59" else "29")
                                "$startString - $endString"
                            }

                        if (rangeString != null) {
                            show(
                                rangeString,
                                { this@TimerProfileTimebandsFragment.binding?.constraintLayout },
                                currentViewHolder
                            )
                        } else {
                            // An empty selection, or one with no slot holders, hides the popover.
                            root.visibility = View.GONE
                        }
                    }
                }

                override fun onViewHoldersSelectionConfirmed(
                    rv: RecyclerView,
                    longPressedViewHolder: RecyclerView.ViewHolder?,
                    currentSelection: List<RecyclerView.ViewHolder>
                ) {
                    if (!viewModel.isEditable) return
                    longPressedViewHolder ?: return
                    val isLongPressedSelected = slotsAdapter.getSlotData(longPressedViewHolder)?.isSelected ?: return

                    // Every slot in the final selection is set to the opposite of the long-pressed
                    // slot's original state. Setting a value instead of toggling means slots
                    // already in that state stay unchanged.
                    currentSelection
                        .filterIsInstance<DaySlotsAdapter.SlotViewHolder>()
                        .mapNotNull { slotsAdapter.getSlotData(it)?.id }
                        .forEach { slotId ->
                            viewModel.changeSlot(slotId, !isLongPressedSelected)
                        }

                    // refreshSlots rebuilds the grid from the view model, which replaces the
                    // temporary preview styling left by the drag.
                    hidePopover()
                    refreshSlots()
                }

                override fun onViewHoldersSelectionCanceled() {
                    if (!viewModel.isEditable) return

                    // Nothing was written to the view model during the drag, so redrawing from it
                    // undoes the preview.
                    hidePopover()
                    refreshSlots()
                }
            },
            TimebandOnTouchEventListener(
                getTimebandScrollControl = { this@TimerProfileTimebandsFragment.parentFragment as? TimebandScrollControl },
                getIsActive = { this.isResumed },
            ))
    }

    override fun interruptCurrentGesture() {
        dragSelectionItemTouchListener.stopSelection()
    }

    override fun requestPopoverUpdate(isScrollingUp: Boolean, finalY: Int, initialY: Int) {
        val binding = this.binding ?: return
        val timebandPopoverBinding = binding.timebandSelectionPopover
        val centerX = timebandPopoverBinding.getCenterX()
        // finalY - initialY moves the popover's centre by the scroll distance, which finds the
        // slot that will sit under it once the scroll is done.
        val centerY = timebandPopoverBinding.getCenterY() + finalY - initialY

        val selectedViewHolder = binding.recyclerViewSlots.getViewHolder(centerX, centerY) ?: return
        // Both centres are in window coordinates. The popover's window location is rounded, so its
        // centre may be half a pixel off the slot's.
        val slotCenterX = selectedViewHolder.itemView.run { windowLocation()[0] + width / 2f }
        // The popover moves only when that slot's horizontal centre is within one pixel of the
        // popover's. For example, 120.0 against 120.5 passes, but a slot in the next column does
        // not.
        if (Math.abs(centerX - slotCenterX) < 1) {
            timebandPopoverBinding.updatePosition(
                { this@TimerProfileTimebandsFragment.binding?.constraintLayout },
                selectedViewHolder
            )
        }
    }

    /**
     * Only slot holders that still have adapter data are restyled. With isTemporarySelection the
     * holder shows the inverse of isSelected, and otherwise its stored SlotData.
     */
    private fun List<RecyclerView.ViewHolder>.setSlotsSelected(
        slotsAdapter: DaySlotsAdapter,
        isSelected: Boolean,
        isTemporarySelection: Boolean
    ) {
        this
            .filterIsInstance<DaySlotsAdapter.SlotViewHolder>()
            .mapNotNull {
                val slotData = slotsAdapter.getSlotData(it) ?: return@mapNotNull null
                it to slotData
            }
            .forEach { (holder, slotData) ->
                slotData.isGestureCurrentlySelected = true
                if (isTemporarySelection) {
                    holder.updateSelection(slotData.copy(isSelected = !isSelected))
                } else {
                    holder.updateSelection(slotData)
                }
            }
    }

    // endregion DragSelectionImplementer
}
