/*
 * Map screen for installer sites. It creates a SiteMapViewModel with callbacks for drawing marker
 * info windows and for handling callout taps, and it supplies the preview fragment and list view
 * holders. Both marker callbacks look up the site synchronously by id in DataBase.siteDao and map
 * the database row to a Site. Tapping a callout switches the activity to its list view and opens
 * that site's details in the sites list.
 */
package com.dorrodor.installer.automationsystems.mapview.site

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.Marker
import com.dorrodor.R
import com.dorrodor.business.mappers.toSite
import com.dorrodor.business.model.installer.Site
import com.dorrodor.database.DataBase
import com.dorrodor.databinding.AutomationSystemSiteCardBinding
import com.dorrodor.databinding.CalloutMarkerSiteBinding
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.installer.automationsystems.listview.sites.SitesFragment
import com.dorrodor.installer.automationsystems.listview.sites.list.SiteCardViewModel
import com.dorrodor.installer.automationsystems.mapview.common.MapItemsFragment
import com.dorrodor.installer.automationsystems.mapview.site.preview.SiteMapPreviewFragment
import com.dorrodor.utils.SCColor

class SiteMapFragment : MapItemsFragment<Site>() {

    /**
     * Lazy, so it is created on first use. The fragment passes itself plus two lambdas that
     * forward marker ids to the methods below.
     */
    override val viewModel by lazy {
        SiteMapViewModel(
            listener = this, connectionListener = getConnectionListener(),
            getInfoContentsCustomCallback = { id, marker -> customViewCallout(id, marker) },
            callOutCallback = { markerID -> callOutCallBack(markerID) }

        )
    }

    override fun getDetailsFragment(item: Site): SiteMapPreviewFragment = SiteMapPreviewFragment.instance(item)



    override fun onCreateViewHolder(parent: ViewGroup, scId: String): RecyclerView.ViewHolder {
        return SiteViewHolder(parent)
    }

    /**
     * The !! throws if the view model has no site for a bound scId, so every bound id must exist
     * there.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, scId: String) {
        val holder = viewHolder as SiteViewHolder
        val site = viewModel.getItem(scId)!!
        holder.bind(site)
    }

    private inner class SiteViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
                .inflate(R.layout.automation_system_site_card, parent, false)) {

        /**
         * Binds the view already inflated by the constructor instead of inflating a second one.
         */
        private val binding = AutomationSystemSiteCardBinding.bind(itemView)

        fun bind(site: Site) {
            binding.viewModel = SiteCardViewModel(site)
        }
    }


    /**
     * If no site matches the id, the callout is returned with the layout's default content left
     * unfilled.
     */
    internal fun customViewCallout(id: String, marker: Marker): View {
        val dbSite = DataBase.siteDao.getByScId(id)
        val site: Site? = if (dbSite != null) toSite(dbSite)  else null

        val binding = CalloutMarkerSiteBinding.inflate(layoutInflater)
        if (site!=null){

            val collectorRowModel = SiteCardViewModel(site = site)
            binding.viewModel = collectorRowModel
            binding.titleSite.text = collectorRowModel.name
            binding.siteAddress.text =  collectorRowModel.address
            // The icon is tinted with a white SRC_ATOP tint to match the callout's styling.
            binding.siteIcon.setSrcAtopTintColor(SCColor.scWhite.get())
        }

        return (binding.root )
    }



    /**
     * Does nothing if the id matches no stored site.
     */
    internal fun callOutCallBack(markerID: String){
        val callOutItem = DataBase.siteDao.getByScId(markerID)
        val site = if (callOutItem != null) toSite(callOutItem) else null
        if (site!=null){
            (activity as AutomationSystemsActivity).switchViewPerformClick()
            // The current items fragment is read after the view switch, so details open in
            // whichever fragment is current then. Nothing happens unless that fragment is a
            // SitesFragment.
            val currentFragment = (activity as AutomationSystemsActivity).currentItemsFragment
            if (currentFragment is SitesFragment){
                currentFragment.listFragment.openDetails(site)
            }
        }
    }


}
