/*
 * Shows details for one place: start launches this activity through a caller-supplied result
 * launcher with only the place's scId as an extra, and onCreate forwards the intent extras
 * unchanged as PlaceDetailsFragment arguments.
 */
package com.dorrodor.place.details

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.dorrodor.R
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment

class PlaceDetailsActivity : SCActivity() {

    override fun checkLocationBLEPermissions(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.place_details_activity)

        val placeDetailsFragment = PlaceDetailsFragment()
        // Passing the extras as arguments lets the fragment read the scId under
        // EXTRA_KEY_PLACE_SC_ID.
        placeDetailsFragment.arguments = intent.extras

        pushFragment(placeDetailsFragment, R.id.frame_container)
    }

    override fun avoidSnackbarForConnectionStatusEvents(): Boolean {
        return false
    }
    companion object {
        const val EXTRA_KEY_PLACE_SC_ID = "placeScId"

        /**
         * Only place.scId goes into the intent, and any result comes back through resultLauncher.
         */
        fun start(place: Place, context: SCGenericFragment?, accessPointsAlreadyPlace: ArrayList<String>?, resultLauncher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context?.activity, PlaceDetailsActivity::class.java)
            intent.putExtra(EXTRA_KEY_PLACE_SC_ID, place.scId)
            resultLauncher.launch(intent)
        }
    }
}
