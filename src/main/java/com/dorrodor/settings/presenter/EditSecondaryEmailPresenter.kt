/*
 * Makes one given secondary email the primary address, or removes it, through the user service.
 * Each action shows the loader first. On success, it copies the returned email fields into the
 * stored user through UserProvider, hides the loader and pops the view. On error, it logs the
 * failure, hides the loader and shows an error dialog. The values returned by handleCall are not
 * kept, and start() and stop() do nothing.
 */
package com.dorrodor.settings.presenter

import com.brivemex.sdk.api.services.user.UserServiceDao
import com.brivemex.sdk.api.services.user.response.EmailAndOtherEmailsResponse
import com.brivemex.sdk.api.services.user.response.OtherEmailsResponse
import com.dorrodor.settings.EditSecondaryEmailContract
import com.dorrodor.settings.model.UserProvider
import com.dorrodor.utils.handleCall

import timber.log.Timber

class EditSecondaryEmailPresenter(
    private val view: EditSecondaryEmailContract.View,
    private val email: String,
    private val userProvider: UserProvider,
    private val userServiceDao: UserServiceDao
) : EditSecondaryEmailContract.Presenter {
    override fun makePrimaryEmail() {
        view.showLoader()
        handleCall(userServiceDao.primaryEmailUpdate(email),
            {
                updateUserEmails(it)
                view.hideLoader()
                view.pop()
            },
            {
                Timber.e(it)
                errorOnNetworkCall(it)
            })
    }

    /**
     * Only non-null fields overwrite the user; reassigning through UserProvider writes the result
     * back to Settings.
     */
    private fun updateUserEmails(it: EmailAndOtherEmailsResponse) {
        val user = userProvider.user
        if (it.item?.email != null) {
            user.email = it.item.email
        } else {
            Timber.d("null in updatePrimaryEmail response")
        }
        if (it.item?.otherEmails != null) {
            user.otherEmails = it.item.otherEmails
        } else {
            Timber.d("null in updatePrimaryEmail response")
        }
        userProvider.user = user
    }

    /**
     * The removal response supplies only the other-emails list, so the primary email is left
     * unchanged.
     */
    private fun updateUserEmails(it: OtherEmailsResponse) {
        if (it.item?.otherEmails != null) {
            val user = userProvider.user
            user.otherEmails = it.item.otherEmails
            userProvider.user = user
        } else {
            Timber.d("null in removeSecondaryEmail response")
        }
    }

    private fun errorOnNetworkCall(throwable: Throwable) {
        view.hideLoader()
        view.showErrorDialog(throwable)
    }

    override fun start() {
    }

    override fun deleteSecondaryEmail() {
        view.showLoader()
        handleCall(userServiceDao.removeSecondaryEmail(email),
            {
                updateUserEmails(it)
                view.hideLoader()
                view.pop()
            },
            {
                Timber.e(it)
                errorOnNetworkCall(it)
            })
    }

    override fun getEmail(): String = email

    override fun stop() {
    }
}
