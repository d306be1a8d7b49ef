/*
 * A single stateless instance that can serve wherever a no-argument callback is needed.
 */
package com.dorrodor.edititem.accesspoint

// does nothing
object SetupClientFragmentNoOp : (() -> Unit) {
	override fun invoke() {}
}
