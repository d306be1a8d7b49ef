package com.dorrodor.installer.home.view

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.common.view.showNotificationLegalsIfNecessary
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.menu.view.SCMenuLeftActivityUIBlockListener

class HomeForInstallerActivity: SCMenuLeftActivity(), SCMenuLeftActivityUIBlockListener {
    // ==========================
    // region Reference Data Member
    // ==========================
    private val homeFragment = HomeForInstallerFragment.getInstance()

    // endregion Reference Data Member
    // ==========================

    // ==========================
    // region Override Methods
    // ==========================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SCApplication.get(this).onAppStarted()
        pushFragment(homeFragment, R.id.frame_container)
        this.showNotificationLegalsIfNecessary()
    }

    /**
     * Always reports the location and BLE permissions as granted.
     * @see SCMenuLeftActivityUIBlockListener
     * @see HomeForInstallerFragment
     */
    override fun checkLocationBLEPermissions(): Boolean {
        return true
    }

    /**
     * Delegates to the pushed home fragment, so the menu-block state lives there and not in this
     * activity.
     */
    override fun isLeftMenuBlocked(activity: SCMenuLeftActivity): Boolean {
        return homeFragment.isLeftMenuBlocked(activity)
    }
    // endregion Override Methods
}
