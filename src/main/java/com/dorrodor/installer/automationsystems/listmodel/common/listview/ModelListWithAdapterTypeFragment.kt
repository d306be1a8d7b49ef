/*
 * Provides a base list fragment that adds swipe actions, a search/filter/add options menu and item
 * editing on top of a swipe list fragment. After the view is created, an ItemTouchHelper built
 * lazily around a SwipeToDeleteCallback is attached. A swipe looks up its action from
 * rightSwipeModel and leads to editing, a retry confirmation, or a delete/enable/disable
 * confirmation that calls the view model and then reloads the adapter from viewModel.items. The
 * menu writes submitted search text into viewModel.searchQuery and clears it when the search view
 * closes. Subclasses supply the adapter and view model and may override retry and filter.
 */
package com.dorrodor.installer.automationsystems.listmodel.common.listview

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.R
import com.dorrodor.business.checkAction
import com.dorrodor.common.view.components.SwipeToDeleteCallback
import com.dorrodor.common.view.components.setupIcon
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.installer.automationsystems.listmodel.supplier.SuppliersViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListWithAdapterTypeFragment
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorMessageLabel

abstract class ModelListWithAdapterTypeFragment<ItemType, AdapterType>: SwipeListWithAdapterTypeFragment<ItemType, AdapterType>() {

    abstract override var adapter: ListAdapter<AdapterType>?
    open var hasMenu = true
    open var addFilterButton = false
    open var addMenuButton = true
    open var searchMenuButton = true
    /**
     * The default callback returns this value for every position. NONE also stops the touch helper
     * from being attached, so rows cannot be swiped.
     */
    open var rightSwipeModel = RightSwipeAction.DELETE
    abstract override val viewModel: ModelListViewModel<ItemType>
    override var gridSize = 1

    /**
     * getModelForPosition reads rightSwipeModel each time it is called, so a subclass override or
     * a later change still takes effect.
     */
    open val swipeToDeleteCallback: SwipeToDeleteCallback by lazy {
        object : SwipeToDeleteCallback() {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                rightSwipe(viewHolder.adapterPosition)
            }

            override fun handleSwipe(viewHolder: RecyclerView.ViewHolder) {
                rightSwipe(viewHolder.adapterPosition)
            }

            /**
             * Rebinding the row redraws it in its normal state after a swipe that is not acted on.
             */
            override fun handleDisabledSwipe(viewHolder: RecyclerView.ViewHolder) {
                adapter?.notifyItemChanged(viewHolder.adapterPosition)
            }
        }.apply {
            getModelForPosition = {
                rightSwipeModel
            }
        }
    }
    open val itemTouchHelper by lazy { ItemTouchHelper(swipeToDeleteCallback) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so that binding and its recyclerView exist to attach to.
        attachItemTouchHelper()
        binding?.recyclerView?.setPadding(0,0,0,0)
    }

    override fun openDetails(item: ItemType) {
        EditItemActivity.startActivity(activity, item as Any, false)
    }

    open fun createNew() {
        // Opens the editor on a fresh item from the view model, with the same flag that
        // openDetails passes.
        EditItemActivity.startActivity(activity, viewModel.createNew() as Any, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu to be called at all; hasMenu is checked there instead.
        setHasOptionsMenu(true)
    }

    open fun rightSwipe(adapterPosition: Int) {
        // Uses the adapter position as the index into viewModel.items, which is correct only when
        // adapter rows match model items one to one; otherwise call the two-argument form.
        rightSwipe(adapterPosition,adapterPosition)
    }
    open fun rightSwipe(adapterPosition: Int, viewModelPosition: Int) {
        // Set before any dialog so the view model knows which item the action targets.
        viewModel.currentPosition = viewModelPosition
        checkAction {
            swipeToDeleteCallback.getModelForPosition?.let {
                when (it(viewModelPosition)) {
                    // Nothing happens here, and the swiped row is not rebound.
                    RightSwipeAction.NONE, null -> {
                    }
                    RightSwipeAction.EDIT -> openEditFragment(viewModelPosition)
                    RightSwipeAction.RETRY -> {
                        val message = getLocalized(viewModel.retryItemMessage)
                        AlertDialog.Builder(requireActivity()).setCancelable(false)
                                .setTitle(getLocalized(R.string.generic_warning))
                                .setMessage(message)
                                .setPositiveButton(getLocalized(R.string.generic_ok)) { dialog, which ->
                                    dialog.dismiss()
                                    // Detaching and reattaching resets the helper's swipe state so
                                    // the row can be swiped again; the full refresh then redraws
                                    // every row.
                                    itemTouchHelper.attachToRecyclerView(null)
                                    itemTouchHelper.attachToRecyclerView(binding?.recyclerView)
                                    adapter?.notifyDataSetChanged()
                                    // This does nothing unless a subclass overrides retry.
                                    retry(viewModelPosition)
                                }
                                .setNegativeButton(getLocalized(R.string.generic_cancel)) { dialog, _ ->
                                    adapter?.notifyItemChanged(adapterPosition)
                                    dialog.dismiss()
                                }
                                .show()
                    }
                    // Enable and disable share the delete path: the same deleteItemMessage and the
                    // same viewModel.deleteItem call, with no distinction made here.
                    RightSwipeAction.DELETE, RightSwipeAction.ENABLE, RightSwipeAction.DISABLE -> {
                        val message = getLocalized(viewModel.deleteItemMessage)
                        AlertDialog.Builder(requireActivity()).setCancelable(false)
                                .setTitle(getLocalized(R.string.generic_warning))
                                .setMessage(message)
                                .setPositiveButton(getLocalized(R.string.generic_ok)) { dialog, which ->
                                    dialog.dismiss()
                                    // Hidden inside the deleteItem callback once the result
                                    // arrives.
                                    showProgressDialog()
                                    viewModel.deleteItem(viewModelPosition) { success, errorMessage ->
                                        if (viewModel is SuppliersViewModel && success) {
                                            showOkAlertDialog(R.string.suppliers_changeStateSuccess, R.string.generic_success)
                                        }
                                        // Rebuilt from viewModel.items whether or not the call
                                        // succeeded, so after a failure the swiped row is redrawn
                                        // from the model state.
                                        adapter?.setNewItems(viewModel.items.map { mapItemToAdapterItem(it) })
                                        adapter?.notifyDataSetChanged()
                                        hideProgressDialog()
                                        if (!success){
                                            // Uses the error's label when errorMessage is present,
                                            // otherwise the generic error message.
                                            showOkAlertDialog(errorMessage?.let { errorMessage.getJWErrorMessageLabel() }, R.string.error_generic_message, R.string.generic_error)
                                        }
                                    }
                                }
                                .setNegativeButton(getLocalized(R.string.generic_cancel)) { dialog, _ ->
                                    adapter?.notifyItemChanged(adapterPosition)
                                    dialog.dismiss()
                                }
                                .show()
                    }
                }
            }
        }
    }

    open fun openEditFragment(position: Int){
        // An out-of-range position is ignored because getOrNull returns null.
        viewModel.items.getOrNull(position)?.let { item ->
            EditItemActivity.startActivity(activity, item as Any, false)
        }
    }

    open fun retry(position: Int){

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (!hasMenu) {
            return
        }
        inflater.inflate(R.menu.menu_search, menu)
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager

        val menuSearch = menu.findItem(R.id.search)
        menuSearch?.let {
            it.isVisible = searchMenuButton
        }
        menuSearch?.title = getLocalized(R.string.generic_search)
        menuSearch?.let { it.setupIcon(activity, R.drawable.ic_ac_search, true, false) }
        val searchView = menuSearch?.actionView as SearchView

        // Roughly 60% of the screen width, with integer division done first: 1080 px gives
        // 1080/100 = 10, times 60 = 600; 1079 px also gives 600.
        searchView.maxWidth = SCUtils.getDisplayMetrics(activity).widthPixels / 100 * 60
        // Keeps the soft keyboard from taking over the whole screen in landscape.
        searchView.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // The query reaches the view model only on submit; returning false lets the
                // SearchView carry out its default submit action.
                viewModel.searchQuery = query
                return false
            }
            override fun onQueryTextChange(query: String): Boolean {
                // Typing alone changes nothing; filtering waits for submit.
                return false
            }
        })
        searchView.setOnCloseListener{
            // Closing the search clears the query, and returning false lets the SearchView clear
            // and collapse itself.
            viewModel.searchQuery = null
            hideKeyboard()
            false
        }

        val menuFilter = menu.findItem(R.id.filter)
        menuFilter.isVisible = addFilterButton
        menuFilter?.title = getLocalized(R.string.generic_filter)
        menuFilter?.let { it.setupIcon(activity, R.drawable.ic_filter, true, false) }
        menuFilter.setOnMenuItemClickListener {
            // filter does nothing unless a subclass overrides it.
            filter()
            true
        }

        val menuItemAdd = menu.findItem(R.id.add)
        menuItemAdd.isVisible = addMenuButton
        menuItemAdd?.title = getLocalized(R.string.selectDevice_add)
        menuItemAdd?.let { it.setupIcon(activity, R.drawable.ic_add, true, false) }
        menuItemAdd.setOnMenuItemClickListener {
            createNew()
            true
        }
    }

    open fun filter(){
    }

    override fun getHeaderView(inflater: LayoutInflater): View? {
        // A headerLayout of 0 means no header, since 0 is never a valid resource id.
        return if (viewModel.headerLayout != 0) {
            inflater.inflate(viewModel.headerLayout, null, false)
        } else null
    }

    internal fun attachItemTouchHelper() {
        // Skipping the attach for NONE means the callback's methods are never triggered.
        if (rightSwipeModel != RightSwipeAction.NONE) {
            itemTouchHelper.attachToRecyclerView(binding?.recyclerView)
        }
    }
}
