/*
 * Shows a fixed manuals website in a web view under a localized title. getUrl passes the constant
 * address straight to the callback.
 */
package com.dorrodor.installer.accesspointdetails.view

import com.dorrodor.R
import com.dorrodor.common.view.MainWebViewFragment
import com.dorrodor.common.view.WebViewFragment

class ManualsWebSiteFragment : WebViewFragment() {
	
	companion object {
		fun getInstance(): ManualsWebSiteFragment {
			return ManualsWebSiteFragment()
		}
	}
	
	override val title: String
		get() = getLocalized(R.string.manualsWebSite_title)
	
	override fun getUrl(getUrlCallback: MainWebViewFragment.GetUrlCallback) {
		getUrlCallback.getUrl("https://manuals.example/support/specialist/")
	}
}
