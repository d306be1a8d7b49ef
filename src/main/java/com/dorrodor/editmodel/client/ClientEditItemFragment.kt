/*
 * Fragment that edits a Client passed as JSON under the "Client" argument. Each view model parses
 * that argument itself, so each holds its own Client object. A missing or unparsable argument
 * fails the !!.
 */
package com.dorrodor.editmodel.client

import com.dorrodor.R
import com.dorrodor.business.model.installer.Client
import com.dorrodor.editmodel.ModelEditItemFragment
import com.dorrodor.editmodel.ModelEditItemViewModel
import com.dorrodor.utils.SCBundleUtils

class ClientEditItemFragment : ModelEditItemFragment<Client>() {

    override val viewModel: ModelEditItemViewModel<Client> by lazy {
        ModelEditItemViewModel(
            SCBundleUtils.gson.fromJson(
                arguments?.getString("Client"),
                Client::class.java
            )!!, this
        )
    }

    override val listViewModel by lazy {
        // The fragment acts as the item listener, and a fatal error finishes the hosting activity.
        ClientEditItemListViewModel(
            SCBundleUtils.gson.fromJson(
                arguments?.getString("Client"),
                Client::class.java
            )!!, this, { activity?.finish() }
        )
    }

    override val editTitleLabelResId: Int
        get() = R.string.client_edit

    override val newTitleLabelResId: Int
        get() = R.string.client_new
}
