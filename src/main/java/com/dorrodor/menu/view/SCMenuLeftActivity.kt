/*
 * Base activity that gives a screen a left navigation drawer: it inflates the layout, finds the
 * drawer and its expandable list, and fills the list from MenuItemsManagerLeft. It puts a user
 * header on top of the list and tracks a single expanded group. Group and child clicks start the
 * target activity and finish the current one unless it is the home activity. onCreate registers
 * the activity with AccessPointStatusSynchronizer and onDestroy unregisters it; through that link,
 * reloadLeftMenu can rebuild the items at any time. It also manages a support toolbar item with a
 * notification badge, and two flags that switch the toolbar between a back button and the drawer
 * button.
 */
package com.dorrodor.menu.view

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import com.dorrodor.R
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.PurchasedFeatures
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.getProfilePicture
import com.dorrodor.business.model.user.User
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing
import com.dorrodor.databinding.MenuActivityBinding
import com.dorrodor.databinding.MenuActivitySplittedBinding
import com.dorrodor.menu.AnimatedExpandableListView
import com.dorrodor.menu.MenuItemsManagerLeft
import com.dorrodor.menu.adapter.ExpandableListAdapter
import com.dorrodor.menu.viewmodel.SCMenuItemLeftViewModel
import com.dorrodor.settings.view.AccountSettingsActivity
import com.dorrodor.settings.view.MainSettingsActivity
import com.dorrodor.support.chat.SupportChatActivity
import com.dorrodor.support.video.SupportVideoActivity
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.WebexManager

/**
 * Open so screens can subclass it; the LeftMenuListener interface is what lets the synchronizer
 * call reloadLeftMenu.
 */
open class SCMenuLeftActivity : SCMenuActivity(), AccessPointStatusSynchronizer.LeftMenuListener {

    private var drawerLayout: DrawerLayout? = null
    private var menuLayout: LinearLayout? = null
    var expandableListView: AnimatedExpandableListView? = null
    /**
     * Index of the group currently expanded through setExpandCollapse, or -1 when none is; it
     * keeps at most one group open at a time.
     */
    private var previousGroup = -1
    private var drawerToggle: ActionBarDrawerToggle? = null

    open var _binding: ViewBinding? = null

    /**
     * Group view models from MenuItemsManagerLeft; childList is keyed by these same objects, so
     * children are looked up with groupList[groupPosition].
     */
    var groupList: List<SCMenuItemLeftViewModel> = ArrayList()
    var childList: LinkedHashMap<SCMenuItemLeftViewModel, List<SCMenuItemLeftViewModel>> =
        LinkedHashMap()
    var expandableListAdapter: ExpandableListAdapter? = null

    /**
     * These two flags are set together by restoreBackButton and restoreDrawerMenuButton; when
     * false, the canPopFragment and hasParentActivity overrides answer false without asking super.
     */
    var canPopFragment: Boolean = false
    var hasParentActivty: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = getViewBinding()
        setContentView(binding?.root)
        _binding = binding

        // The toolbar is set up before the drawer toggle below is built against it.
        setupToolbar()

        // Layouts that are not a BlockableDrawerLayout fall back to a plain DrawerLayout
        this.drawerLayout = try {
            // The typed findViewById casts to BlockableDrawerLayout; a plain DrawerLayout makes it
            // throw ClassCastException, and the catch looks the same view up again as
            // DrawerLayout. isBlocked is a lambda, so the block state is read each time it is
            // called, not only once here.
            val dl: BlockableDrawerLayout? = findViewById(R.id.drawer_layout)
            dl?.isBlocked = { isLeftMenuBlocked }
            dl?.isLeft = true
            dl
        } catch (e: ClassCastException) {
            findViewById(R.id.drawer_layout)
        }
        drawerLayout?.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START)
        menuLayout = findViewById(R.id.left_drawer)
        // The list must be found before loadMenuItems and drawMenuHeader run, since both use it
        // and drawMenuHeader dereferences it with !!.
        expandableListView = menuLayout?.findViewById(R.id.expandableListView)
        loadMenuItems()
        drawMenuHeader()
        this.drawerToggle = MenuLeftDrawerToggle(this, drawerLayout)
        drawerLayout?.addDrawerListener(this.drawerToggle!!)
        // Paired with the unregister call in onDestroy.
        AccessPointStatusSynchronizer.registerLeftMenuListener(this)

    }

    /**
     * True only when the activity implements SCMenuLeftActivityUIBlockListener and either that
     * listener reports a block or the expired-enterprise block is on; any other activity gets
     * false.
     */
    val isLeftMenuBlocked: Boolean
        get() = this is SCMenuLeftActivityUIBlockListener && ((this as SCMenuLeftActivityUIBlockListener).isLeftMenuBlocked(this) || PurchasedFeatures.isUIBlockedForExpiredEnteprise())

    /**
     * invalidateOptionsMenu makes the framework run the options-menu callbacks again, so the
     * toolbar reflects the new flags.
     */
    fun restoreBackButton() {
        this.canPopFragment = true
        this.hasParentActivty = true
        scMenuItemAsBack = true

        setupToolbar()
        invalidateOptionsMenu()
    }

    fun restoreDrawerMenuButton() {
        this.canPopFragment = false
        this.hasParentActivty = false
        scMenuItemAsBack = false
        setupToolbar()
        invalidateOptionsMenu()
    }

    /**
     * Picks the split or the single layout from loadContentViewSplittedActivity; onCreate looks up
     * the same view ids in whichever layout is returned.
     */
    protected open fun getViewBinding(): ViewBinding? {
        return if (loadContentViewSplittedActivity)
            MenuActivitySplittedBinding.inflate(layoutInflater)
        else
            MenuActivityBinding.inflate(layoutInflater)
    }

    /**
     * Rebuilds the menu from scratch on each call, including every call from reloadLeftMenu;
     * previousGroup is reset because the old index refers to the list being replaced.
     */
    fun loadMenuItems() {

        MenuItemsManagerLeft.setup(this)
        previousGroup = -1
        groupList = MenuItemsManagerLeft.getGroupList()
        // Throws ClassCastException if the manager returns a map that is not a LinkedHashMap.
        childList = MenuItemsManagerLeft.getChildList() as LinkedHashMap<SCMenuItemLeftViewModel, List<SCMenuItemLeftViewModel>>

        expandableListAdapter =
            ExpandableListAdapter(this, groupList, childList, this::class.java) {
                setExpandCollapse(it)
            }
        expandableListView?.setAdapter(expandableListAdapter)

        setListenerForExpandableList()
    }

    /**
     * Returns before adding any header when there is no user. The role line shows only in
     * installer mode.
     */
    private fun drawMenuHeader() {
        val inflater = layoutInflater
        val listHeaderView = inflater.inflate(R.layout.menu_header_view, null)
        val user: User = settings.user ?: return
        listHeaderView.findViewById<TextView>(R.id.header_email)?.text = user.email
        listHeaderView.findViewById<TextView>(R.id.header_role)?.let { roleView ->
            if (AvailableFeaturesChecker.isInstallerMode()) {
                roleView.text = user.getCurrentRole()?.getLocalizedDescription(listHeaderView.context)
            } else {
                roleView.visibility = View.GONE
            }
        }
        user.getProfilePicture(listHeaderView.context, listHeaderView.findViewById<AppCompatImageView>(R.id.avatar_image)!!,
            ContextCompat.getColor(this, R.color.scPrimary), ContextCompat.getColor(this, R.color.scWhite))
        listHeaderView.setOnClickListener {
            this.startActivity(Intent(this, AccountSettingsActivity::class.java))
            // Same rule as menu clicks: the home activity stays on the back stack and any other
            // screen is finished.
            if (this::class.java !== com.dorrodor.SCApplication.staticInstance.homeActivity) this.finish()
        }

        expandableListView!!.addHeaderView(listHeaderView)
    }

    /**
     * Updates only the role text in the header that is already there, and does nothing when there
     * is no user or list.
     */
    internal fun reloadRoleLabel() {
        val user: User = settings.user ?: return
        val expandableView = expandableListView ?: return
        expandableView.findViewById<TextView>(R.id.header_role)?.let { roleView ->
            roleView.text = user.getCurrentRole()?.getLocalizedDescription(expandableView.context)
        }
    }

    private fun setListenerForExpandableList() {
        // The listener returns true, so the default toggle never runs and setExpandCollapse does
        // all expanding. A group with children toggles; a leaf group with a target opens it, and a
        // leaf without one shows the not-available message.
        expandableListView?.setOnGroupClickListener { _, _, groupPosition, _ ->
            if (!groupList[groupPosition].hasChildren) {
                val activityToStart = groupList[groupPosition].activityToStart
                if (activityToStart != null) {
                    // Example: group 2 is open (previousGroup = 2) and leaf group 0 is tapped;
                    // setExpandCollapse(2) sees group 2 expanded, collapses it and sets
                    // previousGroup back to -1.
                    if (previousGroup >= 0) setExpandCollapse(previousGroup)
                    drawerLayout!!.closeDrawer(menuLayout!!)
                    if (this::class.java !== activityToStart && checkIfCanExecute(activityToStart)) {
                        this.startActivity(Intent(this, activityToStart))
                        if (this::class.java !== com.dorrodor.SCApplication.staticInstance.homeActivity) this.finish()
                    }
                } else featureNoAvailableYet()
            } else setExpandCollapse(groupPosition)
            true
        }

        // Returns false, so the child click is not reported as consumed.
        expandableListView?.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            if (childList[groupList[groupPosition]] != null) {
                val activityToStart = childList[groupList[groupPosition]]!![childPosition].activityToStart
                if (activityToStart != null) {
                    // The tapped child is visible, so its group is expanded and this call
                    // collapses it.
                    setExpandCollapse(groupPosition)
                    drawerLayout!!.closeDrawer(menuLayout!!)
                    if (this::class.java !== activityToStart && checkIfCanExecute(activityToStart)) {
                        this.startActivity(Intent(this, activityToStart))
                        if (this::class.java !== com.dorrodor.SCApplication.staticInstance.homeActivity) this.finish()
                    }
                } else featureNoAvailableYet()
            }
            false
        }
    }

    /**
     * Decides by simple class name: only the three support screens go through checkAction, whose
     * result is returned; every other class is allowed.
     */
    private fun checkIfCanExecute(activityToStart: Class<out SCMenuLeftActivity>): Boolean {
        return when (activityToStart.simpleName) {
            "SupportCallActivity", "SupportChatActivity", "SupportVideoActivity" ->
                checkAction { }
            else -> true
        }
    }

    // Toggles the given group and collapses the previously expanded one
    private fun setExpandCollapse(groupPosition : Int): Boolean {
        val currentGroupItem = groupList[groupPosition]
        if (expandableListView!!.isGroupExpanded(groupPosition)) {
            // Collapses without animation when previousGroup >= 0 and with animation otherwise.
            // Example: group 3 was opened here, so previousGroup = 3 and it closes instantly.
            if (previousGroup >= 0) expandableListView!!.collapseGroup(groupPosition) else expandableListView!!.collapseGroupWithAnimation(groupPosition)

            // expand is true or false for groups with children and null for leaf groups;
            // notifyChange passes the new value on to the bound view.
            if (currentGroupItem.hasChildren) {
                currentGroupItem.expand = false
                currentGroupItem.notifyChange()
            } else {
                currentGroupItem.expand = null
                currentGroupItem.notifyChange()
            }
            previousGroup = -1
        } else {
            expandableListView!!.expandGroupWithAnimation(groupPosition)

            if (currentGroupItem.hasChildren) {
                currentGroupItem.expand = true
                currentGroupItem.notifyChange()
            } else {
                currentGroupItem.expand = null
                currentGroupItem.notifyChange()
            }
            // Example: group 1 is open and group 4 is tapped; group 4 expands with animation,
            // group 1 collapses, and previousGroup becomes 4.
            if (previousGroup != -1) {
                expandableListView!!.collapseGroup(previousGroup)
                val previousGroupItem = groupList[previousGroup]
                if (previousGroupItem.hasChildren) {
                    previousGroupItem.expand = false
                    previousGroupItem.notifyChange()
                } else {
                    previousGroupItem.expand = null
                    previousGroupItem.notifyChange()
                }
            }
            previousGroup = groupPosition
        }
        // Forces a redraw and re-measure after the expand or collapse.
        expandableListView?.invalidate()
        expandableListView?.requestLayout()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        // DrawerToggle
        drawerLayout!!.removeDrawerListener(this.drawerToggle!!)

        // AccessPoint Status Observer
        AccessPointStatusSynchronizer.unregisterLeftMenuListener(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The toggle receives the configuration change so its drawer indicator stays in sync.
        this.drawerToggle!!.onConfigurationChanged(newConfig)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // MainSettingsActivity does not get the support item, so onPrepareOptionsMenu must cope
        // with support_item being absent, and every step there is null-safe.
        if (this !is MainSettingsActivity) menuInflater.inflate(R.menu.support_notification_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val supportMenuItem = menu?.findItem(R.id.support_item)
        supportMenuItem?.also { item ->
            val isSupportActive = WebexManager.instance?.isSupportActive(this is SupportChatActivity ||
                    this is SupportVideoActivity) ?: false
            item.isVisible = isSupportActive
        }

        // A new action view is set on each prepare, so the icon, badge and listener below are
        // applied to a fresh view every time. The icon is tinted SRC_IN with scDarker.
        supportMenuItem?.setActionView(R.layout.support_notification_button)
        val notifButton =
            supportMenuItem?.actionView?.findViewById<ImageButton>(R.id.button)
        val icon = SCUtils.getDrawable(this, R.drawable.ic_headphones)
        icon?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(SCColor.scDarker.get(), BlendModeCompat.SRC_IN)

        notifButton?.setImageDrawable(icon)

        val notificationCounter = supportMenuItem?.actionView?.findViewById<SCTextViewNoLineSpacing>(
            R.id.text_view_badge
        )
        // INVISIBLE rather than GONE keeps the badge's space in the layout.
        if (WebexManager.instance?.newNotificationAvailable() == true)
            notificationCounter?.visibility = View.VISIBLE
        else
            notificationCounter?.visibility = View.INVISIBLE

        // A custom action view does not send its clicks to onOptionsItemSelected, so they are
        // forwarded. notifButton exists only if supportMenuItem does, which makes the !! hold.
        notifButton?.setOnClickListener { onOptionsItemSelected(supportMenuItem!!) }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.support_item) {
            // Opens the active support session type, gated by checkAction, unless this screen
            // already is that support screen. A null manager or any other type does nothing.
            when (WebexManager.instance?.goToActiveSupport()) {
                WebexManager.SupportType.CHAT -> {
                    if (this !is SupportChatActivity) {
                        checkAction { SupportChatActivity.startActivity(applicationContext) }
                    }

                }
                WebexManager.SupportType.VIDEO -> {
                    if (this !is SupportVideoActivity) {
                        checkAction { SupportVideoActivity.startActivity(applicationContext) }
                    }
                }

                else -> {}
            }

        }
        // Consumed only when the drawer toggle handled the item and there is no fragment to pop.
        // Otherwise the drawer closes and super handles the item, which covers back navigation.
        return if (drawerToggle!!.onOptionsItemSelected(item) && !canPopFragment()) true else {
            drawerLayout!!.closeDrawer(menuLayout!!)
            super.onOptionsItemSelected(item)
        }
    }

    override fun hasParentActivity(): Boolean {
        return if (this.hasParentActivty) super.hasParentActivity() else false
    }

    override fun canPopFragment(): Boolean {
        return if (canPopFragment) super.canPopFragment() else false
    }

    /**
     * The role label is refreshed before the drawer is hidden or shown; showLeftDrawer does the
     * same.
     */
    fun hideLeftDrawer() {
        reloadRoleLabel()
        findViewById<View>(R.id.left_drawer)!!.visibility = View.GONE

    }

    fun showLeftDrawer() {
        reloadRoleLabel()
        findViewById<View>(R.id.left_drawer)!!.visibility = View.VISIBLE
    }

    /**
     * Called by AccessPointStatusSynchronizer. It rebuilds the items and adapter but leaves the
     * header as it is.
     */
    override fun reloadLeftMenu() {
        loadMenuItems()
    }

}
