/*
 * Runs an activity whose menu sits in a right-side drawer, holding an animated expandable list fed
 * by groupList and childList. onCreate sets the layout, toolbar, adapter, click listeners and a
 * drawer toggle. createMenuWithData rebuilds the groups, swaps in a new adapter and adds the
 * optional header. Expand state lives in two places that setExpandCollapse keeps in step: the list
 * view's expanded groups and each group view model's expand flag. previousGroups records the
 * positions expanded this way, so that a child click can reset their flags. isDrawerOpenable can
 * lock the drawer shut, which makes the home button go back instead.
 */
package com.dorrodor.menu.view

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.dorrodor.R
import com.dorrodor.menu.AnimatedExpandableListView
import com.dorrodor.menu.MenuItemsManagerRight
import com.dorrodor.menu.adapter.ExpandableListAdapterRight

/**
 * MenuActivity that has the drawerMenu available at the right hand side.
 * This class is the responsible for handling the drawerMenu initialization and layout
 *
 * Subclasses can define a menu header by overriding `headerLayout`
 */
open class SCMenuRightActivity : MenuItemsManagerRight() {
    /**
     * Positions expanded through setExpandCollapse, in the order they were opened; a child click
     * resets their flags and clears the list.
     */
    var previousGroups = mutableListOf<Int>()
    var expandableListAdapter: ExpandableListAdapterRight? = null

    var expandableListView: AnimatedExpandableListView? = null
    var drawerLayout: DrawerLayout? = null
    var hasParentActivty = false
    private var menuLayout: LinearLayout? = null
    private var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * Holds the last value given to isDrawerOpenable; onOptionsItemSelected reads it to choose how
     * the home button behaves.
     */
    private var isDrawerOpenable = true
    var canPopFragment = false


    /** Layout added as header of the menu list; 0 means no header. */
    open val headerLayout: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        setupToolbar()
        drawerLayout = findViewById(R.id.drawer_layout)
        menuLayout = findViewById(R.id.right_drawer)
        expandableListView = menuLayout?.findViewById(R.id.expandableListView)
        // The adapter gets setExpandCollapse as its callback, so it toggles groups through the
        // same path as group clicks.
        expandableListAdapter = ExpandableListAdapterRight(
            this,
            groupList,
            childList,
            ::setExpandCollapse
        )
        expandableListView?.setAdapter(expandableListAdapter)
        setListenerForExpandableList()

        drawerLayout?.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.END)
        drawerToggle = object : ActionBarDrawerToggle(
            this,
            drawerLayout,
            R.string.drawer_open,
            R.string.drawer_close
        ) {}
        drawerToggle?.let { drawerLayout?.addDrawerListener(it) }
        // Re-applies the stored flag now that drawerLayout is found, because an earlier call only
        // recorded it.
        isDrawerOpenable(isDrawerOpenable)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun createMenuWithData(context: Context) {
        createListOfGroups(context)
        // Replaces the adapter built in onCreate with one over the rebuilt groupList and
        // childList; setting the listeners again replaces the old ones.
        expandableListAdapter = ExpandableListAdapterRight(
            this,
            groupList,
            childList,
            ::setExpandCollapse
        )
        expandableListView?.setAdapter(expandableListAdapter)
        setListenerForExpandableList()

        // A header view is added on each call while headerLayout is nonzero.
        drawMenuHeader()
    }

    private fun drawMenuHeader() {
        if (headerLayout != 0) {
            val v = layoutInflater.inflate(headerLayout, null)
            expandableListView?.addHeaderView(v)
        }
    }

    override fun setup(context: Context) {}


    private val contentView = R.layout.menu_drawer_right


    private fun setListenerForExpandableList() {
        expandableListView?.setOnGroupClickListener { _, _, groupPosition, _ ->
            val headerInfo = groupList[groupPosition]
            if (!headerInfo.hasChildren) {
                if (menuLayout != null && drawerLayout != null) {
                    drawerLayout?.closeDrawer(menuLayout!!)
                }
                val callBack = headerInfo.menuItem.callBack
                callBack?.invoke()
            } else {
                setExpandCollapse(groupPosition)
            }
            true
        }

        expandableListView?.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val children = childList[groupList[groupPosition]]
            if (children != null) {
                val listChild = children[childPosition]
                // Only the expand flags of groups opened here are reset; the list view keeps them
                // expanded. For example, with groups 1 and 3 opened, both get expand false and
                // previousGroups ends empty.
                for (y in previousGroups) {
                    setExpandCollapse(y, true)
                }
                expandableListAdapter?.notifyDataSetChanged()
                previousGroups.clear()
                drawerLayout!!.closeDrawer(menuLayout!!)
                val callBack = listChild?.menuItem?.callBack
                callBack?.invoke()
            }
            // Returning false leaves the click unconsumed, so the list view's default child-click
            // handling still runs.
            false
        }
    }

    //Sets the list group state(expand/collapse)
    private fun setExpandCollapse(groupPosition: Int, closeAll: Boolean = false): Boolean {
        val headerInfo = groupList[groupPosition]
        // closeAll only rewrites flags, false for parent groups and null for leaves, and touches
        // neither the list view nor previousGroups.
        if (closeAll) {
            if (headerInfo.hasChildren) {
                headerInfo.expand = false
                headerInfo.notifyChange()
            } else {
                headerInfo.expand = null
                headerInfo.notifyChange()
            }
        } else {
            // Toggles from the list view's real state and keeps previousGroups in step. If group 2
            // is collapsed, it expands with animation, its flag becomes true and 2 is appended;
            // the next call collapses it, sets the flag false and removes the value 2.
            if (expandableListView?.isGroupExpanded(groupPosition) == true) {
                expandableListView?.collapseGroupWithAnimation(groupPosition)
                if (headerInfo.hasChildren) {
                    headerInfo.expand = false
                    headerInfo.notifyChange()
                } else {
                    headerInfo.expand = null
                    headerInfo.notifyChange()
                }
                previousGroups.remove(groupPosition)

            } else {
                expandableListView?.expandGroupWithAnimation(groupPosition)
                if (headerInfo.hasChildren) {
                    headerInfo.expand = true
                    headerInfo.notifyChange()
                } else {
                    headerInfo.expand = null
                    headerInfo.notifyChange()
                }
                previousGroups.add(groupPosition)
            }
        }

        return true
    }

    fun isDrawerOpenable(openable: Boolean) {
        // LOCKED_CLOSED keeps the drawer shut and ignores swipes; UNLOCKED allows opening again.
        drawerLayout?.setDrawerLockMode(if (openable) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        isDrawerOpenable = openable
    }

    override fun onDestroy() {
        super.onDestroy()
        if (drawerToggle != null && drawerLayout != null) {
            // Detaches the toggle that onCreate registered as a drawer listener.
            drawerLayout!!.removeDrawerListener(drawerToggle!!)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (drawerToggle != null) drawerToggle!!.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        // When the drawer is not openable, the home button goes back and the event is consumed
        if (!isDrawerOpenable && item.itemId == android.R.id.home) {
            executeGoBack()
            return true
        }
        // The toggle acts on the home tap first, and the event counts as consumed only if
        // canPopFragment is false. Otherwise the drawer is closed and the superclass handles the
        // item. For example, a home tap while a fragment can pop lets the toggle act, then closes
        // the drawer and passes the tap on. Any exception falls back to the superclass.
        try {
            return (drawerToggle != null && drawerToggle!!.onOptionsItemSelected(item) && !canPopFragment())
                || if (menuLayout != null && drawerLayout != null) {
                    drawerLayout?.closeDrawer(menuLayout!!)
                    super.onOptionsItemSelected(item)
                } else {
                    super.onOptionsItemSelected(item)
                }
        } catch (e: Exception) {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun hasParentActivity(): Boolean {
        // While hasParentActivty is false this reports no parent, whatever the superclass would
        // say.
        return if (hasParentActivty) super.hasParentActivity() else false
    }

    override fun canPopFragment(): Boolean {
        // Defers to the superclass only while the canPopFragment field is true.
        return if (canPopFragment) super.canPopFragment() else false
    }
}
