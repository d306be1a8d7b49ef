/*
 * Passes a thrown error straight to a completion that takes a non-null Throwable.
 */
package com.dorrodor.users.viewmodel

internal class AssignTimerProfileOnError(private val completion: (error: Throwable) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) = completion(it)
}
