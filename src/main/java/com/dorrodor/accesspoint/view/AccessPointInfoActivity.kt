/*
 * Shows one access point in a tabbed pager. The first page always shows the access point; a second
 * page shows the device only when the access point's permissions allow it. `startActivity` passes
 * both objects as Gson JSON strings in the intent extras. `onCreate` parses them back, using empty
 * default objects when parsing yields null. The device view model is built lazily from the
 * "Device" extra and must exist before the device fragment is created. Selecting a tab updates
 * `selectedTab`, sends a tracking event and rebuilds the options menu.
 */
package com.dorrodor.accesspoint.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AccessPointInfoActivityBinding
import com.dorrodor.installer.automationsystems.listview.devices.details.DeviceInfoFragment
import com.dorrodor.installer.automationsystems.listview.devices.details.DeviceInfoViewModel
import com.dorrodor.traking.Tracker
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.SCBundleUtils

class AccessPointInfoActivity : SCActivity() {

    companion object {
        /**
         * A null context returns at once and nothing is started. Otherwise both objects are
         * written as JSON strings under fixed keys that `onCreate`, the view-model factory and the
         * fragments read back.
         */
        fun startActivity(context: Context?, accessPoint: AccessPoint, device: Device?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, AccessPointInfoActivity::class.java)

            // Each bundle is merged into the intent's extras by `putExtras`. The keys differ, so
            // both entries survive.
            Bundle().apply {
                putSerializable("AccessPoint", SCBundleUtils.gson.toJson(accessPoint))
            }.run { intent.putExtras(this) }

            Bundle().apply {
                putSerializable("Device", SCBundleUtils.gson.toJson(device))
            }.run { intent.putExtras(this) }

            context.startActivity(intent)
        }
    }

    private lateinit var binding: AccessPointInfoActivityBinding
    /**
     * The starting value matches page 0, the page the pager shows first.
     */
    private var selectedTab = AccessPointInfoTabs.AUTOMATION
    /**
     * The factory runs once, on first access. A missing "Device" extra or one that parses to null
     * gives the view model an empty `Device()`.
     */
    private val deviceInfoViewModel: DeviceInfoViewModel by viewModels {
        val device = SCBundleUtils.gson.fromJson(intent.extras?.getString("Device"), Device::class.java) ?: Device()
        DeviceInfoViewModel.Companion.Factory(device)
    }

    override fun getMainTitleToolbar(): CharSequence {
        return getLocalized(R.string.accessPoint_info_title)
    }

    override fun executeGoBack() {
        finish()
    }

    override fun hasParentActivity(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccessPointInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        val adapter = ViewPagerAdapter(supportFragmentManager)

        // With no extras, `getString` returns null and Gson's `fromJson` returns null for null
        // input, so the `AccessPoint()` default is used.
        val bundle = intent.extras ?: Bundle()

        val accessPoint = SCBundleUtils.gson.fromJson(bundle.getString("AccessPoint"), AccessPoint::class.java) ?: AccessPoint()

        // The fragment receives the whole extras bundle. `addFragment` later assigns the same
        // extras as its arguments again.
        val infoFragment = AccessPointInfoFragment.getInstance(bundle)
        // Creates the shared view model before the device fragment is built
        deviceInfoViewModel
        val deviceInfoFragment = DeviceInfoFragment.instance()

        // One permissions object decides both whether the device tab appears and whether the
        // warranty row is shown.
        val permissions = AccessPointPermissionsManager(accessPoint)

        adapter.addFragment(infoFragment, R.string.accessPointInfo_tab_accessPoint)

        if (permissions.can(AccessPointPermissionsManager.Action.ENDUSER_VIEW_DEVICE_INFO)) {
            adapter.addFragment(deviceInfoFragment, R.string.accessPointInfo_tab_device)
            // A limit of 2 keeps the adjacent page alive when the user switches pages, so neither
            // page is torn down.
            binding.viewPager.offscreenPageLimit = 2

            binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // DO Nothing
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // DO Nothing
                }

                // `fromPosition` maps the tab index to the enum, and unknown indexes fall back to
                // `AUTOMATION`. For example, position 1 gives `DEVICE` and tracks the device-tab
                // event. `invalidateOptionsMenu` then rebuilds the menu for the newly selected
                // tab.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    title = mainTitleToolbar
                    selectedTab = AccessPointInfoTabs.fromPosition(tab.position)

                    Tracker.track(
                        when (selectedTab) {
                            AccessPointInfoTabs.AUTOMATION -> TrackerAction.AUTOMATION_SYSTEMS_TAB_INFO_SELECTED
                            AccessPointInfoTabs.DEVICE -> TrackerAction.AUTOMATION_SYSTEMS_TAB_DEVICE_SELECTED
                        }
                    )
                    invalidateOptionsMenu()
                }
            })

            // Tab labels come from the adapter's `getPageTitle`, so their order is the order in
            // which `addFragment` was called.
            binding.tabs.setupWithViewPager(binding.viewPager)
            binding.tabs.applyFont(WLFonts.Type.regular.typeface, true)

        } else {
            // With a single page there is nothing to switch between, so the tab strip is hidden.
            binding.viewPager.isHorizontalScrollBarEnabled = false
            binding.tabs.isVisible = false
        }

        // Both `addFragment` calls run before this assignment, so the pager sees the full page
        // list when it is attached.
        binding.viewPager.adapter = adapter
        title = mainTitleToolbar

        if (permissions.can(AccessPointPermissionsManager.Action.ENDUSER_VIEW_CLIENT_WARRANTY)) {
            with(binding) {
                // A stored warranty value is converted by `toDateTime`. If that conversion returns
                // null, the label text becomes null rather than the "not available" string.
                warrantyAP.text = if (accessPoint.warrantyAP != null) {
                    accessPoint.warrantyAP!!.toDateTime()?.getLocalizedDate(this@AccessPointInfoActivity)
                } else {
                    JWLocalizer.get(R.string.common_label_warranty_expiration_not_available, this@AccessPointInfoActivity)
                }

                // Without the warranty permission, the container keeps whatever visibility the
                // layout gives it.
                containerWarranty.visibility = View.VISIBLE
            }
        }
    }

    // region Adapter
    inner class ViewPagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * The two lists are parallel: index i holds a page and its title. `addFragment` is the
         * only place that appends to them, and it appends to both together.
         */
        private val mFragmentList = ArrayList<SCGenericFragment>()
        private val mFragmentTitleList = ArrayList<String>()

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): SCGenericFragment {
            return mFragmentList[position]
        }

        fun getCurrent(): SCGenericFragment {
            // This returns the page at the pager's current index, relying on the list order
            // matching tab positions.
            return getItem(binding.viewPager.currentItem)
        }

        override fun getPageTitle(position: Int): String {
            return mFragmentTitleList[position]
        }

        fun addFragment(fragment: SCGenericFragment, title: Int) {
            // Any arguments the fragment already had are replaced with the activity's intent
            // extras.
            fragment.arguments = intent.extras
            mFragmentList.add(fragment)
            // Titles are localized once, at the time the page is added.
            mFragmentTitleList.add(JWLocalizer.get(title, this@AccessPointInfoActivity))
        }

        override fun getItemPosition(`object`: Any): Int {
            // `POSITION_NONE` tells the pager that every item has changed, so pages are recreated
            // on `notifyDataSetChanged`.
            return PagerAdapter.POSITION_NONE
        }

        override fun saveState(): Parcelable? {
            // Returning null means the pager restores no fragment state. Pages always come from
            // `mFragmentList`.
            return null
        }
    }
    // endregion

    // region Enums
    enum class AccessPointInfoTabs(val position: Int) {
        /**
         * Each position equals the index at which `onCreate` adds that page: the info page first,
         * the device page second.
         */
        AUTOMATION(0),
        DEVICE(1);

        companion object {
            /**
             * The position lookup is built once. `fromPosition` returns `AUTOMATION` for any index
             * without an entry, for example 5.
             */
            private val map = AccessPointInfoTabs.values().associateBy(AccessPointInfoTabs::position)
            fun fromPosition(type: Int) = map[type] ?: AUTOMATION
        }
    }
    // endregion
}
