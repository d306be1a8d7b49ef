/*
 * Shows one organization's details in a screen with two installer tabs, accepted and pending, plus
 * menu actions to edit, delete or leave the organization. The companion factory sets the details
 * view model and the child fragments. onCreate then creates the two list view models through
 * factory, which reads that details view model's item, so viewModel must be set before either list
 * view model is touched. onViewCreated loads the item and passes it to both lists, onResume
 * attaches each view model's listener and onDestroy clears them. Deleting or leaving the
 * organization ends in logoutAfterOrganizationChange, which wipes local session state and returns
 * to the login screen.
 */
package com.dorrodor.organization.details

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.tabs.TabLayout
import com.brivemex.common.synchronizer.JWSynchronizer
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.SocialNetworkEngine
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.accesspoint.view.DesyncInstallerOrganizationDialogFragment
import com.dorrodor.accesspoint.view.applyFont
import com.dorrodor.accesspoint.viewmodel.DesyncInstallerOrganizationViewModel
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.business.model.user.isOrganizationInstallerNotAdmin
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.components.setupOverflowIconStyle
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.installer.automationsystems.listview.common.details.DetailsFragment
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.loginsignup.view.LoginActivity
import com.dorrodor.organization.details.installers.InstallerListFragment
import com.dorrodor.organization.details.installers.InstallerListViewModel
import com.dorrodor.organization.details.installers.PendingInstallerListViewModel
import com.dorrodor.organization.details.installers.PendingUsersListFragment
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.Settings
import com.dorrodor.utils.getJWErrorMessageLabel

/**
 * Inherited members supply binding, settings, getLocalized and the progress and alert dialogs;
 * this class supplies the organization view model, the two installer lists and the menu.
 */
class OrganizationDetailsFragment : DetailsFragment<Organization>(){

    companion object {
        /**
         * The only supported way to build this fragment: it fills every lateinit field below, and
         * one rebuilt by the system without it closes its screen in onCreate. infoFragment must
         * come last because it takes the view model created just above.
         */
        fun instance(item: Organization): OrganizationDetailsFragment {
            val fragment = OrganizationDetailsFragment()
            fragment.viewModel = OrganizationDetailsViewModel(item, fragment)
            fragment.listFragment = InstallerListFragment.newInstance().apply {
                this.gridSize = 1
            }
            fragment.pendingUsersFragment = PendingUsersListFragment.newInstance().apply {
                this.gridSize = 1
            }
            fragment.infoFragment = OrganizationInfoFragment.instance(fragment.viewModel)
            return fragment
        }
    }

    override lateinit var viewModel: OrganizationDetailsViewModel

    override lateinit var listFragment: InstallerListFragment
    lateinit var pendingUsersFragment: PendingUsersListFragment

    override lateinit var infoFragment: OrganizationInfoFragment

    /**
     * Empty when the organization has no name, so the title is never null.
     */
    override val title: String get() = viewModel.item.name ?: ""

    /**
     * Evaluated once, when the fragment is constructed, so a later role change doesn't show or
     * hide the tabs. At that point context is still null, and isReadOnly falls back to the
     * application context.
     */
    override var showTabLayout: Boolean = !isReadOnly

    override var isLocationBarVisible: Boolean = false

    /**
     * Gives the base class the accepted-installers list view model.
     */
    override val listViewModel: PaginatedListViewModel<*>
        get() {
            return installerListViewModel
        }

    /**
     * True only when a stored user exists and its current role is an organization installer who is
     * not admin; no user or no role gives false. Read again on every access, from the settings of
     * the attached context or, before attach, of the application.
     */
    private val isReadOnly: Boolean
        get() {
            val user = Settings.get(context ?: SCApplication.getStaticInstance().applicationContext).user
            return user?.let { it.getCurrentRole() }?.let { it.isOrganizationInstallerNotAdmin() } ?: false
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system without the factory: nothing to show, so close.
        if (!::viewModel.isInitialized) {
            // The only fragment of its activity, so closing this screen finishes the activity,
            // which then never starts or shows this fragment's view.
            activity?.finish()
            return
        }
        // Reading the two delegated properties creates both list view models here, through
        // factory, at a point where viewModel is known to be set. The factory reads
        // viewModel.item, which would throw if it were not set.
        installerListViewModel
        pendingInstallerListViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeds the details view model with the stored user before the item is loaded.
        viewModel.user = Settings.get(context).user
        viewModel.getItem {
            // Runs once the item is loaded; the menu is rebuilt so its visibility checks run
            // against the loaded item.
            this@OrganizationDetailsFragment.activity?.invalidateOptionsMenu()
            val listViewModel = listFragment.viewModel
            val pendingListViewModel = pendingUsersFragment.viewModel
            // With an id, both lists are bound to the loaded organization and reloaded, and the
            // title is refreshed.
            if (null != viewModel.item.scId) {
                listViewModel.organization = viewModel.item
                pendingListViewModel.organization = viewModel.item
                listFragment.updateListView(true)
                pendingUsersFragment.updateListView(true)
                setTitle()
            } else {
                // Item without an id: open it for editing and close this screen
                EditItemActivity.startActivity(this@OrganizationDetailsFragment.activity, this.viewModel.item)
                this@OrganizationDetailsFragment.activity?.finish()
            }
        }
    }

    //region Menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.organization_details_menu, menu)
        // A menu item missing from the resource is skipped. Edit and delete follow the view
        // model's permission checks. Leave is always shown, and whether leaving is allowed is
        // decided only when it is tapped.
        val edit = menu.findItem(R.id.edit)
        if ( null != edit ) {
            edit.title = getLocalized(R.string.generic_edit)
            edit.isVisible = viewModel.canModifyOrganization()
        }

        val leave = menu.findItem(R.id.leave_organization)
        if (null != leave) {
            leave.title = getLocalized(R.string.general_label_LEAVE_ORGANIZATION)
            leave.isVisible = true
        }

        val delete = menu.findItem(R.id.delete_organization)
        if ( null != delete ) {
            delete.title = getLocalized(R.string.common_label_DELETE_ORGANIZATION)
            delete.isVisible = viewModel.canDeleteOrganization()
        }

        // Overflow icon styling applies only when the host is an SCActivity with a main toolbar.
        val activity = activity
        (activity as? SCActivity)?.mainToolbar?.apply {
            setupOverflowIconStyle(false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return checkAction({ t -> t.setCheckOrganizationIsExpired(true) }) {
            when ( item.itemId ) {
                R.id.edit -> {
                    EditItemActivity.startActivity(activity, viewModel.item)
                }
                R.id.delete_organization -> {
                    // Two texts are possible: one when the business model feature is available,
                    // one without it. The text is parsed as HTML and flattened with toString, so
                    // tags are dropped and only plain text reaches the dialog.
                    val messageStr = getLocalized(if (AvailableFeaturesChecker.isBusinessModelAvailable()) R.string.common_message_DELETE_ORGANIZATION_ALERT else R.string.common_message_DELETE_ORGANIZATION_ALERT_NOBM )

                    val message = HtmlCompat.fromHtml(messageStr, HtmlCompat.FROM_HTML_MODE_LEGACY)

                    showOkAlertDialog(message.toString(), getLocalized(R.string.generic_warning), object : SCActivity.DialogCallBack {
                        override fun dialogCallBackPositive() {
                            showProgressDialog()
                            // The progress dialog stays up until the delete call answers. On
                            // success the session is ended; otherwise the error's message, or a
                            // generic one when it has none, is shown.
                            viewModel.deleteOrganization { success, error ->
                                hideProgressDialog()
                                if ( success ) {
                                    logoutAfterOrganizationChange()
                                } else {
                                    val errorMessage = error?.message ?: getLocalized(R.string.error_generic_message)
                                    showOkAlertDialog(errorMessage, getLocalized(R.string.generic_error))
                                }
                            }
                        }

                        override fun dialogCallBackNegative() { }
                    }, true)

                }
                R.id.leave_organization -> {
                    // When leaving is refused, only a warning is shown and nothing is sent.
                    if (viewModel.canLeaveOrganization()) {
                        showOkAlertDialog(R.string.organization_leave_message, R.string.generic_warning, object : SCActivity.DialogCallBack {
                            override fun dialogCallBackPositive() {
                                showProgressDialog()
                                // Before leaving, the devices linked to this user are loaded and
                                // handed to the desync dialog.
                                DesyncInstallerOrganizationViewModel.preload(viewModel.user?.userId) { devices , error ->
                                    if (error == null) {
                                        val desyncFragment = DesyncInstallerOrganizationDialogFragment.newInstance(true, devices)
                                        // The first callback only dismisses the dialog. The second
                                        // dismisses it and then asks the view model to leave,
                                        // ending the session on success. Unlike delete, errors
                                        // here are turned into text through
                                        // getJWErrorMessageLabel.
                                        desyncFragment.setup( { dialogFragment ->
                                            dialogFragment.dismiss()
                                        }, { dialogFragment ->
                                            dialogFragment.dismiss()
                                            viewModel.leaveOrganization { success, error ->
                                                if (success) {
                                                    logoutAfterOrganizationChange()
                                                } else {
                                                    val errorMessage = error?.getJWErrorMessageLabel() ?: getLocalized(R.string.error_generic_message)
                                                    showOkAlertDialog(errorMessage, getLocalized(R.string.generic_error))
                                                }
                                            }
                                        }, true)
                                        desyncFragment.show(childFragmentManager, desyncFragment.javaClass.name)
                                        // The progress dialog is hidden on both branches: after
                                        // the desync dialog is shown, or before the error alert.
                                        hideProgressDialog()
                                    } else {
                                        hideProgressDialog()
                                        val errorMessage = error.getJWErrorMessageLabel() ?: getLocalized(R.string.error_generic_message)
                                        showOkAlertDialog(errorMessage, getLocalized(R.string.generic_error))
                                    }
                                }
                            }

                            override fun dialogCallBackNegative() { }
                        }, true)
                    } else {
                        showOkAlertDialog(R.string.common_label_LEAVE_ORGANIZATION_OWNER_MESSAGE, R.string.generic_warning)
                    }
                }
                else -> super.onOptionsItemSelected(item)
            }
        }
    }
    //endregion

    override fun onResume() {
        super.onResume()
        // Listeners are attached on every resume and cleared in onDestroy; each list view model
        // reports to the fragment that shows it.
        viewModel.listener = this
        installerListViewModel.listener = listFragment
        pendingInstallerListViewModel.listener = pendingUsersFragment
        // A null result keeps the previous user in both Settings and the view model.
        viewModel.updateUser { user ->
            if (user != null) {
                Settings.get(context).user = user
                viewModel.user = user
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After an early finish in onCreate the lateinit field is unset. Reading it here would
        // throw, and touching the list view models would run factory against it.
        if (!::viewModel.isInitialized) return
        viewModel.listener = null
        installerListViewModel.listener = null
        pendingInstallerListViewModel.listener = null
    }

    //region PaceFragment

    interface PaceFragmentInterface {
        /**
         * Called by the tab listener when its page's tab is selected; pages whose fragment doesn't
         * implement this get no call.
         */
        fun onSelected()
    }

    override fun invoke() {
        super.invoke()
        // Rebuilds the options menu so edit and delete visibility are checked again.
        activity?.invalidateOptionsMenu()
    }
    //endregion

    internal fun logoutAfterOrganizationChange() {
        // Order: stored settings are soft-reset, sync state and social network sessions are
        // cleared, an invalidAuthentication broadcast is sent, then this activity finishes and the
        // login screen starts.
        settings.softReset(activity)
        JWSynchronizer.clear()
        SocialNetworkEngine.logoutAll()
        val intent= Intent("invalidAuthentication")
        activity?.sendBroadcast(intent)
        activity?.finish()
        startActivity(Intent(activity, LoginActivity::class.java))
    }

    override fun setupTabLayout() {
        // No binding means no view yet, so there are no tabs to set up.
        val binding = binding ?: return
        binding.viewPager.adapter = adapter
        val tabLayout = binding.tabLayout
        tabLayout.applyFont(WLFonts.Type.regular.getTypeface())
        /**
         * We have to call setupWithViewPager() after adding the pages to our PagerAdapter,
         * in order to have the matching title that we need.
         */
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Titles follow Page.entries order, which matches tab positions because pages is always a
        // prefix of entries. In read-only mode there is one tab, so getTabAt(1) is null and the
        // pending title is skipped.
        for (page in PagerAdapter.Page.entries) {
            binding.tabLayout.getTabAt(page.ordinal)?.text =
                JWLocalizer.get(page.title, activity)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return
                }
                // Position maps straight to an entry: 0 is ACCEPT_INSTALLERS and 1 is
                // PENDING_INSTALLERS, and the second tab exists only when not read-only.
                val page = PagerAdapter.Page.entries[tab.position]
                adapter.getItem(page)?.onSelected()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Created on first use and reused. isReadOnly is captured at that moment, so the adapter's
     * pages follow the role at first use.
     */
    private val adapter: PagerAdapter by lazy {
        PagerAdapter(
            childFragmentManager,
            listFragment, pendingUsersFragment,
            isReadOnly
        )
    }

    /**
     * Serves the two list fragments held by this screen instead of creating new ones. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed by the pager.
     */
    private class PagerAdapter(
        fragmentManager: FragmentManager,
        val acceptInstallersList: InstallerListFragment,
        val pendingInstallerList: PendingUsersListFragment,
        val isReadOnly: Boolean
    ) : FragmentStatePagerAdapter(
        fragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        enum class Page {
            ACCEPT_INSTALLERS,
            PENDING_INSTALLERS;

            @get:StringRes
            val title: Int
                get() = when (this) {
                    ACCEPT_INSTALLERS -> R.string.organization_acceptedInstallers_title
                    PENDING_INSTALLERS -> R.string.organization_pendingInstallers_title
                }
        }

        /**
         * Recomputed on each access from isReadOnly: one page when read-only, both otherwise.
         */
        private val pages: List<Page>
            get() = if (isReadOnly) {
                listOf(Page.ACCEPT_INSTALLERS)
            }
            else {
                Page.entries.toList()
            }

        override fun getCount(): Int {
            return pages.size
        }

        override fun getItem(position: Int): Fragment {
            val page = pages[position]
            val fragment = when (page) {
                Page.ACCEPT_INSTALLERS -> this.acceptInstallersList
                Page.PENDING_INSTALLERS -> this.pendingInstallerList
            }
            // A fragment the pager has already added gets onResume called directly each time it is
            // asked for again.
            if (fragment.isAdded) {
                fragment.onResume()
            }
            return fragment
        }

        /**
         * Looks up a page by its ordinal, which equals its position. Returns null when that
         * fragment doesn't implement PaceFragmentInterface.
         */
        fun getItem(page: Page): PaceFragmentInterface? {
            return getItem(page.ordinal) as? PaceFragmentInterface
        }
    }

    /**
     * Created lazily through factory and scoped to this fragment; first read in onCreate.
     */
    private val installerListViewModel: InstallerListViewModel by viewModels { factory }

    /**
     * Builds a new factory on each read. Both list view models get the current item and this
     * details view model, and the accepted list also gets the stored user. Any other class goes to
     * the interface's default create.
     */
    val factory: ViewModelProvider.Factory
        get() = object: ViewModelProvider.Factory {
            override fun<T: ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val item = viewModel.item
                val user = Settings.get(context).user
                val viewModel = viewModel
                return if (modelClass.isAssignableFrom(InstallerListViewModel::class.java)) {
                    InstallerListViewModel(item, user, viewModel, null) as T
                } else if(modelClass.isAssignableFrom(PendingInstallerListViewModel::class.java)) {
                    PendingInstallerListViewModel(item, viewModel, null) as T
                } else super.create(modelClass, extras)
            }
        }

    /**
     * Same factory and scope as installerListViewModel, and likewise first created in onCreate.
     */
    private val pendingInstallerListViewModel: PendingInstallerListViewModel by viewModels { factory }

}
