package com.dorrodor.menu

import android.content.Context
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.menu.view.SCMenuActivity
import com.dorrodor.menu.viewmodel.SCMenuItemRightViewModel

/**
 * This class is used to generate right menu for the application.
 */
abstract class MenuItemsManagerRight : SCMenuActivity() {

    /**
     * These lists belong to each instance and are filled by the subclass's setup, then turned into
     * view models by createListOfGroups.
     */
    private val menuItems = ArrayList<MenuItem>()
    @get:JvmName("groupListValue")
    protected val groupList = ArrayList<SCMenuItemRightViewModel>()
    @get:JvmName("childListValue")
    protected val childList = LinkedHashMap<SCMenuItemRightViewModel, List<SCMenuItemRightViewModel>?>()

    /**
     * Setup right menu items list.
     * @param context Android context.
     */
    abstract fun setup(context: Context)

    /**
     * To clear right menu items list.
     */
    fun clearList() {
        // Call this before a rebuild. createListOfGroups appends without clearing, so running it
        // twice without this duplicates every group and child entry.
        menuItems.clear()
        groupList.clear()
        childList.clear()
    }

    /**
     * Method that will create list of the groups.
     * @param context Android context.
     */
    fun createListOfGroups(context: Context) {
        for (menuItem in menuItems) {
            if (menuItem.isGroup) {
                groupList.add(SCMenuItemRightViewModel(context, menuItem))
            }
        }

        createListOfChilds(context)
    }

    /**
     * Method that will create list of the childs.
     * @param context Android context.
     */
    private fun createListOfChilds(context: Context) {
        // This is the same walk as the left menu. childPosition is the menuItems index of the
        // current group, and every non-group entry after a group with children belongs to it.
        // menuItems[0] must be a group.
        var childItems: MutableList<SCMenuItemRightViewModel>
        var currentMenuPosition = 0
        var childPosition = 0
        var foundChildItems: Boolean

        for (group in groupList) {
            foundChildItems = false
            currentMenuPosition++
            childItems = ArrayList()

            if (group.isGroup) {
                if (group.hasChildren) {
                    childPosition++

                    while (childPosition < menuItems.size && !menuItems[childPosition].isGroup) {
                        val genericMenuItem = menuItems[childPosition]
                        childItems.add(SCMenuItemRightViewModel(context, genericMenuItem))
                        childPosition++
                        foundChildItems = true
                    }
                }
                if (foundChildItems) {
                    childList[groupList[currentMenuPosition -1]] = childItems.toList()
                }
                else {
                    // Null, not an empty list, marks a group without children, and the increment
                    // skips its entry.
                    childList[groupList[currentMenuPosition -1]] = null
                    if (!group.hasChildren) childPosition++
                }
            }
        }
    }

    /**
     * Function used to simplify adding menu items.
     * @param resId Icon resource ID.
     * @param text Menu item text to be displayed to the user.
     * @param context Android context.
     * @param isGroup Is this group?
     * @param hasChildren Does it have subitems?
     */
    fun addMenuItem(resId: Int?, text: Int, context: Context, isGroup: Boolean = true, hasChildren: Boolean = false, callBack: (() -> Unit)? = null) {
        // The text is localized once, when the entry is created.
        val menuItem = MenuItem(
                iconResId = resId,
                text = JWLocalizer.get(text, context),
                isGroup = isGroup,
                hasChildren = hasChildren,
                callBack = callBack
        )
        menuItems.add(menuItem)
    }

    /**
     * Function used to simplify adding groups with childs.
     * @param resId Icon resource ID.
     * @param text Menu item text to be displayed to the user.
     * @param context Android context.
     */
    fun addGroupToMenuWithChild(resId: Int?, text: Int, context: Context, callBack: (() -> Unit)? = null) {
        addMenuItem(resId, text, context, isGroup = true, hasChildren = true, callBack = callBack)
    }

    /**
     * Function used to simplify adding child for defined group.
     * @param resId Icon resource ID.
     * @param text Menu item text to be displayed to the user.
     * @param context Android context.
     */
    fun addChildForGroup(resId: Int?, text: Int, context: Context, callBack: (() -> Unit)?) {
        // callBack has no default here, so callers must pass a function or an explicit null.
        addMenuItem(resId, text, context, isGroup = false, hasChildren = false, callBack = callBack)
    }

    /**
     * @return Childs list.
     */
    fun getChildList(): LinkedHashMap<SCMenuItemRightViewModel, List<SCMenuItemRightViewModel>?> {
        return childList
    }

    /**
     * @return Group list.
     */
    fun getGroupList(): ArrayList<SCMenuItemRightViewModel> {
        // Returns the live list, which clearList and createListOfGroups change in place.
        return groupList
    }

    /**
     * @return Menu items list.
     */
    fun getMenuItems(): ArrayList<MenuItem> {
        return menuItems
    }

    /**
     * iconResId and callBack are nullable, and nothing here checks them.
     */
    class MenuItem (val iconResId: Int?, val text: String, val isGroup: Boolean, val hasChildren: Boolean, val callBack: (() -> Unit)?)
}
