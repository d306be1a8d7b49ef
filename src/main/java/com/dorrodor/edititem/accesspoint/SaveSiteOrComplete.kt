/*
 * On error, completes at once; on success, saves the site and chains into ApplySiteOrComplete for
 * the next step.
 */
package com.dorrodor.edititem.accesspoint

internal class SaveSiteOrComplete(private val completion: (Throwable?) -> Unit, private val viewModel: AccessPointEditItemViewModel) : (Throwable?) -> Unit {
	override fun invoke(throwable: Throwable?) = if (throwable != null) completion(throwable) else viewModel.saveSite(ApplySiteOrComplete(completion, viewModel))
}
