/*
 * This is the shared base for V2 monitor pages. It stores the view model and page number and
 * builds boolean and struct adapters whose callbacks query the view model for one area of this
 * page. Subclasses override setupAdapters and refreshAdapters, whose defaults do nothing.
 */
package com.dorrodor.installer.commands.view

import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.installer.commands.adapter.AccessPointMonitorBooleansAdapterV2
import com.dorrodor.installer.commands.adapter.AccessPointMonitorStructsAdapterV2
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2

open class AccessPointMonitorPageFragmentV2: SCGenericFragment() {
    var viewModel: AccessPointMonitorViewModelV2? = null
    protected var pageNumber: Int = 0

    /**
     * Returns false when the view model is unset as well as when the page isn't selected.
     */
    fun isThisSelectedPage(): Boolean = viewModel?.isPageSelected(pageNumber) == true

    override fun setTitle() {}

    open fun setupAdapters(isInitialSetup: Boolean) {}

    open fun refreshAdapters() {}

    /**
     * Each lambda reads viewModel and pageNumber when it is called, not when it is built. With no
     * view model, the lambdas yield an empty list, false or null.
     */
    internal fun getBooleanAdapter(areaNumber: Int) = AccessPointMonitorBooleansAdapterV2(
        {
            viewModel?.getArea(areaNumber, pageNumber)?.commands.orEmpty()
        },
        {
            viewModel?.sortAdapterCommands(it).orEmpty()
        },
        {
            viewModel?.getVisibilityForCommand(it) ?: false
        },
        {
            viewModel?.getLabelForCommand(it)
        },
        {
            viewModel?.getEnabledForCommand(it) ?: false
        },
        {
            viewModel?.getActiveColorForCommand(it)
        }
    )

    internal fun getStructAdapter(areaNumber: Int) = AccessPointMonitorStructsAdapterV2(
        {
            viewModel?.getArea(areaNumber, pageNumber)?.commands.orEmpty()
        },
        {
            viewModel?.sortAdapterCommands(it).orEmpty()
        },
        {
            viewModel?.getVisibilityForCommand(it) ?: false
        },
        {
            viewModel?.getLabelForCommand(it)
        },
        {
            viewModel?.getStructLabelForCommand(it)
        },
        {
            viewModel?.getCurrentColorForStructCommand(it)
        }
    )

    companion object {
        const val PAGE_NUMBER = "pageNumber"
    }
}
