/*
 * Shows an editable list of intervention components, with one inflated row per
 * InterventionComponentViewModel, an add button and a delete button on each row. Rows come in
 * through the values binding adapter, and every change goes back out through the listener as the
 * whole current list. init must be called with a fragment before rows are added, because a row's
 * spinners are set up only when a fragment is known. The isDraft and isPending binding adapters
 * decide whether the add button is shown.
 */
package com.dorrodor.intervention.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.BindingAdapter
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.HeaderAndSpinnerView
import com.dorrodor.databinding.AccessPointComponentBinding
import com.dorrodor.databinding.AccessPointComponentsBinding
import com.dorrodor.intervention.viewmodel.InterventionComponentViewModel

class InterventionComponentsLayout : LinearLayoutCompat {

    /**
     * Inflated and attached to this layout in the three-argument constructor; its components
     * container holds the rows.
     */
    val binding: AccessPointComponentsBinding

    /**
     * Gets add-button clicks and every row change as the full list from getAll; while it is null,
     * these events are dropped.
     */
    var listener: InterventionComponentsListener? = null

    private var parentFragment: SCGenericFragment? = null

    var isDraft = false

    var isPending = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = AccessPointComponentsBinding.inflate(LayoutInflater.from(context), this, true)
        binding.addComponent.setOnClickListener {
            listener?.onAddComponentClicked()
        }
    }

    /**
     * Clears all rows and re-adds them in list order, so rows are rebuilt rather than updated in
     * place.
     */
    fun reload(values: List<InterventionComponentViewModel>) {
        binding.components.removeAllViews()
        for (value in values) {
            addItem(value)
        }
    }

    /**
     * Walks the rows in child order and casts each row's tag to a view model, so every child's tag
     * is expected to hold one.
     */
    fun getAll(): List<InterventionComponentViewModel> {
        val result = mutableListOf<InterventionComponentViewModel>()
        for (i in 0 until binding.components.childCount) {
            val view = binding.components.getChildAt(i)
            result.add(view.tag as InterventionComponentViewModel)
        }
        return result
    }

    fun addItem(viewModel: InterventionComponentViewModel) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewItemBinding = AccessPointComponentBinding.inflate(inflater, binding.components, false)
        viewItemBinding.viewModel = viewModel
        // A new choice in a row's action spinner reports the whole list, not only the row that
        // changed.
        viewItemBinding.spinnerAction.listener = object : HeaderAndSpinnerView.HeaderAndSpinnerListener {
            override fun onItemSelected(parent: View?, view: View?, index: Int) {
                listener?.onItemsChanged(getAll())
            }
        }
        viewItemBinding.delete.setOnClickListener {
            // Decided by the row's own view model flags, not by this layout's isDraft and
            // isPending fields.
            if (isErasable(viewModel)) {
                binding.components.removeView(viewItemBinding.root)
                listener?.onItemsChanged(getAll())
            }
        }
        // Spinners are set up only after init has given a fragment; rows added before init keep
        // spinners that were never set up.
        parentFragment?.let { fragment ->
            viewItemBinding.spinnerType.setup(viewModel.typesLabels, fragment)
            viewModel.typeValueIndex?.let { viewItemBinding.spinnerType.setSelection(it) }
            // Only editable components get a null choice in the action spinner.
            viewItemBinding.spinnerAction.hasNullOption = viewModel.isEditable
            viewItemBinding.spinnerAction.setup(viewModel.actionsLabels, fragment)
            viewModel.actionValueIndex?.let { viewItemBinding.spinnerAction.setSelection(it) }
        }
        binding.components.addView(viewItemBinding.root)
    }

    // Only draft components that are not pending can be removed
    fun isErasable(viewModel: InterventionComponentViewModel): Boolean {
        return !viewModel.isPending && viewModel.isDraft
    }

    fun init(fragment: SCGenericFragment) {
        parentFragment = fragment
    }

    interface InterventionComponentsListener {
        fun onItemsChanged(items: List<InterventionComponentViewModel>)
        fun onAddComponentClicked()
    }

    companion object {
        @JvmStatic
        @BindingAdapter("onValueChangeListener")
        fun InterventionComponentsLayout.setValueListener(listener: InterventionComponentsListener) {
            this.listener = listener
        }

        @JvmStatic
        @BindingAdapter("values")
        fun InterventionComponentsLayout.setValues(values: List<InterventionComponentViewModel>) {
            reload(values)
        }

        @JvmStatic
        @BindingAdapter("isDraft")
        fun InterventionComponentsLayout.setIsDraft(isDraft: Boolean) {
            this.isDraft = isDraft
            binding.addComponent.visibility = if (isDraft) {
                VISIBLE
            } else {
                GONE
            }
        }

        /**
         * Visibility comes from this flag together with the stored isDraft, while setIsDraft looks
         * only at isDraft. So whichever of the two adapters runs last decides whether the add
         * button is shown. A null value counts as not pending.
         */
        @JvmStatic
        @BindingAdapter("isPending")
        fun InterventionComponentsLayout.setIsPending(isPending: Boolean?) {
            this.isPending = isPending ?: false
            binding.addComponent.visibility = if (!this.isPending && this.isDraft) {
                VISIBLE
            } else {
                GONE
            }
        }
    }
}
