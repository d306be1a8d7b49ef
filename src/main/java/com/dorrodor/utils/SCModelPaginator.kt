/*
 * Caches each loaded page and keeps requesting pages until one returns fewer than pageSize items.
 * It then deletes cached items whose scId is not among the loaded items, before reporting
 * completion.
 */
package com.dorrodor.utils

import com.dorrodor.business.model.SCGenericModel

abstract class SCModelPaginator<I: SCGenericModel>(
    completion: (loadedItemsCount: List<I>, isLoadCompleted: Boolean, error: Throwable?) -> Unit
) : Paginator<I>(completion) {

    override fun onPageLoaded(pageItems: List<I>) {
        items.addAll(pageItems)
        storeOnCache(pageItems)

        // A final page of exactly pageSize items still triggers one more load.
        if(pageItems.size < pageSize)
            onLoadCompleted()
        else
            loadNextPage()
    }

    override fun onLoadCompleted() {
        cleanObsoleteCache(
            loadAllFromCache().filter { cacheItem ->
                !items.map { it.scId }.contains(cacheItem.scId)
            }
        )
        super.onLoadCompleted()
    }

    abstract fun storeOnCache(items: List<I>)
    abstract fun loadAllFromCache(): List<I>
    abstract fun cleanObsoleteCache(items: List<I>)
}
