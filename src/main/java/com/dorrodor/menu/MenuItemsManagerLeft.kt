/*
 * Builds the app's left navigation menu as one shared object: setup fills a flat list of MenuItem
 * entries in display order, then turns it into view models split into top-level groups and, for
 * each group, the child entries that follow it. Which entries appear depends on end-user versus
 * installer mode, the home activity, business model and help availability, and the current user's
 * permissions and role. The flat list encodes nesting by order alone: a group added with children
 * owns the non-group entries after it, up to the next group. setup must run before getGroupList
 * and getChildList, which hand out the same lists that each later setup clears and refills.
 */
package com.dorrodor.menu

import android.content.Context
import android.view.View
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.accesspoint.view.MyAccessPointDetailsActivity
import com.dorrodor.business.PurchasedFeatures
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.calendar.view.CalendarActivity
import com.dorrodor.dashboard.view.DashboardActivity
import com.dorrodor.digitalservices.business.UserRoleStatus
import com.dorrodor.digitalservices.view.activeservices.ActiveServicesActivity
import com.dorrodor.digitalservices.view.activeservices.ActiveServicesForEnduserActivity
import com.dorrodor.digitalservices.view.orderhistory.OrderHistoryActivity
import com.dorrodor.digitalservices.view.wallet.WalletServicesActivity
import com.dorrodor.document.DocumentsActivity
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.installer.automationsystems.listmodel.client.ClientsActivity
import com.dorrodor.installer.automationsystems.listmodel.supplier.SuppliersActivity
import com.dorrodor.installer.configurationsarchive.view.AccessPointConfigurationsArchiveActivity
import com.dorrodor.installer.home.view.HomeForInstallerActivity
import com.dorrodor.installer.messages.MessagesActivity
import com.dorrodor.installer.pendingaccesspoints.view.PendingAccessPointsActivity
import com.dorrodor.intervention.view.AllInterventionsHistoryActivity
import com.dorrodor.menu.view.GenericActivityItem
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.menu.viewmodel.SCMenuItemLeftViewModel
import com.dorrodor.organization.details.OrganizationDetailsActivity
import com.dorrodor.place.PlacesActivity
import com.dorrodor.radiotransmitters.view.RTXAutomationsActivity
import com.dorrodor.settings.view.MainSettingsActivity
import com.dorrodor.settings.view.SettingsHelpActivity
import com.dorrodor.support.call.SupportCallActivity
import com.dorrodor.support.chat.SupportChatActivity
import com.dorrodor.support.video.SupportVideoActivity
import com.dorrodor.timeband.TimerProfilesArchiveActivity
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.Settings
import com.dorrodor.warranty.view.WarrantyActivity

/**
 * This class is used to generate left menu for the application.
 */
object MenuItemsManagerLeft {

    /**
     * Flat list in display order. Items with isGroup false are children of the nearest earlier
     * group, so insertion order carries the whole tree.
     */
    private val menuItems = ArrayList<MenuItem>()
    /**
     * One view model per group item from menuItems, in the same order; this is the top level of
     * the menu.
     */
    private val groupList: ArrayList<SCMenuItemLeftViewModel> = ArrayList()
    /**
     * Maps each group view model to its children, or to null when it has none; the linked map
     * keeps the same order as groupList.
     */
    private val childList : LinkedHashMap<SCMenuItemLeftViewModel, List<SCMenuItemLeftViewModel>?> = LinkedHashMap()

    /**
     * Setup left menu items list.
     * @param context Android context.
     */
    fun setup(context: Context) {
        // All three lists belong to the shared object, so they are emptied first; without this, a
        // second setup call would append a duplicate menu.
        menuItems.clear()
        groupList.clear()
        childList.clear()
        
        val businessModelAvailable = AvailableFeaturesChecker.isBusinessModelAvailable()

        // End-user mode adds only top-level items without children, so every group here ends up
        // mapped to null in childList.
        if (AvailableFeaturesChecker.isEndUserMode()) {
            val homeActivity = SCApplication.getStaticInstance().homeActivity

            // The home activity's own entry goes first. For example, with DashboardActivity as
            // home the order is devices then places, while a home not listed here gets places then
            // devices.
            when (homeActivity) {
                DashboardActivity::class.java -> {
                    addMenuItem(DashboardActivity::class.java, R.drawable.ic_mn_device, R.string.menu_item_devices, context)
                    addMenuItem(PlacesActivity::class.java, R.drawable.place_other, R.string.menu_item_places, context)
                }
                // With this home, my automation leads and devices moves behind places.
                MyAccessPointDetailsActivity::class.java -> {
                    addMenuItem(MyAccessPointDetailsActivity::class.java, R.drawable.ic_my_automation, R.string.menu_item_myAutomation, context)
                    addMenuItem(PlacesActivity::class.java, R.drawable.place_other, R.string.menu_item_places, context)
                    addMenuItem(DashboardActivity::class.java, R.drawable.ic_mn_device, R.string.menu_item_devices, context)
                }
                else -> {
                    addMenuItem(PlacesActivity::class.java, R.drawable.place_other, R.string.menu_item_places, context)
                    addMenuItem(DashboardActivity::class.java, R.drawable.ic_mn_device, R.string.menu_item_devices, context)
                }
            }

            if (businessModelAvailable) {
                addMenuItem(ActiveServicesForEnduserActivity::class.java, R.drawable.ic_mn_active_services, R.string.common_label_BUSINESS_ACTIVE_SERVICES, context)
                addMenuItem(WalletServicesActivity::class.java, R.drawable.ic_mn_wallet, R.string.common_label_BUSINESS_WALLET, context)
                
                // In end-user mode order history depends only on this purchase flag, not on the
                // user's permissions.
                if (PurchasedFeatures.isPurchaseHistoryVisible())
                    addMenuItem(OrderHistoryActivity::class.java, R.drawable.ic_mn_payment_history, R.string.common_label_BUSINESS_HISTORY, context)
            }

            // These three entries appear in end-user mode whatever the home activity or business
            // model state.
            addMenuItem(TimerProfilesArchiveActivity::class.java, R.drawable.ic_mn_timer_archive, R.string.common_label_TIMEBAND_TIMER_ARCHIVE, context)
            addMenuItem(MessagesActivity::class.java, R.drawable.ic_mn_messages, R.string.menu_item_messages, context)
            addMenuItem(MainSettingsActivity::class.java, R.drawable.ic_mn_settings, R.string.menu_item_settings, context)

            // Help is listed only when the feature checker allows it, here and in installer mode.
            if (AvailableFeaturesChecker.isHelpAvailable())
                addMenuItem(SettingsHelpActivity::class.java, R.drawable.ic_mn_helper, R.string.settings_section_help, context)

        } else {
            // Installer mode mixes plain top-level items with groups that carry children; each
            // group call must come directly before its addChildForGroup calls.
            addMenuItem(HomeForInstallerActivity::class.java, R.drawable.ic_mn_dashboard, R.string.menu_item_dashboard, context)
            addMenuItem(AutomationSystemsActivity::class.java, R.drawable.ic_mn_device, R.string.menu_item_devices, context)
            addMenuItem(PendingAccessPointsActivity::class.java, R.drawable.ic_mn_as_pending, R.string.menu_item_pendingAccessPoints, context)
            addMenuItem(CalendarActivity::class.java, R.drawable.ic_mn_calendar, R.string.menu_item_calendar, context)
            addMenuItem(DocumentsActivity::class.java, R.drawable.ic_mn_search_documenets, R.string.common_label_SEARCH_DOCUMENT, context)

            if (AvailableFeaturesChecker.isHelpAvailable())
                addMenuItem(SettingsHelpActivity::class.java, R.drawable.ic_mn_helper, R.string.settings_section_help, context)

            // GenericActivityItem serves as the activity of group headers; the four entries added
            // next become this group's children.
            addGroupToMenuWithChild(GenericActivityItem::class.java, R.drawable.ic_mn_archive, R.string.common_label_ARCHIVE, context)
            addChildForGroup(TimerProfilesArchiveActivity::class.java, R.drawable.ic_mn_timer_archive, R.string.common_label_TIMEBAND_TIMER, context)
            addChildForGroup(MessagesActivity::class.java, R.drawable.ic_mn_messages, R.string.menu_item_messages, context)
            addChildForGroup(AllInterventionsHistoryActivity::class.java, R.drawable.ic_mn_services, R.string.menu_item_maintenanceServices, context)
            addChildForGroup(AccessPointConfigurationsArchiveActivity::class.java, R.drawable.ic_myconfigurations, R.string.common_label_PROGRAMMING_CONFIGURATIONS, context)

            // The permission and role checks below read the stored user from these settings.
            val settings = Settings.get(SCApplication.getStaticInstance().applicationContext)

            // check role
            val permissions = UserRoleStatus.getUserRoleStatus(settings.user).permissions

            // Comparing with true turns a missing user or role into false, so only a real
            // organization owner gets the same entries as buy rights.
            val isBuyOrUseRight = permissions.hasBuyRights || permissions.hasUseRights || settings.user?.getCurrentRole()?.isOrganizationOwner == true
            val isBuyRight = permissions.hasBuyRights || settings.user?.getCurrentRole()?.isOrganizationOwner == true

            if (businessModelAvailable) {
                // ActiveServicesActivity is added without a condition, so this group always has at
                // least one child, which the child walk relies on.
                addGroupToMenuWithChild(GenericActivityItem::class.java, R.drawable.ic_mn_services, R.string.common_label_BUSINESS_SERVICES, context)

                addChildForGroup(ActiveServicesActivity::class.java, R.drawable.ic_mn_active_services, R.string.common_label_BUSINESS_ACTIVE_SERVICES, context)
                // Example: a user with only use rights who is not owner gets the wallet
                // (isBuyOrUseRight true) but not order history (isBuyRight false).
                if (isBuyOrUseRight)
                    addChildForGroup(WalletServicesActivity::class.java, R.drawable.ic_mn_wallet, R.string.common_label_BUSINESS_WALLET, context)
                if (isBuyRight)
                    addChildForGroup(OrderHistoryActivity::class.java, R.drawable.ic_mn_payment_history, R.string.common_label_BUSINESS_HISTORY, context)
            }

            // A null user or role yields false here and hides the organization entry.
            val isInOrganization = Settings.get(context).user?.getCurrentRole()?.isOrganization() == true

            // Suppliers and warranty are unconditional children, so this group keeps at least one
            // child even when organization details are hidden.
            addGroupToMenuWithChild(GenericActivityItem::class.java, R.drawable.ic_mn_advanced, R.string.common_label_ADVANCED, context)

            addChildForGroup(SuppliersActivity::class.java, R.drawable.ic_mn_archive_supplier, R.string.menu_item_suppliers, context)

            if (isInOrganization)
                addChildForGroup(OrganizationDetailsActivity::class.java, R.drawable.ic_mn_organisation, R.string.common_label_ORGANIZATION, context)

            addChildForGroup(WarrantyActivity::class.java, R.drawable.ic_mn_warranties, R.string.common_label_WARRANTY, context)

            addGroupToMenuWithChild(GenericActivityItem::class.java, R.drawable.ic_headphones, R.string.common_label_assistance, context)
            addChildForGroup(SupportChatActivity::class.java, R.drawable.ic_mn_chat, R.string.common_label_assistance_chat, context)
            addChildForGroup(SupportCallActivity::class.java, R.drawable.ic_mn_audio_call, R.string.common_label_assistance_audio, context)
            addChildForGroup(SupportVideoActivity::class.java, R.drawable.ic_mn_video_call, R.string.common_label_assistance_video, context)

            // A plain addMenuItem ends the assistance group: this and the following entries are
            // new top-level items, not more children.
            addMenuItem(RTXAutomationsActivity::class.java, R.drawable.ic_mn_radio, R.string.menu_item_rtx, context)
            if (ClientsActivity.isClientsVisible(Settings.get(context).user)) {
                addMenuItem(ClientsActivity::class.java, R.drawable.ic_mn_users, R.string.menu_item_clients, context)
            }
            addMenuItem(MainSettingsActivity::class.java, R.drawable.ic_mn_settings, R.string.menu_item_settings, context)
        }

        // Must come after every item is added, since grouping reads the finished flat list.
        createListOfGroups(context)
    }

    /**
     * Method that will create list of the groups.
     * @param context Android context.
     */
    private fun createListOfGroups(context: Context) {
        // Only group items become top-level view models; children are skipped here and picked up
        // by position in createListOfChilds.
        for (genericMenuItem in menuItems) {
            if (genericMenuItem.isGroup) {
                groupList.add(SCMenuItemLeftViewModel(context, genericMenuItem))
            }
        }

        // The child walk relies on groupList being complete and in the same order as the groups in
        // menuItems.
        createListOfChilds(context)
    }

    /**
     * @return Group list.
     */
    fun getGroupList(): List<SCMenuItemLeftViewModel> {
        // Returns the same list instance that setup clears and refills, not a copy.
        return groupList
    }

    /**
     * Method that will create list of the childs.
     * @param context Android context.
     */
    private fun createListOfChilds(context: Context) {
        var childItems: MutableList<SCMenuItemLeftViewModel>
        // One-based count of groups visited, so groupList[currentMenuPosition - 1] is the group of
        // the current iteration.
        var currentMenuPosition = 0
        // Cursor into menuItems kept in step with the groups: when a group's turn starts, it
        // points at that group's own index in the flat list.
        var childPosition = 0
        var foundChildItems: Boolean

        // Example with [Home, Archive with children, Timer, Messages, Advanced]: Home takes the
        // else path, stores null and moves the cursor from 0 to 1; Archive steps it to 2, collects
        // Timer and Messages and stops at 4 on Advanced.
        for (group in groupList) {
            foundChildItems = false
            currentMenuPosition++
            childItems = ArrayList()

            if (group.isGroup) {
                if (group.hasChildren) {
                    // Steps past the group's own entry onto its first child.
                    childPosition++

                    while (childPosition < menuItems.size && !menuItems[childPosition].isGroup) {
                        val genericMenuItem = menuItems[childPosition]
                        childItems.add(SCMenuItemLeftViewModel(context, genericMenuItem))
                        // After the last child the cursor rests on the next group's index, or on
                        // the list size at the end, ready for the next group.
                        childPosition++
                        foundChildItems = true
                    }
                }

                // For every menu setup builds, a group marked with children has at least one child
                // right after it, so such groups take this branch and the else branch sees only
                // childless groups.
                if (foundChildItems) {
                    // toList stores a new list, so later use of childItems cannot change it.
                    childList[groupList[currentMenuPosition -1]] = childItems.toList()
                }
                else {
                    // Null, not an empty list, marks a group without children.
                    childList[groupList[currentMenuPosition -1]] = null
                    // Moves the cursor past this childless group's own entry, onto the next item.
                    childPosition++
                }
            }
        }
    }

    /**
     * Function used to simplify adding menu items.
     * @param activity Activity class to start when menu item is clicked.
     * @param resId Icon resource ID.
     * @param text Menu item text to be displayed to the user.
     * @param context Android context.
     * @param isGroup Is this group?
     * @param hasChildren Does it have subitems?
     */
    private fun addMenuItem(activity: Class<out SCMenuLeftActivity?>, resId: Int, text: Int, context: Context, isGroup: Boolean = true, hasChildren: Boolean = false): MenuItem {
        // The defaults isGroup true and hasChildren false make a plain call a top-level entry with
        // no sub-items. The label is looked up once here and stored as a String, so it stays fixed
        // until setup runs again.
        val menuItem = MenuItem(
                iconResId = resId,
                text = JWLocalizer.get(text, context),
                activityToStart = activity,
                isGroup = isGroup,
                hasChildren = hasChildren
        )
        // Appending fixes the entry's place; its position after the latest group decides which
        // group a child belongs to.
        menuItems.add(menuItem)

        return menuItem
    }

    /**
     * Function used to simplify adding groups with childs.
     * @param activity Activity class to start when menu item is clicked.
     * @param resId Icon resource ID.
     * @param text Menu item text to be displayed to the user.
     * @param context Android context.
     */
    private fun addGroupToMenuWithChild(activity: Class<out SCMenuLeftActivity?>, resId: Int, text: Int, context: Context): MenuItem {
        // Setting hasChildren true makes createListOfChilds collect the non-group items that
        // follow this one.
        return addMenuItem(activity, resId, text, context, isGroup = true, hasChildren = true)
    }

    /**
     * Function used to simplify adding child for defined group.
     * @param activity Activity class to start when menu item is clicked.
     * @param resId Icon resource ID.
     * @param text Menu item text to be displayed to the user.
     * @param context Android context.
     */
    private fun addChildForGroup(activity: Class<out SCMenuLeftActivity?>, resId: Int, text: Int, context: Context): MenuItem {
        // isGroup false keeps the item out of groupList; it is attached to the most recently added
        // group.
        return addMenuItem(activity, resId, text, context, isGroup = false, hasChildren = false)
    }

    /**
     * @return Childs list.
     */
    fun getChildList(): LinkedHashMap<SCMenuItemLeftViewModel, List<SCMenuItemLeftViewModel>?> {
        // Same map instance that each setup rebuilds; a null value means the group has no
        // children.
        return childList
    }

    /**
     * One flat-list entry; activityToStart is the screen tied to the entry and its type allows
     * null.
     */
    class MenuItem (
        val iconResId: Int,
        val text: String,
        val activityToStart: Class<out SCMenuLeftActivity?>?,
        val isGroup: Boolean,
        val hasChildren: Boolean
    ) {
        /**
         * The only mutable field of the entry; it starts as null.
         */
        var onClickListener: View.OnClickListener? = null
    }
}
