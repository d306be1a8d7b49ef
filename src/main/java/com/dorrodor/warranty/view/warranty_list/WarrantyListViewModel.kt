/*
 * Loads access points page by page for the warranty list. Requests are filtered by search text,
 * warranty state, and an optional site, client and access point chosen in the header. Selection
 * listeners store the chosen item and refresh bindings. Removal listeners clear the choice and
 * also call onReloadForFilters, which the fragment sets to reload the list. The @Bindable getters
 * read the same selection fields that loadPage sends to the service.
 */
package com.dorrodor.warranty.view.warranty_list

import android.view.View
import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.installer.Client
import com.dorrodor.business.model.installer.Site
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.utils.handleCall

class WarrantyListViewModel(listener: ((List<AccessPoint>) -> Unit)? = null)
  : ModelListViewModel<AccessPoint>(listener = listener) {
  override var noItemsImage = R.drawable.ic_event_warranty
  override var noItemsTitle = R.string.warranties_noItems_title
  override var noItemsDetails = 0
  override var headerLayout = R.layout.warranty_card_header
  private val accessPointService = JWServicesFactory.AccessAutomation.accessPointService
  /**
   * Sent as isWarrantyStarted on each page request and changed only through setWarrantyEnd.
   */
  private var warrantyEnd: Boolean? = null
  var selectedSite: Site? = null
  var selectedName: String? = null
  var selectedClient:Client?=null
  var selectedAccessPoint:AccessPoint? = null
  var onReloadForFilters: (() -> Unit)? = null

  override fun createNew(): AccessPoint {
    return AccessPoint()
  }

  /**
   * Returns whether the value changed. For example, starting from null, setWarrantyEnd(true)
   * stores true and returns true, and a second setWarrantyEnd(true) returns false.
   */
  fun setWarrantyEnd(warrantyEnd: Boolean?): Boolean {
    return if (warrantyEnd != this.warrantyEnd) {
      this.warrantyEnd = warrantyEnd
      true
    } else false
  }

  override fun deleteItem(
    item: AccessPoint,
    completion: (Boolean, Throwable?) -> Unit
  ) {
  }

  /**
   * Filter fields are read at request time, so a reload after a selection change uses the new
   * values, and an unset selection sends null. The second handleCall block completes with an empty
   * list, so that outcome looks like a page with no items.
   */
  override fun loadPage(page: Int, completion: (List<AccessPoint>) -> Unit) {
    accessPointService.getAccessPoints(
      name = searchQuery,
      isInternetNeeded = false,
      isWarrantyStarted = warrantyEnd,
      page = page,
      size = PAGE_SIZE,
      customerIds = selectedClient?.scId,
      accessPointNames = selectedAccessPoint?.name,
      siteId = selectedSite?.scId
    ).handleCall(
      {
        completion(it.page.items.map { ap -> ap!!.toAccessPoint() })
      },
      {
        completion(emptyList())
      },
      connectionListener
    )
  }

  val onSiteSelectedListener = object: HeaderAndAutoCompleted.OnItemSelectedListener{
    override fun onItemSelected(selectedItem: SCGenericModel) {
      // as? gives null for an item that is not a Site, which clears the site filter instead of
      // throwing.
      selectedSite = selectedItem as? Site
      notifyFiltersChanged()
    }
  }

  val onAccessPointSelectedListener = object: HeaderAndAutoCompleted.OnItemSelectedListener{
    override fun onItemSelected(selectedItem: SCGenericModel) {
      selectedAccessPoint = selectedItem as? AccessPoint
      notifyFiltersChanged()
    }
  }

  val onClientSelectedListener = object: HeaderAndAutoCompleted.OnItemSelectedListener{
    override fun onItemSelected(selectedItem: SCGenericModel) {
      selectedClient = selectedItem as? Client
      notifyFiltersChanged()
    }
  }

  val onRemoveSiteSelectionListener = View.OnClickListener {
    selectedSite = null
    notifyFiltersChanged()
    // Clearing a filter reloads the list at once, while selecting one only refreshes the bindings.
    onReloadForFilters?.invoke()
  }

  val onRemoveAccessPointSelectionListener = View.OnClickListener {
    selectedAccessPoint = null
    notifyFiltersChanged()
    onReloadForFilters?.invoke()
  }

  val onRemoveClientSelectionListener = View.OnClickListener {
    selectedClient = null
    notifyFiltersChanged()
    onReloadForFilters?.invoke()
  }

  val onRemoveAllSelectionsListener = View.OnClickListener {
    selectedSite = null
    selectedAccessPoint = null
    selectedClient = null
    notifyFiltersChanged()
    onReloadForFilters?.invoke()
  }

  @Bindable
  fun getAccessPointFilterLabel():String? {
    return selectedAccessPoint?.name
  }
  @Bindable
  fun getSiteFilterLabel():String? {
    return selectedSite?.name
  }
  @Bindable
  fun getClientFilterLabel():String? {
    return selectedClient?.fullName
  }

  fun notifyFiltersChanged() {
    this.notifyChange()
  }

  /**
   * True when any of the three header selections is set. warrantyEnd and the search text do not
   * count.
   */
  @Bindable
  fun isFilterActive() = selectedSite != null || selectedAccessPoint != null || selectedClient != null
}
