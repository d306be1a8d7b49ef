/*
 * Hosts the fragment from CreditCardsFragment.newInstance in the first-setup layout. It is pushed
 * only without saved state, because a restored activity already has its fragment.
 */
package com.dorrodor.settings.view.creditcards

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.common.view.SCActivity

/**
 * The user's credit cards; also where the card registration returns.
 */
class CreditCardsActivity : SCActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_setup_activity)
        if (savedInstanceState == null) pushFragment(CreditCardsFragment.newInstance(), R.id.frame_container)
    }

    override fun hasParentActivity(): Boolean = true
}
