/*
 * Shows the details of one access point in a tabbed pager, taking it from the launching intent's
 * JSON extra or else from the last stored database record. onCreate resets the shared details view
 * model with it, registers a web-socket listener, and builds the tabs through init either at once
 * or, when the whitelist is empty, only after a whitelist update returns. Live cloud handling runs
 * between onResume and onPause or onStop, and the listener is removed in onDestroy. When the
 * server reports that this access point was paired under a new id, the screen replaces itself with
 * a details screen for the new record or restarts from home.
 */
package com.dorrodor.accesspoint.view

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.dorrodor.SCApplication
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.CloudLiveHandlerPool
import com.dorrodor.business.CookieConsentManager
import com.dorrodor.business.FirmwareDownloadUpdateNotifier
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.checkAppVersion
import com.dorrodor.common.view.checkForInvalidAgreements
import com.dorrodor.common.view.checkForNewAccessPoints
import com.dorrodor.common.view.restartFromHome
import com.dorrodor.database.DataBase
import com.dorrodor.databinding.AccessPointMyDetailsEndUserActivityBinding
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.utils.AppConfigurationChecker
import com.dorrodor.utils.GeofenceSetupService
import com.dorrodor.utils.SCBundleUtils

class MyAccessPointDetailsActivity : SCMenuLeftActivity(){

    /**
     * Null when _binding holds another binding type, in which case init returns without building
     * any tabs.
     */
    private val binding get()=_binding as? AccessPointMyDetailsEndUserActivityBinding


    /**
     * Built on first use in init or onNewIntent, both after onCreate has put the AccessPoint
     * extra, so the extras are present by then.
     */
    private val adapter by lazy {
        AccessPointDetailsActivity.PagerAdapter(
            supportFragmentManager, intent.extras!!
        )
    }


    // Falls back to the last stored access point when none was passed in the extras
    private val accessPoint: AccessPoint by lazy {
        // Gson returns null for a null string, so a missing extra falls through to the database;
        // last() throws if no access point is stored.
        SCBundleUtils.gson.fromJson(
            intent.extras?.getString("AccessPoint"),
            AccessPoint::class.java
        ) ?:
        DataBase.getAccessPointDao().getAll().last()!!.toAccessPoint()
    }

    override fun getViewBinding(): ViewBinding = AccessPointMyDetailsEndUserActivityBinding.inflate(layoutInflater)

    override fun canPopFragment() = supportFragmentManager.backStackEntryCount > 0

    override fun avoidSnackbarForConnectionStatusEvents() = false

    override fun checkLocationBLEPermissions() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        AccessPointDetailsViewModel.reset(accessPoint)

        SCApplication.get(this).onAppStarted()

        JWWebSocket.registerListener(webSocketListener)
        checkAppVersion {
            checkForInvalidAgreements()
            checkForNewAccessPoints()
        }

        // Writes the resolved access point back into the extras so the pager's fragments, which
        // are built from these extras, see it even when it came from the database.
        intent.putExtras(Bundle().also{it.putSerializable("AccessPoint", SCBundleUtils.gson.toJson(accessPoint))})

        // An access point without a whitelist first fetches one; only the name is shown as title
        // until the callback hides the progress dialog and builds the tabs.
        if(accessPoint.whitelist.isEmpty()){
            title = accessPoint.name
            showProgressDialog()
            AccessPointStatusSynchronizer.updateWhitelist(accessPoint, false){ _, _, _ ->
                hideProgressDialog()
                init()
            }
        }else{
            init()
        }
        CookieConsentManager.shared.askConsent(this)
    }

    private fun init(){
        val binding = binding ?: return
        binding.viewPager.adapter = adapter
        binding.tabLayout.applyFont(WLFonts.Type.regular.typeface)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.isVisible = true
        // Tabs are matched to Page constants by ordinal, so the Page order must follow the
        // adapter's page order; a position with no tab is skipped.
        AccessPointDetailsActivity.PagerAdapter.Page.values().forEach{page->
            binding.tabLayout.getTabAt(page.ordinal)?.also{ tab->
                tab.text = JWLocalizer.get(page.title, this)
                tab.setIcon(page.iconResId)
            }
        }
        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?:return
                // The tab position indexes Page.values(), so position 2 selects the third Page
                // constant.
                AccessPointDetailsActivity.PagerAdapter.Page.values()[tab.position].also{ page->
                    val function={
                        if (!supportFragmentManager.isDestroyed) {
                            (0..supportFragmentManager.backStackEntryCount).forEach {
                                // Clears the pushed fragments so the selected page is not covered
                                // by them, then notifies that page's fragment only if it is
                                // already attached.
                                supportFragmentManager.popBackStackImmediate()
                            }
                            adapter.getItem(page)?.takeIf{it.isFragmentAdded()}?.onSelected()
                        }
                    }
                    // The users tab is gated by a version check; a true result selects the first
                    // tab, which runs this listener again for that page instead of showing users.
                    if(page == AccessPointDetailsActivity.PagerAdapter.Page.USERS){
                        // A positive version check sends the user back to the first tab instead
                        AppConfigurationChecker.checkNewVersion(this@MyAccessPointDetailsActivity, this@MyAccessPointDetailsActivity.accessPoint){
                            if(it) this@MyAccessPointDetailsActivity.binding?.tabLayout?.apply{
                                selectTab(getTabAt(0))
                            } else{
                                function()
                            }
                        }
                    } else{
                        function()
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Started on every resume and stopped in both onPause and onStop, so a normal pause
        // followed by stop calls stop twice for one start.
        CloudLiveHandlerPool.start(accessPoint)
        GeofenceSetupService.start(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Writes into the details fragment's existing arguments bundle; a null intent or missing
        // extra stores false, and a fragment without arguments gets nothing.
        adapter.fragmentAccessPointDetails.arguments?.putBoolean("renewSim", intent?.getBooleanExtra("renewSim", false) ?: false)
    }

    override fun onPause() {
        super.onPause()
        CloudLiveHandlerPool.stop(accessPoint)
    }

    override fun onStop() {
        super.onStop()
        CloudLiveHandlerPool.stop(accessPoint)
    }

    override fun onDestroy() {
        super.onDestroy()
        FirmwareDownloadUpdateNotifier.unregister()
        JWWebSocket.unregisterListener(webSocketListener)
    }

    /**
     * Property initializers run when the activity is constructed, so this listener exists before
     * onCreate registers it.
     */
    private val webSocketListener = object: JWWebSocket.Listener() {
        override fun onAccessPointInstallerPaired(accessPointId: String, newAccessPointId: String) {
            super.onAccessPointInstallerPaired(accessPointId, newAccessPointId)

            // Events for any other access point id are ignored.
            if(accessPointId != accessPoint.scId)return

            showProgressDialog()
            AccessPointStatusSynchronizer.onAccessPointIdChanged(accessPointId, newAccessPointId){
                hideProgressDialog()
                // A non-null result is the re-keyed access point, opened in a new details screen
                // after this one finishes; null means no replacement was found.
                if(it!=null){
                    finish()
                    AccessPointDetailsActivity.startActivity(this@MyAccessPointDetailsActivity, it, null, true)
                } else{
                    restartFromHome()
                }
            }

        }
    }
}
