/*
 * Hosts the screen for creating or editing an archived timer profile, with a two-page pager for
 * timebands and special days below a validated name header. The profile arrives as JSON in the
 * arguments and feeds both the factory and a view model that is built from the name, timebands and
 * special-days view models. Save gathers the current selections from those three view models and
 * passes them to the view model's save call. Cloning requires an existing profile id, and unsaved
 * edits must be saved first. Scroll requests from the drag-selecting pages move the outer scroll
 * view and report the resulting offset back to the current page.
 */
package com.dorrodor.timeband.edit_timeband

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.accesspoint.view.applyFont
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.common.view.components.setupStyle
import com.dorrodor.timeband.clone_timeband.CloneTimerProfileDialogFragment
import com.dorrodor.timeband.common.DragSelectionImplementer
import com.dorrodor.timeband.edit_timeband.viewmodel.TimerProfileArchiveDetailViewModel
import com.dorrodor.timeband.edit_timeband.viewmodel.TimerProfileArchiveViewModelFactory
import com.dorrodor.timeband.model.TimebandDay
import com.dorrodor.timeband.model.TimerProfileArchive
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorMessageLabel
import java.util.Locale

class TimerProfileArchiveDetailFragment
    : TimerProfileCommonDetailFragment() {

    // Built once, on first access, from the profile decoded from the arguments.
    override val factory: TimerProfileArchiveViewModelFactory by lazy {
        TimerProfileArchiveViewModelFactory(initialProfile, this)
    }
    // The sub-view-models are passed in, so this view model and the screen read and write the same
    // name, timeband and special-day state.
    override val viewModel: TimerProfileArchiveDetailViewModel by viewModels {
        TimerProfileArchiveDetailViewModel.getFactory(
            initialProfile,
            nameViewModel,
            timebandsViewModel,
            specialDaysViewModel,
            JWServicesFactory.AccessAutomation.timebandService
        )
    }

    private val pagerAdapter: PagerAdapter by lazy { PagerAdapter(requireContext(), childFragmentManager) }
    // Decodes the JSON again on every access, so each read yields a new object built from the
    // arguments string written by newInstance.
    private val initialProfile: TimerProfileArchive
        get() = SCBundleUtils.gson.fromJson(requireArguments().getString("TimerProfileArchive"), TimerProfileArchive::class.java)

    // For an existing profile whose initial name is null, the name placeholder is filled with an
    // empty string.
    override val title: String get() {
        return if (viewModel.isNew()) {
            getLocalized(R.string.common_label_TIMEBAND_configuration_title_new)
        } else {
            val name = viewModel.initialProfile?.name ?: ""
            getLocalized(R.string.common_label_TIMEBAND_configuration_title_edit, mapOf("name" to name))
        }
    }


    // The listener is registered on the child manager because the clone dialog is shown through
    // childFragmentManager; a result without DONE set to true leaves the screen open.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Close the screen once the clone dialog reports it is done
        childFragmentManager.setFragmentResultListener(CloneTimerProfileDialogFragment.CLONE_TIMEBAND, this) { _, bundle ->
            if (bundle.getBoolean(CloneTimerProfileDialogFragment.DONE)) {
                activity?.finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.edit_timer_profile_archive, menu)

        menu.findItem(R.id.done)?.also {
            it.title = getLocalized(R.string.generic_save).uppercase(Locale.ROOT)
        }?.setupStyle()

        menu.findItem(R.id.clone)?.also {
            it.icon = SCUtils.getDrawableFromResID(requireContext(), R.drawable.ic_mn_clone)
            // A new profile has no saved id to clone from, so the clone action is hidden.
            it.isVisible = !viewModel.isNew()
        }?.setupStyle()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        R.id.clone -> { cloneProfile(); true }
        // Going back runs only from the success callback, so a failed or invalid save keeps the
        // user on the screen.
        R.id.done -> { save { runGoBack() }; true }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        binding.viewPager.adapter = PagerAdapter(view.context, childFragmentManager)
        binding.viewPager.scrollEnabled = false

        binding.tabs.setupWithViewPager(binding.viewPager)

        binding.headerName.setMandatory(true)
        // The typed value is ignored; validity comes only from nameViewModel, so the header must
        // stay in sync with that view model for this check to mean anything.
        binding.headerName.validationListener = (object : HeaderAndEditTextView.ValidationListener {
            override fun isValid(value: String): Boolean {
                return nameViewModel.isValidForArchive()
            }

            override fun onShowValidationRules() = Unit
        })

        binding.viewPager.scrollEnabled = false
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                // Interrupt ongoing drag gestures on the other pages
                (0 until pagerAdapter.count)
                    .filter { it != position }
                    .map { pagerAdapter.getItem(it) }
                    .filterIsInstance<DragSelectionImplementer>()
                    .forEach { it.interruptCurrentGesture() }

                // Positions follow the order of PagerAdapter.Page: 0 is TIME_BAND, 1 is
                // SPECIAL_DAYS.
                if (position == 0) { // pager is on timebands
                    val currentSelectedDay = timebandsViewModel.currentSelectedDay
                    // If the selected day is not among the UI days, selectedDay is null and the
                    // chip gets an empty string.
                    val selectedDay = TimebandDay.sortedForUIAllDays.firstOrNull {
                        it == currentSelectedDay
                    }
                    val name = selectedDay?.let { JWLocalizer.get(it.wideLabelResId, context) }.orEmpty()
                    refreshNameChip(name)
                } else if (position == 1) {
                    val currentMonth = specialDaysViewModel.currentSelectedMonth
                    val currentYear = specialDaysViewModel.currentSelectedYear
                    // For example, a month whose label is "March" with year 2024 gives "March
                    // 2024".
                    val name = "${JWLocalizer.get(currentMonth.labelResId, context)} $currentYear"
                    refreshNameChip(name)
                }
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })

        // This adapter replaces the one set earlier, and it is the instance that onPageSelected
        // and requestScroll query, so the fragments they reach are the ones on screen.
        binding.viewPager.adapter = pagerAdapter
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.tabs.applyFont(WLFonts.Type.bold.typeface, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that later callbacks such as the scroll methods see null and return early
        // instead of touching a destroyed view.
        binding = null
    }

    override fun saveBeforeGoBack(completion: () -> Unit) = save(completion)
    // Leaving without the save prompt is allowed only while nothing has been edited.
    override fun canGoBack() = !viewModel.isEdited()

    fun cloneProfile() {
        // Returns without feedback when the initial profile or its id is null.
        val mainProfileId = viewModel.initialProfile?.id ?: return
        val showClonePopup = {
            CloneTimerProfileDialogFragment.newInstance(mainProfileId)
                .show(childFragmentManager, CloneTimerProfileDialogFragment::class.simpleName)
        }

        // With unsaved edits the user must save before cloning; cancelling drops the clone, and
        // the clone dialog opens only after a successful save.
        if (viewModel.isEdited()) {
            AlertDialog.Builder(requireActivity())
                .setCancelable(false)
                .setTitle(getLocalized(R.string.generic_warning))
                .setMessage(getLocalized(R.string.common_label_TIMEBAND_clone_warning))
                .setPositiveButton(getLocalized(R.string.generic_save)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    save { showClonePopup() }
                }
                .setNegativeButton(getLocalized(R.string.generic_cancel)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }.show()
        } else {
            showClonePopup()
        }
    }

    fun save(onSuccessfullySaved: () -> Unit) {
        // Invalid input never reaches the view model's save and only shows an error alert.
        if (viewModel.isValidForArchive()) {
            showProgressDialog()
            viewModel.save(
                nameViewModel.currentName,
                timebandsViewModel.currentSelection,
                specialDaysViewModel.currentSelection
            ) { success, error ->
                hideProgressDialog()
                if (success) {
                    onSuccessfullySaved()
                } else {
                    // The error's label is passed first; when the error is null, the generic error
                    // message resource is passed alongside it.
                    showOkAlertDialog(
                        error?.getJWErrorMessageLabel(),
                        R.string.error_generic_message,
                        R.string.generic_error
                    )
                }
            }
        } else {
            showOkAlertDialog(R.string.common_label_TIMEBAND_archive_isNotValid_error, R.string.generic_error)
        }
    }

    override fun enableScroll() {
        binding?.nestedScrollView?.isScrollable = true
    }

    override fun disableScroll() {
        val binding = binding ?: return
        binding.nestedScrollView.isScrollable = false
    }

    // Only scrolls when the current page supports drag selection; other pages are ignored.
    override fun requestScroll(isUp: Boolean) {
        val binding = binding ?: return
        val dragSelectionImplementer = pagerAdapter.getItem(binding.viewPager.currentItem)
                as? DragSelectionImplementer ?: return
        binding.nestedScrollView.apply {
            val margin = SCUtils.getDimensionInPx(context, R.dimen.margin)
            val oldScrollY = scrollY
            // Moves by one margin dimension: up subtracts it, down adds it.
            smoothScrollBy(0, if (isUp) -margin else margin)
            val newScrollY = scrollY
            // The page is told only if scrollY changed. At the top with scrollY 0, an upward
            // request leaves it at 0 and nothing is reported. With a margin of 16 and scrollY 100,
            // a downward request gives 116 only if the view has already moved by the time scrollY
            // is read again.
            if (oldScrollY != newScrollY) {
                dragSelectionImplementer.requestPopoverUpdate(
                    isScrollingUp = isUp,
                    finalY = newScrollY,
                    initialY = oldScrollY
                )
            }
        }
    }

    // Only the current page is resumed; the others stay at a lower lifecycle state.
    private class PagerAdapter(context: Context, fragmentManager: FragmentManager)
        : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        enum class Page(val titleResId: Int) {
            TIME_BAND(R.string.common_label_TIMEBAND_configuration_timeband_title),
            SPECIAL_DAYS(R.string.common_label_TIMEBAND_configuration_specialDays_title)
        }

        data class PageAndTitle(val page: Page, val title: String?)

        /**
         * Created once per adapter, so getItem returns the same instances every time instead of
         * new fragments.
         */
        private val timebandsFragment = TimerProfileTimebandsFragment()
        private val specialDaysFragment = TimerProfileSpecialDaysFragment()
        /**
         * Titles are resolved once, when the adapter is built, using the context passed in.
         */
        val pagesAndTitle = Page.values().map { PageAndTitle(it, JWLocalizer.get(it.titleResId, context)) }

        override fun getCount(): Int = pagesAndTitle.size

        override fun getItem(position: Int): Fragment = when (pagesAndTitle[position].page) {
            Page.TIME_BAND -> timebandsFragment
            Page.SPECIAL_DAYS -> specialDaysFragment
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return pagesAndTitle[position].title
        }
    }

    companion object {
        /**
         * The profile is stored as a JSON string under the same key that initialProfile reads back
         * with getString.
         */
        fun newInstance(initialProfile: TimerProfileArchive): TimerProfileArchiveDetailFragment {
            return TimerProfileArchiveDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("TimerProfileArchive", SCBundleUtils.gson.toJson(initialProfile))
                }
            }
        }
    }
}
