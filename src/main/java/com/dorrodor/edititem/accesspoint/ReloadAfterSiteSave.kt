/*
 * Resets the site edit checker only on success, then reloads the box forms and reports the result
 * either way.
 */
package com.dorrodor.edititem.accesspoint

internal class ReloadAfterSiteSave(private val viewModel: AccessPointEditItemViewModel, private val completion: (Throwable?) -> Unit) : (Throwable?) -> Unit {
	override fun invoke(throwable: Throwable?) {
		if (throwable == null) viewModel.didEditCheckerSite.reset()
		viewModel.reloadBoxForms()
		completion(throwable)
	}
}
