/*
 * Shows a document browser made of a folder panel and a paged document list, both fed by one
 * FolderDocumentViewModel that keeps the current folder and search text. openFolder is the central
 * path: it asks the view model for either search results or a folder's content, then pushes the
 * result into the folder panel and the list. The search view in the options menu returns to the
 * root folder on each keystroke and delays the actual request by 500 ms. The offline banner's
 * connectivity monitor is registered only between onResume and onPause.
 */
package com.dorrodor.document.view

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.setupIcon
import com.dorrodor.databinding.DocumentLayoutBinding
import com.dorrodor.document.view.folders_list.FolderDocumentFragment
import com.dorrodor.document.view.folders_list.FolderGroup
import com.dorrodor.document.view.refreshable_list.SwipeDocumentsListFragment
import com.dorrodor.menu.view.SCMenuLeftActivity

class DocumentsFragment : SCGenericFragment() {

    private var binding: DocumentLayoutBinding? = null

    private val viewModel: FolderDocumentViewModel by lazy { FolderDocumentViewModel() }

    /**
     * Built from the view model's root folder on first access.
     */
    private val folderDocumentFragment by lazy {
        FolderDocumentFragment.getInstance(viewModel.rootFolder)
    }
    private val documentsListFragment by lazy {
        SwipeDocumentsListFragment.newInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        (activity as? SCMenuLeftActivity)?.restoreDrawerMenuButton()
        // Needed so onCreateOptionsMenu runs and the search view gets created.
        setHasOptionsMenu(true)
        binding = DocumentLayoutBinding.inflate(inflater, container, false)
        // Not null here, since binding was assigned on the line above.
        return binding?.root!!
    }

    override val title: String get() {
        return getLocalized(R.string.common_label_SEARCH_DOCUMENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both children are pushed before openFolder, because its callback writes into each of
        // them.
        pushChild(R.id.folder_group_layout, folderDocumentFragment)
        pushChild(
            R.id.folder_items_list_layout, documentsListFragment
        )

        openFolder()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding?.textViewMessageOffline?.registerConnectivityNetworkMonitor()
    }

    override fun onPause() {
        super.onPause()
        binding?.textViewMessageOffline?.unRegisterConnectivityNetworkMonitor()
    }

    /**
     * Main-looper handler used only to delay search requests; each text change first removes
     * pending callbacks, so quickly typing "ab" sends one request, for "ab".
     */
    private val searchQueryHandler = Handler(Looper.getMainLooper())
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
        val item = menu.findItem(R.id.search)
        item?.setTitle(JWLocalizer.get(R.string.generic_search, activity))
        item?.setupIcon(
            context = activity,
            drawableId = R.drawable.ic_ac_search,
            isEnabled = true,
            isTransparent = false
        )
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = item?.actionView as? SearchView
        searchView?.apply {
            imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
            setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
            // Restores the stored query without submitting it, so a rebuilt menu keeps showing the
            // current search.
            setQuery(viewModel.currentSearchParams, false)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                override fun onQueryTextChange(query: String): Boolean {
                    // The root folder and cleared selection apply at once, before the delayed
                    // request; that request passes showLoader false, so no progress dialog appears
                    // per keystroke.
                    viewModel.currentItem = viewModel.rootFolder
                    viewModel.currentSearchParams = query
                    folderDocumentFragment.unselect()

                    searchQueryHandler.removeCallbacksAndMessages(null)
                    searchQueryHandler.postDelayed({
                        openFolder(showLoader = false, searchParams = query)
                    }, 500)

                    return false
                }
            })
            // Loads the root folder's content and hides the keyboard; returning false keeps the
            // search view's default close handling.
            setOnCloseListener {
                viewModel.currentItem = viewModel.rootFolder
                folderDocumentFragment.unselect()
                openFolder(searchParams = null)
                hideKeyboard()
                false
            }
        }
    }


    /**
     * Defaults come from the view model, so a bare call reloads page 1 of the current folder or
     * search. Only a null searchParams invalidates the options menu, which rebuilds the search
     * view; the delayed typing path passes its query, so the menu is left alone.
     */
    fun openFolder(
        page: Int = 1, item: FolderGroup = viewModel.currentItem,
        showLoader: Boolean = true, searchParams: String? = viewModel.currentSearchParams
    ) {
        if (showLoader) showProgressDialog()
        // Cleared before every request and set again from the result's listEndReached; a null
        // result leaves it false.
        documentsListFragment.viewModel.isEndReached = false
        // Null or blank text falls back to folder content; for example, "  " loads the current
        // item. In both branches the callback hides the dialog and applies only a non-null result,
        // handing the list the page number with the result's last files.
        if (!searchParams.isNullOrBlank()) {
            viewModel.searchDocument(searchParams = searchParams, page = page) {
                hideProgressDialog()
                it?.let {
                    folderDocumentFragment.openFolder(it)
                    documentsListFragment.viewModel.loadItems(page, it.takeLastFiles())
                    documentsListFragment.viewModel.isEndReached = it.listEndReached
                }
            }
        } else {
            viewModel.getFolderContent(item = item, page = page) {
                hideProgressDialog()
                it?.let {
                    folderDocumentFragment.openFolder(it)
                    documentsListFragment.viewModel.loadItems(page, it.takeLastFiles())
                    documentsListFragment.viewModel.isEndReached = it.listEndReached
                }
            }
        }
        //Refresh ActionBar
        if (searchParams == null) activity?.invalidateOptionsMenu()
    }
}
