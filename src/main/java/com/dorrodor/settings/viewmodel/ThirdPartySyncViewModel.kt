/*
 * Drives a settings screen for third-party assistants. It fetches the account's assistants, groups
 * them by provider into mapProviderItems and gives the adapter one row per provider, adding
 * zero-count rows for providers with no assistants. Adapter clicks and call results are passed to
 * the Listener given at construction. The map must be rebuilt before addMissingHomeAssistantToList
 * runs, because that helper finds missing providers by checking the map's keys.
 */
package com.dorrodor.settings.viewmodel

import androidx.databinding.BaseObservable
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.mappers.toHomeAssistantList
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.homeassistant.HomeAssistant
import com.dorrodor.business.model.homeassistant.Provider
import com.dorrodor.settings.adapter.HomeAssistantAdapter
import com.dorrodor.SCApplication
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.handleCall

class ThirdPartySyncViewModel(val listener: Listener) : BaseObservable() {
    /**
     * Insertion-ordered map from provider to its assistants. It is cleared and refilled on each
     * list response, and emptied when the call fails.
     */
    val mapProviderItems = LinkedHashMap<Provider, List<HomeAssistant>>()

    /**
     * The first lambda handles opening a session and the second opens settings. Both receive the
     * tapped row's provider.
     */
    val adapter = HomeAssistantAdapter({
        listener.openHomeAssistantSession(it)
    }, {
        listener.openSettingsAssistant(it)
    })

    fun sync() {
        JWServicesFactory.AccessAutomation.homeAssistantService.forceSync()
            .handleCall({
                listener.onSuccess()
            },
            {
                listener.onError()
            })
    }

    fun getHomeAssistantList() {
        // Each pair holds the provider's assistant count and its first assistant, which stands for
        // the whole group. The list is declared outside the callbacks so both the success and
        // error paths share it.
        val tmpHomeAssistantList = arrayListOf<Pair<Int, HomeAssistant>>()

        JWServicesFactory.AccessAutomation.homeAssistantService.thirdPartyList.handleCall({
            val list = it.items.toHomeAssistantList()
            // Clearing first means a provider absent from this response has no map key, so it gets
            // a zero-count row.
            mapProviderItems.clear()
            if (list.isNotEmpty()) {
                list.groupBy { h ->
                    h.provider
                }.forEach {
                    mapProviderItems[it.key!!] = it.value
                    // For example, three assistants of one provider become Pair(3, the first of
                    // them).
                    tmpHomeAssistantList.add(Pair(it.value.count(), it.value.first()))
                }
                adapter.setItemsFlat(addMissingHomeAssistantToList(tmpHomeAssistantList))
            } else {
                adapter.setItemsFlat(addMissingHomeAssistantToList(tmpHomeAssistantList))
            }
            adapter.notifyDataSetChanged()
            listener.hideLoader()
        }, {
            listener.hideLoader()
            mapProviderItems.clear()
            // The list is still empty here, so the adapter gets one zero-count row for each
            // Provider value.
            adapter.setItemsFlat(addMissingHomeAssistantToList(tmpHomeAssistantList))
            adapter.notifyDataSetChanged()
        })
    }

    // Adds an empty entry for every provider that has no assistants yet
    private fun addMissingHomeAssistantToList(tmpHomeAssistantList: ArrayList<Pair<Int, HomeAssistant>>): Array<Pair<Int, HomeAssistant>> {
        // Rows end up as the fetched providers in first-seen order, then the missing ones in enum
        // order. The argument list itself is mutated.
        Provider.values().forEach { item ->
            if (!mapProviderItems.containsKey(item)) {
                tmpHomeAssistantList.add(Pair(0, HomeAssistant().apply {
                    this.provider = item
                }))
            }
        }
        return tmpHomeAssistantList.toTypedArray()
    }

    // Sample data with a few Google Home assistants
    private fun createFakeHomeAssistantList(): Array<Pair<Int, HomeAssistant>> {
        val ha1 = HomeAssistant()
        ha1.mobileId = SCSecKeysManager.getMobileId()
        ha1.mobileName = "Google Home Cucina"
        ha1.provider = Provider.GOOGLE_HOME_ASSISTANT
        ha1.lastUsage = "2020-03-16T14:40:02.188Z"

        val ha2 = HomeAssistant()
        ha2.mobileId = "2f4jg34Ed"
        ha2.mobileName = "Google Home Terrazzo"
        ha2.provider = Provider.GOOGLE_HOME_ASSISTANT
        ha2.lastUsage = "2020-02-16T14:40:02.188Z"

        val ha3 = HomeAssistant()
        ha3.mobileId = "2f4jg34Ed"
        ha3.mobileName = "Google Home Salotto"
        ha3.provider = Provider.GOOGLE_HOME_ASSISTANT
        ha3.lastUsage = "2020-01-16T14:40:02.188Z"

        val listProvider = listOf(ha1, ha2, ha3)
        // Filling the map stops the helper from also adding a zero row for this provider.
        mapProviderItems[Provider.GOOGLE_HOME_ASSISTANT] = listProvider
        val tmpHomeAssistantList = arrayListOf<Pair<Int, HomeAssistant>>()
        tmpHomeAssistantList.add(Pair(listProvider.count(), listProvider.first()))
        return addMissingHomeAssistantToList(tmpHomeAssistantList)
    }

    fun doCallGetUserProfile(callback: (Boolean) -> Unit) {
        JWServicesFactory.userService.getUserProfile(false)
            .handleCall({
                val user = it.item.toUser()
                val settings = SCApplication.getStaticInstance().settings
                // The fetched user is marked configured and stored in the application settings
                // before the callback reports success.
                user.isConfigured = true
                settings.user = user
                callback(true)
            }, {
                callback(false)
            })
    }

    interface Listener {
        fun openHomeAssistantSession(provider: Provider)

        fun openSettingsAssistant(provider: Provider)

        fun onSuccess()

        fun onError()

        fun hideLoader()
    }
}
