/*
 * Serves the primary and secondary emails of the user held by UserProvider and refreshes that user
 * from the user service. updateUser fetches the profile, replaces userProvider.user, and then asks
 * the view to reload, so the getters return the new data. On failure, the error is logged and only
 * the refresh loader is stopped.
 */
package com.dorrodor.settings.presenter

import com.brivemex.sdk.api.services.authentication.AuthenticationServiceDao
import com.brivemex.sdk.api.services.user.UserServiceDao
import com.dorrodor.business.model.user.User
import com.dorrodor.settings.UserEmailsContract
import com.dorrodor.settings.model.UserProvider
import com.dorrodor.utils.handleCall
import timber.log.Timber

class UserEmailsPresenter(
        private val view: UserEmailsContract.View,
        private val userProvider: UserProvider,
        private val userService: UserServiceDao,
        private val authenticationService: AuthenticationServiceDao
) : UserEmailsContract.Presenter {

    override fun start() {

    }

    override fun stop() {

    }

    override fun getPrimaryEmail(): String {
        return userProvider.user.email
    }

    override fun userHasSecondaryEmail(): Boolean {
        // Returns true when the user has at least one address in otherEmails.
        return !userProvider.user.otherEmails.isEmpty()
    }

    override fun getSecondaryEmails(): List<String> {
        return userProvider.user.otherEmails
    }

    override fun updateUser() {
        userService.getUserProfile(false).handleCall({
            // The user must be replaced before reloadEmails, so that the view's reads through
            // these getters see the new profile.
            userProvider.user = User(it.item)
            view.reloadEmails()
            view.stopSwipeRefreshLoader()
        }, {
            // On error the loader is stopped, but the emails are left as they were.
            Timber.e(it)
            view.stopSwipeRefreshLoader()
        })
    }
}
