/*
 * Loads the access points attached to a whitelisted public key, ten per page, and feeds them to
 * the list adapter. Both reload and loadMore funnel into update, which sends one request at a time
 * by using isLoading as a guard. A successful response goes through onLoad: page 1 replaces the
 * list and later pages append to it, and onLoad also records the page number and whether the last
 * page was reached. For keys that are not whitelisted, or while a load is running, update returns
 * without a request and without calling completion.
 */
package com.dorrodor.publickey.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Page
import com.brivemex.sdk.api.services.accessautomation.PublicKeyServiceDao
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.dorrodor.business.mappers.toAccessPoints
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.publickey.PublicKey
import com.dorrodor.common.viewmodel.SCViewModel
import com.dorrodor.common.viewmodel.ViewModelActionListener
import com.dorrodor.publickey.actionlistener.PublicKeyAccessPointsDialogActionListener
import com.dorrodor.publickey.adapter.PublicKeysAccessPointsAdapter
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall

class PublicKeyAccessPointsDialogViewModel(context: Context?,
                                           private val listener: PublicKeyAccessPointsDialogActionListener,
                                           val publicKey: PublicKey) : SCViewModel<ViewModelActionListener>(context, listener) {
    /**
     * May be null; until an adapter is attached, setting items only stores the list.
     */
    var adapter: PublicKeysAccessPointsAdapter? = null
    private var errorLoadAccessPoints: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

    private val publicKeyService: PublicKeyServiceDao = JWServicesFactory.AccessAutomation.publicKeyService

    /**
     * Last page that loaded successfully, and only onLoad changes it, so after a failed loadMore
     * the next one asks for the same page again.
     */
    private var currentPage = 1
    var isEndReached = false
    var isLoading = false

    /**
     * Each assignment hands the whole list to the adapter, not just the new rows.
     */
    var items: List<AccessPoint> = listOf()
        set(value) {
            field = value
            adapter?.setNewItems(value)
        }

    /**
     * Shows the empty placeholder until at least one item has loaded.
     */
    @Bindable
    fun getEmptyCollectionVisibility(): Int = if (items.isEmpty()) {
        View.VISIBLE
    } else {
        View.GONE
    }
    
    fun loadMore(showLoader: Boolean, completion: () -> Unit) {
        adapter?.setLoadingMore()
        update(showLoader, completion, currentPage + 1)
    }
    
    /**
     * The currentPage parameter shadows the field, so the request uses the page passed in.
     */
    fun update(showLoader: Boolean, completion: () -> Unit, currentPage: Int) {
        if (publicKey.isInWhiteList == true) {
            if (isLoading) {
                return
            }

            isLoading = true
            if(showLoader) listener.showProgressDialog()
            // A missing identifier is sent as an empty string; page size is fixed at 10.
            publicKeyService.getPublicKeyDetailWithType(
                    publicKey.getPublicKeyIdentifier() ?: "",
                    publicKey.getTypeOfPublicKey().type,
                    currentPage,
                    10
            ).
                    handleCall({
                        // completion runs after onLoad, so the caller sees the updated items and
                        // isEndReached.
                        onLoad(currentPage, it.page)
                        completion.invoke()
                    },{
                        // Clearing isLoading here lets a later reload or loadMore retry.
                        errorLoadAccessPoints = true
                        isLoading = false
                        completion.invoke()
                        listener.hideProgressDialog()
                    })

        }
    }

    private fun onLoad(pageIndex: Int, page: Page<AccessPointDTO>) {
        val items = page.items.toAccessPoints()
        // Clearing on page 1 makes reload replace the list; for example, 20 loaded items become
        // the 10 of the new first page.
        if (pageIndex == 1)
            this.items = listOf()
        currentPage = pageIndex
        isEndReached = SCUtils.isEndReached(page)

        // Concatenation builds a new list, so the items setter pushes it to the adapter.
        this.items = this.items + items
        notifyChange()
        isLoading = false
        listener.hideProgressDialog()
    }

    fun reload(showLoader: Boolean, completion: () -> Unit) {
        if (isLoading) {
            return
        }
        update(showLoader, completion, 1)
    }
}
