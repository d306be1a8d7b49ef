/*
 * Shows a client's contacts by binding the ClientInfoViewModel of its parent fragment. It inflates
 * the binding in onCreateView and releases it in onDestroyView.
 */
package com.dorrodor.installer.automationsystems.listmodel.client.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dorrodor.business.model.installer.Client
import com.dorrodor.databinding.ClientInfoBinding
import com.dorrodor.installer.automationsystems.listview.common.details.InfoFragment

/**
 * A client's contacts on the client's details page, whose view model it shares.
 */
class ClientInfoFragment : InfoFragment<Client>() {

    companion object {
        fun instance() = ClientInfoFragment()
    }

    /**
     * Scoped to the parent fragment, so the parent and this pane share one instance; the pane must
     * sit inside a parent fragment, or requireParentFragment throws.
     */
    private val viewModel: ClientInfoViewModel by viewModels({ requireParentFragment() })

    private var binding: ClientInfoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = ClientInfoBinding.inflate(inflater, container, false).also { this.binding = it }
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding, so it is not held after the view is destroyed.
        binding = null
    }
}
