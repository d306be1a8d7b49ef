package com.dorrodor.menu

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import com.dorrodor.AppLaunch
import com.dorrodor.R
import com.dorrodor.menu.viewmodel.SCMenuItemLeftViewModel

/** What a user sees and taps, found by text, for the tests of the end user's screens. */
object Screens {

    /** The shown views of the activity on top and of its dialogs, each before those it holds. */
    fun views(launch: AppLaunch): List<View> {
        val roots = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        return (listOf(launch.current()!!.window.decorView) + roots).flatMap { all(it) }.filter { it.isShown }
    }

    /** A view and all it holds. */
    fun all(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    fun texts(launch: AppLaunch): List<String> = views(launch).mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotBlank() }

    fun find(launch: AppLaunch, text: String): View? = views(launch).lastOrNull { (it as? TextView)?.text?.toString()?.equals(text, true) == true }

    /** Taps the view that reads the text (or the nearest clickable view holding it), and lets the app settle. */
    fun tap(launch: AppLaunch, text: String): Activity {
        var view: View? = find(launch, text) ?: throw AssertionError("No \"$text\" in ${texts(launch)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        return launch.settle()
    }

    fun tap(launch: AppLaunch, id: Int): Activity {
        views(launch).last { it.id == id }.performClick()
        return launch.settle()
    }

    /** Gives the consent the cookie popup on top asks (if it shows: it is asked once), as its page hands the choice on. */
    fun consent(launch: AppLaunch): Activity {
        if (launch.current() !is com.gartetro.iab.GartetroConsentActivity) return launch.current()!!
        val page = launch.current()!!.findViewById<android.webkit.WebView>(com.gartetro.iab.sdk.R.id_2.gartetro_webview)
        (org.robolectric.Shadows.shadowOf(page).getJavascriptInterface("gartetro") as com.gartetro.iab.GartetroConsentActivity.Bridge).onConsentGiven("{}")
        return launch.settle()
    }

    /** Opens the left menu's entry that reads the text (as its row's view model gives it). */
    fun menu(launch: AppLaunch, text: Int): Activity {
        val list = launch.current()!!.findViewById<ExpandableListView>(R.id.expandableListView)!!
        val label = launch.current()!!.getString(text)
        val adapter = list.expandableListAdapter
        val i = (0 until adapter.groupCount).firstOrNull { (adapter.getGroup(it) as SCMenuItemLeftViewModel).getText() == label }
            ?: throw AssertionError("No menu entry $label")
        list.performItemClick(adapter.getGroupView(i, false, null, list), i + list.headerViewsCount, i.toLong())
        return launch.settle()
    }
}
