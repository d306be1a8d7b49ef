/*
 * Shows a dialog where the user picks which installer or installer-admin role is active for the
 * session, optionally marks it as default, or creates a new installer role. getContentView builds
 * the list from settings.user and tracks two indexes: currentPosition, the active role, and
 * selectedPosition, the user's pick. The Continue button is enabled only when the row or the
 * default switch differs from the starting state. Switching goes through changeRoleActiveSession,
 * which stores the returned user in settings before the caller clears DataBase and dismisses.
 * Creating a role goes through addInstallerDefaultRole, which then activates a role through
 * changeRoleActiveSession.
 */
package com.dorrodor.installer.home.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.os.bundleOf
import com.brivemex.common.synchronizer.JWSynchronizer
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.SocialNetworkEngine
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.services.user.UserServiceDao
import com.brivemex.sdk.api.services.user.request.AddInstallerDefaultRoleRequest
import com.brivemex.sdk.api.services.user.request.ChangeRoleActiveSessionRequest
import com.dorrodor.R
import com.dorrodor.business.PurchasedFeatures
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.business.model.user.isBaseRoleAvailable
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.SCLoadingActivity
import com.dorrodor.common.view.components.HeaderAndSwitchView
import com.dorrodor.database.DataBase
import com.dorrodor.databinding.SelectOrganizationAndRoleFragmentBinding
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.loginsignup.view.AccountDataActivity
import com.dorrodor.loginsignup.view.LoginActivity
import com.dorrodor.settings.view.LogoutRequestActivity
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.WebexManager
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall
import timber.log.Timber

class SelectOrganizationAndRoleFragment : SCDialogFragment() {

    public companion object {
        const val PREVENT_SAME_ROLE = "preventSameRole"
        const val ALLOW_ENTERPRISE_CREATION = "allowEnterpriseRoleCreation"

        /**
         * A null allowEnterpriseRoleCreation is stored as false; both flags are read back from
         * arguments by shouldPreventSameRole and by the visibility check on the new-enterprise
         * button.
         */
        fun getInstance(preventSameRole: Boolean, allowEnterpriseRoleCreation: Boolean?): SelectOrganizationAndRoleFragment {
            val fragment = SelectOrganizationAndRoleFragment()
            val bundle = Bundle()
            bundle.putBoolean(PREVENT_SAME_ROLE, preventSameRole)
            bundle.putBoolean(ALLOW_ENTERPRISE_CREATION, allowEnterpriseRoleCreation ?: false)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Receives the newly active role and whether the default switch was checked when the role
     * change succeeded.
     */
    var onContinueListener: ((UserRole, Boolean) -> Unit)? = null
    public var buttonContinue: View? = null
    public var buttonNewEnterprise: View? = null
    /**
     * Index of the tapped row; an index equal to the number of roles means the create-role entry.
     */
    private var selectedPosition: Int = 0
    /**
     * Row of the active role, or -1 when the user's roleConfigurationId matches no listed role,
     * since indexOf(null) finds nothing.
     */
    private var currentPosition: Int = 0
    private val userService: UserServiceDao = JWServicesFactory.getUserService()

    internal var binding: SelectOrganizationAndRoleFragmentBinding? = null

    /**
     * Width fraction is 0.95 on a phone running the installer-for-smartphone mode, else 0.5;
     * height is 0.8 on tablets, 0.95 in smartphone mode, otherwise 0.7.
     */
    override val screenSizeRationW: Float get() {
        return if(!AvailableFeaturesChecker.isTablet() && AvailableFeaturesChecker.isInstallerForSmartphone()) .95f else .5f
    }

    override val screenSizeRationH: Float get() {
        return if(AvailableFeaturesChecker.isTablet()) .8f else if(AvailableFeaturesChecker.isInstallerForSmartphone()) .95f else .7f
    }

    override val title: String get() {
        return JWLocalizer.get(R.string.home_selectOrganizationAndRole, activity)
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = SelectOrganizationAndRoleFragmentBinding.inflate(inflater, container, false)

        // load roles
        val user = settings.user
        // Only installer and installerAdmin roles are listed; with no user the list is empty, so
        // currentRole is null and currentPosition becomes -1.
        val scRoles = user?.roles?.filter { isSCInstallerRole(it.role) } ?: emptyList()
        val currentRole = user?.roleConfigurationId?.let { scid -> scRoles.firstOrNull { it.scId == scid } }
        currentPosition = scRoles.indexOf(currentRole)
        val roleUnique = scRoles.size == 1
        // A single role counts as default even if its own flag is false, so the switch starts
        // checked.
        val isDefaultForSCRole = (currentRole?.isDefaultForScope == true) || roleUnique

        selectedPosition = currentPosition

        binding?.switchSetDefault?.checked(isDefaultForSCRole)
        binding?.switchSetDefault?.setListener(object : HeaderAndSwitchView.HeaderAndSwitchListener {
            override fun onChecked(isChecked: Boolean) {
                // Compares both the row and the switch with their initial values; for example,
                // staying on row 0 but turning the switch from on to off enables Continue.
                buttonContinue?.isEnabled = selectedPosition != currentPosition || isChecked != isDefaultForSCRole
            }
        })

        var rolesLabels: Array<String> = scRoles.map { it.getLocalizedDescription(requireContext()) }.toTypedArray()
        // add create new
        if (scRoles.isBaseRoleAvailable()) {
            rolesLabels = rolesLabels.toMutableList().apply {
                add(JWLocalizer.get(R.string.common_label_CREATE_INSTALLER_ROLE, activity))
            }.toTypedArray()
        }

        binding?.let {
            it.listView.choiceMode = ListView.CHOICE_MODE_SINGLE
            it.listView.adapter = ArrayAdapter(container.context, android.R.layout.simple_list_item_single_choice, rolesLabels)
            it.listView.setItemChecked(selectedPosition, true)
            it.listView.setOnItemClickListener { parent, view, position, id ->
                if (roleUnique && position < scRoles.size) return@setOnItemClickListener
                selectedPosition = position
                val isSelectingCreateRole = selectedPosition >= scRoles.size
                if (!isSelectingCreateRole) {
                    it.switchSetDefault.isEnabled = scRoles.size != 1
                    val selectedRole = scRoles.get(selectedPosition)
                    it.switchSetDefault.checked(selectedRole?.isDefaultForScope == true)
                } else {
                    it.switchSetDefault.isEnabled = false
                }
                // Only the row is compared here, so tapping back to the active row disables
                // Continue whatever the switch state is.
                buttonContinue?.isEnabled = selectedPosition != currentPosition
            }

            // Without enterprise enabled, the warning shows the enterprise service substatus
            // message.
            if (!PurchasedFeatures.isEnterpriseEnabled()) {
                it.textViewWarning.text = PurchasedFeatures.enterpriseServiceStatus?.getSubstatusSpannableMessage(context)
                it.textViewWarning.visibility = View.VISIBLE
            } else {
                it.textViewWarning.visibility = View.GONE
            }
        }


        addNegativeButton(JWLocalizer.get(R.string.generic_close, activity)) {
            // When leaving with the same role is blocked, only a warning is shown and dismiss is
            // not called here; both dialog callbacks are empty.
            if (shouldPreventSameRole()) {
                showOkAlertDialog(
                    R.string.home_selectOrganizationAndRole_backWithoutChange,
                    R.string.generic_warning,
                    object : SCActivity.DialogCallBack {
                        override fun dialogCallBackPositive() {
                        }

                        override fun dialogCallBackNegative() {
                        }
                    },
                    true
                )
            } else {
                dismiss()
            }
        }

        // Dismisses first, then opens the editor for a new empty Organization with forTrial false
        // and no sku.
        buttonNewEnterprise = addButton(JWLocalizer.get(R.string.home_selectOrganizationAndRole_createNewEnterprise, activity)) {
            dismiss()
            EditItemActivity.startActivity(
                activity,
                Organization(),
                false,
                bundleOf("forTrial" to false, "sku" to null)
            )
        }
        buttonNewEnterprise?.also {
            // Visible only if the business model is unavailable, the argument allows creation, and
            // the active role is absent or not an organization.
            it.visibility = if (!AvailableFeaturesChecker.isBusinessModelAvailable() && arguments?.getBoolean(ALLOW_ENTERPRISE_CREATION) == true && (currentRole == null || !currentRole.isOrganization())) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        buttonContinue = addButton(JWLocalizer.get(R.string.home_selectOrganizationAndRole_switchRole, activity)) {
            // Checked first: with the prevent flag set, staying on the active row but toggling the
            // switch enables Continue, yet pressing it only shows this warning.
            if (isSaveBlockedBecauseOfSameRole()) {
                showOkAlertDialog(
                    R.string.common_label_SWITCH_BLOCKED_CHANGED_ROLE,
                    R.string.generic_warning
                )
                return@addButton
            }

            // Stays -1 when no role was active and no row has been tapped.
            if (selectedPosition < 0) return@addButton
            if (selectedPosition < scRoles.size) {
                // we have selected a role to switch
                val selectedRole = scRoles.get(selectedPosition)
                showProgressDialog()
                changeRoleActiveSession(selectedRole, {
                    // settings.user was already replaced by changeRoleActiveSession, so the local
                    // database is cleared and the dialog dismissed before the listener runs.
                    DataBase.clear()
                    dismiss()
                    hideProgressDialog()
                    onContinueListener?.invoke(it, binding?.switchSetDefault?.isChecked() == true)
                }) {
                    showOkAlertDialog(it.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
                    hideProgressDialog()
                }
            } else {
                // we have selected create role
                showOkAlertDialog(
                    getLocalized(R.string.common_label_popup_CONFIRM_CREATE_INSTALLER_ROLE),
                    getLocalized(R.string.generic_warning),
                    object : SCActivity.DialogCallBack {
                        override fun dialogCallBackPositive() {
                            showProgressDialog()
                            // Uses the user read when the view was built, not a fresh read of
                            // settings.
                            addInstallerDefaultRole(user, {
                                DataBase.clear()
                                dismiss()
                                hideProgressDialog()
                                AccountDataActivity.start(
                                    activity,
                                    false,
                                    false,
                                    false
                                )
                            }, {
                                showOkAlertDialog(it.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
                                hideProgressDialog()
                            })
                        }

                        override fun dialogCallBackNegative() {
                        }
                    },
                    true
                )
            }
        }.also {
            // Continue starts disabled until the row or the default switch changes.
            it?.isEnabled = false
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks use binding?., so after this point the default switch reads as
        // unchecked.
        binding = null
    }

    private fun changeRoleActiveSession(newRole: UserRole, onSuccess: (UserRole) -> Unit, onError: (Throwable) -> Unit) {
        // Sends the role's scId and the switch state at call time; on success settings.user is
        // replaced by the mapped response user, which becomes null if the response has none.
        handleCall(userService.changeRoleActiveSession(ChangeRoleActiveSessionRequest(newRole.scId, binding?.switchSetDefault?.isChecked() == true)), {
            settings.user = it.item.user?.toUser()
            onSuccess.invoke(newRole)
        }) {
            onError.invoke(it)
        }
    }

    /**
     * Needs userId, country and the current role's subsidiaryId; if any is null, onError gets a
     * bare Throwable and no request is made. On success the first non-organization role of the
     * returned user, in list order, is activated through changeRoleActiveSession, so onSuccess
     * receives that role.
     */
    internal fun addInstallerDefaultRole(currentUser: User?, onSuccess: (UserRole) -> Unit, onError: (Throwable) -> Unit) {
        val userId = currentUser?.userId
        val country = currentUser?.country
        val currentEntityId = currentUser?.getCurrentRole()?.subsidiaryId
        if (userId == null || country == null || currentEntityId == null) {
            onError.invoke(Throwable())
            return
        }
        handleCall(userService.addInstallerDefaultRole(userId, AddInstallerDefaultRoleRequest(
            country, currentEntityId)), {
            val newUser = it.item.toUser()
            settings.user = newUser
            val newRole = newUser.roles.firstOrNull { role -> !role.isOrganization() }
            newRole?.also {
                changeRoleActiveSession(newRole, onSuccess, onError)
            } ?: onError.invoke(Throwable())

        }) {
            onError.invoke(it)
        }

    }

    private fun shouldPreventSameRole(): Boolean {
        // Blocking applies when the argument asks for it or when the UI is blocked because the
        // enterprise has expired.
        return arguments?.getBoolean(PREVENT_SAME_ROLE, false) == true || PurchasedFeatures.isUIBlockedForExpiredEnteprise()
    }

    private fun isSaveBlockedBecauseOfSameRole(): Boolean {
        // Blocks only when the chosen row equals the active row; a different role always passes.
        return shouldPreventSameRole() && selectedPosition == currentPosition
    }
    private fun isSCInstallerRole(role: UserRole.Role?): Boolean {
        return role == UserRole.Role.installer || role == UserRole.Role.installerAdmin
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // load roles
        val user = settings.user ?: return
        val scRoles = user.roles.filter { isSCInstallerRole(it.role) }
        // With exactly one installer role the default switch is disabled; with no user this step
        // is skipped.
        binding?.switchSetDefault?.isEnabled = scRoles.size != 1
    }


    /**
     * Created on first use. On logout success it resets settings, clears the synchronizer, social
     * logins and Webex sessions; then, if still attached, it broadcasts "invalidAuthentication",
     * finishes the host activity and opens LoginActivity. Failure is only logged.
     */
    val logoutManager: LogoutRequestActivity.Manager by lazy {
        LogoutRequestActivity.Manager(activity).also {
            it.setListener(object : SCLoadingActivity.SCLoadingActivityListener<Void?, ErrorCode?> {
                override fun onSuccess(data: Void?) {
                    settings.softReset(activity)
                    JWSynchronizer.clear()
                    SocialNetworkEngine.logoutAll()
                    WebexManager.stopAll { }

                    val currentActivity = activity ?: return
                    currentActivity.sendBroadcast(Intent("invalidAuthentication"))
                    currentActivity.finish()
                    currentActivity.startActivity(Intent(currentActivity, LoginActivity::class.java))
                }

                override fun onFailed(error: ErrorCode?) {
                    Timber.d("onFailed: ")
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The logout manager sees results first; a result it consumes never reaches the
        // superclass.
        if (logoutManager.onActivityResult(requestCode, resultCode, data)) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * forceShow always returns true. Otherwise it returns false when the user has buy rights and
     * the enterprise is expiring. If the enterprise has expired and the user is non-null, it
     * returns false only for an organization owner of the current role. For example, an expired
     * enterprise with an owner role gives false, and a non-owner gives true.
     */
    fun canShowSelectOrganizationAndRoleFragment(user: User?, forceShow: Boolean): Boolean {
        if (forceShow) return true

        return if (!UserRoleStatus.getUserRoleStatus(user).permissions.hasBuyRights || !PurchasedFeatures.isEnterpriseExpiring()) {
            if (PurchasedFeatures.isEnterpriseExpired() && user != null) {
                user.getCurrentRole()?.isOrganizationOwner != true
            } else true
        } else false
    }
}
