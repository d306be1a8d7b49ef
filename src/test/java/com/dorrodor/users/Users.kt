package com.dorrodor.users

import com.dorrodor.AppLaunch
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.R
import com.dorrodor.users.view.UsersListFragment
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.timeband.Screens
import com.google.android.material.tabs.TabLayout
import org.robolectric.util.ReflectionHelpers

/** The tests' start: Anna, manager (or with [mine] another permission) of her one automation, the Front gate (its details open at the start), with Bob among its users, on its Users tab. */
object Users {
    /** The Front gate online, and its device with the key that seals one-time keys. */
    val ONLINE = "access-points/ap1" to """{"id":"ap1","name":"Front gate","isSmart":true,"online":true,"accessIdx":1,"accessId":"A1","installationStatus":"INSTALLED","permissions":["end-user-manager"],"device":{"id":"dev-1","serialNumber":"SN0001"}}"""
    val DEVICE = "devices/dev-1" to """{"id":"dev-1","serialNumber":"SN0001","cryptoKey":[1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16]}"""
    /** Bob as an end user (his roles say so): the details offer to remove him. */
    val END_USER = "access-points/ap1/whitelist/w2" to """{"id":"w2","accessPointId":"ap1","userId":"bob","user":{"id":"bob","email":"bob@example.com","firstName":"Bob","lastName":"Bianchi"},"userRoles":["userSa"],"permissions":["end-user-full"],"uuidmAndPublicKeys":[{"uuidm":"u2","mobileId":"m2"}]}"""

    fun open(vararg documents: Pair<String, String>, mine: String = "end-user-manager"): AppLaunch {
        val launch = AppLaunch.prepareSignedIn("anna@example.com", "Secret-123")
        val user = launch.cloud.store().find("users", "email", "anna@example.com").single()
        val me = user.get("id").asString
        Screens.put(launch, "access-points/ap1", """{"id":"ap1","name":"Front gate","isSmart":true,"accessIdx":1,"accessId":"A1","installationStatus":"INSTALLED","permissions":["$mine"],"device":{"id":"dev-1","serialNumber":"SN0001"}}""")
        Screens.put(launch, "access-points/ap1/whitelist/w1", """{"id":"w1","accessPointId":"ap1","userId":"$me","user":$user,"permissions":["$mine"],"uuidmAndPublicKeys":[{"uuidm":"u1","mobileId":"${SCSecKeysManager.mobileId}"}]}""")
        Screens.put(launch, "users/bob", """{"id":"bob","email":"bob@example.com","firstName":"Bob","lastName":"Bianchi"}""")
        Screens.put(launch, "access-points/ap1/whitelist/w2", """{"id":"w2","accessPointId":"ap1","userId":"bob","user":{"id":"bob","email":"bob@example.com","firstName":"Bob","lastName":"Bianchi"},"permissions":["end-user-full"],"uuidmAndPublicKeys":[{"uuidm":"u2","mobileId":"m2"}]}""")
        documents.forEach { Screens.put(launch, it.first, it.second) }
        launch.openLauncher()
        launch.current()!!.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        launch.settle()
        return launch
    }

    /** The row of the users list that shows the text, made and bound as the list shows it (it lays out only the first): its bindings run, as they do once the list attaches it. */
    fun row(launch: AppLaunch, text: String): View? {
        val list = list(launch)
        val adapter = list.adapter!!
        val rows = (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).apply { adapter.bindViewHolder(this, it) }.also { ReflectionHelpers.getField<ViewDataBinding>(it, "binding").executePendingBindings() }.itemView }
        return rows.firstOrNull { Screens.view(it, text) != null }
    }

    /** Whether the check holds once the app has settled, as often as ten times (a chain of calls to the cloud can outlast one quiet spell). */
    fun settled(launch: AppLaunch, check: () -> Boolean): Boolean {
        repeat(10) { if (check()) return true; launch.settle() }
        return check()
    }

    /** The users list on the tab. */
    fun list(launch: AppLaunch): RecyclerView = AppLaunch.fragments(launch.current()).first { it is UsersListFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
}
