/*
 * Hosts the installer's detail screen for one access point, which arrives as JSON in the intent
 * extras that startActivity builds. onCreate resets the shared details view model for this access
 * point, clears its stored password, and pushes the details fragment with the same extras. Live
 * cloud updates for the access point run from onResume until onPause or onStop. A support menu
 * item appears while a support session is active and opens chat or video support. onDestroy clears
 * the password again and unregisters the firmware download notifier.
 */
package com.dorrodor.installer.accesspointdetails.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.accesspoint.viewmodel.AccessPointMaintenanceHandlerPool
import com.dorrodor.business.CloudLiveHandlerPool
import com.dorrodor.business.FirmwareDownloadUpdateNotifier
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing
import com.dorrodor.database.DataBase
import com.dorrodor.database.model.DBAccessPointPassword
import com.dorrodor.menu.view.SCMenuRightActivity
import com.dorrodor.support.chat.SupportChatActivity
import com.dorrodor.support.video.SupportVideoActivity
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.WebexManager

//------------------------------------------------------------------------------------------------
// AccessPointDetailsForInstallerActivity
//------------------------------------------------------------------------------------------------
class AccessPointDetailsForInstallerActivity : SCMenuRightActivity() {

    //--------------------------------------------------------------------------------------------
    // Members
    //--------------------------------------------------------------------------------------------
    private val accessPoint by lazy { SCBundleUtils.gson.fromJson(intent.extras?.getString("AccessPoint"), AccessPoint::class.java)!! }

    //--------------------------------------------------------------------------------------------
    // onCreate
    //--------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The reset happens before the fragment is pushed, so the fragment starts from state for
        // this access point.
        AccessPointDetailsViewModel.reset(accessPoint)
        clearAccessPointPassword()
        // All extras are forwarded: the AccessPoint JSON, START_WIZARD, "renewSim" and any
        // Bluetooth device entries. The !! throws if the activity was started without extras.
        pushFragment(AccessPointDetailsForInstallerFragment.getInstance(intent.extras!!), R.id.frame_container)
    }

    //--------------------------------------------------------------------------------------------
    // onResume
    //--------------------------------------------------------------------------------------------
    override fun onResume() {
        super.onResume()
        // Live updates for this access point are started each time the screen becomes visible.
        CloudLiveHandlerPool.start(accessPoint)
    }

    //--------------------------------------------------------------------------------------------
    // onPause
    //--------------------------------------------------------------------------------------------
    override fun onPause() {
        super.onPause()
        CloudLiveHandlerPool.stop(accessPoint)
    }

    //--------------------------------------------------------------------------------------------
    // onStop
    //--------------------------------------------------------------------------------------------
    override fun onStop() {
        super.onStop()
        CloudLiveHandlerPool.stop(accessPoint)
    }

    //--------------------------------------------------------------------------------------------
    // onDestroy
    //--------------------------------------------------------------------------------------------
    override fun onDestroy() {
        super.onDestroy()
        clearAccessPointPassword()
        // The firmware download notifier is unregistered only when the activity is destroyed, not
        // when it is paused.
        FirmwareDownloadUpdateNotifier.unregister()
    }

    //--------------------------------------------------------------------------------------------
    // clearAccessPointPassword
    //--------------------------------------------------------------------------------------------
    private fun clearAccessPointPassword() {
        // The saved password for this scId is overwritten with null unless the current user holds
        // the access point in maintenance, so a password kept for ongoing maintenance survives
        // both onCreate and onDestroy. The !! throws if scId is null.
        if (!AccessPointMaintenanceHandlerPool[accessPoint].isInMaintenanceByMe) {
            DataBase.accessPointPasswordDAO.insertOrUpdate(DBAccessPointPassword(accessPoint.scId!!, null))
        }
    }

    //--------------------------------------------------------------------------------------------
    // onCreateOptionsMenu
    //--------------------------------------------------------------------------------------------
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.support_notification_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    //--------------------------------------------------------------------------------------------
    // onPrepareOptionsMenu
    //--------------------------------------------------------------------------------------------
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val menuItem = menu?.findItem(R.id.support_item)
        // The item is hidden when WebexManager has no instance or reports no active support.
        menuItem?.isVisible = WebexManager.instance?.isSupportActive(false) ?: false
        // With a custom action view, taps reach the inner button rather than the menu item, so the
        // button forwards them to onOptionsItemSelected further down.
        menuItem?.setActionView(R.layout.support_notification_button)
        val imageButton = menuItem?.actionView?.findViewById<ImageButton>(R.id.button)
        val drawable = SCUtils.getDrawable(this, R.drawable.ic_headphones)
        // SRC_IN replaces the icon's colour with scDarker while keeping its shape.
        drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(SCColor.scDarker.get(), BlendModeCompat.SRC_IN)
        imageButton?.setImageDrawable(drawable)
        val textViewBadge = menuItem?.actionView?.findViewById<SCTextViewNoLineSpacing>(R.id.text_view_badge)
        if (WebexManager.instance?.newNotificationAvailable() == true) {
            textViewBadge?.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the button does not shift
            // when a notification arrives.
            textViewBadge?.visibility = View.INVISIBLE
        }
        imageButton?.setOnClickListener {
            onOptionsItemSelected(menuItem!!)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    //--------------------------------------------------------------------------------------------
    // onOptionsItemSelected
    //--------------------------------------------------------------------------------------------
    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        if (item.itemId == R.id.support_item) {
            // A null manager or any other support type falls to the empty branch, and nothing is
            // started.
            when (WebexManager.instance?.goToActiveSupport()) {
                WebexManager.SupportType.CHAT -> {
                    // The application context is used, so the support screen is not started from
                    // this activity's own context.
                    SupportChatActivity.startActivity(applicationContext)
                }
                WebexManager.SupportType.VIDEO -> {
                    SupportVideoActivity.startActivity(applicationContext)
                }
                else -> {}
            }
        }
        return super.onOptionsItemSelected(item)
    }

    //--------------------------------------------------------------------------------------------
    // Overridden
    //--------------------------------------------------------------------------------------------
    override fun checkLocationBLEPermissions() = true
    override fun avoidSnackbarForConnectionStatusEvents() = false

    //--------------------------------------------------------------------------------------------
    // Static
    //--------------------------------------------------------------------------------------------
    companion object {
        /**
         * This is the key for the wizard flag in the extras that the fragment receives.
         */
        const val START_WIZARD = "startWizard"

        /**
         * Returns without doing anything when context is null. startWizard and renewSim are stored
         * as booleans, false unless set.
         */
        fun startActivity(context: Context?, accessPoint: AccessPoint, bluetoothDevice: JWBleDevice?, startWizard: Boolean = false, renewSim: Boolean = false) {
            context ?: return
            val intent = Intent(context, AccessPointDetailsForInstallerActivity::class.java)
            // The Bluetooth helper's bundle is the base. An empty bundle is used when it returns
            // null, for example when there is no device.
            val intentExtras = (SCBundleUtils.putBluetoothDevice(bluetoothDevice) ?: Bundle())
            // The access point is stored as a JSON string, which is read back with getString by
            // this activity and by the firmware history fragment.
            intentExtras.putSerializable("AccessPoint", SCBundleUtils.gson.toJson(accessPoint))
            intentExtras.putBoolean(START_WIZARD, startWizard)
            intentExtras.putBoolean("renewSim", renewSim)
            intent.putExtras(intentExtras)
            context.startActivity(intent)
        }
    }
}
