package com.dorrodor.settings.view

import android.content.Intent
import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.publickey.view.PublicKeysActionDialogActivity
import com.dorrodor.publickey.view.PublicKeysFragment

/**
 * The account: profile, picture, e-mails, sessions, keys, linked services, deletion and log-out.
 */
class AccountSettingsActivity : SCMenuLeftActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) pushFragment(AccountSettingsFragment.getInstance(), R.id.frame_container)
    }

    /** Back from a mobile key's actions (phones): the keys list shows what changed. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PublicKeysActionDialogActivity.REQUEST_CODE)
            (supportFragmentManager.findFragmentByTag(PublicKeysFragment::class.java.name) as? PublicKeysFragment)?.listFragment?.updateListView(true)
    }
}
