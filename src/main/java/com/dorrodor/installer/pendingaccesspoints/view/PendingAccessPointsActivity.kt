/*
 * Shows pending access points and devices as two tabs in a view pager. start passes any bundle on
 * as intent extras. When the context is an SCActivity, the launch waits until checkAction runs its
 * callback. onCreate builds the pager adapter, hands the intent extras to both pages, links the
 * tabs to the pager, and hides the add button, the speed dial and sliding. A back press first
 * returns an ItemsFragment page from a detail view to its list, and only then leaves the screen.
 */
package com.dorrodor.installer.pendingaccesspoints.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter

import com.google.android.material.tabs.TabLayout
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.accesspoint.view.applyFont
import com.dorrodor.business.checkAction
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AutomationSystemActivityBinding
import com.dorrodor.installer.automationsystems.listview.common.ItemsFragment
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment
import com.dorrodor.installer.automationsystems.listview.devices.DevicesFragment
import com.dorrodor.menu.view.SCMenuLeftActivity

class PendingAccessPointsActivity : SCMenuLeftActivity() {

    companion object {
        fun start(context: Context?, bundle: Bundle? = null) {
            context ?: return

            // Kept in a lambda so the launch can run at once or later from the checkAction
            // callback.
            val onProceed = {
                val intent = Intent(context, PendingAccessPointsActivity::class.java)
                bundle?.let {
                    intent.putExtras(it)
                }
                context.startActivity(intent)
            }

            when (context) {
                is SCActivity -> {
                    context.checkAction {
                        onProceed()
                    }
                }
                else -> onProceed()
            }
        }
    }

    /**
     * Positions follow the order in which onCreate adds pages: automations list at 0, devices at
     * 1.
     */
    enum class TabsEnum(val position: Int) {
        PENDING_AUTOMATIONS(0),
        DEVICE(1),
    }

    override fun getViewBinding(): ViewBinding {
        return AutomationSystemActivityBinding.inflate(layoutInflater)
    }

    /**
     * Casts the base class binding to this screen's type; this holds because getViewBinding
     * inflates that type.
     */
    private val binding
        get() = _binding as AutomationSystemActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getLocalized(R.string.menu_item_pendingAccessPoints)

        // View Pager Init
        val adapter = ViewPagerAdapter(supportFragmentManager)
        val list = PendingAccessPointsListFragment()
        list.arguments = intent.extras
        adapter.addFragment(list, R.string.common_label_AUTOMATIONS)
        adapter.addFragment(DevicesFragment(), R.string.common_label_DEVICES)
        // A limit of 3 is more than the two pages, so both stay created while the user switches
        // tabs.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = adapter

        // Tabs Init
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Rebuilds the options menu so it matches the page that was just selected.
                invalidateOptionsMenu()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Tab labels come from the adapter's getPageTitle, which returns the localized titles
        // stored by addFragment.
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.tabs.applyFont(WLFonts.Type.regular.typeface, true)


        // not yet scrolling ability
        binding.slidingHorizontal.setSlidingEnabled(false)

        // hide add automation button
        binding.fabAddAutomation.hide()

        // Hide speed dial
        binding.supportSpeedDial.hide()
    }

    private fun getCurrentItemsFragment(): SCGenericFragment? = viewPagerAdapter.getCurrent() as? SCGenericFragment

    private val viewPagerAdapter: ViewPagerAdapter
        get() = binding.viewPager.adapter as ViewPagerAdapter

    override fun onBackPressed() {
        var isHandled = false
        // If the current page's child_container holds something other than a SwipeListFragment,
        // and that page is an ItemsFragment, back reopens and refreshes its list instead of
        // leaving. With no current page the check passes, but the ItemsFragment test fails, so the
        // press is not handled here.
        if (getCurrentItemsFragment()?.findChild<Any>(R.id.child_container) !is SwipeListFragment<*>) {
            if (getCurrentItemsFragment() is ItemsFragment<*>) {
                isHandled = true
                (getCurrentItemsFragment() as ItemsFragment<*>).openList()
                (getCurrentItemsFragment() as ItemsFragment<*>).listFragment.updateListView(true)
            }
        }

        if (!isHandled) {
            // When other activities lie below in the task, only this one finishes; as task root,
            // the default back handling runs.
            if (!isTaskRoot) {
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun avoidSnackbarForConnectionStatusEvents(): Boolean = false

    override fun checkLocationBLEPermissions(): Boolean = true

    inner class ViewPagerAdapter(manager: FragmentManager)
            : FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Parallel lists: index i holds a page and its title, kept in step by addFragment.
         */
        private val mFragmentList: ArrayList<SCGenericFragment> = ArrayList()
        private val mFragmentTitleList: ArrayList<String> = ArrayList()

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getItem(position: Int): SCGenericFragment {
            return mFragmentList[position]
        }

        fun getCurrent(): SCGenericFragment {
            return getItem(binding.viewPager.currentItem)
        }

        override fun getPageTitle(position: Int): String {
            return mFragmentTitleList[position]
        }

        fun addFragment(fragment: SCGenericFragment, title: Int) {
            // Every page gets the activity's intent extras as its arguments, which replaces any
            // arguments set before the call.
            fragment.arguments = intent.extras
            mFragmentList.add(fragment)
            mFragmentTitleList.add(JWLocalizer.get(title, this@PendingAccessPointsActivity))
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so it
         * rebuilds them all.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        /**
         * Returning null means the adapter saves no page state, so none is restored from it when
         * the activity is recreated.
         */
        override fun saveState(): Parcelable? {
            return null
        }
    }
}
