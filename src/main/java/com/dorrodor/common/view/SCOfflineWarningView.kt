/*
 * A text banner that stays hidden unless getMessageLabelResId returns a message: the pending
 * user-deletion warning, which takes priority, or the offline notice. Once
 * registerConnectivityNetworkMonitor is called, the banner is rechecked whenever the default
 * network becomes available or is lost. The caller must pair that call with
 * unRegisterConnectivityNetworkMonitor to drop the callback. Each check also reports a network
 * flag to onStatusChangedListener.
 */
package com.dorrodor.common.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.Settings

open class SCOfflineWarningView : SCTextViewNoLineSpacing {

    var onStatusChangedListener: ((Boolean) -> Unit)? = null
        @JvmName("assignOnStatusChangedListener") set

    fun setOnStatusChangedListener(listener: ((Boolean) -> Unit)?) {
        onStatusChangedListener = listener
    }
    private val settings = Settings.get(context)
    private val networkChangeReceiver: BroadcastReceiver =
    object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            checkIsVisible();
        }
    }

    /**
     * ConnectivityManager calls this on its own thread rather than the UI thread, which is why
     * checkIsVisible posts its work.
     */
    private val netWorkCallback =
    object : ConnectivityManager.NetworkCallback(){
        override fun onAvailable(network: Network) {
            checkIsVisible()
        }

        override fun onLost(network: Network) {
            checkIsVisible()
        }
    }

    constructor(context: Context?): super(context) {
        setup()
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        setup()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        setup()
    }

    /**
     * Starts hidden; only checkIsVisible shows it.
     */
    fun setup(){
        visibility = GONE
        setBackgroundColor(SCColor.scRedLighter.get())
        setTextColor(SCColor.scWhite.get())
        val padding = context.resources.getDimensionPixelSize(com.dorrodor.R.dimen.margin)
        setPadding(padding * 2, padding, padding * 2, padding)
    }

    fun registerConnectivityNetworkMonitor(){
        checkIsVisible()
        context?.let {ctx ->
            ContextCompat.getSystemService(
                ctx,
                ConnectivityManager::class.java)?.registerDefaultNetworkCallback(
                netWorkCallback
            )
        }
    }

    fun unRegisterConnectivityNetworkMonitor(){
        context?.let { ctx ->
            ContextCompat.getSystemService(
                ctx, ConnectivityManager::class.java
            )?.unregisterNetworkCallback(
                netWorkCallback
            )
        }

    }

    internal fun checkIsVisible(){
            // View changes must happen on the main thread, and the network callbacks arrive
            // elsewhere.
            Handler(Looper.getMainLooper()).post {
                getMessageLabelResId()?.let { messageLabelResId ->
                    visibility = View.VISIBLE
                    // When the deletion warning shows while the network is up, the listener still
                    // receives true even though the banner is visible.
                    onStatusChangedListener?.invoke(SCUtils.isNetworkAvailable())
                    text = messageLabelResId
                }?: run {
                    visibility = View.GONE
                    // A hidden banner always reports true.
                    onStatusChangedListener?.invoke(true)
                    text = null
                }
            }
    }

    /**
     * Returns null when there is nothing to show. The deletion check runs first, so an offline
     * user who is pending deletion sees only the deletion message.
     */
    open fun getMessageLabelResId(): String? {
        settings.user?.let {user ->
            if(user.willBeDeleted){
                return JWLocalizer.get(com.dorrodor.R.string.common_warning_USER_DELETED_ACTION, context)
            }
        }

        if(!SCUtils.isNetworkAvailable()){
            return JWLocalizer.get(com.dorrodor.R.string.snackbar_message_offline_extended, context)
        }

        return null
    }
}
