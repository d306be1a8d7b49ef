/*
 * When invoked, asks the fragment to refresh its view pager via updateViewPager.
 */
package com.dorrodor.accesspoint.view

private class UpdateViewPagerAction(private val fragment: AccessPointCommonFragment) : () -> Unit {
    override fun invoke() = fragment.updateViewPager()
}
