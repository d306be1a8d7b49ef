/*
 * Shows the details screen for one item. It inflates a layout with a header, an info pane and a
 * list pane, and fills them from the view models and child fragments that subclasses supply. Each
 * time the screen resumes it shows a progress dialog and asks the InfoViewModel to refresh. The
 * fragment is itself a () -> Unit, the same type as InfoViewModel's listener. When invoked, it
 * repaints the name, reloads the access points and hides that dialog. The overflow menu offers
 * edit and, only for SiteDetailsFragment, delete. Delete runs a confirm, progress and result
 * dialog sequence around the site service call.
 */
package com.dorrodor.installer.automationsystems.listview.common.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import com.google.gson.Gson
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.R.string
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.installer.Site
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AutomationSystemItemDetailsFragmentBinding
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointListViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListWithAdapterTypeFragment
import com.dorrodor.installer.automationsystems.listview.sites.details.SiteDetailsFragment
import com.dorrodor.utils.handleCall
import java.io.Serializable

/**
 * T is the item type shared by viewModel and infoFragment.
 */
@Suppress("PropertyName")
abstract class DetailsFragment<T> : SCGenericFragment(),
    PaginatedListViewModel.AddButtonClick,
    () -> Unit,
    PopupMenu.OnMenuItemClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. Because invoke uses safe calls, a refresh
     * that arrives while there is no view leaves the header untouched.
     */
    protected var binding: AutomationSystemItemDetailsFragmentBinding? = null

    /**
     * Called only when showTabLayout is true, in place of pushing listFragment into
     * list_container. An override therefore decides what the list area shows.
     */
    open fun setupTabLayout() {}

    abstract val listViewModel: PaginatedListViewModel<*>

    abstract val viewModel: InfoViewModel<T>

    abstract val listFragment: SwipeListWithAdapterTypeFragment<*, *>

    abstract val infoFragment: InfoFragment<T>

    /**
     * Read once in onCreateView, so it must be set before the view is created.
     */
    open var showTabLayout: Boolean = false

    /**
     * When true, the in-layout location bar is shown, and both the options menu and the activity
     * title are suppressed. When false, the opposite holds.
     */
    open var isLocationBarVisible = true

    /**
     * Access points are reloaded only when listViewModel is an AccessPointListViewModel. Other
     * list models are left as they are.
     */
    override fun invoke() {
        binding?.itemName?.text = viewModel.name
        val listVM =
            if (listViewModel is AccessPointListViewModel) listViewModel as AccessPointListViewModel else null

        listVM?.loadAccessPoints(viewModel.getAccessPoints())
        hideProgressDialog()
    }

    /**
     * A null item does nothing, and the method returns false for every item.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        checkAction {
            item?.let {
                when (it.itemId) {
                    // Opens the edit screen with the current viewModel.item.
                    R.id.edit_device -> EditItemActivity.startActivity(
                        activity,
                        viewModel.item as Any
                    )
                    R.id.delete_device -> deleteSite()
                }
            }
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(!isLocationBarVisible)

        // The popup menu below is rebuilt on every tap of "more". Edit is always shown,
        // add_access_point is always hidden, and delete appears only when this is a
        // SiteDetailsFragment, because deleteSite casts the item to Site.
        val itemBinding =
            AutomationSystemItemDetailsFragmentBinding
                .inflate(inflater, container, false).also {
                    binding = it
                    // The back arrow and the item type label both act as back.
                    it.imageViewBack.setOnClickListener { _ -> activity?.onBackPressed() }
                    it.itemType.text = JWLocalizer.get(viewModel.detailType, activity)
                    it.itemType.setOnClickListener { _ -> activity?.onBackPressed() }
                    it.more.setOnClickListener { view ->
                        val popup = PopupMenu(view.context, it.more)
                        popup.menuInflater.inflate(R.menu.place_details, popup.menu)

                        popup.menu.findItem(R.id.edit_device)?.also {
                            it.title = getLocalized(string.generic_edit)
                            it.isVisible = true
                        }

                        popup.menu.findItem(R.id.add_access_point)?.also {
                            it.isVisible = false
                        }

                        popup.menu.findItem(R.id.delete_device)?.also {
                            it.title = getLocalized(string.generic_delete)
                            it.isVisible = this is SiteDetailsFragment
                        }

                        popup.setOnMenuItemClickListener(this)
                        popup.show()
                    }

                    // The FAB stays hidden on this screen whatever the list model would otherwise
                    // decide.
                    listViewModel.forceHideFabButton = true
                    listViewModel.fabButtonVisibility = View.GONE

                    if (showTabLayout) {
                        setupTabLayout()
                    } else {
                        it.tabLayoutContainer.visibility = View.GONE
                        it.tabLayout.visibility = View.GONE
                        it.viewPager.visibility = View.GONE
                        pushChild(R.id.list_container, listFragment)
                    }

                    // The info fragment is pushed in both layouts.
                    pushChild(R.id.info_container, infoFragment)

                    it.itemName.text = viewModel.name

                    setTitle()

                    // Loads the access points already held by the view model, before the first
                    // refresh started in onResume.
                    val listVM =
                        if (listViewModel is AccessPointListViewModel) listViewModel as AccessPointListViewModel else null

                    listVM?.loadAccessPoints(viewModel.getAccessPoints())

                    it.locationBar.visibility = if (isLocationBarVisible) View.VISIBLE else View.GONE
                }

        return itemBinding.root
    }

    /**
     * Only delegates when the location bar is hidden, matching the options menu choice made in
     * onCreateView.
     */
    override fun setTitle() {
        if (!isLocationBarVisible) {
            super.setTitle()
        }
    }

    override val title get() = viewModel.name

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Requires viewModel.item to be a Site. After the user confirms, the deletion runs only if the
     * site has an scId. On success, a second dialog leads to finishing the activity when
     * finishActivity is true, or to a back press otherwise. On failure, a generic error dialog is
     * shown.
     */
    fun deleteSite(finishActivity: Boolean = false) {
        showOkAlertDialog(
            JWLocalizer.get(string.site_details_remove_message, activity),
            JWLocalizer.get(string.generic_warning, activity),
            object : SCActivity.DialogCallBack {
                override fun dialogCallBackPositive() {
                    showProgressDialog()
                    (viewModel.item as Site).scId?.also {
                        handleCall(
                            JWServicesFactory.AccessAutomation.siteService.deleteSite(it),
                            {
                                hideProgressDialog()
                                showOkAlertDialog(
                                    JWLocalizer.get(
                                        string.site_details_remove_success,
                                        activity
                                    ),
                                    JWLocalizer.get(string.generic_warning, activity),
                                    object : SCActivity.DialogCallBack {
                                        override fun dialogCallBackPositive() {
                                            if (finishActivity) {
                                                activity?.finish()
                                            } else {
                                                activity?.onBackPressed()
                                            }
                                        }

                                        override fun dialogCallBackNegative() {}
                                    }
                                )
                            },
                            {
                                hideProgressDialog()
                                showOkAlertDialog(
                                    JWLocalizer.get(string.error_generic_message, activity),
                                    JWLocalizer.get(string.generic_error, activity)
                                )
                            }
                        )
                    }
                }

                override fun dialogCallBackNegative() {}
            },
            true
        )
    }

    /**
     * Every resume, including the first, shows the progress dialog and starts a refresh. The
     * dialog is hidden again in invoke.
     */
    override fun onResume() {
        super.onResume()
        showProgressDialog()
        viewModel.updateItem()
    }

    override fun addBtnClickEvent() {

    }

    /**
     * Builds a Bundle keyed by the simple name of the reified T (for example "Site" for
     * setItem<Site>()). The value is viewModel.item serialized to a JSON string by Gson. This T
     * shadows the class type parameter.
     */
    protected inline fun <reified T> setItem(): Bundle =
        Bundle().also {
            it.putSerializable(
                T::class.java.simpleName,
                Gson().run { toJson(viewModel.item) } as Serializable
            )
        }
}
