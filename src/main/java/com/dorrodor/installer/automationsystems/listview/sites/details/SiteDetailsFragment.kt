/*
 * Shows the details of one site: an info section on top and a one-column list of its access points
 * below, with edit and delete actions. `instance` stores the site as a JSON string in the
 * arguments, and `viewModel` parses it back on first use. The access point view model is created
 * through `factory`, gets its context and listeners in `onResume`, and has them cleared in
 * `onDestroy`. `canEdit` decides whether the edit and delete items and the `more` view are shown.
 */
package com.dorrodor.installer.automationsystems.listview.sites.details

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorrodor.R
import com.dorrodor.business.model.currentRole
import com.dorrodor.business.model.installer.Site
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.components.setupOverflowIconStyle
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointListFragmentParentOwned
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointListViewModel
import com.dorrodor.installer.automationsystems.listview.common.details.DetailsFragment
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.Settings
import java.io.Serializable

class SiteDetailsFragment : DetailsFragment<Site>() {


    /**
     * The getter builds a new factory on each access, and its `create` returns an
     * `AccessPointListViewModel` whatever class is requested.
     */
    val factory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AccessPointListViewModel() as T
        }
    override val viewModel: SiteInfoViewModel by lazy {
        // This needs the `Site` argument set by `instance`. The string is read back with
        // `getString`, and if the key is missing `fromJson` gets null, returns null, and the `!!`
        // throws.
        SCBundleUtils.gson.fromJson(
            requireArguments().getString("Site"),
            Site::class.java
        )!!.let {
            SiteInfoViewModel(it, this)
        }
    }
    private val apListViewModel: AccessPointListViewModel by viewModels { factory }
    override val listFragment: AccessPointListFragmentParentOwned by lazy {
        (childFragmentManager.findFragmentByTag("listFragment") as? AccessPointListFragmentParentOwned
            ?: AccessPointListFragmentParentOwned().apply {
                // Only a newly made list gets a grid size of 1; a fragment found by tag keeps its
                // existing setting.
                this@apply.gridSize = 1
            })
    }
    override val infoFragment: SiteInfoFragment by lazy {
        // The view model is passed in directly, and a recreated `SiteInfoFragment` fetches it from
        // this fragment instead.
        SiteInfoFragment.instance(viewModel)
    }

    override val title: String get() = viewModel.name

    override val listViewModel: PaginatedListViewModel<*> get() = apListViewModel

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        arguments?.let {
            // The flag is read before `super.onCreateOptionsMenu`, so the base class uses it when
            // building its menu; a missing key reads as false.
            isLocationBarVisible = it.getBoolean(IS_BLUETOOTH_TOOLBAR_VISIBLE)
        }
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.place_details, menu)
        // Each lookup uses `?.`, so an id that is missing from the inflated menu is simply
        // skipped.
        menu.findItem(R.id.edit_device)?.apply {
            title = getLocalized(R.string.generic_edit)
            isVisible = canEdit()
        }
        menu.findItem(R.id.add_access_point)?.apply {
            // Adding access points from this screen is always hidden, whatever the role.
            isVisible = false
        }
        menu.findItem(R.id.delete_device)?.apply {
            isVisible = canEdit()
        }
        (activity as? SCActivity)?.mainToolbar?.setupOverflowIconStyle(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        // Both handled items return true to consume the click; any other id goes to the base
        // class.
        R.id.edit_device -> {
            EditItemActivity.startActivity(activity, viewModel.item)
            true
        }
        R.id.delete_device -> {
            deleteSite(true)
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        apListViewModel.context = context
        apListViewModel.listener = listFragment
        apListViewModel.blueToothListener = listFragment
        apListViewModel.connectionListener = this.listFragment.connectionListener
        if (activity is AutomationSystemsActivity) {
            (activity as AutomationSystemsActivity).showHideFabButton()
        }
        // `binding` may be null, in which case the `more` view is left unchanged.
        binding?.more?.visibility = if (canEdit()) View.VISIBLE else View.GONE

    }

    override fun onDestroy() {
        super.onDestroy()
        apListViewModel.context = null
        apListViewModel.listener = null
        apListViewModel.blueToothListener = null
        apListViewModel.connectionListener = null
    }

    /**
     * `takeIf` keeps the role only when it is an organization and the site is read-only, which
     * makes the result false. A missing user or role yields true. For example, an organization
     * role with `amIReadOnly` set gives false, and a non-organization role gives true.
     */
    private fun canEdit(): Boolean =
        Settings.get(context).user?.currentRole?.takeIf {
            it.isOrganization() && viewModel.item.amIReadOnly
        } == null

    companion object {
        private const val IS_BLUETOOTH_TOOLBAR_VISIBLE = "isBluetoothToolbarVisible"

        fun instance(site: Site, isBlueToolbarVisible: Boolean = true) = SiteDetailsFragment().apply {
            arguments = Bundle().apply {
                // The JSON string is stored with `putSerializable` because `String` is
                // `Serializable`, and `viewModel` reads it back with `getString`.
                putSerializable("Site", SCBundleUtils.gson.toJson(site) as Serializable)
                putBoolean(IS_BLUETOOTH_TOOLBAR_VISIBLE, isBlueToolbarVisible)
            }
        }
    }
}
