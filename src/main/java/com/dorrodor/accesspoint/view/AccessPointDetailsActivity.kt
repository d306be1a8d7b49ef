/*
 * Shows an access point's end-user details as a two-tab pager (commands and users), loading the
 * access point's whitelist first if it is empty. The access point comes in as a JSON string under
 * the "AccessPoint" extra and is decoded lazily. The decoded object is then shared by the view
 * model reset, the cloud live handler pool (started in onResume, stopped in onPause and onStop)
 * and the websocket listener. Selecting a tab pops the whole fragment back stack and then notifies
 * that tab's fragment through PlaceFragmentInterface, with the users tab gated by an app-version
 * check. The companion startActivity chooses the installer activity or one of two end-user
 * activities and writes the extras this class reads.
 */
package com.dorrodor.accesspoint.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.CloudLiveHandlerPool
import com.dorrodor.business.FirmwareDownloadUpdateNotifier
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.restartFromHome
import com.dorrodor.databinding.AccessPointDetailsEndUserActivityBinding
import com.dorrodor.installer.accesspointdetails.view.AccessPointDetailsForInstallerActivity
import com.dorrodor.installer.commands.adapter.AccessPointCommandsAdapter
import com.dorrodor.users.view.UsersFragment
import com.dorrodor.utils.AppConfigurationChecker
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.Settings

/**
 * Access Point Details Activity (one tab for Details and one tab for Users) USED ONLY FON END-USER
 * (because access point commands (status and commands) are different for INSTALLER/END-USER)
 * Bundle: AccessPoint serialized
 */
class AccessPointDetailsActivity : SCActivity() {

    lateinit var binding: AccessPointDetailsEndUserActivityBinding

    /**
     * Built on first access, which is in init after any whitelist sync; it asserts the extras are
     * non-null and passes the same bundle to both page fragments.
     */
    internal val adapter by lazy { PagerAdapter(supportFragmentManager, intent.extras!!) }
    /**
     * Reads the JSON string that startActivity stores under "AccessPoint"; if the extra is
     * missing, Gson returns null for the null input and the !! throws.
     */
    private val accessPoint by lazy { SCBundleUtils.gson.fromJson(intent.extras?.getString("AccessPoint"), AccessPoint::class.java)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = AccessPointDetailsEndUserActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // Resets the view model with this access point before any page fragment is created.
        AccessPointDetailsViewModel.reset(accessPoint)

        // Register listener to get notified when access point id changes
        JWWebSocket.registerListener(webSocketListener)

        // We want the synchronization to happen before init, otherwise the whitelist would be empty
        if (accessPoint.whitelist.isEmpty()) {
            // The title is set only in the sync branch, so it shows while the progress dialog is
            // up.
            title = accessPoint.name
            showProgressDialog()
            // The callback's three arguments are ignored, so init runs whether or not the
            // whitelist update succeeded.
            AccessPointStatusSynchronizer.updateWhitelist(accessPoint, false) { _, _, _ ->
                hideProgressDialog()
                init()
            }
        } else {
            init()
        }
    }

    /**
     * Once we have a full access point object with a whitelist, we can init and set up the pager
     */
    private fun init() {
        binding.viewPager.adapter = adapter

        // tab layout
        binding.tabLayout.apply {
            applyFont(WLFonts.Type.regular.typeface)
            setupWithViewPager(binding.viewPager)
            visibility = View.VISIBLE
            // Tab index equals Page ordinal because setupWithViewPager creates tabs in adapter
            // order, and getItem maps position to Page.values()[position].
            PagerAdapter.Page.values().forEach {
                getTabAt(it.ordinal)?.text = JWLocalizer.get(it.title, this@AccessPointDetailsActivity)
                getTabAt(it.ordinal)?.setIcon(it.iconResId)
            }

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab == null) return
                    val page = PagerAdapter.Page.values()[tab.position]

                    // callback when a tab is selected and closes all open fragments
                    val checkIfItIsStillValidAndSelectTab = {
                        // close all open fragments
                        for (i in 0..supportFragmentManager.backStackEntryCount) {
                            supportFragmentManager.popBackStackImmediate()
                        }

                        val placeFragment = adapter.getItem(page)
                        if (placeFragment?.isFragmentAdded() == true) {
                            placeFragment.onSelected()
                        }
                    }

                    // If the selected one is users, check for a new app version first
                    if (page == PagerAdapter.Page.USERS) {
                        // The check answers through a callback; selecting tab 0 fires
                        // onTabSelected again for MAIN, which runs the pop-and-select path.
                        AppConfigurationChecker.checkNewVersion(this@AccessPointDetailsActivity, accessPoint) { needsUpdate ->
                            if (needsUpdate) {
                                // go back to the first tab instead of opening "users"
                                binding.tabLayout.apply {
                                    selectTab(getTabAt(0))
                                }
                            } else {
                                // allow selection
                                checkIfItIsStillValidAndSelectTab.invoke()
                            }
                        }
                    } else {
                        // other pages are always valid
                        checkIfItIsStillValidAndSelectTab.invoke()
                    }
                }

                override fun onTabUnselected(p0: TabLayout.Tab?) {}

                override fun onTabReselected(p0: TabLayout.Tab?) {}
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; it is paired with the stop calls in onPause and onStop.
        CloudLiveHandlerPool.start(accessPoint)
    }

    override fun onPause() {
        super.onPause()
        CloudLiveHandlerPool.stop(accessPoint)
    }

    override fun onStop() {
        super.onStop()
        // In a normal pause-then-stop sequence, stop is called twice for the same access point.
        CloudLiveHandlerPool.stop(accessPoint)
    }

    override fun onDestroy() {
        super.onDestroy()
        FirmwareDownloadUpdateNotifier.unregister() // for Firmware Updates
        // Unregisters the listener registered in onCreate, so id-change events stop reaching a
        // destroyed activity.
        JWWebSocket.unregisterListener(webSocketListener)
    }

    override fun canPopFragment(): Boolean {
        // True while the back stack holds entries; tab selection empties this stack.
        return supportFragmentManager.backStackEntryCount > 0
    }

    override fun avoidSnackbarForConnectionStatusEvents() = false

    override fun checkLocationBLEPermissions() = true

    /**
     * Pager adapter
     */
    class PagerAdapter(fragmentManager: FragmentManager, extras: Bundle) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Declaration order fixes tab order, since ordinals double as pager positions.
         */
        enum class Page {
            MAIN, USERS;

            val title: Int
                get() = when (this) {
                    MAIN -> R.string.accessPoint_endUser_details_commands
                    USERS -> R.string.accessPoint_endUser_details_users
                }

            val iconResId: Int
                get() {
                    return when (this) {
                        MAIN -> R.drawable.ic_command
                        USERS -> R.drawable.ic_mn_users
                    }
                }
        }

        /**
         * Both fragments are created when the adapter is constructed and kept in fields, so
         * getItem returns the same instances each time.
         */
        val fragmentAccessPointDetails = AccessPointDetailsFragment.getInstance(extras, AccessPointCommandsAdapter.Filter.ALL)
        var fragmentUsers = UsersFragment.getInstance(null, extras)

        /**
         * Positions outside 0..1 make the array index throw.
         */
        override fun getItem(position: Int): Fragment = when (Page.values()[position]) {
            Page.MAIN -> fragmentAccessPointDetails
            Page.USERS -> fragmentUsers
        }

        fun getItem(page: Page) = getItem(page.ordinal) as? PlaceFragmentInterface
        /**
         * Fixed at the two Page entries; adding a Page also needs this count changed.
         */
        override fun getCount() = 2
    }

    /**
     * Implemented by pager fragments that react to their tab being selected
     */
    interface PlaceFragmentInterface {
        /**
         * Checked before onSelected so a fragment that is not attached is not notified.
         */
        fun isFragmentAdded(): Boolean
        fun onSelected()
    }

    // Listener to pass access point changed events into the details screen
    private val webSocketListener = object : JWWebSocket.Listener() {
        // Handles an access point receiving a new id after installer pairing.
        override fun onAccessPointInstallerPaired(accessPointId: String, newAccessPointId: String) {
            super.onAccessPointInstallerPaired(accessPointId, newAccessPointId)

            // Check that the changed id corresponds to the opened access point one
            if (accessPointId != accessPoint.scId) return

            // Get updated access point
            showProgressDialog()
            // The callback gets the updated access point or null. On success, this activity
            // finishes and a new one starts with forceRestart, so no reorder flag is added.
            AccessPointStatusSynchronizer.onAccessPointIdChanged(accessPointId, newAccessPointId) {
                hideProgressDialog()
                if (it != null) {
                    finish()
                    startActivity(this@AccessPointDetailsActivity, it, null, forceRestart = true)
                } else {
                    // SYNC ERROR (LOGOUT ERROR)
                    restartFromHome()
                }
            }
        }
    }

    companion object {
        /**
         * A null context makes this a no-op; in installer mode it delegates and ignores
         * forceRestart.
         */
        fun startActivity(context: Context?, accessPoint: AccessPoint, jwBleDevice: JWBleDevice?, forceRestart: Boolean = false, renewSim: Boolean = false) {
            if (context == null) return

            // INSTALLER MODE
            if (AvailableFeaturesChecker.isInstallerMode()) {
                AccessPointDetailsForInstallerActivity.startActivity(context, accessPoint, jwBleDevice, renewSim = renewSim)
                return
            }

            // END-USER MODE
            val targetActivityEndUser = Settings.get(context).getEndUserHomeLevel() == MyAccessPointDetailsActivity::class.java.name
            Intent(context, if (targetActivityEndUser) MyAccessPointDetailsActivity::class.java else AccessPointDetailsActivity::class.java).apply {
                // An existing MyAccessPointDetailsActivity is brought to the front unless a
                // restart is forced; this activity never gets the flag.
                if (!forceRestart && targetActivityEndUser) addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                // Starts from the BLE device's bundle when one is produced, otherwise from an
                // empty bundle.
                val b = SCBundleUtils.putBluetoothDevice(jwBleDevice) ?: Bundle()
                // Stored as a serializable String, which the accessPoint property reads back with
                // getString.
                b.putSerializable("AccessPoint", SCBundleUtils.gson.toJson(accessPoint))
                b.putBoolean("renewSim", renewSim)
                putExtras(b)
                context.startActivity(this)
            }
        }
    }
}
