/*
 * Shows the account-data screen: the activity reads the stored user and several flags and a role
 * id from its launching intent, copies them into the arguments of a UserEditItemFragment placed in
 * the frame container, and greets the user by name. The companion start method builds that intent
 * with the same keys the activity reads back. The constants in the companion object therefore tie
 * both ends together and must stay matched.
 */
package com.dorrodor.loginsignup.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.showNotificationLegalsIfNecessary
import com.dorrodor.databinding.FirstAccountSetupActivityBinding
import com.dorrodor.editmodel.user.UserEditItemFragment
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.Settings

class AccountDataActivity : SCActivity() {

    /**
     * Assigned at the start of onCreate before anything reads it; it is lateinit, so any access
     * before onCreate throws.
     */
    lateinit var binding: FirstAccountSetupActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = FirstAccountSetupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        val user = Settings.get(this).user
        // The safe call plus == true turns a missing intent or extra into false rather than null,
        // so each flag is a plain Boolean.
        val fromSettings = intent?.getBooleanExtra(FROM_SETTINGS, false) == true
        val afterLoginOrSignup = intent?.getBooleanExtra(
            EXTRA_KEY_AFTER_LOGIN_OR_SIGNUP,
            false
        ) == true
        val afterEditOrganization = intent?.getBooleanExtra(
            EXTRA_KEY_AFTER_EDIT_ORGANIZATION,
            false
        ) == true
        val oldRoleId = intent?.getStringExtra(EXTRA_KEY_OLD_ROLE_ID)

        val userEditItemFragment = UserEditItemFragment().apply {
            arguments = Bundle().apply {
                // The user is passed as a JSON string from the shared Gson instance, so the
                // fragment has to parse it back with a compatible Gson setup.
                putSerializable("User", SCBundleUtils.gson.toJson(user))
                putBoolean(FROM_SETTINGS, fromSettings)
                putBoolean(EXTRA_KEY_AFTER_LOGIN_OR_SIGNUP, afterLoginOrSignup)
                putBoolean(EXTRA_KEY_AFTER_EDIT_ORGANIZATION, afterEditOrganization)
                putString(EXTRA_KEY_OLD_ROLE_ID, oldRoleId)
            }
        }

        pushFragment(
            userEditItemFragment,
            R.id.frame_container
        )

        showNotificationLegalsIfNecessary()

        // Each name part is capitalized and a missing part becomes empty; trim removes the
        // leftover space, so first name "anna" with no last name gives "Anna " and then "Anna",
        // and no user at all gives an empty name.
        binding.welcomeMessage.text = JWLocalizer.get(
            R.string.accountData_welcomeUser,
            this,
            mapOf("fullName" to "${user?.firstName?.capitalize().orEmpty()} ${user?.lastName?.capitalize().orEmpty()}".trim())
        )
    }

    companion object {
        const val FROM_SETTINGS = "fromSettings"
        const val EXTRA_KEY_AFTER_LOGIN_OR_SIGNUP = "afterLoginOrSignup"
        const val EXTRA_KEY_AFTER_EDIT_ORGANIZATION = "afterEditOrganization"
        const val EXTRA_KEY_OLD_ROLE_ID = "oldRoleId"

        @JvmOverloads
        fun start(
            context: Context?,
            fromSettings: Boolean,
            afterLoginOrSignup: Boolean,
            afterEditOrganization: Boolean,
            intentSrc: Intent? = null,
            oldRoleId: String? = null
        ) {
            Intent(context, AccountDataActivity::class.java).apply {
                putExtra(FROM_SETTINGS, fromSettings)
                putExtra(EXTRA_KEY_AFTER_LOGIN_OR_SIGNUP, afterLoginOrSignup)
                putExtra(EXTRA_KEY_AFTER_EDIT_ORGANIZATION, afterEditOrganization)
                putExtra(EXTRA_KEY_OLD_ROLE_ID, oldRoleId)
                // Forward the extras of a legal update notification
                intentSrc?.let { intent ->
                    val itemType = intent.getStringExtra("itemType")
                    val type = intent.getStringExtra("type")
                    val itemId = intent.getStringExtra("itemId")
                    // Extras from the source intent are copied only when it carries both the
                    // legal-document item type and the legal-update type plus a non-empty item id;
                    // otherwise the new intent holds just the three flags and the role id.
                    if (itemType == "LEGAL_DOCUMENT" && type == "LEGAL_UPDATE_NOTIFICATION") {
                        if (itemId.isNullOrEmpty().not()) {
                            if (itemId.isNullOrEmpty().not()) {
                                putExtra("itemId", itemId)
                            }
                            if (type.isNullOrEmpty().not()) {
                                putExtra("type", type)
                            }
                            if (itemType.isNullOrEmpty().not()) {
                                putExtra("itemType", itemType)
                            }
                        }
                    }
                }
            }.also {
                // With a null context the intent is still built, but nothing is started.
                context?.startActivity(it)
            }
        }
    }
}
