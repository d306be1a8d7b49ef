/*
 * A shared base screen for a timer profile's details: it inflates one common layout, sizes margins
 * and paddings by installer or user mode, wires the name header to the name view model, and
 * scrolls a nested scroll view on request. Subclasses supply the factory and the main view model,
 * and the four section view models are built lazily from that factory, scoped to this fragment.
 * The binding is set in onCreateView, read in onViewCreated and the scroll methods, and cleared in
 * onDestroyView, so every use is null-safe. Back navigation is refused while viewModel reports
 * edits.
 */
package com.dorrodor.timeband.edit_timeband

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.accesspoint.view.applyFont
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.HeaderAndEditTextView.Companion.setValue
import com.dorrodor.common.view.components.HeaderView
import com.dorrodor.common.view.components.HeaderView.Companion.setLabel
import com.dorrodor.databinding.FragmentTimerProfileCommonDetailBinding
import com.dorrodor.timeband.common.TimebandScrollControl
import com.dorrodor.timeband.edit_timeband.viewmodel.TimerProfileBaseViewModel
import com.dorrodor.timeband.edit_timeband.viewmodel.TimerProfileFunctionsViewModel
import com.dorrodor.timeband.edit_timeband.viewmodel.TimerProfileNameViewModel
import com.dorrodor.timeband.edit_timeband.viewmodel.TimerProfileSpecialDaysViewModel
import com.dorrodor.timeband.edit_timeband.viewmodel.TimerProfileTimebandsViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCUtils

abstract class TimerProfileCommonDetailFragment : SCGenericFragment(), TimebandScrollControl {

    /**
     * Each section view model is built on first read through the subclass's factory, so factory
     * must be ready by then; onViewCreated reads nameViewModel.
     */
    protected val nameViewModel: TimerProfileNameViewModel by viewModels { factory }
    protected val timebandsViewModel: TimerProfileTimebandsViewModel by viewModels { factory }
    protected val specialDaysViewModel: TimerProfileSpecialDaysViewModel by viewModels { factory }
    protected val functionsViewModel: TimerProfileFunctionsViewModel by viewModels { factory }

    protected abstract val factory: AbstractSavedStateViewModelFactory
    protected abstract val viewModel: TimerProfileBaseViewModel
    protected var binding: FragmentTimerProfileCommonDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the abstract property here runs the subclass's getter or delegate during
        // onCreate instead of at first later use.
        viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        binding = FragmentTimerProfileCommonDetailBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // In smartphone installer mode or outside installer mode, container side margins start
            // at zero and the name header gets margin_double side padding before the mode-based
            // values below are applied.
            if (AvailableFeaturesChecker.isInstallerForSmartphone() ||
                !AvailableFeaturesChecker.isInstallerMode()
            ) {
                // Only MarginLayoutParams carry start and end margins, so other layout param types
                // are left as they are, here and below.
                it.container.layoutParams.let { lp ->
                    if (lp is ViewGroup.MarginLayoutParams) {
                        lp.marginStart = 0
                        lp.marginEnd = 0
                    }
                }

                it.headerName.setPadding(
                    SCUtils.getDimensionInPx(
                        it.headerName.context,
                        R.dimen.margin_double
                    ),
                    it.headerName.paddingTop,
                    SCUtils.getDimensionInPx(
                        it.headerName.context,
                        R.dimen.margin_double
                    ),
                    it.headerName.paddingBottom
                )
            }

            // Container margin and header padding depend on the installer / user mode
            val marginSize: Int
            val paddingSize: Int
            // Branches are checked in order, so if both checks return true, the smartphone
            // installer branch wins: margin_double margins and margin padding instead of
            // margin_big_big and margin_zero.
            when {
                AvailableFeaturesChecker.isInstallerForSmartphone() -> {
                    marginSize = SCUtils.getDimensionInPx(
                        view.context,
                        R.dimen.margin_double
                    )
                    paddingSize = SCUtils.getDimensionInPx(
                        view.context,
                        R.dimen.margin
                    )
                }
                AvailableFeaturesChecker.isInstallerMode() -> {
                    marginSize = SCUtils.getDimensionInPx(
                        view.context,
                        R.dimen.margin_big_big
                    )
                    paddingSize = SCUtils.getDimensionInPx(
                        view.context,
                        R.dimen.margin_zero
                    )
                }
                else -> {
                    marginSize = SCUtils.getDimensionInPx(
                        view.context,
                        R.dimen.margin_zero
                    )
                    paddingSize = SCUtils.getDimensionInPx(
                        view.context,
                        R.dimen.margin_double
                    )
                }
            }

            it.container.layoutParams.let { lp ->
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.marginStart = marginSize
                    lp.marginEnd = marginSize
                }
            }

            // Name and switch headers get the same side padding, and their top and bottom padding
            // is kept.
            it.headerName.setPadding(
                paddingSize,
                it.headerName.paddingTop,
                paddingSize,
                it.headerName.paddingBottom
            )
            it.headerSwitch.setPadding(
                paddingSize,
                it.headerSwitch.paddingTop,
                paddingSize,
                it.headerSwitch.paddingBottom
            )

            it.headerName.setLabel(getLocalized(R.string.common_label_NAME))
            // The header is seeded from the view model's current name and editability, and each
            // value change is sent back through onNameChanged.
            it.headerName.setTextValue(nameViewModel.currentName)
            it.headerName.setEditable(nameViewModel.isEditable)
            it.headerName.listener = (object : HeaderView.HeaderListener {
                override fun onValueChanged(value: String) {
                    nameViewModel.onNameChanged(value)
                }
            })

            // The switch label is passed through JWLocalizer with the resource string, while the
            // name label uses getLocalized.
            it.headerSwitch.setLabel(JWLocalizer.get(getString(R.string.common_label_ENABLED), context))
            applyFont(it.tabs, WLFonts.Type.bold.typeface, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release view
        // references; later calls then find null and do nothing.
        binding = null
    }

    /**
     * Leaving is allowed only when viewModel reports no edits.
     */
    override fun canGoBack(): Boolean = !viewModel.isEdited()

    /**
     * Scrolling is toggled through isScrollable on the nested scroll view; without a view these
     * calls do nothing.
     */
    override fun enableScroll() {
        binding?.nestedScrollView?.isScrollable = true
    }

    override fun disableScroll() {
        binding?.nestedScrollView?.isScrollable = false
    }

    /**
     * Scrolls vertically by one margin dimension: if margin resolves to 16 px, isUp scrolls by -16
     * toward the top, otherwise by +16.
     */
    override fun requestScroll(isUp: Boolean) {
        binding?.nestedScrollView?.let { scrollView ->
            SCUtils.getDimensionInPx(
                scrollView.context,
                R.dimen.margin
            ).let {
                scrollView.smoothScrollBy(
                    0,
                    if (isUp) -it else it
                )
            }
        }
    }

    /**
     * Kotlin's uppercase() uses the root locale, so "mon" shows as "MON" on the selected-day chip;
     * without a view the call does nothing.
     */
    fun refreshNameChip(name: String) {
        binding?.textViewSelectedDay?.text = name.uppercase()
    }

}
