/*
 * Opens the edit screen for one of several model objects, picking the screen from the key the
 * launch extras carry. The companion's startActivity overloads store the item as JSON under its
 * class simple name, add the avoidDisconnection flag and start this activity. When the caller is
 * an SCActivity, that launch is wrapped in checkAction first. onCreate then checks the known keys
 * in a fixed order, builds the matching fragment and pushes it into the frame container, or
 * finishes at once when no key matches.
 */
package com.dorrodor.edititem

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointTimerProfileDetailFragment
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.enduser.Place
import com.dorrodor.business.model.installer.Client
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.business.model.installer.Site
import com.dorrodor.business.model.installer.Supplier
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.edititem.device.DeviceEditItemFragment
import com.dorrodor.edititem.site.SiteEditItemFragment
import com.dorrodor.editmodel.client.ClientEditItemFragment
import com.dorrodor.editmodel.supplier.SupplierEditItemFragment
import com.dorrodor.installer.accesspointdetails.view.AccessPointPopoverFragment
import com.dorrodor.organization.edit.EditOrganizationFragment
import com.dorrodor.place.edit.AddPlaceFragment
import com.dorrodor.timeband.edit_timeband.TimerProfileArchiveDetailFragment
import com.dorrodor.timeband.model.AccessPointTimerProfile
import com.dorrodor.timeband.model.TimerProfileArchive
import com.dorrodor.utils.SCBundleUtils

class EditItemActivity : SCActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_setup_activity)

        // Runs only on a fresh start, so recreating the activity does not build and push a second
        // fragment.
        if (savedInstanceState == null) {
            // The first matching key wins. For example, extras holding both a Device key and a
            // Site key open the device editor. The keys are class simple names, the same ones
            // setupAndStartActivity writes.
            val navFragment: SCGenericFragment? = if (intent?.extras?.containsKey(Device::class.java.simpleName) == true) DeviceEditItemFragment()
                else if (intent?.extras?.containsKey(AccessPoint::class.java.simpleName) == true) AccessPointPopoverFragment()
                else if (intent?.extras?.containsKey(Site::class.java.simpleName) == true) SiteEditItemFragment()
                else if (intent?.extras?.containsKey(Client::class.java.simpleName) == true) ClientEditItemFragment()
                else if (intent?.extras?.containsKey(Supplier::class.java.simpleName) == true) SupplierEditItemFragment()
                else if (intent?.extras?.containsKey(Organization::class.java.simpleName) == true) EditOrganizationFragment()
                else if (intent?.extras?.containsKey(Place::class.java.simpleName) == true) AddPlaceFragment.instance()
                else if (intent?.extras?.containsKey(TimerProfileArchive::class.java.simpleName) == true) {
                    // The JSON string written by setupAndStartActivity is parsed back here because
                    // this fragment takes its object through its factory rather than through
                    // arguments.
                    val timerProfileArchive = SCBundleUtils.gson.fromJson(intent?.extras?.getString(TimerProfileArchive::class.java.simpleName), TimerProfileArchive::class.java)
                    TimerProfileArchiveDetailFragment.newInstance(timerProfileArchive)
                } else if (intent?.extras?.containsKey(AccessPointTimerProfile::class.java.simpleName) == true) {
                    val accessPointTimerProfile = SCBundleUtils.gson.fromJson(intent?.extras?.getString(AccessPointTimerProfile::class.java.simpleName), AccessPointTimerProfile::class.java) as AccessPointTimerProfile
                    // setupAndStartActivity never writes accessPoint, bluetoothDevice or readOnly,
                    // so they must come from the caller's bundle. The accessPoint cast throws if
                    // that extra is missing, while readOnly falls back to false when it is absent
                    // or not a Boolean.
                    val accessPoint = intent?.extras?.getSerializable("accessPoint") as AccessPoint
                    val bluetoothDevice = intent?.extras?.getParcelable<JWBleDevice?>("bluetoothDevice")
                    val readOnly = intent?.extras?.getSerializable("readOnly") as? Boolean ?: false
                    AccessPointTimerProfileDetailFragment.newInstance(accessPointTimerProfile, accessPoint, bluetoothDevice, readOnly)
                } else if (intent?.extras?.containsKey("AccessPointRTX") == true) null
                else null

            // Null comes from the AccessPointRTX key or from no known key at all, and then there
            // is nothing to show, so the activity closes.
            if (navFragment == null) {
                finish()
            } else {
                navFragment.run {
                    // These fragments already get their arguments from their factory methods
                    if (this is AddPlaceFragment || this is TimerProfileArchiveDetailFragment || this is AccessPointTimerProfileDetailFragment) {
                    } else {
                        // Every other fragment gets the whole launch extras as arguments,
                        // including the JSON item string and the avoidDisconnection flag.
                        arguments = intent?.extras
                    }
                }

                pushFragment(navFragment, R.id.frame_container)
            }
        }
    }

    companion object {
        /**
         * JvmOverloads makes the default parameters callable from Java by generating the shorter
         * overloads.
         */
        @JvmOverloads
        fun startActivity(activity: Activity?, item: Any, avoidDisconnection: Boolean = false, bundle: Bundle? = null) {
            if (activity == null) return
            // The runtime type is checked so that an SCActivity passed as a plain Activity still
            // goes through the checkAction overload. Other activities launch directly with no
            // check.
            val scActivity = activity as? SCActivity
            if (scActivity != null) startActivity(scActivity, item, avoidDisconnection, bundle) else setupAndStartActivity(activity, item, avoidDisconnection, bundle)
        }

        @JvmOverloads
        fun startActivity(activity: SCActivity?, item: Any, avoidDisconnection: Boolean = false, bundle: Bundle? = null) {
            if (activity == null) return

            // The launch runs only inside the checkAction block, so whether and when it happens is
            // up to checkAction.
            activity.checkAction {
                setupAndStartActivity(activity, item, avoidDisconnection, bundle)
            }
        }

        private fun setupAndStartActivity(activity: Activity, edit: Any, avoidDisconnection: Boolean = false, extras: Bundle? = null) {
            // The caller's bundle is written into directly, so the keys added below also show up
            // in that bundle. A null bundle is replaced by a fresh one.
            val editExtras = extras ?: Bundle()

            // The item is stored as a JSON String, which putSerializable accepts because String is
            // Serializable. onCreate reads it back with getString for the timer types. An item of
            // any other type adds no key, so the new activity finishes at once unless the caller's
            // bundle already holds one of the keys.
            if (edit is Device) editExtras.putSerializable(Device::class.java.simpleName, SCBundleUtils.gson.toJson(edit))
            else if (edit is AccessPoint) editExtras.putSerializable(AccessPoint::class.java.simpleName, SCBundleUtils.gson.toJson(edit))
            else if (edit is Site) editExtras.putSerializable(Site::class.java.simpleName, SCBundleUtils.gson.toJson(edit))
            else if (edit is Client) editExtras.putSerializable(Client::class.java.simpleName, SCBundleUtils.gson.toJson(edit))
            else if (edit is Supplier) editExtras.putSerializable(Supplier::class.java.simpleName, SCBundleUtils.gson.toJson(edit))
            else if (edit is Organization) editExtras.putSerializable(Organization::class.java.simpleName, SCBundleUtils.gson.toJson(edit))
            else if (edit is Place) editExtras.putSerializable(Place::class.java.simpleName, SCBundleUtils.gson.toJson(edit))
            else if (edit is TimerProfileArchive) editExtras.putSerializable(TimerProfileArchive::class.java.simpleName, SCBundleUtils.gson.toJson(edit))
            else if (edit is AccessPointTimerProfile)editExtras.putSerializable(AccessPointTimerProfile::class.java.simpleName, SCBundleUtils.gson.toJson(edit))

            // Written on every launch, overwriting any avoidDisconnection value from the caller's
            // bundle.
            editExtras.putBoolean("avoidDisconnection", avoidDisconnection)
            val i = Intent(activity, EditItemActivity::class.java)
            i.putExtras(editExtras)

            activity.startActivity(i)
        }
    }
}
