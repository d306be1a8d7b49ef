package com.dorrodor.addaccesspoint.view

/**
 * Handler for the result of saving and finalizing the access point configuration
 */
internal class SaveAndFinalizeResult(private val configureFragment: ConfigureAccessPointFragment) : (Boolean?, Boolean) -> Unit {
    override fun invoke(saved:  Boolean?, isalreadyFinal: Boolean) {
        // null means no result and leads to the report; false does nothing; only true notifies the
        // listener, when one is set.
        if (saved != null) {
            if (saved == true) {
                configureFragment.listener?.onAccessPointConfigurationSaved(configureFragment.viewModel, true,
                    isalreadyFinal)
            }
        } else {
            // No result, go to the report
            configureFragment.proceedToReport()
        }
    }
}
