/*
 * Error callback that reports false to completion for any error, including null.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class NeedXMulticomErrorCompletion(val completion: (Boolean) -> Unit) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        completion(false)
    }
}
