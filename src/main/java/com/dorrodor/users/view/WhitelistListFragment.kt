/*
 * Shows the whitelist items of a WhitelistViewModel as a read-only list. The menu, add and search
 * buttons are turned off, tapping an item does nothing, and swipe-to-delete is refused for every
 * row.
 */
package com.dorrodor.users.view

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.users.viewmodel.WhitelistViewModel
import com.dorrodor.users.viewmodel.WhitelistViewModel.WhitelistItem
import com.dorrodor.utils.AvailableFeaturesChecker

class WhitelistListFragment : ModelListFragment<WhitelistItem>() {

    /**
     * Scoped to the parent fragment, so this list reads the same view model instance that the
     * parent holds.
     */
    override val viewModel by viewModels<WhitelistViewModel>({ requireParentFragment() })
    override var hasMenu = false
    override var addMenuButton = false
    override var searchMenuButton = false
    override var adapter: ListAdapter<WhitelistItem>? = null

    override fun openDetails(item: WhitelistItem) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In installer mode on devices other than smartphones, the list is laid out as two
        // vertical staggered columns.
        if (AvailableFeaturesChecker.isInstallerMode() && !AvailableFeaturesChecker.isInstallerForSmartphone()) {
            binding?.recyclerView?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
        swipeToDeleteCallback.isDisabledForPosition = { true }
    }
}
