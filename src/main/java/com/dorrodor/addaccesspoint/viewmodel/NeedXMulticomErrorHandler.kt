/*
 * Error callback that ignores the Throwable, which may be null, and always reports
 * completion(false).
 */
package com.dorrodor.addaccesspoint.viewmodel

class NeedXMulticomErrorHandler(private val completion: (needMulticom: Boolean) -> Unit) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        completion(false)
    }
}
