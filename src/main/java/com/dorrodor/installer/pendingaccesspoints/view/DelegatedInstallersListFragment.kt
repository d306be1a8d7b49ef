/*
 * Shows, in a single-column swipe list, the users belonging to one access point. getInstance
 * stores the access point as Gson JSON in the fragment arguments, the lazy viewModel parses it on
 * first use, and onCreateView builds the adapter from the view model's items.
 */
package com.dorrodor.installer.pendingaccesspoints.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.user.User
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment
import com.dorrodor.installer.pendingaccesspoints.viewmodel.DelegatedInstallersListViewModel
import com.dorrodor.utils.SCBundleUtils

class DelegatedInstallersListFragment : SwipeListFragment<User>() {

    override var adapter: ListAdapter<User>? = null

    override val viewModel by lazy {
        // The JSON was stored with putSerializable as a String, so getString reads it back as that
        // same String.
        val accessPoint = SCBundleUtils.gson.fromJson(arguments?.getString("AccessPoint"), AccessPoint::class.java)
        DelegatedInstallersListViewModel(accessPoint, this)
    }

    init {
        gridSize = 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The adapter is assigned before super.onCreateView runs, so it is already set while the
        // base class builds the view.
        adapter = DelegatedInstallersListAdapter(viewModel.items)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base list's padding is cleared so the rows reach the edges of the list.
        binding?.recyclerView?.setPadding(0, 0, 0, 0)
    }

    override fun openDetails(item: User) {

    }

    companion object {
        fun getInstance(accessPoint: AccessPoint): DelegatedInstallersListFragment {
            val fragment = DelegatedInstallersListFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("AccessPoint", SCBundleUtils.gson.toJson(accessPoint))
            }
            return fragment
        }
    }
}
