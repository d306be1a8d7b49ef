package com.dorrodor.firstsetup.viewmodel

import androidx.databinding.BaseObservable

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.services.user.request.PasswordStrengthRequest
import com.brivemex.sdk.api.services.user.response.PasswordStrengthResponseDTO
import com.dorrodor.utils.handleCall

import java.util.Timer
import java.util.TimerTask

/**
 *  This is the View model validating the password and checking if the password have leaked before from API
 *
 */
class ValidatePasswordViewModel : BaseObservable() {

    private var timerTask: TimerTask? = null
    var isLeaked: Boolean? = null
        private set
    var isFinished = true
        private set

    /**
     * TimerTask.run executes on this Timer's own thread, so the listener calls made in run do not
     * arrive on the caller's thread.
     */
    private val timer = Timer()
    private val service = JWServicesFactory.getUserService()
    var listener: Listener? = null

    /**
     * Interface to listen the for the check is finished or not and the password is leaked
     *
     */
    interface Listener {
        fun checkStateChanged(viewModel: ValidatePasswordViewModel, isFinished: Boolean)
        fun onPasswordChecked(
            viewModel: ValidatePasswordViewModel,
            password: String,
            isLeaked: Boolean?
        )
    }

    /**
     * This Fun is used to check the leaked password
     *
     * @param password user entered password
     * @param isPasswordValid user entered password meets password requirements or not
     */
    fun validate(password: String, isPasswordValid: ((String) -> Boolean)) {
        val isValid = isPasswordValid(password)
        // Cancelling the pending task means only the latest password reaches the server.
        timerTask?.cancel()
        timerTask = null
        // Reports the check as finished while waiting; it switches to unfinished only when the
        // request starts.
        checkStateChanged(true)
        if (isValid) {
            timerTask = object : TimerTask() {
                override fun run() {
                    // A task replaced by a newer validate call does nothing, even if it had
                    // already started.
                    if (this === timerTask) {
                        checkStateChanged(false)
                        service.checkPasswordStrength(PasswordStrengthRequest(password)).handleCall(
                            { response: ResponseItem<PasswordStrengthResponseDTO> ->
                                isLeaked = response.item.isLeaked
                                onPasswordChecked(password, response.item.isLeaked)
                                checkStateChanged(true)
                            },
                            { _: Throwable ->
                                isLeaked = null
                                onPasswordChecked(password, null)
                                checkStateChanged(true)
                            }
                        )
                    }
                }
            }
            // The 500 ms delay restarts on every call, so rapid typing sends only one request.
            timer.schedule(timerTask, 500)
        } else {
            // Passwords that fail the local rules are never sent; the leak state is cleared.
            isLeaked = null
            onPasswordChecked(password, null)
        }
    }

    private fun checkStateChanged(isFinished: Boolean) {
        this.isFinished = isFinished
        listener?.let { it.checkStateChanged(this, isFinished) }
    }

    private fun onPasswordChecked(password: String, isLeaked: Boolean?) {
        this.isLeaked = isLeaked
        listener?.onPasswordChecked(this, password, isLeaked)
    }
}
