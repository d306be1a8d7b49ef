/*
 * Hosts the sessions screen as a parent fragment that owns a SessionViewModel, a SessionsAdapter
 * built on it and a child SessionsListFragment. Lifecycle callbacks connect the adapter listener
 * and the view model listener while the screen is active. When the user confirms "end all", the
 * view model deletes every session, and then the list refreshes or an error alert is shown.
 */
package com.dorrodor.settings.view.sessions

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.dorrodor.R
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.settings.adapter.sessions.SessionsAdapter
import com.dorrodor.settings.adapter.sessions.SessionsAdapterListener
import com.dorrodor.settings.viewmodel.sessions.SessionItemViewModel
import com.dorrodor.settings.viewmodel.sessions.SessionViewModel
import com.dorrodor.utils.getJWErrorMessageLabel

class SessionsFragment : ModelMainFragment<SessionItemViewModel>(),SessionsAdapterListener {


    override val viewModel: ModelFiltersViewModel<SessionItemViewModel> =
        object: ModelFiltersViewModel<SessionItemViewModel>() {

        }

    /**
     * Looks up the child by tag first, so a fragment that the child fragment manager restored is
     * reused instead of creating a second instance.
     */
    override val listFragment: SessionsListFragment by lazy {
        (childFragmentManager.findFragmentByTag("listFragment") as? SessionsListFragment) ?: SessionsListFragment()
    }

    /**
     * Scoped to this fragment; SessionsListFragment resolves the same instance through its parent,
     * so both share one item list.
     */
    override val listViewModel : SessionViewModel by viewModels()

    override val adapter: SessionsAdapter by lazy{
        SessionsAdapter(listViewModel)
    }

    override val title: String get() {
        return getLocalized(R.string.user_settings_sessions)
    }

    /**
     * The view model listener is set again on every resume because onStop clears it; the adapter
     * listener stays set until onDestroy.
     */
    override fun onResume() {
        super.onResume()

        // Set Up Adapter Listener.
        adapter.adapterListener = this

        // Set Up List Fragment.
        listViewModel.listener = listFragment
    }

    override fun onStop() {
        super.onStop()

        // Remove List Listener.
        listViewModel.listener = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Remove Adapter Listener.
        adapter.adapterListener = null
    }

    /**
     * Reached through SessionsAdapterListener; nothing is deleted unless the user presses the
     * positive button.
     */
    override fun onDeleteAll(adapter: SessionsAdapter) {

        val builder = AlertDialog.Builder(this.requireActivity())
        builder.setTitle(getLocalized(R.string.generic_warning))
        builder.setMessage(getLocalized(R.string.user_settings_sessions_endAllSessions_message))
        builder.setPositiveButton(getLocalized(R.string.generic_ok)) { di, _ ->
            di.dismiss()

            // Show Progress.
            showProgressDialog()

            // On success the child list updates its view; on failure the error's label is shown,
            // or the generic error message resource if there is no error.
            listViewModel.deleteAll { success, error ->
                if(success){
                    listFragment.updateListView(true)
                }
                else {
                    showOkAlertDialog(
                        if(error != null) error.getJWErrorMessageLabel() else null,
                        R.string.error_generic_message,
                        R.string.generic_error
                    )
                }
            }
        }
        builder.setNegativeButton(getLocalized(R.string.generic_cancel)) { di, _ -> di.dismiss() }

        // Create Dialog.
        val dialog: AlertDialog = builder.create()

        // Show Dialog.
        dialog.show()
    }


}
