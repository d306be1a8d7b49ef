/*
 * Shows and edits the signed-in user's account data, then decides where the app goes once the user
 * is configured or the user presses back. The arguments bundle carries the user as JSON plus flags
 * (fromSettings, afterLoginOrSignup, afterEditOrganization, oldRoleId) that steer the menu,
 * navigation and back flow. The list view model loads the items and calls back into this fragment
 * through onConfigured and its lambdas. The shared state is settings.user, which is rewritten
 * after each update, role change or configuration. Back presses are handled in a fixed order:
 * offer to revert a changed role, then offer a role picker, then log out or fall back to the
 * default back behaviour.
 */
package com.dorrodor.editmodel.user

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.user.request.ChangeRoleActiveSessionRequest
import com.dorrodor.R
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.ModelItem
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.checkForInvalidAgreements
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing
import com.dorrodor.database.DataBase
import com.dorrodor.editmodel.ModelEditItemFragment
import com.dorrodor.editmodel.ModelEditItemViewModel
import com.dorrodor.installer.home.view.SelectOrganizationAndRoleFragment
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.loginsignup.view.AccountDataActivity
import com.dorrodor.loginsignup.view.LoginActivity
import com.dorrodor.SCApplication
import com.dorrodor.splashscreen.view.SplashScreenActivityLayout
import com.dorrodor.termsAgreement.view.TermsConditionAgreementFragment
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall

class UserEditItemFragment : ModelEditItemFragment<User>(), UserEditItemListViewModel.OnConfiguredListener {

    override val editTitleLabelResId: Int get() = R.string.accountData_title
    override val newTitleLabelResId: Int get() = R.string.accountData_title

    override fun onSuccessfullySaved() {}

    /**
     * Each flag is read lazily once from the arguments; a missing bundle or key yields false.
     */
    private val fromSettings: Boolean by lazy { arguments?.getBoolean("fromSettings") ?: false }
    private val afterLoginOrSignup: Boolean by lazy { arguments?.getBoolean("afterLoginOrSignup") ?: false }
    private val afterEditOrganization: Boolean by lazy { arguments?.getBoolean("afterEditOrganization") ?: false }
    /**
     * A non-empty value means the role was changed before this screen opened. It triggers the
     * revert prompt on back and the terms check on resume. If the key is absent the value is "",
     * and it is null only when there are no arguments.
     */
    private val oldRoleId: String? by lazy { arguments?.getString("oldRoleId","") }
    /**
     * Set only after a successful revert request, so that the repeated runGoBack call moves past
     * the revert prompt.
     */
    private var roleReverted = false

    /**
     * Both view models decode the same "User" argument separately, so each holds its own parsed
     * instance. A missing argument makes fromJson return null and the !! throws.
     */
    override val viewModel by lazy { ModelEditItemViewModel<User>(SCBundleUtils.gson.fromJson(arguments?.getString("User"), User::class.java)!!, this) }

    /**
     * The updateSettingsUser lambda stores the user and invalidates the options menu, so the role
     * label and the purchase-rights item are rebuilt from fresh data.
     */
    override val listViewModel: UserEditItemListViewModel by lazy {
        UserEditItemListViewModel(
            user = SCBundleUtils.gson.fromJson(arguments?.getString("User"), User::class.java)!!,
            listener = this,
            updateSettingsUser = {
                settings.user = it
                activity?.invalidateOptionsMenu()
            },
            refreshLeftMenu = { AccessPointStatusSynchronizer.reloadLeftMenu() },
            onFatalError = { activity?.finish() },
            automaticallyGoOnIfValid = afterLoginOrSignup
        ).apply { onConfiguredListener = this@UserEditItemFragment }
    }

    /**
     * In the post-login flow, once items arrive, this shows the welcome message that onCreateView
     * hid and restores the toolbar.
     */
    override fun invoke(items: List<ModelItem>) {
        super.invoke(items)

        if (afterLoginOrSignup) {
            (activity as? AccountDataActivity)?.binding?.welcomeMessageContainer?.visibility = View.VISIBLE

            activity?.invalidateOptionsMenu()
            (activity as? SCActivity)?.showToolBar()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as? AccountDataActivity)?.binding?.welcomeMessageContainer?.visibility = View.GONE

        // Cleared before the base view is created, so the base class sees the new value.
        if (afterEditOrganization) {
            listViewModel.firstLoad = false
        }

        if (afterLoginOrSignup) {
            (activity as? SCActivity)?.hideToolBar()
        }

        (activity as? SCActivity)?.checkForInvalidAgreements()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The role action appears only after login or signup, in installer mode, with more than one
     * installer or installerAdmin role. For example, roles installer, installerAdmin and one other
     * count as 2, so the action shows.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_installer, menu)
        super.onCreateOptionsMenu(menu, inflater)

        val user = settings.user
        val roles = user?.roles
            ?.filter { it.role == UserRole.Role.installer || it.role == UserRole.Role.installerAdmin }
            .orEmpty()

        if (afterLoginOrSignup && roles.size > 1 && AvailableFeaturesChecker.isInstallerMode()) {
            val item = menu.findItem(R.id.roles) ?: return
            val actionView = item.actionView ?: return

            val view = actionView.findViewById<View>(R.id.view_roles) as SCTextViewNoLineSpacing

            // The label is the localized description of the role whose scId equals
            // roleConfigurationId. If none matches, the text is null.
            view.text = roles.firstOrNull { user?.roleConfigurationId != null && it.scId == user.roleConfigurationId }?.getLocalizedDescription(
                requireContext()
            )

            view.setOnClickListener {
                SelectOrganizationAndRoleFragment.getInstance(preventSameRole = false, allowEnterpriseRoleCreation = false).apply {
                    onContinueListener = { _, _ ->
                        onOrganizationChanged()
                        (this@UserEditItemFragment.activity as SCActivity).checkForInvalidAgreements()
                    }
                    // The picker is built on every click but shown only when
                    // canShowSelectOrganizationAndRoleFragment allows it.
                    if (canShowSelectOrganizationAndRoleFragment(this@UserEditItemFragment.settings.user, true)) show(
                        this@UserEditItemFragment.parentFragmentManager,
                        "selectOrganizationAndRole"
                    )
                }
            }
            item.isVisible = true
        }

        // Disable Purchase Rights.
        menu.findItem(R.id.disable_purchase_rights)?.let { item ->
            item.title = getLocalized(R.string.common_label_DISABLE_PURCHASE_RIGHTS)

            // Visibility is re-evaluated on every menu rebuild, for example after
            // updateSettingsUser invalidates the menu.
            if (listViewModel.isUnlockFieldsButtonVisible()) {
                item.isVisible = true
                item.setOnMenuItemClickListener {
                    showAlertDisablePurchaseRights()
                    true
                }
            } else {
                item.isVisible = false
            }
        }
    }

    /**
     * A progress dialog covers the user reload. A null result leaves settings.user unchanged
     * before user and organization setup runs again.
     */
    fun onOrganizationChanged() {
        showProgressDialog()
        listViewModel.updateUser {
            it?.let { settings.user = it }
            hideProgressDialog()

            SplashScreenActivityLayout.setupUserAndOrganization(activity, true, false)
        }
    }

    override fun onConfigured(user: User, automatic: Boolean) {
        user.isConfigured = true
        settings.user = user

        // After home loads, automatic configuration always goes home. Otherwise, not coming from
        // settings goes home, coming from settings without login finishes the activity, and coming
        // from settings after login stays here.
        SplashScreenActivityLayout.loadHome(activity) {
            fun goToHome() {
                startActivity(Intent(context, SCApplication.staticInstance.homeActivity))
                activity?.finish()
            }
            hideProgressDialog()

            if (automatic) {
                goToHome()
            } else {
                if (!fromSettings) {
                    goToHome()
                } else if (!afterLoginOrSignup) {
                    activity?.finish()
                }
            }
        }

        // This runs right after loadHome is called, not in its callback. With no items outside the
        // login and organization-edit flows, an offline device gets an alert whose OK closes the
        // activity.
        if (!afterLoginOrSignup && !afterEditOrganization && listViewModel.items.size == 0) {
            hideProgressDialog()
            if (!SCUtils.isNetworkAvailable()) {
                (activity as SCActivity?)?.showOkAlertDialog(
                    R.string.generic_networkUnavailable,
                    R.string.generic_error,
                    object : SCActivity.DialogCallBack {
                        override fun dialogCallBackPositive() {
                            activity?.finish()
                        }

                        override fun dialogCallBackNegative() {}
                    },
                    false
                )
            }
        }
    }

    override fun canGoBack(): Boolean {
        val canGoBack = super.canGoBack()
        // Back is allowed only when opened from settings, not after an organization edit, when the
        // base class allows it, and when the stored user is configured.
        return if (!afterEditOrganization && fromSettings && canGoBack) settings.user?.isConfigured == true
        else false
    }

    override fun runGoBack() {
        // A pending role change is offered for revert first; the return stops the other back paths
        // until it is resolved.
        if(oldRoleId.isNullOrEmpty().not() && !roleReverted){
            showAlertRevertRole()
            return
        }
        // The picker path needs installer mode with several installer roles, and either an
        // organization edit or entry from outside settings. preventSameRole forces a different
        // role.
        if (canShowSelectRolePopup() && (afterEditOrganization || !fromSettings)) {
            SelectOrganizationAndRoleFragment.getInstance(preventSameRole = true, allowEnterpriseRoleCreation = false)
                .apply {
                    onContinueListener = { _, _ -> onOrganizationChanged() }
                    if (canShowSelectOrganizationAndRoleFragment(this@UserEditItemFragment.settings.user, forceShow = true))
                        show(
                            this@UserEditItemFragment.parentFragmentManager, "selectOrganizationAndRole"
                        )
                }
            return
        }
        // An unconfigured user has the stored session cleared and is sent to login.
        if (settings.user?.isConfigured != true) {
            settings.user = null
            settings.userCountryConfigPermissions = null
            settings.socialUser = null
            startActivity(Intent(context, LoginActivity::class.java))
        } else super.runGoBack()
    }

    private fun showAlertRevertRole(){
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getLocalized(R.string.generic_warning))
        builder.setMessage(getLocalized(R.string.alert_revertRole_message))
        builder.setPositiveButton(getLocalized(R.string.generic_yes)) { dialog, _ ->
            dialog.dismiss()
            showProgressDialog()
            // Asks the service to switch the active session back to oldRoleId. On success it
            // stores the returned user, marks the revert done, clears the database and calls
            // runGoBack again, which now skips this prompt.
            val request = ChangeRoleActiveSessionRequest(oldRoleId, true)
            JWServicesFactory.userService.changeRoleActiveSession(request).handleCall({
                settings.user = it.item.user.toUser()
                roleReverted = true
                DataBase.clear()
                dismiss()
                hideProgressDialog()
                runGoBack()
            }, {
                // On failure roleReverted stays false, so the next back press prompts again.
                showOkAlertDialog(it.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
                hideProgressDialog()
            })
        }
        builder.setNegativeButton(getLocalized(R.string.generic_no)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the popup can reopen each time while the agreement stays
        // invalid.
        openTermsAgreementsPopup()
    }

    private fun openTermsAgreementsPopup() {
        // The terms popup is considered only after a role change, and opens only when the current
        // role's agreement reports invalid.
        if (oldRoleId.isNullOrEmpty().not()) {
            settings.user?.getCurrentRole()?.let {
                // Only an explicit false opens the popup; a null agreement or null validity does
                // not.
                if (it.agreement?.isValid == false)
                    TermsConditionAgreementFragment.newInstance(
                        extraSignUp = false,
                        fromInvalidRole = true,
                        fromLogin = false,
                    ).show(childFragmentManager, "TermsConditionAgreementFragment")
            }
        }
    }

    private fun showAlertDisablePurchaseRights() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getLocalized(R.string.generic_warning))
            .setMessage(getLocalized(R.string.common_label_DISABLE_PURCHASE_RIGHTS_MESSAGE))
            .setPositiveButton(getLocalized(R.string.general_label_DISABLE)) { dialog, _ ->
                dialog.dismiss()
                showProgressDialog()
                listViewModel.disablePurchaseRights(
                    {
                        // On success the list reloads for the user's country, or "" when none is
                        // stored.
                        listViewModel.load(settings.user?.country.orEmpty())
                        hideProgressDialog()
                    },
                    {
                        showOkAlertDialog(
                            it.getJWErrorMessageLabel(),
                            R.string.error_generic_message,
                            R.string.generic_error,
                        )
                        hideProgressDialog()
                    }
                )
            }
            .setNegativeButton(getLocalized(R.string.generic_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Uses the same role count as the menu's role action. It returns false outside installer mode
     * or when the user or roles are null.
     */
    private fun canShowSelectRolePopup(): Boolean {
        if(!AvailableFeaturesChecker.isInstallerMode()) return false
        return settings.user?.roles
            ?.filter { it.role == UserRole.Role.installer || it.role == UserRole.Role.installerAdmin }
            ?.let { it.size > 1 } ?: false
    }
}
