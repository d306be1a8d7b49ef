/*
 * Edits an existing organization or creates a new one on top of the generic model-edit fragment,
 * reading its setup from the host activity's intent extras and from the "Organization" argument,
 * which holds JSON. Saving always passes through checkCreation, so a new organization needs a
 * confirmation first. After a successful save, a new organization offers to switch the active
 * session role to it. Backing out of an unsaved new organization always goes through a three-way
 * prompt. When the session started from login or signup, discarding also clears the stored user
 * and reopens login. The options menu adds a role switcher and a purchase-rights action, and it is
 * rebuilt whenever the list items change.
 */
package com.dorrodor.organization.edit

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.ModelItem
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.checkForInvalidAgreements
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing
import com.dorrodor.editmodel.ModelEditItemFragment
import com.dorrodor.editmodel.ModelEditItemViewModel
import com.dorrodor.installer.home.view.HomeForInstallerActivity
import com.dorrodor.installer.home.view.SelectOrganizationAndRoleFragment
import com.dorrodor.loginsignup.view.LoginActivity
import com.dorrodor.splashscreen.view.SplashScreenActivityLayout
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.getJWErrorMessageLabel

class EditOrganizationFragment : ModelEditItemFragment<Organization>() {

    companion object {
        const val FOR_TRIAL = "forTrial"
        const val SKU = "sku"
    }

    /**
     * Each lazy delegate reads the intent only once and caches the result. If it is first touched
     * while the fragment has no activity, it keeps the false or null default for the fragment's
     * lifetime.
     */
    private val forTrial: Boolean by lazy { activity?.intent?.getBooleanExtra(FOR_TRIAL, false) ?: false }
    private val sku: String? by lazy { activity?.intent?.getStringExtra(SKU) }
    private val afterLoginOrSignup: Boolean by lazy {
        activity?.intent?.getBooleanExtra(
            "afterLoginOrSignup",
            false
        ) ?: false
    }

    private var isNewOrganization = false

    /**
     * Each of the two view models decodes the argument string separately, so each holds its own
     * Organization instance. A missing argument makes Gson return null, and the !! then throws.
     */
    override val viewModel: ModelEditItemViewModel<Organization> by lazy {
        ModelEditItemViewModel(
            SCBundleUtils.gson.fromJson(
                arguments?.getString("Organization"),
                Organization::class.java
            )!!,
            this
        )
    }

    /**
     * Fatal errors from the list model open the organization and role picker through
     * askToChangeUserRole.
     */
    override val listViewModel: OrganizationEditListViewModel by lazy {
        OrganizationEditListViewModel(
            organization = SCBundleUtils.gson.fromJson(
                arguments?.getString("Organization"),
                Organization::class.java
            )!!,
            listener = this,
            onFatalError = { askToChangeUserRole() },
            isTrial = forTrial,
            sku = sku
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as? SCActivity)?.checkForInvalidAgreements()
        // The new/existing state is recorded here, before the base view is built.
        // onSuccessfullySaved branches on this stored value rather than asking the view model
        // again.
        isNewOrganization = viewModel.isNew()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override val editTitleLabelResId = R.string.organization_edit

    override val newTitleLabelResId = R.string.organization_new

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_installer, menu)
        super.onCreateOptionsMenu(menu, inflater)

        // Only installer and installerAdmin roles count. With one of each, size is 2 and the
        // switcher can appear. With a single such role it stays hidden.
        val user = settings.user
        val roles = user?.roles?.filter {
            it.role == UserRole.Role.installer || it.role == UserRole.Role.installerAdmin
        } ?: emptyList()
        if (afterLoginOrSignup && roles.size > 1 && AvailableFeaturesChecker.isInstallerMode) {
            // A missing item or action view returns from the whole method, which also skips the
            // purchase-rights setup below.
            val roleItem = menu.findItem(R.id.roles) ?: return
            val roleItemView = roleItem.actionView ?: return

            val rolesTextView = roleItemView.findViewById<SCTextViewNoLineSpacing>(R.id.view_roles)

            // Shows the description of the role whose scId equals the user's roleConfigurationId.
            // The text is null when that id is null or no role matches.
            rolesTextView?.text =
                    roles.firstOrNull { user?.roleConfigurationId != null && it.scId == user.roleConfigurationId }
                    ?.getLocalizedDescription(requireContext())

            rolesTextView?.setOnClickListener {
                val selectOrganizationAndRoleFragment = SelectOrganizationAndRoleFragment.getInstance(false, false)
                // After the user picks a new organization and role, the session user is reloaded
                // and agreements are checked again for the new context.
                selectOrganizationAndRoleFragment.onContinueListener = { _, _ ->
                    onOrganizationChanged()
                    (activity as SCActivity).checkForInvalidAgreements()
                }
                if (selectOrganizationAndRoleFragment.canShowSelectOrganizationAndRoleFragment(user = settings.user, forceShow = true)) {
                    selectOrganizationAndRoleFragment.show(parentFragmentManager, "selectOrganizationAndRole")
                }
            }
            roleItem.isVisible = true
        }

        menu.findItem(R.id.disable_purchase_rights)?.let { disablePurchaseRightsItem ->
            disablePurchaseRightsItem.title = getLocalized(R.string.common_label_DISABLE_PURCHASE_RIGHTS)
            // The item is shown only while the list model reports its unlock button as visible.
            // invoke re-runs this check by invalidating the menu.
            if (listViewModel.isUnlockFieldsButtonVisible()) {
                disablePurchaseRightsItem.isVisible = true
                disablePurchaseRightsItem.setOnMenuItemClickListener {
                    showAlertDisablePurchaseRights()
                    true
                }
            } else {
                disablePurchaseRightsItem.isVisible = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle()
    }

    override fun invoke(modelItems: List<ModelItem>) {
        super.invoke(modelItems)

        // Rebuilding the menu here refreshes the purchase-rights visibility each time new model
        // items arrive.
        activity?.invalidateOptionsMenu()
    }

    internal fun onOrganizationChanged() {
        showProgressDialog()
        // A null user from the update leaves the stored user unchanged. The progress dialog is
        // hidden and the user and organization setup re-runs in either case.
        listViewModel.updateUser { user ->
            user?.let {
                settings.user = it
            }
            hideProgressDialog()
            SplashScreenActivityLayout.setupUserAndOrganization(activity, userFirstLogin = afterLoginOrSignup, isFromSplashScreen = false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.done -> {
                // save runs only if checkCreation lets it through. An invalid new organization
                // never reaches save.
                checkCreation {
                    this.save()
                }
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * A new organization cannot go back directly, which forces the flow through alertBeforeGoBack
     * and its prompt.
     */
    override fun canGoBack(): Boolean = if (viewModel.isNew()) false else super.canGoBack()

    /**
     * Existing items complete right away. New, valid items complete only after the user confirms
     * in a dialog with a cancel button. New, invalid items only get a fill-in-missing-fields
     * warning.
     */
    private fun checkCreation(completion: () -> Unit) {
        if (!viewModel.isNew()) {
            completion.invoke()
        } else if (viewModel.isValid()) {
            showOkAlertDialog(JWLocalizer.get(R.string.general_label_confirm_action_message, activity),
                JWLocalizer.get(R.string.generic_warning, activity),
                SCActivity.DialogCallBack { completion.invoke() },
                showCancelButton = true
            )
        } else {
            showOkAlertDialog(R.string.generic_message_fillInMissingFields, R.string.generic_warning)
        }
    }

    /**
     * Routes the base save-and-go-back through the same creation check, so a new organization
     * needs confirmation here too.
     */
    override fun saveBeforeGoBack(completion: () -> Unit) = checkCreation { super.saveBeforeGoBack(completion) }

    override fun alertBeforeGoBack() {
        // When checkAction() is false, no dialog is shown and the else branch leaves at once.
        if (checkAction()) {
            if (viewModel.isNew().not()) {
                super.alertBeforeGoBack()
            } else {
                // Positive keeps the user on the screen. Negative saves and then goes back.
                // Neutral discards the new organization.
                AlertDialog.Builder(context)
                    .setTitle(getLocalized(R.string.generic_warning))
                    .setMessage(getLocalized(R.string.generic_message_exitWithoutSaving))
                    .setPositiveButton(getLocalized(R.string.generic_stayHere)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .setNegativeButton(getLocalized(R.string.generic_save)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        saveBeforeGoBack {
                            runGoBack()
                        }
                    }
                    .setNeutralButton(getLocalized(R.string.generic_yes)) { dialogInterface, _ ->
                        if (afterLoginOrSignup) {
                            //reset user
                            settings.user = null
                            settings.userCountryConfigPermissions = null
                            settings.socialUser = null
                            dialogInterface.dismiss()
                            activity?.finish()
                            startActivity(Intent(context, LoginActivity::class.java))
                        } else {
                            dialogInterface.dismiss()
                            activity?.finish()
                        }
                    }
                    .create().show()
            }
        } else {
            if (afterLoginOrSignup) {
                settings.user = null
                settings.userCountryConfigPermissions = null
                settings.socialUser = null
                activity?.finish()
                startActivity(Intent(context, LoginActivity::class.java))
            } else {
                runGoBack()
            }
        }
    }

    /**
     * isNewOrganization reflects the state captured in onCreateView, not the state after saving.
     */
    override fun onSuccessfullySaved() {
        if (isNewOrganization) {
            activity?.let { activity ->

                val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
                // The dialog cannot be dismissed by tapping outside, so the user must either
                // switch to the new organization or cancel.
                builder.setCancelable(false)
                builder.setTitle(JWLocalizer.get(R.string.generic_warning, activity))
                builder.setMessage(JWLocalizer.get(R.string.common_label_BUSINESS_changeToNewEnterpriseRose_message, activity))
                builder.setNegativeButton(JWLocalizer.get(R.string.generic_ok, activity)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    showProgressDialog()
                    // On success, the activity finishes and the installer home opens with
                    // FLAG_ACTIVITY_CLEAR_TOP. On error, calling onSuccessfullySaved again shows
                    // this dialog once more, so the user can retry or cancel.
                    listViewModel.changeRoleActiveSession(
                            settings = settings,
                            onSuccess = {
                                hideProgressDialog()
                                activity.finish()
                                val intent = Intent(builder.context, HomeForInstallerActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                            },
                            onError = {
                                hideProgressDialog()
                                onSuccessfullySaved()
                            }
                    )
                }
                // Cancel closes the activity and keeps the current session role.
                builder.setNeutralButton(JWLocalizer.get(R.string.generic_cancel, activity)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    activity.finish()
                }

                builder.create().show()
            }
        } else {
            // An existing organization needs no role change, so the screen just closes.
            activity?.let { activity ->
                activity.finish()
            }
        }
    }

    private fun askToChangeUserRole() {
        val selectOrganizationAndRoleFragment = SelectOrganizationAndRoleFragment.getInstance(true, false)
        // Finishes the activity hosting the picker once a choice is made, which leaves this edit
        // screen.
        selectOrganizationAndRoleFragment.onContinueListener = { _, _ ->
            selectOrganizationAndRoleFragment.activity?.finish()
        }
        if (selectOrganizationAndRoleFragment.canShowSelectOrganizationAndRoleFragment(user = settings.user, forceShow = true)) {
            selectOrganizationAndRoleFragment.show(parentFragmentManager, "selectOrganizationAndRole")
        }
    }

    private fun showAlertDisablePurchaseRights() {
        AlertDialog.Builder(requireContext())
            .setTitle(getLocalized(R.string.generic_warning))
            .setMessage(getLocalized(R.string.common_label_DISABLE_PURCHASE_RIGHTS_MESSAGE))
            .setPositiveButton(getLocalized(R.string.general_label_DISABLE)) { dialogInterface, _ ->
                dialogInterface.dismiss()
                showProgressDialog()
                // On success, the list reloads for the user's country, using an empty string when
                // there is no user or country. On error, the error's label is shown, with the
                // generic error message as the fallback resource.
                listViewModel.disablePurchaseRights(
                        onSuccess = {
                            listViewModel.load(settings.user?.country ?: "")
                            hideProgressDialog()
                        },
                        onError = {
                            showOkAlertDialog(
                                it.getJWErrorMessageLabel(),
                                R.string.error_generic_message,
                                R.string.generic_error
                            )
                            hideProgressDialog()
                        }
                )
            }
            .setNegativeButton(getLocalized(R.string.generic_cancel)) { dialogInterface, _ ->
                dialogInterface.dismiss()

            }
            .create()
            .show()
    }
}
