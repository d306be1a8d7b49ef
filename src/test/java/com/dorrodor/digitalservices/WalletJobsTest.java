package com.dorrodor.digitalservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;

import com.dorrodor.AppLaunch;
import com.dorrodor.R;
import com.dorrodor.digitalservices.view.addtocart.AddToCartDialog;
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonCardFragment;
import com.dorrodor.digitalservices.view.wallet.WalletHistoryActivity;
import com.dorrodor.digitalservices.view.wallet.WalletServicesActivity;
import com.dorrodor.digitalservices.view.wallet.askinstallerforbuy.AskInstallerForBuyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The wallet, from the left menu of a signed-in end user: its cards, and buying or asking an installer to buy. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    private AppLaunch launch;
    private Activity wallet;

    @Before
    public void openWallet() {
        launch = SignedIn.start("ada@example.com");
        wallet = SignedIn.openMenu(launch, WalletServicesActivity.class);
    }

    @After
    public void stop() {
        launch.stop();
    }

    @Test
    public void walletShowsACardForEachProductOnSale() {
        List<String> cards = new ArrayList<>();
        for (Fragment fragment : AppLaunch.fragments(wallet)) {
            if (fragment instanceof BusinessServiceCommonCardFragment) cards.add(fragment.getTag());
        }
        assertEquals(List.of("ACCESS_RIGHT", "ESIM_RENEWAL", "PRIORITY_TECH_SUPPORT", "MONITORING", "ENTERPRISE"), cards);
    }

    @Test
    public void walletHistoryListsAPaidPurchase() {
        CartJobsTest.pay(CartJobsTest.checkout("AR-1Y-1"));
        ((Toolbar) wallet.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.history, 0);
        Activity history = launch.settle();
        assertTrue(history instanceof WalletHistoryActivity);
        RecyclerView movements = history.findViewById(R.id.recycler_view);
        assertEquals(1, movements.getAdapter().getItemCount());
    }

    @Test
    public void buyingAnAccessRightOpensTheAddToCartDialog() {
        assertTrue(buyAccessRight(DialogInterface.BUTTON_POSITIVE) instanceof AddToCartDialog);
    }

    @Test
    public void askingAnInstallerToBuyOpensItsForm() {
        assertTrue(buyAccessRight(DialogInterface.BUTTON_NEGATIVE) instanceof AskInstallerForBuyFragment);
    }

    /** Taps buy on the access-right card and answers the buy-or-ask question; the dialog that opens. */
    private Fragment buyAccessRight(int answer) {
        card("ACCESS_RIGHT").getView().findViewById(R.id.second_button).performClick();
        launch.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        List<Fragment> shown = AppLaunch.fragments(launch.settle());
        return shown.get(shown.size() - 1);
    }

    private Fragment card(String type) {
        for (Fragment fragment : AppLaunch.fragments(wallet)) {
            if (type.equals(fragment.getTag())) return fragment;
        }
        throw new AssertionError("No card " + type);
    }
}
