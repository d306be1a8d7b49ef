package com.dorrodor.timeband

import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainActivity

/**
 * The left menu's timer profile archive: the user's archived profiles, to edit, clone and delete.
 */
class TimerProfilesArchiveActivity : ModelMainActivity() {
    override val listModelFragment = TimerProfilesArchiveFragment()
}
