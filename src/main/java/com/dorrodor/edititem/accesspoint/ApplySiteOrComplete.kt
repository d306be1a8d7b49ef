/*
 * Forwards any error to the completion; otherwise applies the site, with ReloadAfterSiteSave
 * reloading forms and completing afterwards.
 */
package com.dorrodor.edititem.accesspoint

internal class ApplySiteOrComplete(private val completion: (Throwable?) -> Unit, private val viewModel: AccessPointEditItemViewModel) : (Throwable?) -> Unit {
	override fun invoke(throwable: Throwable?) {
		if (throwable != null) completion(throwable) else viewModel.applySite(ReloadAfterSiteSave(viewModel, completion))
	}
}
