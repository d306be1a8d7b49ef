/*
 * Lets an end user pair an installer or organization with an access point, either by typing an
 * email address or by choosing from a nearby search whose radius comes from a seek bar. The
 * fragment moves between search, confirm, loader and success panels by toggling their visibility,
 * and clears and rebuilds the dialog buttons at each step. The view model holds the chosen target,
 * email and radius, runs the search and pair calls, and reports pairing results back through its
 * Listener. The usual path is reload, then search or email entry, then askForPair, then pair, then
 * onPairCompleted or onShowError.
 */
package com.dorrodor.users.view

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivemex.sdk.api.services.accessautomation.response.organization.model.NearbyInstallerOrOrganizationDTO
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.EmptyCollectionView
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.databinding.AddInstallerFragmentFromEnduserBinding
import com.dorrodor.users.adapter.NearbyInstallersAndOrganizationsAdapter
import com.dorrodor.users.viewmodel.AddInstallerViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils

class AddInstallerFragment : SCDialogFragment(), AddInstallerViewModel.Listener {

    private val viewModel by lazy {
        // Reads the JSON string that getInstance stores under "AccessPoint"; if the fragment is
        // built another way, the argument is missing and the !! throws on first access.
        // settings.user must also be non-null by then.
        val accessPoint = SCBundleUtils.gson.fromJson(arguments?.getString("AccessPoint"), AccessPoint::class.java)!!
        AddInstallerViewModel(
            settings.user!!,
            accessPoint
        )
    }

    private var binding: AddInstallerFragmentFromEnduserBinding? = null

    /**
     * Picking a list item goes straight to the confirm step with that item and a null email.
     */
    private val adapterNearbyInstallersAndOrganizations = NearbyInstallersAndOrganizationsAdapter().apply {
        onItemSelectedListener = {
            this@AddInstallerFragment.askForPair(it)
        }
    }

    override val title: String
        get() = getLocalized(R.string.pairInstaller_title)

    /**
     * The dialog takes 0.90 of the screen on tablets or when isInstallerForSmartphone is false,
     * and 0.95 otherwise; the width below uses the same rule.
     */
    override val screenSizeRationH: Float = if (AvailableFeaturesChecker.isTablet() || !AvailableFeaturesChecker.isInstallerForSmartphone()) 0.90F else 0.95F
    override val screenSizeRationW: Float = if (AvailableFeaturesChecker.isTablet() || !AvailableFeaturesChecker.isInstallerForSmartphone()) 0.90F else 0.95F

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        return AddInstallerFragmentFromEnduserBinding.inflate(inflater, container, false).also {
            binding = it
            it.editTextEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            it.editTextEmail.validationListener = (object : HeaderAndEditTextView.ValidationListener {
                override fun onValidationChanged(valid: Boolean) {
                    // Pair stays enabled only while the email field reports valid input.
                    it.buttonPair.isEnabled = valid
                }
            })
            it.buttonSearch.setOnClickListener { search() }
            // Passes only the typed email, so installerOrOrganization stays null and Back on the
            // confirm step returns to reload rather than search.
            it.buttonPair.setOnClickListener { _ -> askForPair(null, it.editTextEmail.getValue()) }
            it.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                // Seek bar steps map to search radii of 5, 10, 20 and 30 km
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // A progress value outside 0 to 3 leaves the previous radius in place. The new
                    // radius takes effect only on the next search.
                    when (progress) {
                        0 -> {
                            viewModel.searchRadiusInKilometers = 5
                        }

                        1 -> {
                            viewModel.searchRadiusInKilometers = 10
                        }

                        2 -> {
                            viewModel.searchRadiusInKilometers = 20
                        }

                        3 -> {
                            viewModel.searchRadiusInKilometers = 30
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Searching on release rather than in onProgressChanged makes one request per
                    // drag instead of one per step.
                    search()
                }
            })
            it.swipeRefreshLayout.setOnRefreshListener { search() }
            it.recyclerView.setHasFixedSize(true)
            it.recyclerView.layoutManager = LinearLayoutManager(activity)
            it.recyclerView.addItemDecoration(SpacesItemDecoration())
            it.recyclerView.adapter = adapterNearbyInstallersAndOrganizations
            EmptyCollectionView.setCompactMode(it.emptyCollection, useEmptyCollectionViewCompactMode())
            // The listener must be set before any pair call so that onPairCompleted and
            // onShowError reach this fragment.
            viewModel.listener = this
            it.viewModel = viewModel
            this.reload()
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes callbacks that arrive after the view is gone fall through the
        // binding?.let blocks without touching views.
        this.binding = null
    }

    /**
     * Resets to the starting state: the email is cleared, the search, confirm and loader panels
     * are hidden, and Cancel is the only button.
     */
    private fun reload() {
        this.removeAllButton()
        this.binding?.let { b ->
            b.editTextEmail.setTextValue(null)
            b.layoutSearch.visibility = View.GONE
            b.layoutConfirm.visibility = View.GONE
            b.layoutLoader.visibility = View.GONE
        }
        this.addNegativeButton(getLocalized(R.string.generic_cancel)) {
            this.dismiss()
        }
    }

    /**
     * Both values are saved on the view model so that Back and onShowError can rebuild this step
     * later.
     */
    private fun askForPair(
        installerOrOrganization: NearbyInstallerOrOrganizationDTO? = null,
        email: String? = null
    ) {
        this.viewModel.installerOrOrganization = installerOrOrganization
        this.viewModel.email = email
        this.hideKeyboard()
        this.removeAllButton()
        this.binding?.let { b ->
            b.textViewConfirmInfo1.text = installerOrOrganization?.name ?: email
            b.textViewConfirmInfo2.text = installerOrOrganization?.address
            b.layoutSearch.visibility = View.GONE
            b.layoutConfirm.visibility = View.VISIBLE
            b.layoutLoader.visibility = View.GONE
        }
        this.addNegativeButton(getLocalized(R.string.generic_cancel)) {
            this.dismiss()
        }
        this.addButton(getLocalized(R.string.common_label_back)) {
            // A chosen item sends the user back to the search results; an email entry sends them
            // back to the empty form.
            if (this.viewModel.installerOrOrganization == null)
                this.reload()
            else
                this.search()
        }
        this.addButton(getLocalized(R.string.userDetails_removeInstaller_popup_button_proceed)) {
            this.pair()
        }
    }

    /**
     * Removes every button while the loader shows, so nothing can be pressed until the view model
     * calls onPairCompleted or onShowError.
     */
    private fun pair() {
        this.hideKeyboard()
        this.removeAllButton()
        this.binding?.let { b ->
            b.layoutSearch.visibility = View.GONE
            b.layoutConfirm.visibility = View.GONE
            b.layoutLoader.visibility = View.VISIBLE
        }
        this.viewModel.pair()
    }

    private fun search() {
        this.hideKeyboard()
        this.removeAllButton()
        this.binding?.let { b ->
            b.layoutSearch.visibility = View.VISIBLE
            b.layoutConfirm.visibility = View.GONE
            b.layoutLoader.visibility = View.GONE
        }
        this.addNegativeButton(getLocalized(R.string.generic_cancel)) {
            this.dismiss()
        }
        this.addButton(getLocalized(R.string.common_label_back)) {
            this.reload()
        }
        // Starts the refresh indicator here, and both result callbacks below stop it.
        this.binding?.swipeRefreshLayout?.isRefreshing = true

        this.viewModel.search({
            // On success the adapter gets the view model's current nearby list; on failure an
            // alert about the unavailable automation location is shown and the list keeps its old
            // items.
            this@AddInstallerFragment.adapterNearbyInstallersAndOrganizations.items = this@AddInstallerFragment.viewModel.nearbyInstallersAndOrganizations
            this@AddInstallerFragment.binding?.swipeRefreshLayout?.isRefreshing = false
        }, {
            this.showOkAlertDialog(
                R.string.pairInstaller_searchInstaller_automationLocationNotAvailable,
                R.string.generic_error
            )
            this@AddInstallerFragment.binding?.swipeRefreshLayout?.isRefreshing = false
        })
    }

    override fun onPairCompleted() {
        this.binding?.let { b ->
            b.layoutSearch.visibility = View.GONE
            b.layoutConfirm.visibility = View.GONE
            b.layoutLoader.visibility = View.GONE
            // As on the confirm step, the name is used when an item was chosen, else the email.
            b.textViewSentInfo1.text = this.viewModel.installerOrOrganization?.name ?: this.viewModel.email
            b.textViewSentInfo2.text = this.viewModel.installerOrOrganization?.address
            b.layoutSuccess.visibility = View.VISIBLE
        }
        // Broadcasts the "update_whitelist" action so other screens can refresh; OK then becomes
        // the only button.
        this.activity?.sendBroadcast(Intent("update_whitelist"))
        this.addButton(getLocalized(R.string.generic_ok)) {
            this.dismiss()
        }
    }

    override fun onShowError(string: String?, labelResId: Int) {
        this.showOkAlertDialog(string, labelResId, R.string.generic_error)
        // After the error alert, the same target is restored on the confirm step so the user can
        // retry or go back.
        this.askForPair(this.viewModel.installerOrOrganization, this.viewModel.email)
    }

    companion object {

        fun getInstance(accessPoint: AccessPoint) = AddInstallerFragment().apply {
            arguments = Bundle().apply {
                putSerializable("AccessPoint", SCBundleUtils.gson.toJson(accessPoint))
            }
        }
    }

    /**
     * Every item gets left, right and bottom spacing, and only the first item also gets top
     * spacing. Adjacent items are therefore separated by a single space, not two, and the list has
     * the same margin at its top and bottom.
     */
    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {

        private val space = this@AddInstallerFragment.resources.getDimensionPixelOffset(R.dimen.margin_double)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.left = this.space
            outRect.right = this.space
            outRect.bottom = this.space
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = this.space
            }
        }
    }
}
