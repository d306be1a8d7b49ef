/*
 * Checks two menu jobs of a signed-in user. The help page's WebView loads the user guide from the
 * launch's cloud, and that address is fetched over HTTP to see it served as HTML. The support
 * form, opened from Information's comments row, sends its subject and description, and they reach
 * the cloud stored under the user's e-mail. The launch is built once per test instance and stopped
 * after each job.
 */
package com.dorrodor.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.dorrodor.AppLaunch;
import com.dorrodor.R;
import com.dorrodor.digitalservices.SignedIn;
import com.dorrodor.menu.Screens;
import com.dorrodor.settings.view.MainSettingsActivity;
import com.dorrodor.settings.view.SettingsHelpActivity;
import com.dorrodor.settings.view.SettingsListInformationActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** The help page and the support e-mail of a signed-in end user, from the left menu. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndSupportJobsTest {
    /**
     * The e-mail signed in here is also the key used below to find the support mail.
     */
    private final AppLaunch launch = SignedIn.start("ada@example.com");

    @After
    public void stop() {
        launch.stop();
    }

    @Test
    public void helpPageShowsTheUsersGuide() throws Exception {
        // Opens the help screen from the left menu and gets it back as an activity.
        Activity help = SignedIn.openMenu(launch, SettingsHelpActivity.class);
        // The shadow of the WebView gives the last address it was asked to load.
        String page = Shadows.shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The address must start on the cloud's host under /help/user/ and end in /android.html;
        // it goes into the failure message.
        assertTrue(page, page.startsWith("http://" + launch.cloud.getHost() + "/help/user/") && page.endsWith("/android.html"));
        // Fetches that same address from the cloud to check that the page exists.
        HttpURLConnection served = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, served.getResponseCode());
        // The content type is only checked for its start, so a charset may follow.
        assertTrue(served.getContentType().startsWith("text/html"));
    }

    @Test
    public void supportEmailReachesTheSupportDesk() {
        assertTrue(SignedIn.openMenu(launch, MainSettingsActivity.class) instanceof MainSettingsActivity);
        assertTrue(SignedIn.tap(launch, "Information") instanceof SettingsListInformationActivity);
        // The row's label is taken from the app's strings rather than typed, so it matches
        // whatever language is in use.
        SignedIn.tap(launch, launch.current().getString(R.string.common_label_COMMENTS_AND_SUGGESTIONS));
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> texts = Screens.INSTANCE.texts(launch); // the setting's row, then the form's title and labels
        // The label appears twice, once as the row and once as the form's title, and Subject must
        // come before Description.
        assertTrue(texts.toString(), Collections.frequency(texts, "Comments and suggestions") == 2
                && texts.indexOf("Subject") >= 0 && texts.indexOf("Subject") < texts.indexOf("Description"));
        Screens.INSTANCE.type(launch, "Subject", "The gate does not open");
        Screens.INSTANCE.type(launch, "Description", "Since this morning the app shows it offline.");
        // The form's positive button sends it, and settling lets the send reach the cloud.
        AppLaunch.tappable(form.getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        launch.settle();
        // Support mails are found by the sender's e-mail, and exactly one must exist, holding the
        // typed subject as "title" and the text as "description".
        List<JsonObject> mails = launch.cloud.store().find("support/emails", "email", "ada@example.com");
        assertEquals(1, mails.size());
        assertEquals("The gate does not open", mails.get(0).get("title").getAsString());
        assertEquals("Since this morning the app shows it offline.", mails.get(0).get("description").getAsString());
    }
}
