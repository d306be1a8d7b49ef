/*
 * Runs the installer search dialog, wiring a results fragment into the shared dialog and adding an
 * invite button when that fragment asks for one. Tapping the button sends a new User, built from
 * the last query, back to the dialog's search listener.
 */
package com.dorrodor.search.installer

import android.view.View
import com.dorrodor.R
import com.dorrodor.business.model.user.User
import com.dorrodor.common.view.components.FlatButton
import com.dorrodor.search.common.SearchDialogFragment
import com.dorrodor.search.common.SearchDialogListener

class InstallerSearchDialogFragment(
    mode: InstallerSearchResultsViewModel.Mode,
    organizationId: String?
) : SearchDialogFragment<User>(), InstallerSearchResultsFragment.Listener {

    override val title: String get() = getLocalized(R.string.search_installers_placeholder)
    override val searchResultsFragment = InstallerSearchResultsFragment(mode, organizationId)

    var inviteButton: FlatButton? = null

    override fun openNewItem() = User()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference makes the next call to refreshInviteButtonVisibility build a new
        // button through addButton, rather than changing one from the destroyed view.
        inviteButton = null
    }

    override fun refreshInviteButtonVisibility(showButton: Boolean) {
        if (showButton) {
            inviteButton?.let { it.visibility = View.VISIBLE }
                ?: run {
                    // The button is created lazily the first time it has to be shown
                    inviteButton =
                        addButton(getLocalized(R.string.common_label_INVITE_INSTALLER)) {
                            // The last query goes in as the second constructor argument. All other
                            // fields are null.
                            val inviteUser = User(null, searchResultsFragment.viewModel.lastQuery, null, null, null, null)
                            val searchListener: SearchDialogListener<User>? = searchListener
                            searchListener?.onItemSelected(inviteUser)
                        }
                }
        } else {
            inviteButton?.visibility = View.GONE
        }
    }
}
