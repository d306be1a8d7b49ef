/*
 * Lists an access point's components, followed by one add row only while the view model allows
 * adding. Each count and bind reads the component list and its flags from the view model again, so
 * the adapter keeps no copy, and the screen must ask for a rebind when that state changes. The
 * main listener and the advanced view model arrive after construction, and setting either rebinds
 * every row. Rows bound earlier then get their picture and button callbacks. Replace and delete
 * taps go to the main listener, and the add row goes back to the view model.
 */
package com.dorrodor.addaccesspoint.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.R
import com.dorrodor.addaccesspoint.viewmodel.AccessPointComponentsAndDetailsViewModel
import com.dorrodor.addaccesspoint.viewmodel.getLabel
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.common.view.components.ImagePickerView
import com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel

/**
 * The components of an access point, each with its type, serial number, brand and model, its
 * picture, and buttons to replace or delete it; a last row adds a component where that is allowed.
 * The screen that shows them (the main listener) also takes the component pictures.
 */
class AccessPointComponentsAdapter(private val viewModel: AccessPointComponentsAndDetailsViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Implemented by the hosting screen; the same object also serves every row's image picker,
     * both for taking a picture and for checking whether one may be taken.
     */
    interface Listener : ImagePickerView.TakePictureListener, ImagePickerView.CanTakePictureListener {
        fun onDeleteComponent(component: AccessPointComponent)
        fun onReplaceComponent(component: AccessPointComponent)
    }

    /**
     * Null until the screen sets it; taps made while it is null do nothing because of the safe
     * calls.
     */
    private var mainListener: Listener? = null
    /**
     * Any non-null value hides every replace button.
     */
    private var advancedViewModel: AdvancedAccessPointEditItemViewModel? = null

    fun setMainListener(listener: Listener?) {
        mainListener = listener
        // A full rebind hands the new listener to the pictures and buttons already on screen.
        notifyDataSetChanged()
    }

    /** While the board is being replaced, components cannot be replaced again. */
    fun setAdvancedViewModel(viewModel: AdvancedAccessPointEditItemViewModel?) {
        advancedViewModel = viewModel
        notifyDataSetChanged()
    }

    /**
     * Read from the view model on each access, so counts and positions always follow its current
     * list.
     */
    private val components: List<AccessPointComponent>
        get() = viewModel.getComponents()

    private val showsAddRow: Boolean
        get() = viewModel.isAllowedToAddComponent

    /**
     * Example: three components with adding allowed give four rows, and the add row sits at
     * position 3.
     */
    override fun getItemCount() = components.size + if (showsAddRow) 1 else 0

    /**
     * Every position past the component list can only be the single add row.
     */
    override fun getItemViewType(position: Int) = if (position < components.size) TYPE_COMPONENT else TYPE_ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The add row's layout root is cast to Button, so that layout must have a Button at its
        // root.
        return if (viewType == TYPE_COMPONENT) ComponentViewHolder(inflater.inflate(R.layout.access_point_component_row, parent, false))
        else AddViewHolder(inflater.inflate(R.layout.access_point_add_component_row, parent, false) as Button)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ComponentViewHolder -> holder.bind(components[position])
            is AddViewHolder -> holder.button.setOnClickListener { viewModel.onAddComponentClicked() }
        }
    }

    private class AddViewHolder(val button: Button) : RecyclerView.ViewHolder(button)

    private inner class ComponentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val type: TextView = view.findViewById<TextView>(R.id.text_view_component_type)!!
        private val details: TextView = view.findViewById<TextView>(R.id.text_view_component_details)!!
        private val picture: ImagePickerView = view.findViewById<ImagePickerView>(R.id.image_picker_component)!!
        private val replace: ImageButton = view.findViewById<ImageButton>(R.id.button_component_replace)!!
        private val delete: ImageButton = view.findViewById<ImageButton>(R.id.button_component_delete)!!

        fun bind(component: AccessPointComponent) {
            // The motor flag is passed so the label can depend on whether any component is a
            // motor.
            type.text = getLabel(component.type, itemView.context, viewModel.isAnyComponentMotor)
            // Example: serial "A1", a blank brand and model "M" give "A1 · M"; null and blank
            // parts are skipped.
            details.text = listOfNotNull(component.serialNumber, component.brand, component.model)
                .filter { it.isNotBlank() }.joinToString(" · ")
            // Components marked for removal are shown dimmed until the access point is saved.
            itemView.alpha = if (viewModel.isComponentRemoved(component)) 0.4f else 1f

            picture.data = component
            picture.takePictureListener = mainListener
            picture.canTakePictureListener = mainListener
            picture.download(component.pictures?.firstOrNull())

            // Replace shows only outside a board replacement, on an installed access point, and
            // for components the view model does not report as added.
            replace.visibility = if (advancedViewModel == null && viewModel.isInstalled && !viewModel.isComponentAdded(component)) View.VISIBLE else View.GONE
            replace.setOnClickListener { mainListener?.onReplaceComponent(component) }
            // Delete follows the add permission, and a mandatory component never gets the button.
            delete.visibility = if (viewModel.isAllowedToAddComponent && !component.mandatory) View.VISIBLE else View.GONE
            delete.setOnClickListener { mainListener?.onDeleteComponent(component) }
        }
    }

    companion object {
        private const val TYPE_COMPONENT = 1
        private const val TYPE_ADD = 2
    }
}
