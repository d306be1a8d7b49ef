/*
 * Builds the account screen in code as a list of preference rows, each row's click running its own
 * lambda. The profile forms open EditUserActivity with the form as an extra. The other rows push
 * fragments into the frame container or start activities. Log-out runs through a lazily created
 * LogoutRequestActivity.Manager. Its result comes back through onActivityResult, and on success
 * local state is cleared and the login screen opens.
 */
package com.dorrodor.settings.view

import android.content.Intent
import android.os.Bundle
import androidx.preference.Preference
import com.brivemex.common.synchronizer.JWSynchronizer
import com.brivemex.common.whitelabel.SocialNetworkEngine
import com.brivemex.sdk.api.common.ErrorCode
import com.dorrodor.R
import com.dorrodor.common.view.SCLoadingActivity
import com.dorrodor.firstsetup.view.FirstSetupActivity
import com.dorrodor.loginsignup.view.LoginActivity
import com.dorrodor.pictureLogo.view.PictureLogoFragment
import com.dorrodor.publickey.view.PublicKeysFragment
import com.dorrodor.settings.view.creditcards.CreditCardsActivity
import com.dorrodor.settings.view.sessions.SessionsFragment
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.WebexManager

/**
 * The account hub: each row opens one part of the account; the last logs out.
 */
class AccountSettingsFragment : CommonSettingsList() {

    /**
     * Created on first use, at the latest when a result arrives, so the activity is read then and
     * not at construction. The same manager later sees the result in onActivityResult.
     */
    private val logoutManager by lazy {
        LogoutRequestActivity.Manager(activity).apply {
            setListener(object : SCLoadingActivity.SCLoadingActivityListener<Void, ErrorCode> {
                override fun onSuccess(successData: Void?) {
                    // Local state is reset before the activity is checked, so it is cleared even
                    // when the fragment has lost its activity by then.
                    settings.softReset(activity)
                    JWSynchronizer.clear()
                    SocialNetworkEngine.logoutAll()
                    WebexManager.stopAll { }
                    val current = activity ?: return
                    // Sends the "invalidAuthentication" broadcast, then replaces this activity
                    // with the login screen.
                    current.sendBroadcast(Intent("invalidAuthentication"))
                    current.finish()
                    current.startActivity(Intent(current, LoginActivity::class.java))
                }

                // A failed log-out changes nothing here, and the user stays on this screen.
                override fun onFailed(errorData: ErrorCode?) {}
            })
        }
    }

    override fun getTitle(): String = getLocalized(R.string.settings_section_account)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        preferenceScreen = preferenceManager.createPreferenceScreen(context)
        val user = settings.user
        // Adds one row with no icon space. Returning true from the click listener marks the click
        // as handled.
        fun row(key: String, title: Int, onClick: () -> Unit) {
            preferenceScreen.addPreference(Preference(context).apply {
                this.key = key
                this.title = getLocalized(title)
                isIconSpaceReserved = false
                setOnPreferenceClickListener { onClick(); true }
            })
        }
        row("name", R.string.user_settings_name) { editUser(EditUserFragment.EditForm.NAME_AND_SURNAME) }
        row("username", R.string.user_settings_username) { editUser(EditUserFragment.EditForm.USERNAME) }
        row("address", R.string.user_settings_address) { editUser(EditUserFragment.EditForm.ADDRESS) }
        row("password", R.string.generic_password) {
            // A user who already has a password gets the change-password form. Anyone else,
            // including when no user is loaded, gets the new-password form.
            editUser(if (user?.hasPassword() == true) EditUserFragment.EditForm.PASSWORD else EditUserFragment.EditForm.NEW_PASSWORD)
        }
        row("picture", R.string.pictureLogoActivity_title) { pushFragment(PictureLogoFragment(), R.id.frame_container) }
        row("phone", R.string.setup_phoneNumber) { FirstSetupActivity.start(requireActivity()) }
        row("emails", R.string.user_settings_emails) { startActivity(Intent(activity, EditUserEmailActivity::class.java)) }
        row("sessions", R.string.user_settings_sessions) { pushFragment(SessionsFragment(), R.id.frame_container) }
        // Pushed with its class name as the tag so that AccountSettingsActivity can find it again
        // when a key's actions return a result.
        row("keys", R.string.common_label_YOUR_MOBILE_DEVICES) { pushFragmentWithTag(PublicKeysFragment.getInstance(), R.id.frame_container, PublicKeysFragment::class.java.name) }
        row("thirdParty", R.string.account_thirdPartyManagement) { startActivity(Intent(activity, ThirdPartySyncActivity::class.java)) }
        if (AvailableFeaturesChecker.isBusinessModelAvailable()) {
            row("creditCards", R.string.common_label_BUSINESS_creditCards_title) { startActivity(Intent(activity, CreditCardsActivity::class.java)) }
        }
        // Exactly one of reactivate or delete is shown. Reactivate appears while the account is
        // marked for deletion, and delete appears otherwise, including when no user is loaded.
        if (user?.willBeDeleted == true) {
            row("reactivate", R.string.account_reactivate) { pushFragment(ReactivateAccountFragment(), R.id.frame_container) }
        } else {
            row("delete", R.string.account_delete) { pushFragment(DeleteAccountFragment(), R.id.frame_container) }
        }
        row("logout", R.string.settings_logout) { logoutManager.startForResult(this, null) }
    }

    private fun editUser(form: EditUserFragment.EditForm) {
        startActivity(Intent(activity, EditUserActivity::class.java).putExtra(EditUserFragment.EXTRA_FORM_TYPE, form))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The log-out manager sees the result first; when it claims the result, the base class is
        // not called.
        if (logoutManager.onActivityResult(requestCode, resultCode, data)) return
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        @JvmStatic
        fun getInstance() = AccountSettingsFragment()
    }
}
