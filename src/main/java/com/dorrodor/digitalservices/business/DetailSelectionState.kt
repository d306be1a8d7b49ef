/*
 * Models a three-level drill-down on a detail screen: the access point list, then a user list,
 * then a mobile list. Each state exposes the transitions it allows and returns the next state, so
 * callers replace their held state with the result. States are Serializable so the current level
 * can be saved and restored. Back navigation depends on how a MobileSelection was reached.
 */
package com.dorrodor.digitalservices.business

import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.digitalservice.AutomationViewAccessRight
import com.dorrodor.business.model.user.User
import java.io.Serializable

sealed class DetailSelectionState : Serializable{
    // Hub(list of) selected
    object AccessPointSelection : DetailSelectionState() {
        /**
         * Managers move to the user list with automation data shown; everyone else skips the user
         * list and goes straight to the mobile list, with no whitelisted user and myUser as the
         * current user.
         */
        fun getNewStateOnAccessPointSelected(accessPoint: AccessPoint, myUser: User?): DetailSelectionState =
            if (accessPoint.iAmTheManager()) UserSelection(accessPoint, true) else MobileSelection(
                accessPoint,
                null,
                myUser,
                true
            )

        /**
         * When the access right has no access point, the state does not change and stays
         * AccessPointSelection.
         */
        fun getNewStateOnAccessPointSelected(automationViewAccessRight: AutomationViewAccessRight, myUser: User?):
                DetailSelectionState = automationViewAccessRight.accessPoint?.let {
            UserSelection(it, automationViewAccessRight.showAutomationData)
        } ?: this
    }

    // User(list of) selected
    class UserSelection(val accessPoint: AccessPoint, val showAutomationData: Boolean) : DetailSelectionState() {
        /**
         * The showAutomationData flag chosen at access point selection is carried forward into the
         * mobile level.
         */
        fun getNewStateOnUserSelected(user: WhitelistedUser, myUser: User?): DetailSelectionState =
            MobileSelection(accessPoint, user, myUser, showAutomationData)

        fun getNewStateOnBack(): DetailSelectionState = AccessPointSelection

    }

    // Mobile(list of) selected
    class MobileSelection(
        val accessPoint: AccessPoint,
        val whitelistedUser: WhitelistedUser?,
        val currentUser: User?,
        val showAutomationData: Boolean
    ) : DetailSelectionState() {

        /**
         * A MobileSelection reached straight from the access point list has a null
         * whitelistedUser, so Back skips the user list and returns to AccessPointSelection.
         */
        fun getNewStateOnBack(): DetailSelectionState =
            if (whitelistedUser != null)
                UserSelection(accessPoint, showAutomationData)
            else
                AccessPointSelection
    }
}
