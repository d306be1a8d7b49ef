/*
 * Lists the user's primary and secondary email addresses as preferences, and lets the user open a
 * secondary address for editing or add a new one. The presenter comes from newInstance or
 * setPresenter and must be set before onStart, because the lateinit field is read there. The
 * presenter is started in onStart and stopped in onPause, and it calls back through reloadEmails
 * and stopSwipeRefreshLoader. Swipe-to-refresh belongs to the host activity and is used only when
 * that host is an EditUserEmailActivity.
 */
package com.dorrodor.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.common.view.SCGenericSettingsFragment
import com.dorrodor.common.view.components.setupIcon
import com.dorrodor.settings.UserEmailsContract
import com.dorrodor.settings.model.UserProvider
import com.dorrodor.settings.presenter.UserEmailsPresenter

class UserEmailsFragment : SCGenericSettingsFragment(), UserEmailsContract.View {

    companion object {
        /**
         * Builds the fragment with a presenter wired to the user and authentication services from
         * JWServicesFactory; the presenter also gets this fragment as its view.
         */
        fun newInstance(userProvider: UserProvider): UserEmailsFragment {
            val fragment = UserEmailsFragment()
            fragment.setPresenter(UserEmailsPresenter(
                fragment, userProvider,
                JWServicesFactory.getUserService(),
                JWServicesFactory.getAuthenticationService()
            ))
            return fragment
        }
    }

    private var primaryEmailPreferenceCategory: PreferenceCategory? = null
    private var secondaryEmailsPreferenceCategory: PreferenceCategory? = null
    private lateinit var presenter: UserEmailsContract.Presenter

    override fun getTitle(): String = getLocalized(R.string.user_settings_emails)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // These categories come from the XML added in onCreate, so onCreate must have run first. A
        // missing key or a preference that is not a category leaves the field null, and the
        // matching reload then returns early.
        primaryEmailPreferenceCategory = findPreference<Preference>("primary_email_group") as? PreferenceCategory
        secondaryEmailsPreferenceCategory = findPreference<Preference>("secondary_email_group") as? PreferenceCategory

        return view
    }

    private fun reloadPrimaryEmail() {
        val pref = primaryEmailPreferenceCategory ?: return
        pref.title = getLocalized(R.string.user_settings_emails_primary)
        // The primary email row only displays the address: it is the title of a preference that
        // cannot be selected.
        val primaryEmail = findPreference<ButtonPreference>("primary_email")
        primaryEmail?.setTitle(presenter.getPrimaryEmail())
        primaryEmail?.isSelectable = false
    }

    private fun reloadSecondaryEmails() {
        val group = secondaryEmailsPreferenceCategory ?: return

        if (presenter.userHasSecondaryEmail()) {
            group.title = getLocalized(R.string.user_settings_emails_secondary)
            // Old rows are removed first, so repeated reloads rebuild the list instead of adding
            // duplicates.
            group.removeAll()
            group.isVisible = true
            for (secondaryEmail in presenter.getSecondaryEmails()) {
                val buttonPreference = ButtonPreference(activity)
                buttonPreference.title = secondaryEmail
                buttonPreference.layoutResource = R.layout.preference_layout
                group.addPreference(buttonPreference)
                buttonPreference.setOnPreferenceClickListener {
                    // The address is read back from the row's title, so the title must hold the
                    // exact email passed to EditSecondaryEmailFragment.
                    val selectedEmail = it.title.toString()
                    pushFragment(EditSecondaryEmailFragment.newInstance(selectedEmail, requireActivity()),
                            R.id.frame_container)
                    true
                }
            }
        } else {
            // With no secondary emails, the whole category is hidden rather than left empty.
            group.isVisible = false
        }
    }

    override fun reloadEmails() {
        reloadPrimaryEmail()
        reloadSecondaryEmails()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.emails)
        setHasOptionsMenu(true)

        // Pulling to refresh asks the presenter to fetch the user again; other hosts get no
        // refresh gesture.
        if (activity is EditUserEmailActivity) {
            (activity as EditUserEmailActivity).enableSwipeRefresh(true)
            (activity as EditUserEmailActivity).setOnRefreshListener { presenter.updateUser() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the presenter's current data at once. In an EditUserEmailActivity host, it then
        // turns the spinner on and fetches again, and stopSwipeRefreshLoader turns the spinner
        // off.
        reloadEmails()
        if (activity is EditUserEmailActivity) {
            (activity as EditUserEmailActivity).setSwipeRefreshing(true)
            presenter.updateUser()
        }
    }

    override fun stopSwipeRefreshLoader() {
        if (activity is EditUserEmailActivity) {
            (activity as EditUserEmailActivity).setSwipeRefreshing(false)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        presenter.stop()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_add_item, menu)
        val add = menu.findItem(R.id.add)
        add?.title = getLocalized(R.string.user_settings_emails_addSecondary)
        add?.setupIcon(activity, R.drawable.ic_add)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add -> {
                // Adding a secondary email opens SettingsEnterMailFragment in the same frame
                // container used for editing one.
                pushFragment(SettingsEnterMailFragment(), R.id.frame_container)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun setPresenter(presenter: UserEmailsContract.Presenter) {
        this.presenter = presenter
    }
}
