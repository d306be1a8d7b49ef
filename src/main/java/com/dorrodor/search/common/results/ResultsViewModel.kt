/*
 * Loads result pages from the API endpoint described by modelItem and hands them to the paginated
 * list as ResultItem values, while onItemSelected is held for the fragment to call on a tap. Only
 * the GET method is handled: each page of 16 entries is requested from the model's path, and any
 * other method, or a null modelItem, loads nothing.
 */
package com.dorrodor.search.common.results

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.model.ModelItem
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.search.common.SearchDialogListener
import com.dorrodor.search.common.results.model.ResultItem
import com.dorrodor.utils.handleCall

class ResultsViewModel(
    listener: (List<ResultItem>) -> Unit
) : PaginatedListViewModel<ResultItem>(listener = listener) {

    var modelItem: ModelItem? = null
    var onItemSelected: SearchDialogListener<ResultItem>? = null

    init {
        forceHideFabButton = true
    }

    override fun updateItems(page: Int) {
        when (modelItem?.valuesByAPI?.method) {
            ModelItem.ValuesByAPI.Method.GET ->
                handleCall(JWServicesFactory.i18nService.getCustomCallback(modelItem?.valuesByAPI?.path ?: "", page, 16), onSuccess = {
                    val items = it.page.items.map { item ->
                        (item as Map<String, Any>).let {
                            // Each entry is read as a map whose id and name values are turned to
                            // strings and passed with the raw map; getValue throws if either key
                            // is absent.
                            ResultItem(it.getValue("id").toString(), it.getValue("name").toString(), item)
                        }
                    }
                    loadItems(page, items)
                })
            else -> {
            }
        }
    }

}
