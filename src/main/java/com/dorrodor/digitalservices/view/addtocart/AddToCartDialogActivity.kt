package com.dorrodor.digitalservices.view.addtocart

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.common.view.SCActivity

/**
 * The add-to-cart dialog as a screen of its own: the dialog's arguments are the intent's extras,
 * its add button is in the toolbar, and adding closes the screen.
 */
class AddToCartDialogActivity : SCActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_setup_activity)
        if (savedInstanceState == null) {
            pushFragment(AddToCartDialog().apply { arguments = intent.extras }, R.id.frame_container)
        }
    }
}
