/*
 * Loads the user's sessions page by page from the authentication service as SessionItemViewModel
 * rows for the generic list model, and ends sessions one at a time or all at once. loadPage puts
 * the current session first on page 1. It then flattens the other sessions, which arrive grouped
 * by platform, tags each with its group's platform and sorts them newest login first. A failed
 * load yields an empty list, and delete failures reach the completion with their error.
 */
package com.dorrodor.settings.viewmodel.sessions

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.business.mappers.toPlatform
import com.dorrodor.business.mappers.toSession
import com.dorrodor.business.model.user.UserSession
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.utils.handleCall

class SessionViewModel(listener: ((Any?) -> Unit)? = null): ModelListViewModel<SessionItemViewModel>(listener) {

    private val authenticationService = JWServicesFactory.getAuthenticationService()

    override val deleteItemMessage: Int = R.string.user_settings_sessions_endSession_message
    override var noItemsTitle: Int  = R.string.user_settings_sessions_noItems
    /**
     * Zero means no details string resource is given.
     */
    override var noItemsDetails: Int = 0

    override fun loadPage(page: Int, completion: (List<SessionItemViewModel>) -> Unit) {
        authenticationService.getSessionsPaged(page, pageSize).handleCall(
            {
                val arrayList = arrayListOf<SessionItemViewModel>()
                // The current session is only listed at the top of the first page
                if (page == 1){
                    // The current session is mapped with the ANDROID platform, matching the
                    // fallback its row applies.
                    it.item?.currentSession?.toSession(UserSession.Platform.ANDROID)?.let { session ->
                        arrayList.add(SessionItemViewModel(session, true))
                    }
                }

                val sessionsItems = it.item?.otherSessions?.items ?: arrayOf()
                val otherSessions = sessionsItems.flatMap { userSessionsDTO->
                    val platformItem = userSessionsDTO.platform?.toPlatform()
                    (userSessionsDTO.sessions ?: listOf()).map { session -> session.toSession(platformItem) }.map { session -> SessionItemViewModel(session, false) }
                }.sortedByDescending { sessionItemViewModel -> sessionItemViewModel.loginDate }

                arrayList.addAll(otherSessions)
                completion(arrayList)
            },
            {
                // A failed load gives the same empty list as having no sessions.
                completion(listOf())
            }
        )
    }

    override fun deleteItem(item: SessionItemViewModel, completion: (Boolean, Throwable?) -> Unit) {
        // Without an id no request is made, and a plain Throwable reports the failure.
        item.session.id?.let {
            authenticationService.closeSessions(listOf(it)).handleCall ({
                completion(true, null)
            }, {
                completion(false, it)
            })
        } ?: run{
            completion(false, Throwable())
        }
    }

    fun deleteAll(completion: (Boolean, Throwable?) -> Unit){
        // All session ids are fetched first, then closed in one call, and a failure at either step
        // reaches the completion.
        authenticationService.sessionIds.handleCall({
            authenticationService.closeSessions(it.items!!.toList()).handleCall ({
                completion(true, null)
            }, {
                completion(false, it)
            })
        },{
            completion(false, it)
        })
    }

    override fun createNew(): SessionItemViewModel {
        // Rows come only from loadPage, so this throws whenever the list model asks for a new
        // item.
        throw IllegalStateException()
    }

}
