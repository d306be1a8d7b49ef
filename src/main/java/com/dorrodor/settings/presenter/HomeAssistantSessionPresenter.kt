/*
 * Lists home assistant sessions and deletes them through the home assistant service, reporting
 * each outcome to the view. The current session is the entry whose mobileId equals
 * SCSecKeysManager.mobileId, and every other entry counts as active. homeAssistantList is a
 * public, reassignable field read by every method, so each call uses whatever array is assigned at
 * that moment. deleteAllSessions sends one request per entry and calls the view once, after the
 * last callback arrives.
 */
package com.dorrodor.settings.presenter

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.dorrodor.business.model.homeassistant.HomeAssistant
import com.dorrodor.settings.HomeAssistantSessionsContract
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.handleCall

class HomeAssistantSessionPresenter(
        private val view: HomeAssistantSessionsContract.View,
        var homeAssistantList: Array<HomeAssistant>
) : HomeAssistantSessionsContract.Presenter {

    override fun getCurrentSession(): HomeAssistant? {
        return homeAssistantList.firstOrNull {
            it.mobileId == SCSecKeysManager.mobileId
        }
    }

    override fun getActiveSessions(): List<HomeAssistant> {
        return homeAssistantList.filter { it.mobileId != SCSecKeysManager.mobileId }
    }

    override fun updateHomeAssistantSession() {
        // The view is told whether the list still holds this device's own session.
        view.reloadSessions(getCurrentSession() != null)
        view.stopSwipeRefreshLoader()
    }

    override fun deleteAllSessions() {
        // count tallies finished calls, whether they succeed or fail, while lst keeps only the
        // entries whose delete succeeded. With an empty list no request is sent, so the view is
        // never called.
        var count = 0
        val lst = mutableListOf<HomeAssistant>()
        for (homeAssistant in homeAssistantList) {
            // A null mobileId or provider is sent as an empty string.
            JWServicesFactory.AccessAutomation
                    .homeAssistantService.deleteThirdParty(
                    homeAssistant.mobileId ?: "",
                    homeAssistant.provider?.value ?: ""
            ).handleCall(
                    onSuccess = {
                        count += 1
                        lst.add(homeAssistant)
                        if (count >= homeAssistantList.size) {
                            // The callback that brings count up to the list size sends the report.
                            // For three entries, the third callback to arrive sends it, whichever
                            // entries succeeded.
                            view.deleteAllSessionCallback(true, lst.toList())
                        }
                    },
                    onError = {
                        count += 1
                        if (count >= homeAssistantList.size) {
                            view.deleteAllSessionCallback(false, lst.toList())
                        }
                    })
        }
    }

    override fun deleteSession(item: HomeAssistant) {
        JWServicesFactory.AccessAutomation
                .homeAssistantService.deleteThirdParty(
                item.mobileId ?: "",
                item.provider?.value ?: ""
        ).handleCall(
                onSuccess = {
                    view.deleteSingleSession(true, item)
                },
                onError = {
                    if (it is ResponseException) {
                        // Only a ResponseException passes its message to the view; other errors
                        // are reported without one.
                        view.deleteSingleSession(false, item, it.message)
                    } else {
                        view.deleteSingleSession(false, item)
                    }

                })

    }
}
