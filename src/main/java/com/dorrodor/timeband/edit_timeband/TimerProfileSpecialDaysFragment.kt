/*
 * Shows one month of a timer profile's special-day calendar as a seven-column grid under a
 * week-day legend, and opens a programming dialog for a tapped day or for a range picked by a
 * long-press drag. Month, year, the week day the month starts on and the per-date data all come
 * from a view model shared through the parent fragment. refreshAdapters rebuilds both grids from
 * that state, and refreshUI also updates the month arrows and label after each month change. While
 * the user drags, the selection listener marks the swept cells and shows a popover naming the
 * range; on release it opens the dialog for the first to last selected date. The dialog's result
 * comes back through the child fragment manager, is written to the view model, and the grid is
 * rebuilt.
 */
package com.dorrodor.timeband.edit_timeband

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.ArrowView
import com.dorrodor.databinding.FragmentTimerProfileSpecialDaysBinding
import com.dorrodor.timeband.common.DragSelectionImplementer
import com.dorrodor.timeband.common.TimebandOnTouchEventListener
import com.dorrodor.timeband.common.TimebandScrollControl
import com.dorrodor.timeband.common.getCenterX
import com.dorrodor.timeband.common.getCenterY
import com.dorrodor.timeband.common.getViewHolder
import com.dorrodor.timeband.common.updatePosition
import com.dorrodor.timeband.common.windowLocation
import com.dorrodor.timeband.edit_timeband.adapter.CalendarAdapter
import com.dorrodor.timeband.edit_timeband.adapter.CalendarLegendAdapter
import com.dorrodor.timeband.edit_timeband.viewmodel.TimerProfileSpecialDaysViewModel
import com.dorrodor.timeband.model.Interval
import com.dorrodor.timeband.model.TimebandDay
import com.dorrodor.timeband.program_special_day.TimebandProgramSpecialDayDialog
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.ui.recyclerview.DragSelectionItemTouchListener
import com.dorrodor.utils.ui.recyclerview.OnItemsSelectionListener
import org.joda.time.DateTime
import java.util.Calendar

/**
 * Acts as one page of the parent timer profile screen and also serves as the drag-selection target
 * that the parent can interrupt or ask to move the popover while it scrolls.
 */
class TimerProfileSpecialDaysFragment :
    SCGenericFragment(),
    TimerProfileBaseFragment, DragSelectionImplementer {

    //region UI drawing

    internal var binding: FragmentTimerProfileSpecialDaysBinding? = null

    /**
     * Scoped to the parent fragment rather than to this one, so any fragment asking for this view
     * model type with the same owner gets the same instance, and the state outlives this
     * fragment's view.
     */
    internal val viewModel: TimerProfileSpecialDaysViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val legendAdapter = CalendarLegendAdapter()
    /**
     * A plain tap on a day opens the dialog for a one-day interval.
     */
    internal val calendarAdapter = CalendarAdapter { date: DateTime -> onDaySelected(date) }
    /**
     * Lazy because requireContext only works once the fragment is attached; it is first read in
     * onViewCreated, when it is added to the calendar grid.
     */
    private val dragSelectionItemTouchListener by lazy {
        DragSelectionItemTouchListener(
            context = requireContext(),
            listener = object : OnItemsSelectionListener {

                override fun onViewHoldersSelectionCanceled() {
                    // In read-only mode no drag callback has any effect, so no marks or popover
                    // ever appear.
                    if (!viewModel.isEditable) {
                        return
                    }
                    hidePopover()
                    // Rebuilding the lists from the view model replaces the items whose gesture
                    // marks were set during the cancelled drag.
                    refreshAdapters()
                }

                override fun onViewHoldersSelectionChanged(
                    rv: RecyclerView,
                    longPressedViewHolder: RecyclerView.ViewHolder?,
                    currentViewHolder: RecyclerView.ViewHolder,
                    selection: List<RecyclerView.ViewHolder>,
                    droppedSelection: List<RecyclerView.ViewHolder>
                ) {

                    if (!viewModel.isEditable) {
                        return
                    }
                    // A drag counts only if it began with a long press on a real month day; a long
                    // press on one of the leading empty cells does nothing.
                    if (longPressedViewHolder == null) {
                        return
                    }
                    val holderPressed = calendarAdapter.getDayData(longPressedViewHolder)
                        ?: return
                    if (holderPressed is CalendarAdapter.Day.EmptyDay) {
                        return
                    }

                    // Marks the items in place and redraws each holder directly instead of
                    // submitting a new list; empty cells and holders of other types are skipped.
                    fun setSelected(list: List<RecyclerView.ViewHolder>, selected: Boolean) {
                        list.filterIsInstance<CalendarAdapter.DayViewHolder>()
                            .forEach { holder ->
                                (calendarAdapter.getDayData(holder) as? CalendarAdapter.Day.MonthDay)
                                    ?.apply {
                                        isGestureCurrentlySelected = selected
                                        holder.updateSelection(this)
                                    }
                            }
                    }

                    // Cells newly swept are marked first, then those the finger moved back off are
                    // unmarked.
                    setSelected(selection, true)
                    setSelected(droppedSelection, false)
                    binding?.timebandSelectionPopover?.let { popover ->
                        val dayDatas = selection.filterIsInstance<CalendarAdapter.DayViewHolder>()
                            .mapNotNull(calendarAdapter::getDayData)
                            .filterIsInstance<CalendarAdapter.Day.MonthDay>()
                        // The label uses the first and last month days in selection order, e.g.
                        // cells for days 3 to 7 give "3 - 7" followed by the month name, while a
                        // single day gives "12" followed by the month name.
                        if (dayDatas.isNotEmpty()) {
                            val firstDay = dayDatas.first()
                            val lastDay = dayDatas.last()
                            // The month name comes from the view model's current month, which is
                            // the only month the grid holds.
                            val currentMonthName =
                                JWLocalizer.get(
                                    viewModel.currentSelectedMonth.labelResId,
                                    popover.root.context
                                )
                            val label = if (firstDay == lastDay) {
                                // The Joda date is turned into a java.util.Date and read through
                                // Calendar, so the day number follows the default time zone.
                                val dayInMonth = Calendar
                                    .getInstance()
                                    .apply {
                                        time = firstDay.date.toDate()
                                    }
                                    .get(Calendar.DAY_OF_MONTH)
                                "$dayInMonth $currentMonthName"
                            } else {
                                val firstDayInMonth = Calendar
                                    .getInstance()
                                    .apply {
                                        time = firstDay.date.toDate()
                                    }
                                    .get(Calendar.DAY_OF_MONTH)
                                val lastDayInMonth = Calendar
                                    .getInstance()
                                    .apply {
                                        time = lastDay.date.toDate()
                                    }
                                    .get(Calendar.DAY_OF_MONTH)
                                "$firstDayInMonth - $lastDayInMonth $currentMonthName"
                            }

                            popover.textView.text = label

                            val currentDayData = calendarAdapter.getDayData(currentViewHolder)
                            // The popover follows the cell under the finger only when that cell is
                            // a month day.
                            val shouldMoveWithCurrentHolder = currentDayData is CalendarAdapter.Day.MonthDay
                            if (shouldMoveWithCurrentHolder) {
                                popover.updatePosition({ binding?.constraintLayoutContainer }, currentViewHolder)
                            } else {
                                // if current view holder is not a month day (e.g.: padding day),
                                // place the popover on the first selected month day
                                // at or after the current position
                                val currentHolderAdapterPosition = currentViewHolder.bindingAdapterPosition
                                // If no selected month day lies at or after the finger's position,
                                // the popover keeps its current place.
                                selection
                                    .asSequence()
                                    .filter { holder ->
                                        holder != null && calendarAdapter.getDayData(holder) is CalendarAdapter.Day.MonthDay
                                    }
                                    .filter { holder ->
                                        holder.bindingAdapterPosition >= currentHolderAdapterPosition
                                    }
                                    .firstOrNull()
                                    ?.let {
                                        popover
                                            .updatePosition({ binding?.constraintLayoutContainer }, it)
                                    }
                            }
                        } else {
                            // A selection with no month days, such as one made only of leading
                            // empty cells, hides the popover.
                            popover.root.isGone = true
                        }
                    }
                }

                override fun onViewHoldersSelectionConfirmed(
                    rv: RecyclerView,
                    longPressedViewHolder: RecyclerView.ViewHolder?,
                    selection: List<RecyclerView.ViewHolder>
                ) {

                    if (!viewModel.isEditable) {
                        return
                    }
                    if (longPressedViewHolder == null) {
                        return
                    }
                    val holderPressed = calendarAdapter.getDayData(longPressedViewHolder) ?: return
                    if (holderPressed is CalendarAdapter.Day.EmptyDay) {
                        return
                    }
                    // Dates keep selection order, so the interval runs from the first swept day to
                    // the last one.
                    selection
                        .filterIsInstance<CalendarAdapter.DayViewHolder>()
                        .mapNotNull(calendarAdapter::getDayData)
                        .filterIsInstance<CalendarAdapter.Day.MonthDay>()
                        .map(CalendarAdapter.Day.MonthDay::date)
                        .let {
                            // The popover goes and the grid is rebuilt even when no month day was
                            // selected, so a release always clears the drag marks.
                            hidePopover()
                            if (it.isNotEmpty()) {
                                // onDaySelected checks editability again and skips the dialog if
                                // one is already showing.
                                onDaySelected(Interval(it.first(), it.last()))
                            }
                            refreshAdapters()
                        }
                }
            },
            onTouchEventListener = TimebandOnTouchEventListener(
                getTimebandScrollControl = { parentFragment as? TimebandScrollControl },
                getIsActive = { isResumed }
            )
        )
    }

    /**
     * weekDays, just as a source of drawing, DO NOT use for timebands structures!
     */
    private val weekDays = TimebandDay.sortedForUIAllWeekDays

    //endregion

    //region Activity lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate with this fragment as lifecycle owner, so a result the dialog
        // sends while this fragment is stopped is delivered once it is started again.
        childFragmentManager.setFragmentResultListener(
            "programSpecialDayResult",
            this
        ) { _, bundle ->
            val interval = bundle.getSerializable("programInterval") as Interval
            val selection = bundle.getSerializable("programSelection") as TimerProfileSpecialDaysViewModel.CalendarSelection
            // The chosen selection is applied to every date from start to end of the interval, and
            // the grid is then redrawn from the updated view model.
            viewModel.changeDateSelection(interval.startDate, interval.endDate, selection)
            refreshAdapters()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        return FragmentTimerProfileSpecialDaysBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding ?: return

        fun View.toPx(dimenResId: Int): Int = SCUtils.getDimensionInPx(context, dimenResId)

        // Outside installer mode, or in installer mode on a smartphone, the sides get no padding,
        // the top a double margin and the bottom a normal margin; in installer mode on other
        // devices all four sides get the big margin.
        binding.root.updatePadding(
            left = view.toPx(
                if (AvailableFeaturesChecker.isInstallerForSmartphone()
                    || !AvailableFeaturesChecker.isInstallerMode()
                ) {
                    R.dimen.margin_zero
                } else {
                    R.dimen.margin_big
                }
            ),
            top = view.toPx(
                if (AvailableFeaturesChecker.isInstallerForSmartphone()
                    || !AvailableFeaturesChecker.isInstallerMode()
                ) {
                    R.dimen.margin_double
                } else {
                    R.dimen.margin_big
                }
            ),
            right = view.toPx(
                if (AvailableFeaturesChecker.isInstallerForSmartphone()
                    || !AvailableFeaturesChecker.isInstallerMode()
                ) {
                    R.dimen.margin_zero
                } else {
                    R.dimen.margin_big
                }
            ),
            bottom = view.toPx(
                if (AvailableFeaturesChecker.isInstallerForSmartphone()
                    || !AvailableFeaturesChecker.isInstallerMode()
                ) {
                    R.dimen.margin
                } else {
                    R.dimen.margin_big
                }
            )
        )

        binding.buttonPreviousMonth.setOnClickListener {
            // Any running drag is stopped before the month changes, so it cannot go on over cells
            // that now show other dates.
            interruptCurrentGesture()
            viewModel.previousMonth()
            refreshUI()
        }

        binding.buttonNextMonth.setOnClickListener {
            interruptCurrentGesture()
            viewModel.nextMonth()
            refreshUI()
        }

        binding.recyclerViewLegend.run {
            // one column per week day
            layoutManager = object : GridLayoutManager(view.context, 7) {
                // Vertical scrolling is turned off so the grid never scrolls by itself, and its
                // scroll container moves it instead.
                override fun canScrollVertically(): Boolean = false
            }
            adapter = legendAdapter
            setNestedScrollingEnabled(false)
        }

        binding.recyclerViewCalendar.run {
            // one column per week day
            layoutManager = object : GridLayoutManager(view.context, 7) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = calendarAdapter
            // A short change animation keeps redraws of selection state quick.
            itemAnimator?.changeDuration = 35
            setNestedScrollingEnabled(false)
            // Only the calendar grid reacts to drag selection; the legend has no touch listener.
            addOnItemTouchListener(dragSelectionItemTouchListener)
        }

        binding.timebandSelectionPopover.run {
            val popoverColor = SCUtils.getColorFromResID(root.context, R.color.scPrimaryDarker)
            viewArrowDown.setColor(popoverColor, popoverColor)
            viewArrowDown.setArrow(ArrowView.Arrow.Down)
            // The popover starts hidden and appears only once a drag selects a month day.
            root.isGone = true
        }

        // isFirstLoad keeps the first label refresh from calling into the parent fragment.
        refreshMonthControlVisibility()
        refreshMonthName(isFirstLoad = true)
        refreshAdapters()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps this fragment from holding views the framework has already
        // destroyed.
        binding = null
    }

    //endregion

    //region Common internal logic

    override fun setTitle() = Unit

    /**
     * Called after each month change, by this fragment's buttons and through the base interface.
     */
    override fun refreshUI() {
        refreshMonthControlVisibility()
        refreshMonthName()
        refreshAdapters()
    }

    private fun refreshMonthControlVisibility() {
        val binding = this.binding ?: return
        // isInvisible, unlike isGone, keeps the arrow's space so the month label does not shift
        // when one arrow is hidden.
        binding.buttonPreviousMonth.isInvisible = !viewModel.canGoToPreviousMonth()
        binding.buttonNextMonth.isInvisible = !viewModel.canGoToNextMonth()
    }

    private fun refreshMonthName(isFirstLoad: Boolean? = null) {
        val textView = binding?.textViewMonthName ?: return
        val year = viewModel.currentSelectedYear
        val month = JWLocalizer.get(viewModel.currentSelectedMonth.labelResId, textView.context)
        val monthYearString = "$month $year"
        textView.text = monthYearString
        // Only later refreshes update the parent's name chip; the cast to the parent fragment type
        // fails if this fragment is hosted elsewhere.
        if (isFirstLoad == true) {
            return
        }
        // keep the parent label updated
        val complexFragment = parentFragment as TimerProfileCommonDetailFragment
        complexFragment.refreshNameChip(monthYearString)
    }

    internal fun refreshAdapters() {
        val legends = weekDays.map {
            CalendarLegendAdapter.Title(it.shortLabelResId)
        }
        legendAdapter.submitList(legends)

        val startOfMonth = viewModel.monthStartingDay
        val dates = viewModel.datesInCurrentSelection

        // Leading empty cells shift day 1 into its week-day column, e.g. an associatedInt of 3
        // puts three empty cells first, so day 1 sits in the fourth column; the month days then
        // follow in the map's iteration order.
        val days = buildList {
            repeat(startOfMonth.associatedInt) {
                add(CalendarAdapter.Day.EmptyDay)
            }
            addAll(dates.map {
                CalendarAdapter.Day.MonthDay(it.key, it.value)
            })
        }
        calendarAdapter.submitList(days)
    }

    private fun onDaySelected(date: DateTime) {
        onDaySelected(Interval(date, date))
    }

    private fun onDaySelected(interval: Interval) {
        if (!viewModel.isEditable) {
            return
        }
        val dialogTag = TimebandProgramSpecialDayDialog::class.java.name
        // A dialog already showing under this tag blocks a second one, e.g. from a tap that lands
        // right after a drag is released.
        if (childFragmentManager.findFragmentByTag(dialogTag) != null) {
            return
        }
        TimebandProgramSpecialDayDialog
            .newInstance(interval)
            .show(childFragmentManager, dialogTag)
    }

    internal fun hidePopover() {
        binding?.timebandSelectionPopover?.root?.isGone = true
    }

    //endregion

    //region DragSelectionImplementer implementation

    override fun interruptCurrentGesture() {
        // Stops the drag listener's current selection.
        dragSelectionItemTouchListener.stopSelection()
    }

    /**
     * initialY and finalY give how far the content scrolled, e.g. a popover centred at y 500 after
     * a scroll from 0 to 120 is checked at y 620.
     */
    override fun requestPopoverUpdate(isScrollingUp: Boolean, finalY: Int, initialY: Int) {
        val binding = this.binding ?: return
        val popoverBinding = binding.timebandSelectionPopover
        val popoverX = popoverBinding.getCenterX()
        // calculate current popover approximate Y and find out who's underneath it
        val popoverY = popoverBinding.getCenterY() + finalY - initialY
        val calendarRV = binding.recyclerViewCalendar
        // The returns inside apply leave the whole method, so the popover stays put when no cell,
        // or only an empty cell, lies under that point.
        val currentViewHolder = calendarRV.getViewHolder(x = popoverX, y = popoverY).apply {
            if (this == null) {
                return
            }
            val dayData = calendarAdapter.getDayData(this)
            if (dayData !is CalendarAdapter.Day.MonthDay) {
                return
            }
        } ?: return
        val translatedHolderX = currentViewHolder.itemView.run {
            windowLocation()[0] + width / 2f
        }
        // The popover is moved only when its centre X matches the cell's centre in the window,
        // within the half pixel that rounding its window location can add. Otherwise it keeps
        // its current place.
        if (Math.abs(popoverX - translatedHolderX) >= 1) {
            return
        }
        popoverBinding.updatePosition({ this.binding?.constraintLayoutContainer }, currentViewHolder)
    }

    //endregion
}
