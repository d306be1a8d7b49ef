/*
 * Base fragment that shows a ListViewModel's items in a grid RecyclerView backed by its
 * ListAdapter. It is the adapter's click listener and also a (List<T>) -> Unit function that can
 * receive loaded items. updateListView asks the view model to reload, and invoke puts each
 * delivered list into the adapter on the UI thread and hides the progress dialog.
 */
package com.dorrodor.installer.automationsystems.listview.common.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AutomationSystemItemsListBinding
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.utils.AvailableFeaturesChecker

abstract class ListFragment<T> : SCGenericFragment(),
    ListAdapterListener<T>, Function1<List<T>, Unit> {
    protected var binding: AutomationSystemItemsListBinding? = null
    private val parentActivity: AutomationSystemsActivity?
        get() = activity as? AutomationSystemsActivity

    abstract val viewModel: ListViewModel<T>

    abstract val adapter: ListAdapter<T>

    /**
     * Sets the column count for the layout manager in onCreateView, and is read again on every
     * span lookup.
     */
    open var gridSize: Int = if (AvailableFeaturesChecker.isTablet) 2 else 1

    override fun setTitle() {
        //do nothing
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val binding = AutomationSystemItemsListBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.viewModel = viewModel
        binding.recyclerView.run {
            setHasFixedSize(false)
            layoutManager = GridLayoutManager(activity, gridSize).also {
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // The loading footer spans the full row width. For example, with gridSize 2,
                    // five items and loading on, itemCount is 6, so position 5 takes 2 spans and
                    // every other position takes 1.
                    override fun getSpanSize(position: Int): Int {
                        return if (this@ListFragment.adapter.isLoadingMore &&
                            position == this@ListFragment.adapter.itemCount - 1) {
                            gridSize
                        } else {
                            1
                        }
                    }
                }
            }
            adapter = this@ListFragment.adapter
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding points to views that are now destroyed, so it is released, and code that
        // runs later must handle null.
        binding = null
    }

    override fun invoke(items: List<T>) {
        // Adapter updates and their notify calls must run on the main thread, so the delivered
        // list is posted there.
        runOnUiThread {
            adapter.setNewItems(items)
            hideProgressDialog()
        }
    }

    fun updateListView(){
        // The results arrive later through loadItems rather than as a return value.
        viewModel.updateItems()
    }
}
