/*
 * Displays one history list of network stats records, picking the internet or cloud list from the
 * shared view model by type, and redraws it when the view model signals a change. instance()
 * injects the view model and type. onCreateView binds the layout, gives the recycler view a
 * reversed LinearLayoutManager and the lazily built adapter, and registers the fragment as the
 * view model's listener for its type. onDestroyView unregisters it only if it is still the current
 * listener, then drops the binding.
 */
package com.dorrodor.networksetup.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.NetworkStatsListBinding
import com.dorrodor.networksetup.NetworkStatsDTO
import com.dorrodor.networksetup.NetworkStatsType
import com.dorrodor.networksetup.adapter.NetworkStatsAdapter
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel

/**
 * Shows the history list for one NetworkStatsType. Create it through instance(), because viewModel
 * and type are lateinit and are both read in onCreateView and in the lazy adapter; one rebuilt by
 * the system without them shows nothing.
 */
class HistoryNetworkStatsListFragment : SCGenericFragment(), NetworkSetupViewModel.OnNetworkStatusChangeListener, NetworkSetupViewModel.OnCloudNetworkStatusChangeListener {
    lateinit var viewModel: NetworkSetupViewModel
    private lateinit var type: NetworkStatsType

    companion object {
        fun instance(viewModel: NetworkSetupViewModel, type: NetworkStatsType): HistoryNetworkStatsListFragment {
            val fragment = HistoryNetworkStatsListFragment()
            fragment.viewModel = viewModel
            fragment.type = type
            return fragment
        }
    }

    var binding: NetworkStatsListBinding? = null

    /**
     * Built on first access, which happens in onCreateView. The adapter is handed the view model's
     * list object for the type rather than a list made here. Any type other than CLOUD selects the
     * internet list.
     */
    val adapter:NetworkStatsAdapter by lazy {
        val list:ArrayList<NetworkStatsDTO> = if (type == NetworkStatsType.CLOUD){
            viewModel.historyCloudStatToShow
        }else{
            viewModel.historyInternetStatToShow
        }
        NetworkStatsAdapter(list)
    }

    override fun setTitle() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Rebuilt by the system without the factory: nothing to show, so close with the dialog that
        // holds it.
        if (!::viewModel.isInitialized) return NetworkStatsListBinding.inflate(inflater, container, false).root
        binding = NetworkStatsListBinding.inflate(inflater, container, false)

        binding?.apply {
            viewModel = this@HistoryNetworkStatsListFragment.viewModel
            recyclerView.apply {
                setHasFixedSize(false)

                val manager = LinearLayoutManager(activity as Context)
                // reverseLayout draws item 0 at the bottom, so for a list [a, b, c] the screen
                // shows c above b above a.
                manager.reverseLayout = true
                manager.stackFromEnd = true
                layoutManager = manager

                adapter = this@HistoryNetworkStatsListFragment.adapter

            }
        }

        // The view model holds one listener per type, so a newer fragment of the same type takes
        // over this slot from an older one.
        if (type == NetworkStatsType.INTERNET){
            viewModel.listenerOnNetowrkStatusChange = this
        }else{
            viewModel.listenerOnCloudNetowrkStatusChange = this
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!::viewModel.isInitialized) return
        if (type == NetworkStatsType.INTERNET){
            // The listener is cleared only while this fragment still holds the slot, so a newer
            // fragment that registered since keeps getting changes.
            if (viewModel.listenerOnNetowrkStatusChange === this) viewModel.listenerOnNetowrkStatusChange = null
        }else{
            if (viewModel.listenerOnCloudNetowrkStatusChange === this) viewModel.listenerOnCloudNetowrkStatusChange = null
        }
        binding = null
    }
    
    /**
     * Redraws every row because the callback does not say which rows changed. After onDestroyView
     * the binding is null, so a late callback does nothing.
     */
    override fun onNetowrkStatusChange() {
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
    }
}
