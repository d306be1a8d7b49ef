package com.dorrodor.timeband

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.menu.viewmodel.SCMenuItemLeftViewModel
import com.google.gson.JsonParser
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The tests' way through the screens: a view by its text, and an entry of the left menu. */
object Screens {
    fun view(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if ((root as? TextView)?.text?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) view(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Clicks the view that shows the text, or the nearest of its parents that takes clicks. */
    fun click(launch: AppLaunch, text: String): Activity {
        var target = view(top(launch), text) ?: error("No '$text' on ${launch.current()}")
        while (!target.hasOnClickListeners()) target = target.parent as View
        AppLaunch.tappable(target).performClick()
        return launch.settle()
    }

    /** Opens the left menu's entry for the screen, as the user picks it in the drawer. */
    fun openMenu(launch: AppLaunch, screen: Class<*>): Activity {
        val list = launch.current()!!.findViewById<ExpandableListView>(R.id.expandableListView)!!
        val groups = list.expandableListAdapter
        val group = (0 until groups.groupCount).first { (groups.getGroup(it) as SCMenuItemLeftViewModel).activityToStart == screen }
        list.performItemClick(list, group + list.headerViewsCount, 0)
        return launch.settle()
    }

    /** Taps the row of a list that shows the text (a row made and bound as the list shows it). */
    fun clickRow(list: RecyclerView, text: String) {
        val adapter = list.adapter!!
        for (position in 0 until adapter.itemCount) {
            val row = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(row, position)
            if (view(row.itemView, text) != null) return run { row.itemView.performClick() }
        }
        error("No row '$text'")
    }

    /** A finger pressed on the view that shows from, held past a long press, moved onto the one that shows to and lifted, in the list that holds them. */
    fun drag(launch: AppLaunch, from: String, to: String) {
        val start = view(top(launch), from) ?: error("No '$from'")
        val list = generateSequence(start.parent as View) { it.parent as? View }.filterIsInstance<RecyclerView>().first()
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int, target: View) {
            val at = IntArray(2).also { target.getLocationInWindow(it) }
            val origin = IntArray(2).also { list.getLocationInWindow(it) }
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at[0] - origin[0] + target.width / 2f, at[1] - origin[1] + target.height / 2f, 0)
            list.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, start)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val end = view(list, to) ?: error("No '$to'")
        touch(MotionEvent.ACTION_MOVE, end)
        touch(MotionEvent.ACTION_UP, end)
        launch.settle()
    }

    /** The dialog on top, or the screen. */
    fun top(launch: AppLaunch): View = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: launch.current()!!.window.decorView

    fun put(launch: AppLaunch, path: String, json: String) = launch.cloud.store().put(path, JsonParser.parseString(json).asJsonObject)
}
