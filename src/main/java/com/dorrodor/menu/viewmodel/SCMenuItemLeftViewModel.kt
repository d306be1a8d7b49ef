/*
 * Wraps one left-menu item for data binding: the icon, text and target activity class are copied
 * once at construction, while the background and the group and child flags are worked out on each
 * read. realDrawble picks a background from expand first and then from selected.
 * expandGroupRightIcon combines the item's group and children flags with expand.
 */
package com.dorrodor.menu.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dorrodor.R
import com.dorrodor.menu.MenuItemsManagerLeft
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.utils.SCUtils

class SCMenuItemLeftViewModel(
    private val context: Context,
    private val menuItem: MenuItemsManagerLeft.MenuItem,
) : BaseObservable() {

    private val icon: Drawable?
    @Bindable private val text: String
    val activityToStart: Class<out SCMenuLeftActivity>

    init {
        // mutate() gives this drawable its own state, so changing it here leaves other drawables
        // loaded from the same resource as they were.
        icon = SCUtils.getDrawable(context, menuItem.iconResId)?.mutate()
        text = menuItem.text
        activityToStart = menuItem.activityToStart as Class<out SCMenuLeftActivity>
    }

    @Bindable
    var selected: Boolean = false

    @Bindable
    var expand: Boolean? = null

    // Falls back to the selection state when no expand state is set or its drawable is missing
    @get:Bindable
    val realDrawble: Drawable?
        get() = expand?.let { expand ->
            if (expand) {
                // For example, expand = false with selected = true still gives left_drawer_item,
                // because a non-null expand wins over selection as long as that drawable loads.
                SCUtils.getDrawable(context, R.drawable.menu_item_child)
            } else {
                SCUtils.getDrawable(context, R.drawable.left_drawer_item)
            }
        } ?: if (selected) {
            SCUtils.getDrawable(context, R.drawable.left_drawer_pressed)
        } else {
            SCUtils.getDrawable(context, R.drawable.left_drawer_item)
        }

    /**
     * A null expand counts as collapsed, so this is true only for an expanded group that has
     * children.
     */
    @get:Bindable
    val expandGroupRightIcon: Boolean
        get() = hasChildren && isGroup && expand == true

    /**
     * The getter is named getIsGroup instead of Kotlin's default isGroup, so binding and Java code
     * reach it under that name.
     */
    @get:Bindable
    @get:JvmName("getIsGroup")
    val isGroup: Boolean
        get() = menuItem.isGroup

    @get:Bindable
    val hasChildren: Boolean
        get() = menuItem.hasChildren


    fun getContext(): Context {
        return context
    }

    /**
     * Returns the drawable built once in init, so every read gives the same instance.
     */
    @Bindable
    fun getIcon(): Drawable? {
        return icon
    }

    fun getMenuItem(): MenuItemsManagerLeft.MenuItem {
        return menuItem
    }

    /**
     * Returns the text read from menuItem in init, not a fresh read.
     */
    fun getText(): String {
        return text
    }
}
