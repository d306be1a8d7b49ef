/*
 * Shows the list of days and a vertical list of half-hour slots for the selected day, and lets the
 * user assign a function to one slot by tapping it or to several by long-pressing and dragging.
 * The view model holds the selected day and the saved slots, and refreshSlots turns them into
 * adapter rows. While a drag runs, the touch listener restyles the rows and shows a popover with
 * the time range. When the drag is confirmed, the set-function dialog opens, and its fragment
 * result is written back to the view model before the slots are rebuilt. The copy-to dialog works
 * the same way, and the binding exists only between onCreateView and onDestroyView, so callbacks
 * null-check it.
 */
package com.dorrodor.timeband.edit_timeband

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.ArrowView
import com.dorrodor.databinding.FragmentTimerProfileFunctionsBinding
import com.dorrodor.timeband.common.DragSelectionImplementer
import com.dorrodor.timeband.common.TimebandOnTouchEventListener
import com.dorrodor.timeband.common.getCenterX
import com.dorrodor.timeband.common.getCenterY
import com.dorrodor.timeband.common.getViewHolder
import com.dorrodor.timeband.common.show
import com.dorrodor.timeband.common.updatePosition
import com.dorrodor.timeband.common.windowLocation
import com.dorrodor.timeband.common.TimebandScrollControl
import com.dorrodor.timeband.copy_to.TimebandCopyToDialog
import com.dorrodor.timeband.edit_timeband.adapter.DaysAdapter
import com.dorrodor.timeband.edit_timeband.adapter.FunctionSlotsAdapter
import com.dorrodor.timeband.edit_timeband.viewmodel.TimerProfileFunctionsViewModel
import com.dorrodor.timeband.model.Function
import com.dorrodor.timeband.model.TimebandDay
import com.dorrodor.timeband.set_functions.TimerProfileSetFunctionDialog
import com.dorrodor.timeband.set_functions.viewmodel.TimerProfileSetFunctionResultViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.ui.recyclerview.DragSelectionItemTouchListener
import com.dorrodor.utils.ui.recyclerview.OnItemsSelectionListener

class TimerProfileFunctionsFragment : SCGenericFragment(), TimerProfileBaseFragment, DragSelectionImplementer {
    internal var binding: FragmentTimerProfileFunctionsBinding? = null
    /**
     * Scoped to the parent fragment, so the selected day and edited slots are shared with it and
     * outlive this fragment's view.
     */
    internal val viewModel: TimerProfileFunctionsViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Both adapters are created with the fragment and reattached to new views in onViewCreated;
     * their callbacks route taps back into this fragment.
     */
    private val daysAdapter = DaysAdapter(::onDaySelected)
    internal val slotsAdapter = FunctionSlotsAdapter(::onSlotSelected)
    /**
     * Lazy because requireContext needs an attached fragment; it is first built when onViewCreated
     * adds it to the slot list, or earlier if interruptCurrentGesture runs first.
     */
    private val dragSelectionItemTouchListener by lazy {
        DragSelectionItemTouchListener(
            requireContext(),
            object : OnItemsSelectionListener {
                // Resubmitting the view model's data drops any highlight the gesture painted on
                // the rows.
                override fun onViewHoldersSelectionCanceled() {
                    if (!viewModel.isEditable) return
                    hidePopover()
                    refreshSlots()
                }

                override fun onViewHoldersSelectionChanged(
                    rv: RecyclerView,
                    longPressedViewHolder: RecyclerView.ViewHolder?,
                    currentViewHolder: RecyclerView.ViewHolder,
                    selection: List<RecyclerView.ViewHolder>,
                    droppedSelection: List<RecyclerView.ViewHolder>
                ) {
                    if (!viewModel.isEditable) return

                    // Rows inside the selection preview the opposite of the long-pressed slot's
                    // state, so a drag that starts on an assigned slot previews clearing and one
                    // that starts on an empty slot previews assigning. Dropped rows get their
                    // stored data back.
                    fun setSelected(
                        viewHolders: List<RecyclerView.ViewHolder>,
                        wasSelected: Boolean,
                        isInSelection: Boolean
                    ) {
                        viewHolders.filterIsInstance<FunctionSlotsAdapter.SlotViewHolder>()
                            .mapNotNull { holder -> slotsAdapter.getSlotData(holder)?.let { holder to it } }
                            .forEach { (holder, data) ->
                                data.isGestureCurrentlySelected = isInSelection
                                if (isInSelection) {
                                    holder.updateSelection(data.copy(isSelected = !wasSelected))
                                } else {
                                    holder.updateSelection(data)
                                }
                            }
                    }

                    // The long-pressed slot fixes the direction of the toggle; without it, or
                    // without its data, the method stops before the popover is touched.
                    val wasSelected = longPressedViewHolder?.let { slotsAdapter.getSlotData(it) }?.isSelected ?: return
                    setSelected(selection, wasSelected, true)
                    setSelected(droppedSelection, wasSelected, false)

                    val popover = binding?.timebandSelectionPopover ?: return
                    val selectedSlotIds = selection.filterIsInstance<FunctionSlotsAdapter.SlotViewHolder>()
                        .mapNotNull { slotsAdapter.getSlotData(it)?.slotId }
                    // An empty selection hides the popover instead of showing a range.
                    if (selectedSlotIds.isNotEmpty()) {
                        // Every slot covers half an hour of the day
                        val firstSlot = selectedSlotIds.minOrNull()!!
                        // The first slot's start time is derived from its id. For slots 3 to 6,
                        // slot 3 gives 3/2 = 1 with an odd remainder, so the start is "01:30".
                        val start = String.format("%02d", firstSlot / 2) + ":" + (if (firstSlot % 2 == 1) "30" else "00")
                        val lastSlot = selectedSlotIds.maxOrNull()!!
                        // The last slot's end time is the final minute of its half hour. Slot 6
                        // gives 6/2 = 3 with an even remainder, so the end is "03:29" and the
                        // popover reads "01:30 - 03:29".
                        val end = String.format("%02d", lastSlot / 2) + ":" + (if (lastSlot % 2 == 1) "59" else "29")
                        // The popover is anchored to the row currently under the finger; the
                        // layout is supplied lazily so a destroyed view yields null.
                        popover.show("$start - $end", { binding?.constraintLayout }, currentViewHolder)
                    } else {
                        popover.root.visibility = View.GONE
                    }
                }

                override fun onViewHoldersSelectionConfirmed(
                    rv: RecyclerView,
                    longPressedViewHolder: RecyclerView.ViewHolder?,
                    selection: List<RecyclerView.ViewHolder>
                ) {
                    // The collected slot ids go to the same path as a single tap, and an empty
                    // selection opens nothing.
                    if (!viewModel.isEditable) return
                    val selectedSlotIds = selection.filterIsInstance<FunctionSlotsAdapter.SlotViewHolder>()
                        .mapNotNull { slotsAdapter.getSlotData(it)?.slotId }
                    if (selectedSlotIds.isNotEmpty()) {
                        onSlotsSelected(selectedSlotIds)
                    }
                }
            },
            TimebandOnTouchEventListener(
                getTimebandScrollControl = { parentFragment as? TimebandScrollControl },
                getIsActive = { isResumed }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests the functions list as soon as the fragment is created and ignores the result.
        viewModel.getFunctionsList { _, _, _ -> }

        // The bundle is expected to hold the slot id list and the chosen UIFunction under these
        // keys; both casts are unchecked.
        childFragmentManager.setFragmentResultListener("setFunctionsResult", this) { _, bundle ->
            val slots: List<Int> = bundle.getSerializable("setFunctionsSlots") as List<Int>
            val selectedFunction: TimerProfileSetFunctionResultViewModel.UIFunction =
                bundle.getSerializable("setFunctionsSelectedFunction")
                        as TimerProfileSetFunctionResultViewModel.UIFunction

            // The chosen function is applied to every returned slot, and the rows are rebuilt from
            // the updated view model.
            viewModel.changeSlotSelection(slots, selectedFunction.function)
            refreshSlots()
        }

        childFragmentManager.setFragmentResultListener("copyToResult", this) { _, bundle ->
            val copyTo = bundle.get("copyDestinationDays") as? List<TimebandDay> ?: return@setFragmentResultListener
            viewModel.copyTo(copyTo)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTimerProfileFunctionsBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding ?: return).apply {
            // The smartphone installer and the non-installer mode get the
            // zero/normal/one-and-a-half margins; every other installer mode gets the larger set.
            val (rootMarginRes, headerContainerDayMarginRes, headerContainerMarginRes) =
                if (AvailableFeaturesChecker.isInstallerForSmartphone() || !AvailableFeaturesChecker.isInstallerMode()) {
                    Triple(R.dimen.margin_zero, R.dimen.margin, R.dimen.margin_and_half)
                } else {
                    Triple(R.dimen.margin_big, R.dimen.margin_triple, R.dimen.margin_big)
                }

            SCUtils.getDimensionInPx(view.context, rootMarginRes).also {
                root.setPadding(it, it, it, it)
            }
            SCUtils.getDimensionInPx(view.context, headerContainerDayMarginRes).also {
                linearLayoutSlots.setPadding(it, it, it, it)
            }

            val margin = SCUtils.getDimensionInPx(view.context, headerContainerMarginRes)
            // Replaces only the top and bottom of the uniform padding set just above, and the slot
            // list's top margin matches it.
            linearLayoutSlots.updatePadding(
                top = margin,
                bottom = margin
            )
            (recyclerViewSlots.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = margin

            recyclerViewDays.apply {
                layoutManager = LinearLayoutManager(view.context)
                adapter = daysAdapter
                // Keeps the highlight change short when the selected day moves.
                itemAnimator?.changeDuration = 35
                isNestedScrollingEnabled = false
            }

            buttonCopyTo.apply {
                visibility = if (viewModel.isEditable) View.VISIBLE else View.GONE
                text = JWLocalizer.get(R.string.common_label_TIMEBAND_COPY_TO, view.context)
                setOnClickListener {
                    // The dialog is opened for the day currently shown, and its answer returns
                    // through the copyToResult listener.
                    val dialog = TimebandCopyToDialog.newInstance(viewModel.currentSelectedDay)
                    dialog.show(childFragmentManager, dialog::class.java.name)
                }
            }

            recyclerViewSlots.apply {
                layoutManager = object : LinearLayoutManager(view.context, RecyclerView.VERTICAL, false) {
                    // The slot list never scrolls by itself, so vertical drags reach the
                    // drag-selection listener. Scrolling is left to the parent when it acts as
                    // TimebandScrollControl.
                    override fun canScrollVertically(): Boolean = false
                }
                adapter = slotsAdapter
                // Zero change duration so the frequent resubmits during and after gestures don't
                // animate.
                itemAnimator?.changeDuration = 0
                isNestedScrollingEnabled = false
                addOnItemTouchListener(dragSelectionItemTouchListener)
            }
            timebandSelectionPopover.apply {
                val backgroundColor = SCUtils.getColorFromResID(root.context, R.color.scPrimaryDarker)
                viewArrowDown.setColor(backgroundColor, backgroundColor)
                viewArrowDown.setArrow(ArrowView.Arrow.Down)
                // Stays hidden until a drag selection shows it.
                root.visibility = View.GONE
            }
        }
        refreshUI()
    }

    override fun setTitle() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    internal fun onDaySelected(dayId: Int) {
        // Stops a running drag first so it cannot keep restyling rows after the new day's slots
        // are submitted.
        interruptCurrentGesture()
        viewModel.changeDay(dayId)
        refreshUI()
    }

    /**
     * A tap is treated as a one-slot selection.
     */
    internal fun onSlotSelected(slotId: Int) = onSlotsSelected(listOf(slotId))

    internal fun onSlotsSelected(slots: List<Int>) {
        if (viewModel.isEditable) {
            val dialogName = TimerProfileSetFunctionDialog::class.java.name
            // The tag check keeps a second tap or confirm from stacking another dialog while one
            // is open.
            val dialogAlreadyShown = childFragmentManager.findFragmentByTag(dialogName) != null
            if (dialogAlreadyShown) return
            viewModel.getFunctionsList { success: Boolean, result: List<Function>, error: Throwable? ->
                if (success && result.isNotEmpty()) {
                    val functionsList: List<TimerProfileSetFunctionResultViewModel.UIFunction> =
                        result.map {
                            TimerProfileSetFunctionResultViewModel.UIFunction(
                                function = it,
                                localizedDescription = JWLocalizer.get(it.description, context)
                            )
                        }.let {
                            // A "default" entry built from Function.unselectedFunction is put
                            // first, ahead of the functions returned by the view model.
                            val firstElement = TimerProfileSetFunctionResultViewModel.UIFunction(
                                function = Function.unselectedFunction,
                                localizedDescription = JWLocalizer.get(R.string.generic_default, context)
                            )
                            listOf(firstElement).plus(it)
                        }

                    TimerProfileSetFunctionDialog.newInstance(functionsList, slots).show(childFragmentManager, dialogName)
                } else {
                    // A failed or empty result shows an alert with the error's label, when there
                    // is one, together with the generic error resources.
                    val message = error?.getJWErrorMessageLabel()
                    showOkAlertDialog(
                        message,
                        R.string.error_generic_message,
                        R.string.generic_error
                    )
                }
            }
        }
        // Runs right after the request, and also when editing is disabled, clearing the popover
        // and any gesture highlight.
        hidePopover()
        refreshSlots()
    }

    override fun refreshUI() {
        refreshDays()
        refreshSlots()
        refreshDayNameTextView()
    }

    private fun refreshDays() {
        val currentSelectedDay = viewModel.currentSelectedDay
        // Every day is listed in UI order, and only the one equal to the current day is marked.
        val timebandDays = TimebandDay.sortedForUIAllDays
        val timebandDaysData = timebandDays.map {
            DaysAdapter.TimebandDayData(
                timebandDay = it,
                isSelected = it == currentSelectedDay
            )
        }
        daysAdapter.submitList(timebandDaysData)
    }

    private fun refreshDayNameTextView() {
        binding?.textViewDayName?.let {
            // Falls back to an empty name when no day matches. The parent must be a
            // TimerProfileCommonDetailFragment because the cast below is unchecked, and it shows
            // the same name in its chip.
            val dayName = TimebandDay.sortedForUIAllDays.find { day -> day == viewModel.currentSelectedDay }?.let { day ->
                JWLocalizer.get(day.wideLabelResId, it.context)
            }.orEmpty()
            it.text = dayName

            (parentFragment as TimerProfileCommonDetailFragment).refreshNameChip(dayName)
        }
    }

    /**
     * Builds one row for each id in slotsRange from the saved timeband of the selected day. A slot
     * with no entry, a null function code or code 0 counts as unassigned, and a missing validity
     * flag counts as valid. For example, code 0 gives isSelected false, and code 5 gives true.
     */
    internal fun refreshSlots() {
        val currentSelectedDay = viewModel.currentSelectedDay
        val currentSavedTimebandForDay = viewModel.currentSelection.find {
            it.dayOrder == currentSelectedDay
        }
        val slots = currentSavedTimebandForDay?.slots
        val functionSlotsData = viewModel.slotsRange.map { slotId ->
            val slot = slots?.find { it.slot == slotId }
            val isSelected = slot?.function?.code != null && slot.function?.code != 0
            FunctionSlotsAdapter.FunctionSlotData(
                slotId = slotId,
                function = slot?.function,
                isSelected = isSelected,
                isFunctionValid = slot?.isFunctionValid ?: true
            )
        }
        slotsAdapter.submitList(functionSlotsData)
        // Tells observers of the view model that the slot data changed.
        viewModel.notifyPropertyChanged(SLOT_FIELD_PROPERTY_ID)
    }

    internal fun hidePopover() {
        binding?.timebandSelectionPopover?.root?.visibility = View.GONE
    }

    /**
     * Also creates the lazy listener if it was not built yet.
     */
    override fun interruptCurrentGesture() = dragSelectionItemTouchListener.stopSelection()

    /**
     * The point probed below the popover is moved by the scroll distance. With the popover centre
     * at y 400 and a scroll from 100 to 160, the row at y 460 is looked up, and the method returns
     * if none is there.
     */
    override fun requestPopoverUpdate(isScrollingUp: Boolean, finalY: Int, initialY: Int) {
        val nnBinding = binding ?: return
        val popoverCenterX = nnBinding.timebandSelectionPopover.getCenterX()

        val popoverCenterY = nnBinding.timebandSelectionPopover.getCenterY()
        val y = popoverCenterY + finalY - initialY

        val recyclerView = nnBinding.recyclerViewSlots

        val viewHolderUnderPopover = recyclerView.getViewHolder(x = popoverCenterX, y = y)
            ?: return

        val itemViewCenterX = viewHolderUnderPopover.itemView.run { windowLocation()[0] + width / 2f }

        // The popover is moved only when both window centres match, within the half pixel that
        // rounding the popover's window location can add. Otherwise it stays where it is.
        val isStillAlignedWithPopover = Math.abs(popoverCenterX - itemViewCenterX) < 1
        if (isStillAlignedWithPopover) {
            nnBinding.timebandSelectionPopover.updatePosition({ binding?.constraintLayout }, viewHolderUnderPopover)
        }
    }

    companion object {
        /**
         * The property id announced every time refreshSlots rebuilds the rows.
         */
        const val SLOT_FIELD_PROPERTY_ID: Int = 1
    }
}
