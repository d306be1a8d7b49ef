package com.dorrodor.menu

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

    /** The view that reads the text; a list that holds it below the fold is scrolled to it first. */
    fun find(launch: AppLaunch, text: String): View? = shown(launch, text) ?: views(launch).filterIsInstance<RecyclerView>().reversed()
        .firstNotNullOfOrNull { list -> (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.scrollToPosition(it); launch.settle(); shown(launch, text) } }

    private fun shown(launch: AppLaunch, text: String) = views(launch).lastOrNull { (it as? TextView)?.text?.toString()?.equals(text, true) == true }

    /** Taps the view that reads the text (or the nearest clickable view or list row holding it), and lets the app settle. */
    fun tap(launch: AppLaunch, text: String): Activity {
        var view: View? = find(launch, text) ?: throw AssertionError("No \"$text\" in ${texts(launch)}")
        while (view != null && !view.isClickable && view.parent !is AdapterView<*>) view = view.parent as? View
        val list = view!!.parent as? AdapterView<*>
        AppLaunch.tappable(view).isPressed = true
        if (view.isClickable || list == null) view.performClick()
        else list.getPositionForView(view).let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
        view.isPressed = false
        return launch.settle()
    }

    /** Types the text into the field under the label (the first edit text after it on the screen). */
    fun type(launch: AppLaunch, label: String, text: String): EditText {
        val labelView = find(launch, label) ?: throw AssertionError("No \"$label\" in ${texts(launch)}")
        return AppLaunch.named(views(launch).dropWhile { it !== labelView }.filterIsInstance<EditText>().first()).apply { setText(text) }
    }

    /** Types the text into the field of that id (an edit text, or a labelled field holding one). */
    fun type(launch: AppLaunch, id: Int, text: String) {
        views(launch).last { it.id == id }.let { AppLaunch.named(it as? EditText ?: it.findViewById(R.id.edit_text)!!) }.setText(text)
        launch.settle()
    }

    /** Taps the toolbar's action (its menu item). */
    fun action(launch: AppLaunch, id: Int): Activity = launch.toolbarItem(id)

    fun tap(launch: AppLaunch, id: Int): Activity {
        AppLaunch.tappable(views(launch).last { it.id == id }).performClick()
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
