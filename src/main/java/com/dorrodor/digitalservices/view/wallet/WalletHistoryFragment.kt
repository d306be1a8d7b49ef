/*
 * Shows the wallet history screen by supplying wallet history types to the generic model list
 * screen: a child list fragment, a list view model and an adapter that is built from both. The
 * list view model is scoped to this fragment, and the child list fragment asks its parent for the
 * same instance, so both share one list state.
 */
package com.dorrodor.digitalservices.view.wallet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.WalletHistoryItem
import com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.menu.view.SCMenuLeftActivity

class WalletHistoryFragment : ModelMainFragment<WalletHistoryItem>() {
    companion object {
        fun getInstance(): WalletHistoryFragment {
            return WalletHistoryFragment()
        }
    }

    override val viewModel: ModelFiltersViewModel<WalletHistoryItem> =
        object : ModelFiltersViewModel<WalletHistoryItem>() {}

    /**
     * Reuses a child fragment already registered under this tag, for example one restored by the
     * fragment manager, and builds a new one only when none is found.
     */
    override val listFragment: WalletHistoryListFragment by lazy {
        (childFragmentManager.findFragmentByTag("listFragment") as? WalletHistoryListFragment)
            ?: WalletHistoryListFragment()
    }

    override val listViewModel: WalletHistoryViewModel by viewModels()

    override val adapter: ModelListAdapter<WalletHistoryItem> by lazy {
        WalletHistoryAdapter(listViewModel, this.listFragment)
    }

    override val title: String get() {
        return JWLocalizer.get(R.string.common_label_BUSINESS_walletHistory_title, context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menu = activity as? SCMenuLeftActivity
        menu?.restoreBackButton()
        setBackIconToolbar()
    }

    override fun onResume() {
        super.onResume()
        // The list fragment is the view model's listener only from onResume until onStop, so a
        // stopped screen leaves the view model with no reference to it.
        listViewModel.listener = listFragment
    }

    override fun onStop() {
        super.onStop()
        listViewModel.listener = null
    }
}
