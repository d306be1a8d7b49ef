/*
 * Wraps one right-menu item for data binding; the icon is optional and loaded once, while the
 * group and children flags are read from menuItem on each access. If iconResId is null, or no
 * drawable is found for it, icon stays null and isIconVisibile is false.
 */
package com.dorrodor.menu.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dorrodor.menu.MenuItemsManagerRight
import com.dorrodor.utils.SCUtils

class SCMenuItemRightViewModel(
    private val context: Context,
    val menuItem: MenuItemsManagerRight.MenuItem,
) : BaseObservable() {

    private val icon: Drawable?
    @Bindable private val text: String

    init {
        // toInt() turns the stored id into the Int resource id that getDrawable needs.
        icon = menuItem.iconResId?.toInt()?.let { iconResId ->
            SCUtils.getDrawable(
                context,
                iconResId
            )?.mutate()
        }
        text = menuItem.text
    }

    @Bindable
    var selected: Boolean = false

    @Bindable
    var expand: Boolean? = null

    /**
     * Depends only on the icon fixed in init, so its value never changes for this instance.
     */
    @get:Bindable
    val isIconVisibile: Boolean
        get() = icon != null

    /**
     * A null expand counts as collapsed.
     */
    @get:Bindable
    val expandGroupRightIcon: Boolean
        get() = hasChildren && isGroup && expand == true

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

    @Bindable
    fun getIcon(): Drawable? {
        return icon
    }


    fun getText(): String {
        return text
    }
}
