/*
 * Hosts a tabbed pager of item lists (access points and sites) above a sliding map layer, with an
 * add-item button, a support speed dial and a toolbar holding sync, map switch, filter and search
 * actions. The launch intent carries a status-filter name and a map-by-default flag, and its
 * extras are handed to every list page as arguments. Selecting a tab updates selectedTab, which
 * with mapMode decides which buttons show, which map page is displayed and which menu items are
 * visible. invalidateOptionsMenu rebuilds the toolbar after each tab change, and the stored menu
 * lets the switch and sync items be updated later.
 */
package com.dorrodor.installer.automationsystems

import android.annotation.SuppressLint
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import com.dorrodor.R
import com.dorrodor.accesspoint.view.applyFont
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.isInstaller
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.SCTextView
import com.dorrodor.common.view.components.setupIcon
import com.dorrodor.databinding.AutomationSystemActivityBinding
import com.dorrodor.installer.automationsystems.listview.accesspoints.AccessPointsFragment
import com.dorrodor.installer.automationsystems.listview.common.ItemsFragment
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment
import com.dorrodor.installer.automationsystems.listview.sites.SitesFragment
import com.dorrodor.installer.automationsystems.listview.sites.details.SiteDetailsFragment
import com.dorrodor.installer.automationsystems.mapview.MapFragment
import com.dorrodor.installer.configurationsarchive.view.FilterPopupFragment
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.support.call.SupportCallActivity
import com.dorrodor.support.chat.SupportChatActivity
import com.dorrodor.support.video.SupportVideoActivity
import com.dorrodor.traking.Tracker
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

@Suppress("TooManyFunctions")
class AutomationSystemsActivity : SCMenuLeftActivity() {

    companion object {
        /**
         * Builds the launch intent; a null filter is sent as ALL, and mapByDefault is read back at
         * the end of onCreate.
         */
        fun start(
            context: Context,
            activeFilter: ActiveStatusFilter?,
            mapByDefault: Boolean = false
        ) {
            val i = Intent(context, AutomationSystemsActivity::class.java)
            // The filter travels as the enum's name string, so a reader must map it back by name.
            i.putExtra("activeStatusFilter", (activeFilter ?: ActiveStatusFilter.ALL).name)
            i.putExtra("mapByDefault", mapByDefault)
            context.startActivity(i)
        }

        enum class ActiveStatusFilter { ALL, ONLINE, OFFLINE, IN_ERROR, SMART, NON_SMART }
    }

    override fun getViewBinding(): ViewBinding = AutomationSystemActivityBinding.inflate(layoutInflater)

    /**
     * Casts the base class's binding, which holds the layout returned by getViewBinding above.
     */
    private val binding: AutomationSystemActivityBinding
        get() = _binding as AutomationSystemActivityBinding

    /**
     * Read from the pager each time, so it can only be used after onCreate has set the adapter;
     * before that the cast of a null adapter fails.
     */
    private val viewPagerAdapter: ViewPagerAdapter get() = binding.viewPager.adapter as ViewPagerAdapter

    /**
     * The list page at the pager's current index, seen as an ItemsFragment.
     */
    val currentItemsFragment: ItemsFragment<*>?
        get() = viewPagerAdapter.current as? ItemsFragment<*>?

    var selectedTab: AutomationSystemTabs = AutomationSystemTabs.AUTOMATION
        private set

    /**
     * True while the map layer is open; showMap and hideMap set it, and both visibility methods
     * hide their buttons while it is true.
     */
    private var mapMode = false
    /**
     * Kept from onCreateOptionsMenu so changeSwitch and switchViewPerformClick can reach items
     * later; while it is null those calls do nothing.
     */
    private var menu: Menu? = null

    private val mapFragment = MapFragment.instanceAutomationSystem()
    /**
     * Built on first use, so no snackbar exists until the connection state first changes.
     */
    private val connectionStackBar: Snackbar by lazy {
        createSnackbar(
            R.string.snackbar_message_offline,
            R.string.generic_ok,
            SCColor.scPrimary,
            SCColor.scWhite,
            WLFonts.Type.bold,
            R.dimen.scTextSize20,
            null
        )
    }

    /**
     * Offline shows the connection snackbar and online hides it, reusing the one lazy instance.
     */
    val connectionListener: (Boolean) -> Unit = { online: Boolean -> if (online) hideSnackbar(connectionStackBar) else showSnackbar(connectionStackBar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getLocalized(R.string.install_automationSystems)

        val adapter = ViewPagerAdapter(supportFragmentManager)
        // addFragment assigns the same intent extras again, so both pages end up with them as
        // arguments.
        adapter.addFragment(AccessPointsFragment().apply { arguments = intent.extras }, R.string.common_label_AUTOMATIONS)
        adapter.addFragment(SitesFragment(), R.string.common_label_AUTOMATIONS_SITES)

        pushFragment(mapFragment, R.id.map_container)

        // A limit of 3 is more than the two pages added, so both list pages stay alive while the
        // user switches tabs.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = adapter

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            // Clears the search query of the page being left, falling back to the current page
            // when no tab is given.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.let { viewPagerAdapter.getItem(it.position) } ?: currentItemsFragment)!!.listFragment.viewModel.searchQuery = null
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // An unknown position falls back to AUTOMATION through fromPosition.
                selectedTab = AutomationSystemTabs.fromPosition(tab.position)
                val trackingId = when (selectedTab) {
                    AutomationSystemTabs.SITE -> TrackerAction.AUTOMATION_SYSTEMS_SITES_SELECTED
                    AutomationSystemTabs.DEVICE -> TrackerAction.AUTOMATION_SYSTEMS_DEVICES_SELECTED
                    else -> TrackerAction.AUTOMATION_SYSTEMS_TAB_SELECTED
                }
                Tracker.track(trackingId)

                showHideFabButton()
                showHideSupportDial()

                // Any tab other than DEVICE keeps the map on the matching page, for example SITE
                // shows map page 1.
                if (selectedTab == AutomationSystemTabs.DEVICE) {
                    hideMap()
                } else {
                    mapFragment.setPage(selectedTab.position)
                }

                // Rebuilds the menu so the switch, filter, search and sync items match the new
                // tab.
                invalidateOptionsMenu()
            }
        })
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.tabs.applyFont(WLFonts.Type.regular.typeface, true)

        // With sliding disabled, the map layer opens and closes only through showMap and hideMap.
        binding.slidingHorizontal.setSlidingEnabled(false)
        binding.fabContainer.elevation = binding.overlay.elevation
        binding.overlay.setBackgroundColor(SCUtils.getColorFromResID(binding.root.context, R.color.scWhite70))

        binding.fabAddAutomation.setOnChangeListener(object : SpeedDialView.OnChangeListener {
            override fun onMainActionSelected(): Boolean {
                currentItemsFragment?.openNewItemDialog()
                return false
            }

            override fun onToggleChanged(isOpen: Boolean) = Unit
        })

        binding.supportSpeedDial.setOnChangeListener(object : SpeedDialView.OnChangeListener {
            override fun onMainActionSelected(): Boolean = false
            // Opening or closing the support dial re-checks the add button, whose hide callback
            // depends on whether the dial is open.
            override fun onToggleChanged(isOpen: Boolean) {
                showHideFabButton()
            }
        })

        binding.supportSpeedDial.addAllActionItems(
            arrayListOf(
                SpeedDialActionItem
                    .Builder(R.id.support_video, R.drawable.ic_mn_video_call)
                    .setFabImageTintColor(ContextCompat.getColor(binding.root.context, R.color.scWhite))
                    .setLabelColor(ContextCompat.getColor(binding.root.context, R.color.scPrimaryDarkest))
                    .setLabelBackgroundColor(SCUtils.getColorFromResID(binding.root.context, R.color.scWhite))
                    .setLabel(getLocalized(R.string.support_floaty_video))
                    .create(),
                SpeedDialActionItem
                    .Builder(R.id.support_audio, R.drawable.ic_mn_audio_call)
                    .setFabImageTintColor(ContextCompat.getColor(binding.root.context, R.color.scWhite))
                    .setLabelColor(ContextCompat.getColor(binding.root.context, R.color.scPrimaryDarkest))
                    .setLabelBackgroundColor(SCUtils.getColorFromResID(binding.root.context, R.color.scWhite))
                    .setLabel(getLocalized(R.string.support_floaty_audio))
                    .create(),
                SpeedDialActionItem
                    .Builder(R.id.support_chat, R.drawable.ic_mn_chat)
                    .setFabImageTintColor(ContextCompat.getColor(binding.root.context, R.color.scWhite))
                    .setLabelColor(ContextCompat.getColor(binding.root.context, R.color.scPrimaryDarkest))
                    .setLabelBackgroundColor(SCUtils.getColorFromResID(binding.root.context, R.color.scWhite))
                    .setLabel(getLocalized(R.string.support_floaty_chat))
                    .create()
            )
        )
        binding.supportSpeedDial.setOnActionSelectedListener { actionItem ->
            checkAction {
                when (actionItem.id) {
                    R.id.support_video -> SupportVideoActivity.startActivity(this)
                    R.id.support_audio -> SupportCallActivity.startActivity(this)
                    R.id.support_chat -> SupportChatActivity.startActivity(this)
                }
            }
            false
        }
        // A map-by-default launch opens the map at once, without animation.
        mapMode = intent?.getBooleanExtra("mapByDefault", false) ?: false
        if (mapMode) {
            showMap(false)
        }
    }

    /**
     * Hides the add button on the DEVICE tab, in map mode, or when the SITE page is added and its
     * first child fragment is an added SiteDetailsFragment; otherwise shows it.
     */
    fun showHideFabButton() {
        val accessPointsFragment = currentItemsFragment
        // The elvis operators bind tighter than &&, so each nullable check counts as false when
        // missing; the variable holds whichever page is current.
        val isUserInSiteDetailsScreen = accessPointsFragment?.isAdded ?: false && selectedTab == AutomationSystemTabs.SITE &&
            (accessPointsFragment?.childFragmentManager?.fragments?.firstOrNull() as? SiteDetailsFragment)?.isAdded ?: false

        if (selectedTab == AutomationSystemTabs.DEVICE ||
            isUserInSiteDetailsScreen ||
            mapMode
        ) {
            binding.fabAddAutomation.hide(fabListener)
        } else {
            binding.fabAddAutomation.show(fabListener)
        }
    }

    /**
     * The support dial is shown only outside the DEVICE tab and outside map mode.
     */
    fun showHideSupportDial() {
        if (selectedTab != AutomationSystemTabs.DEVICE && !mapMode) {
            binding.supportSpeedDial.show(fabListener)
        } else {
            binding.supportSpeedDial.hide(fabListener)
        }
    }

    /**
     * Once a button finishes hiding, it becomes INVISIBLE while the support dial is open and GONE
     * otherwise.
     */
    private val fabListener = object : FloatingActionButton.OnVisibilityChangedListener() {
        override fun onHidden(fab: FloatingActionButton?) {
            super.onHidden(fab)
            fab?.visibility = if (binding.supportSpeedDial.isOpen) View.INVISIBLE else View.GONE
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The base class's result is what every exit of this method returns.
        val result = super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.automation_system_menu, menu)
        this.menu = menu

        // -- Button Sync AutoMation ---------------------------------------------------------------
        val _syncButton = menu.findItem(R.id.syncAutomation)
        // If the sync item has no action view, the method returns before the switch, filter and
        // search items are set up.
        val _view = _syncButton.actionView ?: return result
        _view.findViewById<SCTextView>(R.id.input_value)?.apply {
            setOnClickListener {
                (currentItemsFragment as? AccessPointsFragment)?.also {
                    it.showSyncAutomationsDialog()
                }
            }
            text = JWLocalizer.get(R.string.common_label_SYNC_AUTOMATIONS, this@AutomationSystemsActivity).uppercase()
        }
        // Visibility is checked again when the map switch is turned off, in changeSwitch.
        _syncButton.isVisible = canShowSyncAutomationButton()

        // -- Switch Map ---------------------------------------------------------------------------
        val switchView = menu.findItem(R.id.switch_view_button).actionView
            ?.findViewById<SwitchCompat>(R.id.switch_view) ?: return result
        switchView.apply {
            // The isPressed check limits this to taps, so setting isChecked in code below does not
            // call changeSwitch.
            setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    changeSwitch(isChecked)
                }
            }
            // The map switch is hidden on the DEVICE tab and otherwise mirrors mapMode.
            visibility = if (selectedTab == AutomationSystemTabs.DEVICE) View.GONE else View.VISIBLE
            isChecked = this@AutomationSystemsActivity.mapMode
        }

        // -- Filter -------------------------------------------------------------------------------
        menu.findItem(R.id.filter).also { filterMenuItem ->
            filterMenuItem.isVisible = selectedTab == AutomationSystemTabs.AUTOMATION

            filterMenuItem.title = getLocalized(R.string.generic_filter)
            filterMenuItem.setupIcon(this, R.drawable.ic_filter, true, false)

            filterMenuItem.setOnMenuItemClickListener {
                // The filter popup is shown in the child fragment manager of the current page's
                // list fragment.
                val filtersFragment = FilterPopupFragment.getInstance(FilterPopupFragment.Mode.FILTER_FOR_ACCESS_POINT, true)
                filtersFragment.show(currentItemsFragment!!.listFragment.childFragmentManager, "filters")
                true
            }
        }

        // -- Search -------------------------------------------------------------------------------
        menu.findItem(R.id.search).also { searchMenuItem ->
            searchMenuItem.title = JWLocalizer.get(R.string.generic_search, this)
            searchMenuItem.setupIcon(this, R.drawable.ic_ac_search, true, false)
            // Search stays hidden only on the DEVICE tab; the filter appears only on AUTOMATION.
            searchMenuItem.isVisible = selectedTab != AutomationSystemTabs.DEVICE

            val searchManager = this@AutomationSystemsActivity.getSystemService(SEARCH_SERVICE) as SearchManager
            val searchView = searchMenuItem.actionView as androidx.appcompat.widget.SearchView

            // Keeps the keyboard from opening a full-screen text editor in landscape.
            searchView.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
            searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
            searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String) = false
                override fun onQueryTextChange(query: String): Boolean {
                    // Each keystroke pushes the text to the current list's view model; returning
                    // false leaves the SearchView to its default handling.
                    currentItemsFragment!!.listFragment.viewModel.searchQuery = query
                    return false
                }
            })
            // Closing search clears the query and hides the keyboard; returning false lets
            // SearchView also run its own close handling.
            searchView.setOnCloseListener {
                currentItemsFragment!!.listFragment.viewModel.searchQuery = null
                hideKeyboard()
                false
            }
        }

        return result
    }

    override fun avoidSnackbarForConnectionStatusEvents() = false

    /**
     * True only for an installer role with an organization id while the access points page is
     * current; a null user or role gives false.
     */
    private fun canShowSyncAutomationButton(): Boolean {
        val currentUser: User? = settings.user
        return currentUser?.getCurrentRole()?.let {
            val isInstaller = it.isInstaller()
            isInstaller && it.organizationId != null && currentItemsFragment is AccessPointsFragment
        } ?: false
    }

    /**
     * The sync item is hidden while the map is shown and its role check is run again when the list
     * returns.
     */
    private fun changeSwitch(isChecked: Boolean) {
        val menuItem = menu?.findItem(R.id.syncAutomation)
        if (isChecked) {
            showMap()
            menuItem?.isVisible = false
        } else {
            hideMap()
            menuItem?.isVisible = canShowSyncAutomationButton()
        }
    }

    /**
     * The map page follows the pager's current index; animation is on unless the caller turns it
     * off, as the map-by-default launch does.
     */
    private fun showMap(animated: Boolean = true) {
        mapMode = true
        // Set before the buttons are updated, because both visibility methods read mapMode.
        mapFragment.setPage(binding.viewPager.currentItem)
        showHideFabButton()
        showHideSupportDial()
        binding.slidingHorizontal.openLayer(animated)
    }

    /**
     * Clears mapMode before updating the buttons, so they can reappear, and always closes the
     * layer with animation.
     */
    private fun hideMap() {
        mapMode = false
        binding.slidingHorizontal.closeLayer(true)
        showHideFabButton()
        showHideSupportDial()
    }

    /**
     * Flips the switch in code and calls changeSwitch directly, since the switch listener ignores
     * changes that are not taps.
     */
    fun switchViewPerformClick() {
        menu?.findItem(R.id.switch_view_button)?.actionView?.findViewById<SwitchCompat>(R.id.switch_view)?.apply {
            val checked = !this.isChecked
            this.isChecked = checked
            changeSwitch(checked)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // When the child container holds anything but a SwipeListFragment, including nothing, back
        // returns to the list and refreshes it; only on the list itself does the default back run.
        currentItemsFragment
            ?.findChild<SCGenericFragment?>(R.id.child_container)
            .let {
                if (it !is SwipeListFragment<*>) {
                    currentItemsFragment?.openList()
                    currentItemsFragment?.listFragment?.updateListView(true)
                } else {
                    super.onBackPressed()
                }
            }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page being shown reaches the resumed
     * state.
     */
    inner class ViewPagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Fragments and titles are parallel lists that share one index, kept in step by
         * addFragment.
         */
        private val mFragmentList: ArrayList<ItemsFragment<*>> = ArrayList()
        private val mFragmentTitleList = ArrayList<String>()

        override fun getCount(): Int = mFragmentList.size

        override fun getItem(position: Int): ItemsFragment<*> {
            return mFragmentList[position]
        }

        /**
         * Throws if the pager index has no page in the list.
         */
        val current: ItemsFragment<*>
            get() = getItem(binding.viewPager.currentItem)

        override fun getPageTitle(position: Int): String = mFragmentTitleList[position]

        fun addFragment(fragment: ItemsFragment<*>, title: Int) {
            fragment.arguments = this@AutomationSystemsActivity.intent.extras
            mFragmentList.add(fragment)
            // Titles are localized once, when the page is added.
            mFragmentTitleList.add(JWLocalizer.get(title, this@AutomationSystemsActivity))
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed on each notifyDataSetChanged
         * and rebuild it.
         */
        override fun getItemPosition(`object`: Any): Int = POSITION_NONE

        /**
         * With no saved state, the pager has no page fragment states to restore after recreation.
         */
        override fun saveState(): Parcelable? = null
    }

    /**
     * Each tab's position is its pager index, and map pages use the same index.
     */
    enum class AutomationSystemTabs(val position: Int) {
        AUTOMATION(0),
        SITE(1),
        DEVICE(2);

        companion object {
            private val map = values().associateBy(AutomationSystemTabs::position)
            /**
             * Looks the index up in a map built once from values(); any index without a tab, for
             * example 5, gives AUTOMATION.
             */
            fun fromPosition(type: Int) = map[type] ?: AUTOMATION
        }
    }

    override fun checkLocationBLEPermissions(): Boolean = true
}
