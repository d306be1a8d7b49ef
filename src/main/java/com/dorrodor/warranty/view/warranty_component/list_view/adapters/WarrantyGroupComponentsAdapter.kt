/*
 * Shows a list of warranty component groups, one row per pair of a group key and its access point
 * components; a null or empty key marks the ungrouped components. Each row's view holder splits
 * its components by warrantyClosed, picks a header layout and a nested adapter for the inner list,
 * and wires the header buttons to the listener with a TypeOfGroup. The view holder is also the
 * listener of its nested adapter, so taps on inner rows come back to openDetails. There, a tap
 * either removes a grouped component or toggles selection of an ungrouped one. Ungrouped selection
 * is kept in this adapter's maps and mirrored into the nested adapters, and open group headers are
 * tracked so their add buttons follow that selection.
 */
package com.dorrodor.warranty.view.warranty_component.list_view.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.databinding.WarrantyGroupComponentItemBinding
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.utils.SCUtils
import com.dorrodor.warranty.view.warranty_component.list_view.WarrantyGroupComponentsListener

/**
 * selectAllCallback receives whether every shown ungrouped open component is selected, and canEdit
 * is asked again on each bind and on each tap, so its answer can change between calls.
 */
class WarrantyGroupComponentsAdapter(
    components: List<Pair<String?, List<AccessPointComponent>>>,
    listener: WarrantyGroupComponentsListener,
    val selectAllCallback: (selected: Boolean) -> Unit,
    val canEdit: () -> Boolean
) : ListAdapter<Pair<String?, List<AccessPointComponent>>>(components, listener) {

    /**
     * Replaced each time the ungrouped row with open components is bound; the header buttons read
     * their selection through this field.
     */
    var warrantyGroupOpenComponentsAdapter: WarrantyNonGroupOpenComponentsAdapter? = null
    var warrantyNonGroupCloseComponentsAdapter: WarrantyNonGroupClosedComponentsAdapter? = null

    /**
     * Selected ungrouped open components keyed by scId, with the value taken from
     * item.warrantyClosed (false for open ones); it outlives rebinds because bind copies matching
     * entries into each new nested adapter.
     */
    val unGroupOpenSelectedItem = linkedMapOf<String, Boolean>()
    /**
     * Same as the open map but for closed components; openDetails fills it only while
     * makeUngroupCloseSelect is true.
     */
    val unGroupCloseSelectedItem = linkedMapOf<String, Boolean>()

    /**
     * Header bindings of groups showing open components, keyed by the group key string, so a
     * selection change can show or hide each group's add button.
     */
    val listGroupOpenHeaderBinding = hashMapOf<String, WarrantyGroupComponentItemBinding>()
    /**
     * Header of the ungrouped open row; a group's add button reads the components to move from
     * this binding's inner adapter.
     */
    var bindingUngroupOpen: WarrantyGroupComponentItemBinding? = null

    /**
     * Gates closed selection in openDetails; while false, taps on ungrouped closed components
     * select nothing.
     */
    var makeUngroupCloseSelect: Boolean = false

    init {
        setHasStableIds(true)
    }

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): GroupComponentViewHolder =
        GroupComponentViewHolder(parent)

    inner class GroupComponentViewHolder(parent: ViewGroup) :
        ListViewHolder(parent, R.layout.warranty_group_component_item),
        ListAdapterListener<AccessPointComponent> {

        val binding = WarrantyGroupComponentItemBinding.bind(itemView)

        // The row case is chosen in order: ungrouped with open components, then ungrouped with
        // only closed ones, then a group with open components, else closed components only. For
        // example, an ungrouped row with 3 open and 2 closed takes the first branch and lists only
        // the 3 open; a group with 2 open and 1 closed lists only the 2 open.
        override fun bind(item: Pair<String?, List<AccessPointComponent>>) {
            super.bind(item)

            val isEditable = canEdit()

            // A recycled header no longer belongs to the group it was registered under.
            listGroupOpenHeaderBinding.values.removeAll { it === binding }
            // Hidden on every bind; only openDetails shows the add button, and only on group
            // headers.
            binding.addGroupButton.visibility = View.GONE

            // The key stored on the root view tells openDetails whether the tapped row is a group
            // (non-empty tag) or the ungrouped row.
            binding.root.tag = item.first

            val closeAccessPoints = item.second.filter { it.warrantyClosed }.toMutableList()
            val openAccessPoints = item.second.filter { !it.warrantyClosed }.toMutableList()

            val ungroupAdapter: ListAdapter<AccessPointComponent> = if (item.first.isNullOrEmpty() && openAccessPoints.isNotEmpty()) {
                warrantyGroupOpenComponentsAdapter = WarrantyNonGroupOpenComponentsAdapter(openAccessPoints, this)

                // set select open item
                unGroupOpenSelectedItem.keys.toList().forEach { keySc ->
                    openAccessPoints.find { it.scId == keySc }?.also {
                        warrantyGroupOpenComponentsAdapter?.groupOpenSelectedItems?.put(keySc, it.warrantyClosed)
                    }
                }

                binding.headerLabelBuySell.text = JWLocalizer.get(R.string.warranty_header_openWarranty, itemView.context)
                binding.headerLabelBuySell.textSize = SCUtils.getDimensionInDp(itemView.context, R.dimen.scTextSize16)
                binding.headerLabelBuySell.setTextColor(ContextCompat.getColor(itemView.context, R.color.scDark))
                // Both buttons start hidden here; openDetails shows the edit button once an open
                // component is selected, and both buttons send only the nested adapter's selected
                // components.
                binding.showButton.visibility = View.GONE
                binding.editButton.visibility = View.GONE
                binding.showButton.setOnClickListener {
                    warrantyGroupOpenComponentsAdapter?.getComponentsSelected()?.let { componentsSelected ->
                        (listener as WarrantyGroupComponentsListener).editGroup(componentsSelected.second.toMutableList(), TypeOfGroup.UNGROUP_OPEN)
                    }
                }
                binding.editButton.setOnClickListener {
                    warrantyGroupOpenComponentsAdapter?.getComponentsSelected()?.let { componentsSelected ->
                        (listener as WarrantyGroupComponentsListener).editGroup(componentsSelected.second.toMutableList(), TypeOfGroup.UNGROUP_OPEN)
                    }
                }
                binding.groupHeader.visibility = View.VISIBLE

                // Besides yielding the adapter, remembers this binding as the ungrouped open
                // header used by the groups' add buttons.
                warrantyGroupOpenComponentsAdapter!!.also { bindingUngroupOpen = binding }
            } else if (item.first.isNullOrEmpty() && closeAccessPoints.isNotEmpty()) {
                warrantyNonGroupCloseComponentsAdapter = WarrantyNonGroupClosedComponentsAdapter(closeAccessPoints, this)

                // set select close item
                val closeItemScIds = unGroupCloseSelectedItem.keys.toList()
                // The mapped list is discarded; the loop only copies still-present selected scIds
                // into the new closed adapter.
                closeItemScIds.mapNotNull { keySc ->
                    closeAccessPoints.find { it.scId == keySc }?.also {
                        warrantyNonGroupCloseComponentsAdapter?.nonGroupClosedSelectedItem?.put(keySc, it.warrantyClosed)
                    }?.scId
                }

                binding.headerLabelBuySell.text = JWLocalizer.get(R.string.warranty_header_closedWarranty, itemView.context)
                binding.headerLabelBuySell.textSize = SCUtils.getDimensionInDp(itemView.context, R.dimen.scTextSize14)
                binding.headerLabelBuySell.setTextColor(ContextCompat.getColor(itemView.context, R.color.scDark70))
                binding.showButton.visibility = View.GONE
                binding.editButton.visibility = View.GONE
                binding.showButton.setOnClickListener {
                    warrantyNonGroupCloseComponentsAdapter?.getComponentsSelected()?.let { componentsSelected ->
                        (listener as WarrantyGroupComponentsListener).editGroup(componentsSelected.second.toMutableList(), TypeOfGroup.UNGROUP_CLOSED)
                    }
                }
                binding.editButton.setOnClickListener {
                    warrantyNonGroupCloseComponentsAdapter?.getComponentsSelected()?.let { componentsSelected ->
                        (listener as WarrantyGroupComponentsListener).editGroup(componentsSelected.second.toMutableList(), TypeOfGroup.UNGROUP_CLOSED)
                    }
                }
                binding.groupHeader.visibility = View.VISIBLE

                warrantyNonGroupCloseComponentsAdapter!!
            } else if (openAccessPoints.isNotEmpty()) {
                // Header text comes from the first component: both document numbers give "sell /
                // buy", one gives just that part, and none leaves the label with null text.
                val warrantyNonGroupCloseComponentsAdapter = WarrantyComponentsAdapter(openAccessPoints, this, isEditable)
                val sellDocumentNumber = openAccessPoints.firstOrNull()?.sellFiscalDocumentNumber
                val buyDocumentNumber = openAccessPoints.firstOrNull()?.buyFiscalDocumentNumber
                val sellAndBuyText = if (!sellDocumentNumber.isNullOrEmpty() && !buyDocumentNumber.isNullOrEmpty()) {
                    "${JWLocalizer.get(R.string.warranties_component_headerSell,
                            itemView.context,
                            mapOf("sellDocumentNumber" to sellDocumentNumber))} /" +
                            " ${JWLocalizer.get(R.string.warranties_component_headerBuy,
                                itemView.context,
                                mapOf("buyDocumentNumber" to buyDocumentNumber))}"

                } else if (!sellDocumentNumber.isNullOrEmpty()) {
                    JWLocalizer.get(R.string.warranties_component_headerSell,
                        itemView.context,
                        mapOf("sellDocumentNumber" to sellDocumentNumber))

                } else if (!buyDocumentNumber.isNullOrEmpty()) {
                    JWLocalizer.get(R.string.warranties_component_headerBuy,
                        itemView.context,
                        mapOf("buyDocumentNumber" to buyDocumentNumber))

                } else {
                    null
                }
                binding.headerLabelBuySell.text = sellAndBuyText
                // An editable screen shows only the edit button, a read-only one only the show
                // button; both send this group's open components as GROUP_OPEN.
                binding.showButton.visibility = if (isEditable) View.GONE else View.VISIBLE
                binding.editButton.visibility = if (isEditable) View.VISIBLE else View.GONE
                binding.showButton.setOnClickListener {
                    (listener as WarrantyGroupComponentsListener).editGroup(openAccessPoints, TypeOfGroup.GROUP_OPEN)
                }
                binding.editButton.setOnClickListener {
                    (listener as WarrantyGroupComponentsListener).editGroup(openAccessPoints, TypeOfGroup.GROUP_OPEN)
                }
                binding.addGroupButton.visibility = View.GONE
                // Nothing happens if no ungrouped open row has been bound or it lists no
                // components.
                binding.addGroupButton.setOnClickListener {
                    // Moves the selected ungrouped open components into this group
                    val components = (bindingUngroupOpen?.recyclerView?.adapter as? WarrantyNonGroupOpenComponentsAdapter)?.components ?: emptyList()
                    if (components.isNotEmpty()) {
                        val accessPointComponents = components.filter {
                            unGroupOpenSelectedItem.keys.contains(it.scId)
                        }.toMutableList()
                        (listener as WarrantyGroupComponentsListener).addDirectlyToGroup(accessPointComponents, TypeOfGroup.GROUP_OPEN, openAccessPoints)
                    }
                }
                binding.groupHeader.visibility = View.VISIBLE

                // Only non-empty keys reach this branch, since an ungrouped row with open
                // components takes the first one.
                listGroupOpenHeaderBinding[binding.root.tag.toString()] = binding

                warrantyNonGroupCloseComponentsAdapter
            } else {
                // Reached by groups holding only closed components and by an ungrouped row with no
                // components at all; such headers offer only the show button, whatever canEdit
                // says.
                val warrantyNonGroupCloseComponentsAdapter = WarrantyComponentsAdapter(closeAccessPoints, this, isEditable)
                val sellDocumentNumber = closeAccessPoints.firstOrNull()?.sellFiscalDocumentNumber
                val buyDocumentNumber = closeAccessPoints.firstOrNull()?.buyFiscalDocumentNumber
                val sellAndBuyText = if (!sellDocumentNumber.isNullOrEmpty() && !buyDocumentNumber.isNullOrEmpty()) {
                    "${JWLocalizer.get(R.string.warranties_component_headerSell,
                            itemView.context,
                            mapOf("sellDocumentNumber" to sellDocumentNumber))} /" +
                            " ${JWLocalizer.get(R.string.warranties_component_headerBuy,
                                itemView.context,
                                mapOf("buyDocumentNumber" to buyDocumentNumber))}"

                } else if (!sellDocumentNumber.isNullOrEmpty()) {
                    JWLocalizer.get(R.string.warranties_component_headerSell,
                        itemView.context,
                        mapOf("sellDocumentNumber" to sellDocumentNumber))

                } else if (!buyDocumentNumber.isNullOrEmpty()) {
                    JWLocalizer.get(R.string.warranties_component_headerBuy,
                        itemView.context,
                        mapOf("buyDocumentNumber" to buyDocumentNumber))

                } else {
                    null
                }
                binding.headerLabelBuySell.text = sellAndBuyText
                binding.showButton.visibility = View.VISIBLE
                binding.editButton.visibility = View.GONE
                binding.showButton.setOnClickListener {
                    (listener as WarrantyGroupComponentsListener).editGroup(closeAccessPoints, TypeOfGroup.GROUP_CLOSED)
                }
                binding.editButton.setOnClickListener {
                    (listener as WarrantyGroupComponentsListener).editGroup(closeAccessPoints, TypeOfGroup.GROUP_CLOSED)
                }
                binding.groupHeader.visibility = View.VISIBLE

                warrantyNonGroupCloseComponentsAdapter
            }


            // The inner list gets a new layout manager and the adapter chosen above on every bind.
            with(binding.recyclerView) {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(itemView.context)
                adapter = ungroupAdapter
            }
        }

        // Called by the nested adapter when an inner row is tapped; select-all is reported false
        // first and recomputed later only for the ungrouped row.
        override fun openDetails(item: AccessPointComponent) {
            selectAllCallback(false)

            val recyclerView = binding.recyclerView
            val ungroupOpenAdapter = (recyclerView.adapter as? WarrantyNonGroupOpenComponentsAdapter)
            val ungroupCloseAdapter = (recyclerView.adapter as? WarrantyNonGroupClosedComponentsAdapter)

            val tag = binding.root.tag?.toString()
            // In a group a tap asks the listener to remove the component, then refreshes the row
            // whose key equals this tag.
            if (!tag.isNullOrEmpty()) {
                (listener as WarrantyGroupComponentsListener).removeFromGroup(item)

                notifyItemChanged(data.first { it.first == binding.root.tag })
            } else {
                val scId = item.scId
                // Each toggle removes an scId already selected, otherwise adds it only if the
                // component is on the matching side; tapping open item X twice adds it, then
                // removes it.
                if (makeUngroupCloseSelect) {
                    if (unGroupCloseSelectedItem.containsKey(scId)) {
                        unGroupCloseSelectedItem.remove(scId)
                        ungroupCloseAdapter?.nonGroupClosedSelectedItem?.remove(scId)
                    } else if (item.warrantyClosed) {
                        unGroupCloseSelectedItem[scId!!] = item.warrantyClosed
                        ungroupCloseAdapter?.nonGroupClosedSelectedItem?.put(scId, item.warrantyClosed)
                    }
                }
                if (unGroupOpenSelectedItem.containsKey(scId)) {
                    unGroupOpenSelectedItem.remove(scId)
                    ungroupOpenAdapter?.groupOpenSelectedItems?.remove(scId)
                } else if (!item.warrantyClosed) {
                    unGroupOpenSelectedItem[scId!!] = item.warrantyClosed
                    ungroupOpenAdapter?.groupOpenSelectedItems?.put(scId, item.warrantyClosed)
                }

                // Reports select-all when every open ungrouped component is selected, for example
                // 3 selected of 3 shown; a row without open components never reports it.
                selectAllCallback(ungroupOpenAdapter != null && unGroupOpenSelectedItem.size == ungroupOpenAdapter.components.size)

                // Grouping needs a non-empty open selection, an open tapped component and edit
                // rights; tapping a closed component hides the buttons even while open ones stay
                // selected.
                val canGroup = unGroupOpenSelectedItem.isNotEmpty() && !item.warrantyClosed && canEdit()
                if (canGroup) {
                    binding.editButton.visibility = View.VISIBLE
                    binding.addGroupButton.visibility = View.GONE

                    // Every registered group header gets its add button, so the selection can be
                    // moved into any shown open group.
                    listGroupOpenHeaderBinding.forEach { (_, headerBinding) ->
                        headerBinding.addGroupButton.visibility = View.VISIBLE
                    }
                } else {
                    binding.editButton.visibility = View.GONE
                    binding.addGroupButton.visibility = View.GONE

                    listGroupOpenHeaderBinding.forEach { (_, headerBinding) ->
                        headerBinding.addGroupButton.visibility = View.GONE
                    }
                }

                // Only the adapter matching this row's inner list is non-null, so one refresh
                // runs; the listener then receives this row's pair.
                ungroupOpenAdapter?.notifyItemChanged(item)
                ungroupCloseAdapter?.notifyItemChanged(item)

                (listener as WarrantyGroupComponentsListener).openDetails(data.first { it.first == binding.root.tag })
            }
        }
    }

    /**
     * Tells the listener which kind of header sent the components: ungrouped open or closed, or a
     * group with open or only closed components.
     */
    enum class TypeOfGroup {
        UNGROUP_OPEN, UNGROUP_CLOSED, GROUP_CLOSED, GROUP_OPEN
    }
}
