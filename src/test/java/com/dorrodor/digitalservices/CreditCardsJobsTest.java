package com.dorrodor.digitalservices;

import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.dorrodor.AppLaunch;
import com.dorrodor.R;
import com.dorrodor.mobilepayment.MobilePaymentActivity;
import com.dorrodor.settings.view.MainSettingsActivity;
import com.dorrodor.settings.view.creditcards.CreditCardsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The credit cards of a signed-in end user, from the account settings: a new one is added through the card page. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardsJobsTest {
    private AppLaunch launch;
    private Activity cards;

    @Before
    public void openCreditCards() {
        launch = SignedIn.start("ada@example.com");
        SignedIn.openMenu(launch, MainSettingsActivity.class);
        SignedIn.tap(launch, "Account");
        cards = SignedIn.tap(launch, launch.current().getString(R.string.common_label_BUSINESS_creditCards_title));
    }

    @After
    public void stop() {
        launch.stop();
    }

    @Test
    public void addingACardOpensTheCardPage() {
        assertTrue(cards instanceof CreditCardsActivity);
        cards.findViewById(R.id.add_credit_card_fab).performClick();
        assertTrue(launch.settle() instanceof MobilePaymentActivity);
    }
}
