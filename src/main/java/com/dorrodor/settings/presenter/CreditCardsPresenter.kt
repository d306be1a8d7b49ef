/*
 * Lists the user's credit cards, deletes one, and fetches the URL for adding a card, all through
 * the business model service. Results go to the view and to the adapter, and the data-binding
 * properties are refreshed. Only one call runs at a time, because every operation shares the
 * disposable field. setAdapter should be called before start() so that loaded cards reach the
 * adapter and isReadOnly is decided.
 */
package com.dorrodor.settings.presenter

import android.content.Context
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.Response
import com.brivemex.sdk.api.services.digitalservice.BusinessModelServiceDao
import com.dorrodor.business.mappers.toCreditCard
import com.dorrodor.business.model.CreditCard
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.common.BasePresenter
import com.dorrodor.settings.CreditCardsContract
import com.dorrodor.settings.adapter.CreditCardsAdapter
import com.dorrodor.utils.handleCall
import com.dorrodor.utils.Settings

import io.reactivex.rxjava3.disposables.Disposable

class CreditCardsPresenter(private val view: CreditCardsContract.View) : BasePresenter, BaseObservable() {

    /**
     * Non-null while a call is pending; each operation returns early while it is set, and both
     * callbacks clear it.
     */
    private var disposable: Disposable? = null
    private var businessModelService: BusinessModelServiceDao = JWServicesFactory.AccessAutomation.getBusinessModelService()
    private var adapter: CreditCardsAdapter? = null

    /**
     * Stays null until setAdapter runs, so getAddVisibility hides the add action until then.
     */
    var isReadOnly: Boolean? = null

    /**
     * VISIBLE only when an adapter is set and its list is empty; with no adapter or no list it
     * stays GONE.
     */
    @Bindable
    fun getEmptyCollectionVisibility(): Int = if (adapter?.creditCards?.isEmpty() == true) View.VISIBLE else View.GONE

    @Bindable
    fun getAddVisibility(): Int = if(isReadOnly == false) View.VISIBLE else View.GONE

    override fun start() {
        loadCreditCards()
    }

    fun setAdapter(adapter: CreditCardsAdapter, context: Context) {
        this.adapter = adapter
        // True only for an organization role whose owner flag is not true (false or null); no user
        // or no role gives false.
        isReadOnly = Settings.get(context).user?.getCurrentRole()?.let {
            it.isOrganization() && it.isOrganizationOwner != true
        } ?: false
    }

    fun loadCreditCards() {
        if (disposable != null) return
        view.setSwipeRefreshing(true)
        disposable = handleCall(businessModelService.creditCards, { response ->
            val items = response.items.map {
                it!!.toCreditCard()
            }.toList()
            adapter?.set(items)
            // Re-evaluates the bindable getters so the empty-state and add visibility follow the
            // new list.
            notifyChange()
            view.showCreditCards(items)
            view.setSwipeRefreshing(false)
            disposable = null
        }, {
            // On failure the list is emptied, so the empty-state view shows instead of stale
            // cards.
            adapter?.set(emptyList())
            notifyChange()
            view.showCreditCards(emptyList())
            view.setSwipeRefreshing(false)
            disposable = null
        })
    }

    fun deleteCreditCard(creditCard: CreditCard) {
        if (disposable != null) return
        // A card without an id makes the call a silent no-op.
        val id = creditCard.creditCardId ?: return
        disposable = handleCall(businessModelService.deleteCreditCard(id), { result ->
            disposable = null
            // Case-insensitive match of the status name against OK; any other status is a failure
            // with no throwable.
            if (result.status.name.compareTo(Response.Status.OK.name, true) == 0) {
                view.onCreditCardSuccessfullyDeleted(creditCard)
            } else {
                view.onFailedDeletingCreditCard(creditCard, null)
            }
        }, {
            view.onFailedDeletingCreditCard(creditCard, it)
            disposable = null
        })
    }

    fun addCreditCard() {
        if (disposable != null) return
        disposable = handleCall(businessModelService.urlCreditCard, { response ->
            val url = response.item
            // A null or blank URL is reported the same way as a network error.
            if (!url.isNullOrBlank()) {
                view.onAddCreditCardUrlRetrieved(url)
            } else {
                view.onAddCreditCardUrlFailed()
            }
            disposable = null
        }, {
            view.onAddCreditCardUrlFailed()
            disposable = null
        })
    }

    override fun stop() {
        disposable?.dispose()
        // Resetting the field lets later calls pass the guard even though the disposed call never
        // clears it.
        disposable = null
    }
}
