package com.dorrodor.installer.accesspointdetails.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.common.view.SCActivity

/**
 * The firmwares available for an access point, for an end user who authorises or postpones the
 * update. The extras are the access point screen's arguments.
 */
class AccessPointAvailableFirmwaresActivity : SCActivity() {

    companion object {
        fun startActivity(context: Context?, arguments: Bundle) {
            context?.startActivity(Intent(context, AccessPointAvailableFirmwaresActivity::class.java).putExtras(arguments))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.general_activity)
        if (savedInstanceState == null) {
            pushFragment(AccessPointAvailableFirmwaresFragment.getInstance(intent.extras ?: Bundle()), R.id.frame_container)
        }
    }
}
