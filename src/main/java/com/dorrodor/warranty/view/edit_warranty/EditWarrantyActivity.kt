/*
 * Hosts the warranty editing screen. The companion object serializes an AccessPoint to JSON under
 * the "AccessPoint" extra and starts the activity, either directly or through a caller's
 * ActivityResultLauncher. onCreate then passes the intent extras unchanged to an
 * EditWarrantyFragment placed in frame_container. AP_ID and WARRANTY_END are the keys that
 * fragment writes into its result intent.
 */
package com.dorrodor.warranty.view.edit_warranty

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dorrodor.R
import com.dorrodor.business.checkAction
import com.dorrodor.business.mappers.DateTimeGsonParser
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCActivity
import org.joda.time.DateTime

class EditWarrantyActivity : SCActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_setup_activity)
        val fragment = EditWarrantyFragment().apply {
            arguments = intent.extras
        }
        pushFragment(fragment, R.id.frame_container)
    }


    companion object {
        const val AP_ID = "AP_ID"
        const val WARRANTY_END = "WARRANTY_END"
        const val REQUEST_CODE = 1024

        /**
         * Registering DateTimeGsonParser makes Gson convert the Joda DateTime fields of the
         * AccessPoint through that adapter rather than by reflection.
         */
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(DateTime::class.java, DateTimeGsonParser())
            .create()

        fun startActivity(activity: Activity?, item: AccessPoint) {
            // A null activity makes this a no-op, and unlike startActivityForResult no checkAction
            // wrapper is applied here.
            activity?.let {
                val intent = Intent(activity, EditWarrantyActivity::class.java)
                val args = Bundle()
                // The JSON is a String, so putSerializable stores a plain string that the fragment
                // reads back with getString under the same key.
                args.putSerializable("AccessPoint", gson.toJson(item))
                intent.putExtras(args)
                activity.startActivity(intent)
            }
        }

        fun startActivityForResult(
            activity: Activity?,
            startActivityForResultLauncher: ActivityResultLauncher<Intent>,
            item: AccessPoint
        ) {
            // Only an SCActivity can launch this path; any other activity, or null, returns
            // silently.
            val scActivity = activity as? SCActivity ?: return
            checkAction(scActivity) {
                val intent = Intent(
                    scActivity,
                    EditWarrantyActivity::class.java
                )
                val args = Bundle()
                args.putSerializable("AccessPoint", gson.toJson(item))
                intent.putExtras(args)
                // Launching through the caller's launcher lets its callback receive the AP_ID and
                // WARRANTY_END extras that the fragment sets with RESULT_OK.
                startActivityForResultLauncher.launch(intent)
            }
        }
    }

}
