/*
 * Shows the users list, reading its view model from the parent fragment, and blocks
 * swipe-to-delete for rows that must not be removed. An allowed right swipe goes to the parent
 * UsersMainFragment, which passes it on to UsersFragment.
 */
package com.dorrodor.users.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.dorrodor.business.GenericActionExecutorChecker
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragmentWithLazyViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.users.viewmodel.UsersListViewModel
import kotlin.Lazy

class UsersListFragment : ModelListFragmentWithLazyViewModel<UsersListViewModel.WhitelistItem>() {


    /**
     * Scoped to the parent fragment, so this resolves to the same UsersListViewModel that
     * UsersMainFragment exposes as listViewModel.
     */
    override val lazyViewModel: Lazy<UsersListViewModel> =
            viewModels<UsersListViewModel>(ownerProducer = this::requireParentFragment)

    override var hasMenu: Boolean = false

    override var searchMenuButton: Boolean = false
    override var addMenuButton: Boolean = false
    override var adapter: ListAdapter<UsersListViewModel.WhitelistItem>? = null

    /**
     * Null when the parent is not a UsersMainFragment; change-owner mode and organization mode
     * then both count as false.
     */
    private val usersMainFragment: UsersMainFragment? by lazy {
        parentFragment as? UsersMainFragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swipe is blocked if any of these hold: change-owner mode, a failed
        // GenericActionExecutorChecker check, a non-SC item, or a role rule. For example, a
        // non-pending installer outside organization mode is blocked, but the same installer in
        // organization mode is not. Installer admins block only items that are not
        // OrganizationWhitelistItem.
        swipeToDeleteCallback.isDisabledForPosition = disabled@{ position ->
            val item = viewModel.items[position]
            return@disabled usersMainFragment?.forChangeOwner ?: false ||
                    !GenericActionExecutorChecker().check(activity = activity) {
                    }

            || item.isNonSCItem || when (item) {
                is UsersListViewModel.OrganizationWhitelistItem ->
                    (item.isInstaller && !item.isPending() && !isOrganization()) || item.isMe || (item.isEndUserManager && !item.isPending()) ||
                            item.isInstallerManager
                else ->
                    (item.isInstaller && !item.isPending() && !isOrganization()) || item.isMe || (item.isEndUserManager && !item.isPending()) ||
                            item.isInstallerManager || item.isInstallerAdmin
            }
        }

    }

    /**
     * False when there is no UsersMainFragment parent.
     */
    fun isOrganization(): Boolean {
        return usersMainFragment?.isOrganization() ?: false
    }

    /**
     * The adapter position is passed on unchanged, so it must match the parent's own list
     * indexing.
     */
    override fun rightSwipe(adapterPosition: Int) {
        usersMainFragment?.removeUser(adapterPosition)
    }
}
