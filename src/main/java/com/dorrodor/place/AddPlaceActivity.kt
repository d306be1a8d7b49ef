/*
 * Shows the place-editing screen by reading an optional serialized Place from the launching intent
 * and pushing an AddPlaceFragment built from it into the frame container under a fixed tag.
 */
package com.dorrodor.place

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.common.view.SCActivity
import com.dorrodor.place.edit.AddPlaceFragment

class AddPlaceActivity : SCActivity() {

    override fun checkLocationBLEPermissions(): Boolean {
        return true
    }
    var tag: String = "AddPlaceFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.general_activity)
        title = getLocalized(R.string.places_title)
        val extras = intent?.extras

        // A missing extra or a value that is not a Place yields a new empty Place.
        val place = extras?.getSerializable("place") as? Place ?: Place()

        pushFragmentWithTag(AddPlaceFragment.instance(place), R.id.frame_container, tag)
    }

    override fun avoidSnackbarForConnectionStatusEvents(): Boolean {
        return false
    }
}
