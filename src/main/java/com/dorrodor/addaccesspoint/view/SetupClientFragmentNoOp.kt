package com.dorrodor.addaccesspoint.view

/**
 * Callback that does nothing
 */
internal object SetupClientFragmentNoOp : () -> Unit {
    /**
     * Invoking it has no effect; the object is a single instance shared by every caller.
     */
    override fun invoke() {
    }

}
