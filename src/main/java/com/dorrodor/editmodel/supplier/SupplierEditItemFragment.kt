/*
 * Shows the edit screen for one supplier, passed as a JSON string under the "Supplier" argument,
 * and makes it view-only for organization installers who are not installer admins. Each lazy view
 * model parses that argument on its own. onCreate works out the role flag and stores it on the
 * list view model, and the options menu later reads it.
 */
package com.dorrodor.editmodel.supplier

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import com.dorrodor.R
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.installer.Supplier
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.editmodel.ModelEditItemFragment
import com.dorrodor.editmodel.ModelEditItemListener
import com.dorrodor.editmodel.ModelEditItemViewModel
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.Settings

class SupplierEditItemFragment: ModelEditItemFragment<Supplier>() {

    override val viewModel: ModelEditItemViewModel<Supplier> by lazy {
        // The !! throws if the argument is absent or parses to null, so the fragment must be
        // created with a "Supplier" string.
        ModelEditItemViewModel(SCBundleUtils.gson.fromJson(arguments?.getString("Supplier"), Supplier::class.java)!!, this as ModelEditItemListener<Supplier>)
    }

    override val listViewModel: SupplierEditItemListViewModel by lazy {
        // A fatal error in the list view model closes the hosting activity.
        SupplierEditItemListViewModel(SCBundleUtils.gson.fromJson(arguments?.getString("Supplier"), Supplier::class.java)!!, this, { activity?.finish() })
    }

    override val editTitleLabelResId get() = R.string.supplier_edit

    override val newTitleLabelResId get() = R.string.supplier_new

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // decide if the user is organization installer non-admin
        var isOrganizationInstallerNonAdmin = false
        // The flag stays false when there is no user or no current role. For example, a role with
        // an organizationId and role installerAdmin also gives false.
        Settings.get(context).user?.let { user ->
            user.getCurrentRole()?.let { role ->
                isOrganizationInstallerNonAdmin = role.organizationId != null && role.role != UserRole.Role.installerAdmin
            }
        }

        listViewModel.isOrganizationInstallerNonAdmin = isOrganizationInstallerNonAdmin
    }



    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Hides the done action for read-only users. This relies on onCreate having set the flag
        // before the menu is built.
        menu.findItem(R.id.done).isVisible = !listViewModel.isOrganizationInstallerNonAdmin
    }

}
