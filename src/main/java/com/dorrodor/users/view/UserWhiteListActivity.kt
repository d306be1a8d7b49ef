/*
 * Opens a screen that shows a WhitelistFragment for one whitelisted user of one access point.
 * startActivity turns both models into JSON strings with SCBundleUtils.gson and puts them in the
 * intent extras. onCreate parses the strings back and closes the activity if either one comes back
 * null.
 */
package com.dorrodor.users.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.common.view.SCActivity
import com.dorrodor.utils.SCBundleUtils
import java.io.Serializable

class UserWhiteListActivity : SCActivity() {

    companion object {
        /**
         * Does nothing when context is null.
         */
        fun startActivity(context: Context?, user: WhitelistedUser, accessPoint: AccessPoint) {
            context?.let {
                val intent = Intent(context, UserWhiteListActivity::class.java)
                val bundle = Bundle()
                // The JSON result is a String, which is Serializable, so onCreate can read it back
                // with getString under the same key.
                bundle.putSerializable("WhitelistedUser", SCBundleUtils.gson.toJson(user) as Serializable)
                bundle.putSerializable("AccessPoint", SCBundleUtils.gson.toJson(accessPoint) as Serializable)
                intent.putExtras(bundle)
                it.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_setup_activity)

        val ap: AccessPoint? = SCBundleUtils.gson.fromJson(intent.extras?.getString("AccessPoint"),
                AccessPoint::class.java)
        // The access point is parsed and checked first; the user is parsed only when the access
        // point is present.
        if(ap != null)
        {
            val user: WhitelistedUser? = SCBundleUtils.gson.fromJson(intent.extras?.getString("WhitelistedUser"),
                    WhitelistedUser::class.java)
            if(user != null)
                pushFragment(WhitelistFragment.getInstance(user = user, accessPoint = ap), R.id.frame_container)
            else
                finish()
        }
        else
            finish()
    }

}
