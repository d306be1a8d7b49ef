/*
 * When invoked, tells the UI that an empty profile send is pending, then sends the emptyCopy of
 * the stored parameters through sendTimebandUseCase.sendProfile, passing on the same completion
 * and UI callbacks.
 */
package com.dorrodor.accesspoint.usecase.sendtimeband

private class EmptyProfileCallback(
    private val uiInteractionRequest: (SendTimebandUIInteraction) -> Unit,
    private val sendParameters: SendTimebandUseCase.SendParameters,
    private val sendTimebandUseCase: SendTimebandUseCase,
    private val timebandCompletion: (SendTimebandUseCase.Result) -> Unit
) : () -> Unit {
    override fun invoke() {

        uiInteractionRequest(SendTimebandUIInteraction.OnEmptyProfilePending)
        val parametersForEmptyProfile = sendParameters.emptyCopy
        sendTimebandUseCase.sendProfile(
            parametersForEmptyProfile,
            timebandCompletion,
            uiInteractionRequest
        )
    }
}
