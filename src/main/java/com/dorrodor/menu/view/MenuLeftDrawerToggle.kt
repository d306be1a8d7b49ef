package com.dorrodor.menu.view

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import com.dorrodor.R

/**
 * The toolbar's drawer button of a left-menu screen; opening the drawer hides the keyboard.
 */
class MenuLeftDrawerToggle(private val activity: SCMenuLeftActivity, drawerLayout: DrawerLayout?) :
    ActionBarDrawerToggle(activity, drawerLayout, R.string.drawer_open, R.string.drawer_close) {

    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        activity.hideKeyboard()
    }
}
