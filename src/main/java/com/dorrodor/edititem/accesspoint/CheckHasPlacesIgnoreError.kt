package com.dorrodor.edititem.accesspoint

// the error is ignored
object CheckHasPlacesIgnoreError : (Throwable) -> Unit {
	/**
	 * Stateless singleton, so one instance serves every caller; nothing is logged.
	 */
	override fun invoke(error: Throwable) {}
}
