/*
 * Shows a dialog listing the sites whose IDs were passed to newInstance, and routes a tapped site
 * to its details screen. getContentView sets up the list and resolves each ID through the local
 * site table into listSites. onViewCreated then hands that list to the view model, so the view
 * must be created first. The fragment passes itself to the view model, and invoke posts each list
 * it receives to the adapter on the UI thread. Connection changes show or hide an offline snackbar
 * on the host activity, which must be an SCActivity.
 */
package com.dorrodor.installer.automationsystems.mapview.site

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.business.mappers.toSite
import com.dorrodor.business.model.installer.Site
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.database.DataBase
import com.dorrodor.databinding.ListDialogBinding
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.installer.automationsystems.listeners.BluetoothListener
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.installer.automationsystems.listview.sites.SitesFragment
import com.dorrodor.installer.automationsystems.listview.sites.details.SiteDetailsActivity
import com.dorrodor.installer.automationsystems.listview.sites.list.SiteListAdapter
import com.dorrodor.installer.automationsystems.listview.sites.list.SiteListViewModel
import com.dorrodor.utils.SCColor

import java.util.ArrayList

class SitesListDialogFragment : SCDialogFragment(), BluetoothListener, (List<Site>) -> Unit,
    ListAdapterListener<Site> {

    override fun invoke(items: List<Site>) {
        runOnUiThread {
            adapter.setNewItems(items)
        }
    }

    /**
     * Set in getContentView and cleared in onDestroyView, so the fragment does not keep a
     * destroyed view hierarchy.
     */
    var binding: ListDialogBinding? = null

    /**
     * Lazy, so connectionListener is already assigned when the view model is first built, which
     * happens on first use of the adapter or viewModel.
     */
    val viewModel: SiteListViewModel by lazy {
        SiteListViewModel(null, this, connectionListener)
    }
    /**
     * Built over the view model's own items list, so it shows what the view model holds and what
     * invoke later supplies.
     */
    val adapter by lazy {
        SiteListAdapter(viewModel.items, this)
    }
    private val listSites = ArrayList<Site>()

    /**
     * The cast to SCActivity throws if the host activity is another type.
     */
    val connectionListener: (Boolean) -> Unit = { connected ->
        if (connected) {
            (activity as SCActivity).hideSnackbar(connectionStackBar)
        } else {
            (activity as SCActivity).showSnackbar(connectionStackBar)
        }
    }

    /**
     * Created only on the first connection callback, because it needs the host activity.
     */
    private val connectionStackBar: Snackbar by lazy {
        (activity as SCActivity).createSnackbar(
                R.string.snackbar_message_offline,
                R.string.generic_ok,
                SCColor.scPrimary,
                SCColor.scWhite, WLFonts.Type.bold, R.dimen.scTextSize20, null
        )
    }


    override val title: String get() = JWLocalizer.get(R.string.common_label_AUTOMATIONS_SITES, activity)

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        isCancelable = true
        binding = ListDialogBinding.inflate(inflater, container, false)
        binding?.apply {
            listView.adapter = adapter

            listView.layoutManager = LinearLayoutManager(activity)

            // An ID with no stored site, or one whose mapping gives null, is skipped. Duplicate
            // IDs add the same site more than once, and missing arguments leave the list empty.
            arguments?.getStringArray(EXTRA_LIST)?.forEach { item ->
                val site = DataBase.siteDao.getByScId(item)
                if (site != null) {
                    val siteDTO = site.toSite()
                    if (siteDTO != null) {
                        listSites.add(siteDTO)
                    }
                }
            }
        }
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (getMode() == SCDialogFragment.Mode.POPUP) {
            addNegativeButton(getLocalized(R.string.generic_close)) {
                dismiss()
            }
        }
        // listSites is filled only when getContentView runs, so it must be called before this
        // line.
        viewModel.loadItems(1, listSites)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {

        private const val EXTRA_LIST = "extraList"

        /**
         * The IDs are stored as a string array in the arguments so they survive fragment
         * recreation.
         */
        fun newInstance(extraList: List<String>): SitesListDialogFragment {
            return SitesListDialogFragment().apply {
                arguments = Bundle().apply {
                    putStringArray(EXTRA_LIST, extraList.toTypedArray())
                }
            }
        }
    }

    /**
     * The dialog is closed first. If the host shows a SitesFragment after switchViewPerformClick,
     * details open inside that list. In any other case a SiteDetailsActivity is started, but only
     * if a context is still attached.
     */
    override fun openDetails(item: Site) {
        dismiss()

        if (activity is AutomationSystemsActivity){
            (activity as AutomationSystemsActivity).switchViewPerformClick()

            val currentFrag = (activity as AutomationSystemsActivity).currentItemsFragment

            if (currentFrag is SitesFragment){
                currentFrag.listFragment.openDetails(item)
            } else {
                context?.let { SiteDetailsActivity.instance(it, item) }
            }
        } else {
            context?.let { SiteDetailsActivity.instance(it, item) }
        }
    }

    override fun onBluetoothItemsUpdated() {}
}
