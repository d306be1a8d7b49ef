/*
 * Shows third-party providers in a pull-to-refresh list whose adapter belongs to
 * ThirdPartySyncViewModel, and serves as that view model's listener. Loading, syncing and item
 * taps report back through hideLoader, onSuccess, onError, openHomeAssistantSession and
 * openSettingsAssistant. The list is requested when the view is created and again on every resume.
 * The refresh spinner is set before each request and cleared by hideLoader.
 */
package com.dorrodor.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.homeassistant.Provider
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.setupStyle
import com.dorrodor.databinding.ThirdPartyFragmentBinding
import com.dorrodor.settings.viewmodel.ThirdPartySyncViewModel
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

class ThirdPartySyncFragment : SCGenericFragment(), ThirdPartySyncViewModel.Listener {

    private var binding: ThirdPartyFragmentBinding? = null
    /**
     * Built once with this fragment as its listener, so it lives longer than any one view; its
     * adapter is attached again in each onCreateView.
     */
    val viewModel: ThirdPartySyncViewModel = ThirdPartySyncViewModel(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        val binding = ThirdPartyFragmentBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.swipeRefreshLayout.setColorSchemeColors(SCColor.scPrimary.get())
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.getHomeAssistantList()
        }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, null, true, true))
        binding.recyclerView.adapter = viewModel.adapter

        // The spinner is turned on by hand for the first load; hideLoader turns it off when the
        // view model reports back.
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.getHomeAssistantList()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that listener calls arriving after the view is gone touch no old views;
        // hideLoader and onResume use safe calls for this reason.
        binding = null
    }

    override fun hideLoader() {
        hideProgressDialog()
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.third_party_menu, menu)

        val sync = menu.findItem(R.id.synchronize)
        sync?.setupStyle()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.synchronize -> {
                showProgressDialog()
                viewModel.sync()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun openHomeAssistantSession(provider: Provider) {
        // The session screen opens only when the view model holds a list for this provider;
        // otherwise the tap does nothing.
        if (viewModel.mapProviderItems.containsKey(provider)) {
            activity?.let { activity ->
                val homeAssistants = viewModel.mapProviderItems[provider]
                homeAssistants?.let {
                    HomeAssistantSessionActivity.start(activity as SCActivity, provider, it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each return to the fragment; on first display this follows the load already
        // started in onCreateView.
        binding?.swipeRefreshLayout?.isRefreshing = true
        viewModel.getHomeAssistantList()
    }

    override val title: String get() {
        return getLocalized(R.string.account_thirdPartyManagement)
    }

    override fun onSuccess() {
        hideProgressDialog()
        val msg = JWLocalizer.get(R.string.account_thirdPartySync_success_message, activity)
        val title = JWLocalizer.get(R.string.generic_success, activity)
        // The positive-button callback is empty, so closing the alert takes no further action.
        showOkAlertDialog(msg, title, object : SCActivity.DialogCallBack { override fun dialogCallBackPositive() {} }, false)
    }

    override fun onError() {
        hideProgressDialog()
        // The message depends on connectivity at the moment of failure: with no network the
        // generic network text is shown, otherwise the sync-specific error.
        if (!SCUtils.isNetworkAvailable())
            showOkAlertDialog(getLocalized(R.string.generic_networkUnavailable), getLocalized(R.string.generic_error))
        else
            showOkAlertDialog(getLocalized(R.string.account_thirdPartySync_error_message), getLocalized(R.string.generic_error))
    }

    override fun openSettingsAssistant(provider: Provider) {
        showProgressDialog()
        // The callback gets whether the profile call succeeded; the dialog is hidden either way,
        // and the settings screen opens only on true and only when the host is an SCActivity.
        viewModel.doCallGetUserProfile {
            hideProgressDialog()
            if (it) (activity as? SCActivity)?.let { act -> HomeAssistantSettingsActivity.start(act, provider) }
        }
    }

}
