package com.brivemex.sdk.ble.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivemex.sdk.ble.testsupport.AccessPointGattShadow;
import com.brivemex.sdk.ble.testsupport.DeviceStandIns;
import com.brivemex.stubs.device.AccessPointController;
import com.dorrodor.AppLaunch;
import com.dorrodor.R;
import com.dorrodor.utils.SCSecKeysManager;
import com.dorrodor.utils.Settings;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;

/**
 * The end user's commands from the program's start: a signed-in user with one access point (its
 * details are the home), which the cloud stand-in lists and the device stand-in drives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccessPointGattShadow.class, qualifiers = "w360dp-h640dp")
public class EndUserCommandJobsTest {

    private static final String PERMISSIONS = "[\"end-user-manager\",\"end-user-medium\",\"end-user-basic\"]";

    private static int runs;
    private AppLaunch launch;
    private final AccessPointController controller = new AccessPointController("SN0001");

    @After
    public void stop() {
        DeviceStandIns.clear();
        if (launch != null) launch.stop();
    }

    /** Signs in, puts "Front gate" with an Open command in the cloud and its controller in range, and starts. */
    private Activity start(String password, boolean passwordRequired, boolean online) {
        launch = AppLaunch.prepareSignedIn("ada@example.com", "Secret-123");
        String id = "ap-" + (++runs); // the app keeps each access point's handlers for the whole process
        controller.addAccessPoint(0, id, password);
        controller.addToWhitelist("u-1", null);
        DeviceStandIns.advertise(controller, "AA:BB:CC:DD:EE:01");
        put("access-points/" + id, "{\"id\":\"" + id + "\",\"accessId\":\"" + id + "\",\"name\":\"Front gate\",\"accessIdx\":0,\"isSmart\":true,\"online\":" + online + ","
                + "\"manufacturer\":\"FAAC\",\"boardType\":\"E045\",\"firmware\":\"4.0\",\"permissions\":" + PERMISSIONS + ","
                + "\"device\":{\"id\":\"dev-1\",\"serialNumber\":\"SN0001\"}}");
        put("access-points/" + id + "/whitelist/wl-1", "{\"id\":\"wl-1\",\"userId\":\"" + Settings.get(RuntimeEnvironment.getApplication()).getUser().getScId()
                + "\",\"permissions\":" + PERMISSIONS + ",\"uuidmAndPublicKeys\":[{\"uuidm\":\"u-1\",\"mobileId\":\"" + SCSecKeysManager.INSTANCE.getMobileId()
                + "\",\"isAuthorized\":true,\"systemType\":\"SIMPLY_CONNECT\"}]}");
        put("command-groups/grp-main", "{\"id\":\"grp-main\",\"description\":\"Main\",\"position\":1}");
        put("access-points/" + id + "/commands/cmd-open", "{\"id\":\"cmd-open\",\"code\":7,\"boardType\":\"E045\",\"firmwareVersion\":\"4.0\",\"description\":\"Open\","
                + "\"userDescription\":\"Open\",\"class\":\"grp-main\",\"passwordRequired\":" + passwordRequired + ",\"permissions\":" + PERMISSIONS + "}");
        launch.openLauncher();
        android.app.Dialog waiting = ShadowDialog.getLatestDialog();
        if (waiting != null && waiting.isShowing() && find(waiting.getWindow().getDecorView(), "Close") != null) tap(waiting.getWindow().getDecorView(), "Close");
        return launch.current();
    }

    private void put(String path, String json) {
        launch.cloud.store().put(path, JsonParser.parseString(json).getAsJsonObject());
    }

    private void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no '" + text + "' shown", view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        AppLaunch.tappable(view).performClick();
        launch.settle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static final String NEVER_ONLINE = "The automation is not reachable and has never been online.";

    /** Online in the cloud, the automation opens with no "not reachable" banner, and Open goes through the cloud. */
    @Test
    public void openThroughTheCloudShowsThePushedStatus() {
        Activity details = start(null, false, true);
        assertNull(find(details.getWindow().getDecorView(), NEVER_ONLINE));

        tap(details.getWindow().getDecorView(), "Open");

        assertEquals(List.of(7), controller.accessPoints.get(0).commandsRun);
        assertNull(find(details.getWindow().getDecorView(), NEVER_ONLINE));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Open sent to Front gate."));
    }

    /** The automation is offline, so once connected the phone sends the command over Bluetooth. */
    @Test
    public void openOverBluetoothReachesTheDeviceAndShowsTheResult() {
        Activity details = start(null, false, false);
        launch.toolbarItem(R.id.connect);

        tap(details.getWindow().getDecorView(), "Open");

        assertEquals(List.of(7), controller.accessPoints.get(0).commandsRun);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Open sent to Front gate."));
    }

    /** Rule: an offline automation shows it is not reachable; with no Bluetooth link it is not sent the command, and the user is told why. */
    @Test
    public void anOfflineAccessPointWithoutBluetoothIsNotSent() {
        Activity details = start(null, false, false);
        assertNotNull(find(details.getWindow().getDecorView(), NEVER_ONLINE));
        tap(details.getWindow().getDecorView(), "Open");

        assertEquals(List.of(), controller.accessPoints.get(0).commandsRun);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The access point is offline."));
    }

    /** Rule: with the phone offline, no command goes to an automation online in the cloud, and the user is told why. */
    @Test
    public void aPhoneOfflineSendsNoCommand() {
        Activity details = start(null, false, true);
        ConnectivityManager connectivity = details.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        tap(details.getWindow().getDecorView(), "Open");

        assertEquals(List.of(), controller.accessPoints.get(0).commandsRun);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Your phone is offline. Connect to the internet and try again."));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        Activity details = start("1234", true, true);
        tap(details.getWindow().getDecorView(), "Open");
        enterPassword("9999");

        assertEquals(List.of(), controller.accessPoints.get(0).commandsRun);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && find(d.getWindow().getDecorView(), "Wrong setup password.") != null).count());
    }

    /** After a wrong password over Bluetooth, the next tap asks for it again, as through the cloud. */
    @Test
    public void aWrongPasswordOverBluetoothIsAskedAgain() {
        Activity details = start("1234", true, false);
        launch.toolbarItem(R.id.connect);
        tap(details.getWindow().getDecorView(), "Open");
        enterPassword("9999");
        View told = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(told, "Wrong setup password."));
        tap(told, "Close");

        tap(details.getWindow().getDecorView(), "Open");
        enterPassword("1234");

        assertEquals(List.of(7), controller.accessPoints.get(0).commandsRun);
    }

    /** The password typed once is stored, and the next open sends it without asking. */
    @Test
    public void theStoredPasswordServesTheNextOpen() {
        Activity details = start("1234", true, true);
        tap(details.getWindow().getDecorView(), "Open");
        enterPassword("1234");
        tap(details.getWindow().getDecorView(), "Open");

        assertEquals(List.of(7, 7), controller.accessPoints.get(0).commandsRun);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Open sent to Front gate."));
    }

    /** Types the password into the password dialog that shows and confirms it. */
    private void enterPassword(String password) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(type(dialog, password));
        tap(dialog, "OK");
    }

    private static boolean type(View view, String text) {
        if (view instanceof EditText && view.isShown()) {
            AppLaunch.named((EditText) view).setText(text);
            return true;
        }
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            if (type(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
