/*
 * Shows access points on a map through the shared map-items base class. It supplies a view model,
 * a card view holder for the item list, a preview fragment and two marker callbacks. The view
 * model is given lambdas that call back into this fragment: one builds a marker's callout view,
 * and the other opens a screen when a callout is tapped. Both callbacks load the access point from
 * the local database by its scId, so an id with no stored row gives an empty callout or no
 * navigation.
 */
package com.dorrodor.installer.automationsystems.mapview.accesspoint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.Marker
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.components.AccessPointStatusView
import com.dorrodor.database.DataBase
import com.dorrodor.databinding.AccessPointCardViewHorizontalInstallerBinding
import com.dorrodor.databinding.CalloutMarkerAccessPointBinding
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointCardViewModel
import com.dorrodor.installer.automationsystems.mapview.accesspoint.preview.AccessPointMapPreviewFragment
import com.dorrodor.installer.automationsystems.mapview.common.MapItemsFragment

class AccessPointMapFragment :
    MapItemsFragment<AccessPoint>() {

    /**
     * Created on first access. The lambdas only forward to this fragment's methods, so they run
     * when the view model raises a marker event.
     */
    override val viewModel: AccessPointMapViewModel by lazy {
        AccessPointMapViewModel(this,
            getConnectionListener(),
            { scId, marker -> customViewCallout(scId, marker) },
            { scId -> callOutCallBack(scId) })
    }

    override fun getDetailsFragment(item: AccessPoint) = AccessPointMapPreviewFragment.instance(item)

    override fun onCreateViewHolder(parent: ViewGroup, scId: String): RecyclerView.ViewHolder =
        AccessPointViewHolder(parent)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, scId: String) {
        with(viewHolder as AccessPointViewHolder) {
            // The view model must hold an item for this scId, because a missing item throws here.
            val item = viewModel.getItem(scId)!!
            bind(item)
        }
    }

    internal fun customViewCallout(id: String, marker: Marker):View {
        // A null result leaves the binding unfilled, so the callout still appears but shows the
        // bare layout.
        val accessPoint = DataBase.accessPointDao.getByScId(id)?.toAccessPoint()
        val binding = CalloutMarkerAccessPointBinding.inflate(layoutInflater)
        accessPoint?.let { ap ->
            val viewModel = AccessPointCardViewModel(
                binding.root.context,
                ap,
                false
            )
            binding.viewModel = viewModel
            binding.automationAddress.text = viewModel.address
            binding.titleAutomation.text = viewModel.name
            // The status view combines the card view model's real-time status with the stored
            // installation status.
            AccessPointStatusView.setTypeAndStatus(
                binding.accessPointStatusView,
                ap,
                viewModel.realTimeStatus,
                ap.installationStatus
            )
        }
        return binding.root
    }

    internal fun callOutCallBack(id: String) {
        DataBase.accessPointDao.getByScId(id)?.toAccessPoint()?.also {
            // Routing example: an IN_PROGRESS smart access point resumes installation, and an
            // IN_PROGRESS non-smart one opens the edit screen. NOT_OWNED does nothing, and every
            // other status opens the details screen.
            when (it.installationStatus) {
                AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS -> {
                    if (it.isSmart) {
                        InstallActivity.startForContinuingInProgressAccessPoint(activity, it)
                    } else {
                        EditItemActivity.startActivity(activity, it, false)
                    }
                }
                AccessPointInstallationStatusDTO.InstallationStatus.NOT_OWNED -> {
                    // nothing to open for access points the user does not own
                }
                else -> {
                    // go to AccessPoint
                    AccessPointDetailsActivity.startActivity(activity, it, null)
                }
            }
        }
    }

    private inner class AccessPointViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.access_point_card_view_horizontal_installer,
                    parent,
                    false
                )
        ) {

        private val binding: AccessPointCardViewHorizontalInstallerBinding =
            AccessPointCardViewHorizontalInstallerBinding.bind(itemView)

        fun bind(accessPoint: AccessPoint) {
            binding.viewModel = AccessPointCardViewModel(itemView.context, accessPoint, false)
            // A tap on the tag is forwarded to the card's own click handler, so tapping the tag
            // behaves like tapping the card.
            binding.viewTag.setOnClickListener {
                itemView.callOnClick()
            }
        }
    }
}
