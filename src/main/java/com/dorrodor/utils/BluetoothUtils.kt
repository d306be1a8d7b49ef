/*
 * Wraps the Android Bluetooth permission checks, the rationale dialogs and the enable-Bluetooth
 * requests around one shared request code. The permission list is built fresh on each read and is
 * empty below Android 12 (S). With an empty list both checks return false and the requested arrays
 * are empty. Permission requests and enable requests both use REQUEST_ENABLE_BT, so one result
 * handler receives both kinds of result.
 */
package com.dorrodor.utils

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.brivemex.sdk.ble.JWSdkBleImpl
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.AccessPointActionExecutorChecker
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment

object BluetoothUtils {
	const val REQUEST_ENABLE_BT = 91235

	/**
	 * Process-wide mutable state kept in this object; nothing in this object reads or clears it.
	 */
	var actionExecutorCheckerForRetryAfterConnection: AccessPointActionExecutorChecker? = null

	fun openBluetoothSettings(activity: Activity?) {
		val intent = Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS)
		activity?.startActivity(intent)
	}

	fun isBluetoothOn(): Boolean {
		// Reads the BLE SDK's connection status rather than the Android adapter's enabled state.
		return JWSdkBleImpl.getInstance().connectionStatus == JWSdkBleImpl.ConnectionStatus.ON
	}

	fun isRationaleRequired(activity: Activity): Boolean {
		// ORs across every permission, so one permission needing a rationale is enough; an empty
		// list yields false.
		return bluetoothPermissions.fold(false) { prev, i ->
			prev || ActivityCompat.shouldShowRequestPermissionRationale(activity,i)
		}
	}
	fun showBleRationaleAlert(fragment: SCGenericFragment) {
		fragment.showOkAlertDialog(R.string.ble_rationale, R.string.generic_warning, object : SCActivity.DialogCallBack {
			override fun dialogCallBackPositive() {
				fragment.requestPermissions(getBluetoothPermissionsArray(), REQUEST_ENABLE_BT)
			}
		}, true)
	}
	fun showBleRationaleAlert(activity: SCActivity) {
		activity.showOkAlertDialog(R.string.ble_rationale, R.string.generic_warning, object : SCActivity.DialogCallBack {
			override fun dialogCallBackPositive() {
				ActivityCompat.requestPermissions(activity, getBluetoothPermissionsArray(), REQUEST_ENABLE_BT)
			}
		}, true)
	}

	fun getBluetoothAdapter(): BluetoothAdapter? = bluetoothAdapter

	/**
	 * Looked up through the application context on every access; null when the system service is
	 * not a BluetoothManager. The JvmName keeps this getter from clashing with
	 * getBluetoothAdapter() on the JVM.
	 */
	val bluetoothAdapter: BluetoothAdapter?
		@JvmName("bluetoothAdapterValue") get() = (SCApplication.getStaticInstance().applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

	fun isBlePermissionsRequired(context: Context?): Boolean {
		// A null context counts as "not required", and so does an empty permission list; otherwise
		// any single denied permission makes this true.
		return bluetoothPermissions.fold(false) { previous, i ->
			previous || (context != null &&
					context.checkSelfPermission(i) == PackageManager.PERMISSION_DENIED)
		}
	}

	val bluetoothPermissions: List<String>
		get() {
			val permissions = ArrayList<String>()
			// BLUETOOTH_SCAN and BLUETOOTH_CONNECT only exist as runtime permissions from API 31,
			// so older devices get an empty list.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				permissions.addAll(
					listOf(
						Manifest.permission.BLUETOOTH_SCAN,
						Manifest.permission.BLUETOOTH_CONNECT
					)
				)
			}
			return permissions
		}

	fun getBluetoothPermissionsArray(): Array<String> {
		return bluetoothPermissions.toTypedArray()
	}

	// Callers read it both as a property and through the getter.
	val bluetoothPermissionsArray: Array<String>
		/**
		 * The JvmName avoids a JVM signature clash with getBluetoothPermissionsArray().
		 */
		@JvmName("bluetoothPermissionsArrayValue") get() = getBluetoothPermissionsArray()

	/**
	 * Uses the same request code as the permission requests above.
	 */
	fun requestEnableBluetooth(activity: Activity) {
		activity.startActivityForResult(requestBluetoothIntent, REQUEST_ENABLE_BT)
	}
	fun requestEnableBluetooth(fragment: Fragment) {
		fragment.startActivityForResult(requestBluetoothIntent, REQUEST_ENABLE_BT)
	}
	fun requestEnableBluetooth(launcher: ActivityResultLauncher<Intent>) {
		launcher.launch(requestBluetoothIntent)
	}
	/**
	 * A new Intent is built on every read.
	 */
	private val requestBluetoothIntent: Intent
		get() = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
}
