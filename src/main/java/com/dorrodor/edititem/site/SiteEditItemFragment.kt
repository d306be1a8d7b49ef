/*
 * Screen for creating or editing a Site, built from a Site passed as JSON under the "Site"
 * argument. It inflates the binding and wires the client and address autocomplete fields to their
 * search dialogs. When the view model reports a new address, the address field is set up again
 * with a dialog built from the updated item. After a successful save, the edited site is returned
 * to the calling activity as the "item" extra with RESULT_OK.
 */
package com.dorrodor.edititem.site

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.installer.Site
import com.dorrodor.databinding.EditItemSiteFragmentBinding
import com.dorrodor.edititem.EditItemFragment
import com.dorrodor.search.address.AddressSearchDialogFragment
import com.dorrodor.search.client.ClientSearchDialogFragment
import com.dorrodor.utils.SCBundleUtils

class SiteEditItemFragment : EditItemFragment<Site>() {

    /**
     * Built lazily on first use, so the arguments are read then; the !! throws if the argument
     * parses to null.
     */
    override val viewModel: SiteEditItemViewModel by lazy {
        SiteEditItemViewModel(SCBundleUtils.gson.fromJson(arguments?.getString("Site"), Site::class.java)!!, {
            // The view model calls this after an address is picked; when the view is gone, binding
            // is null and the call does nothing.
            binding?.autoCompleteAddress?.setup(AddressSearchDialogFragment.getInstance(it), false, childFragmentManager)
        })
    }
    private var binding: EditItemSiteFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        binding = EditItemSiteFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@SiteEditItemFragment.viewModel
            autoCompleteClient.setup(ClientSearchDialogFragment(), true, childFragmentManager)
            autoCompleteAddress.setup(AddressSearchDialogFragment.getInstance(this@SiteEditItemFragment.viewModel.item), false, childFragmentManager)
            // The address field obtains its parent fragment through this lambda, which onDestroy
            // clears again.
            autoCompleteAddress.getParentFragment = { this@SiteEditItemFragment }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released after the view is destroyed.
        binding = null
    }

    override val editTitleLabelResId: Int
        get() = R.string.site_edit
    override val newTitleLabelResId: Int
        get() = R.string.site_new

    override fun onSuccessfullySaved() {
        val returnIntent = Intent()
        returnIntent.putExtra("item", viewModel.item)
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        super.onSuccessfullySaved()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.autoCompleteAddress?.getParentFragment = null
    }
}
