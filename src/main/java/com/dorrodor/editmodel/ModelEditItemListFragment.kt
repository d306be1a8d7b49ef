/*
 * Shows a model's items as a RecyclerView list backed by a ModelEditItemAdapter and the viewModel
 * supplied by its host. The adapter is rebuilt in each onCreateView with the child
 * FragmentManager. Its parent-fragment callback is set when it is built and its activity callback
 * on resume, and both are cleared on destroy. When the view is created, spacing and padding are
 * applied, the list may be moved out of the swipe-refresh layout, and load asks the view model for
 * the user's country data. Adapter events come back through ModelEditItemAdapterListener to reload
 * the model or show a validation message.
 */
package com.dorrodor.editmodel

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.ModelItem
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.common.view.SCActivity
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment

open class ModelEditItemListFragment<T> : SwipeListFragment<ModelItem>(),
                                          ModelEditItemAdapterListener
    where T: SCGenericModel {

    /*===========================================================================================
    | PROPERTIES
    ==========================================================================================*/


    var isNestedScrollingEnabled: Boolean = false

    /*
    required by SwipeListFragment
     */
    override val swipeListUpdatable: Boolean = false
    // Must be assigned before onCreateView, since resetAdapter passes it to the new adapter;
    // reading it earlier throws.
    override lateinit var viewModel: ModelEditItemListViewModel<T>
    override var gridSize: Int = 1
    override var adapter: ListAdapter<ModelItem>? = null
    override var isEndReachable: Boolean = true

    // Null when adapter is unset or is not a ModelEditItemAdapter, and then the callback wiring
    // below is skipped.
    val adapterAsModelEditItemAdapter: ModelEditItemAdapter?
        get() = adapter as? ModelEditItemAdapter

    /*===========================================================================================
    | LIFECYCLE
    ==========================================================================================*/

    /*
     * we resetAdapter in onCreateView because the adapter is created with the child FragmentManager
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {

        retainInstance = true
        resetAdapter(childFragmentManager, true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        /*
        setup recycler view
         */

        binding?.recyclerView?.addItemDecoration(SpacesItemDecoration())

        // Must be set before the view is created to take effect; the swipe-refresh layout is then
        // removed and the list scrolls inside its parent with no padding and no progress dialog.
        if (isNestedScrollingEnabled) {
            // add the recyclerView to the container to support nestedScrolling
            binding?.swipeRefreshLayout?.removeView(binding?.recyclerView)
            binding?.recyclerViewContainer?.removeView(binding?.swipeRefreshLayout)
            binding?.recyclerViewContainer?.addView(binding?.recyclerView)
            binding?.recyclerView?.isNestedScrollingEnabled = true
            binding?.recyclerView?.setPadding(0,0,0,0)
        } else {
            val paddingHorizontal  = resources.getDimensionPixelOffset(R.dimen.margin_form_horizontal)
            val paddingVertical  = resources.getDimensionPixelOffset(R.dimen.margin_form_vertical)

            binding?.recyclerView?.setPadding(paddingHorizontal,paddingVertical,paddingHorizontal,paddingVertical)

            showProgressDialog()
        }

        // Runs for every new view, so the adapter is reattached and the data is requested again
        // each time.
        load()
    }

    fun resetAdapter(childFragmentManager: FragmentManager, justCreated: Boolean = false) {

        // clear the parent fragment reference of the old adapter
        if (justCreated==false) {
            // On a rebuild the old adapter loses its fragment callback, so it no longer reaches
            // this fragment.
            adapterAsModelEditItemAdapter?.getParentFragment = null
        }

        /*
        "this" left to delegate interface methods
         */
        this.adapter = ModelEditItemAdapter(viewModel, childFragmentManager, this)

        adapterAsModelEditItemAdapter?.getParentFragment = { this@ModelEditItemListFragment }
    }

    fun load() {
        binding?.recyclerView?.adapter = adapter
        val user = settings.user
        // Uses the user's country, else countryConfig, else an empty string; with no user the view
        // model gets an empty string.
        val userCountryConfig = user?.country ?: settings.user?.countryConfig ?: ""
        viewModel.load(userCountryConfig)
    }

    override fun reloadModel(country: String?) {
        showProgressDialog()
        viewModel.loadModel(country)
    }

    override fun showValidationRule(key: String, fixedPrefix: String?) {
        showOkAlertDialog(
            message = viewModel.getValidationErrorLabel(context = context, modelItemName = key, fixedPrefix = fixedPrefix),
            title = JWLocalizer.get(R.string.generic_error, context)
        )
    }

    override fun openDetails(modelItem: ModelItem) {
        // do nothing !
    }

    private inner class SpacesItemDecoration() : RecyclerView.ItemDecoration() {

        /**
         * Read once, when the decoration is built in onViewCreated.
         */
        private val space = this@ModelEditItemListFragment.resources.getDimensionPixelOffset(R.dimen.margin_double)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.apply {
                bottom = space / 2
                left = space
                right = space
            }
            // Add top margin only for the first item to avoid double space between items
            val currentItemPosition = parent.getChildAdapterPosition(view)
            // With space 16 the first item gets 16 on top, items sit 8 apart and the last gets 16
            // below; a single item keeps a bottom of 8, since only the else branch sets the larger
            // value.
            if (currentItemPosition == 0) {
                outRect.top = space
            } else {
                val adapter = parent.adapter
                if (adapter != null && currentItemPosition+1 == adapter.getItemCount()) {
                    outRect.bottom = space
                }
            }
        }

    }

    /*===========================================================================================
    | LIFECYCLE
    ==========================================================================================*/

    override fun onResume() {
        super.onResume()
        // Set again on each resume; the adapter gets null when the activity is not an SCActivity.
        adapterAsModelEditItemAdapter?.getActivity = { this@ModelEditItemListFragment.activity as? SCActivity }
    }

    /*===========================================================================================
    | DESTROY LIFECYCLE
    ==========================================================================================*/

    override fun onDestroy() {
        super.onDestroy()

        // Both callbacks are cleared so the adapter holds no reference to this fragment or its
        // activity.
        adapterAsModelEditItemAdapter?.getActivity = null
        adapterAsModelEditItemAdapter?.getParentFragment = null
    }

}
