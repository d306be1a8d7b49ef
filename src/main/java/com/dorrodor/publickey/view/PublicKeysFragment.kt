/*
 * Hosts the public key screen by supplying ModelMainFragment with its parts: a filter view model
 * with no members of its own, a PublicKeysViewModel and a child PublicKeysListFragment. It also
 * supplies a PublicKeysAdapter built from that view model and fragment. The list fragment acts as
 * the view model's listener only between onResume and onStop.
 */
package com.dorrodor.publickey.view

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.publickey.PublicKey
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.publickey.adapter.PublicKeysAdapter
import com.dorrodor.publickey.viewmodel.PublicKeysViewModel

class PublicKeysFragment : ModelMainFragment<PublicKey> () {

    override val viewModel: ModelFiltersViewModel<PublicKey> = object : ModelFiltersViewModel<PublicKey>() {}

    /**
     * Reuses the list fragment already registered under the "listFragment" tag, for example after
     * recreation, and creates a new one only when none exists. Being lazy, it reads
     * childFragmentManager only on first access.
     */
    override val listFragment by lazy {
        (childFragmentManager.findFragmentByTag("listFragment") as? PublicKeysListFragment)
        ?: PublicKeysListFragment()
    }

    override val listViewModel: PublicKeysViewModel by viewModels()

    override val adapter: ModelListAdapter<PublicKey> by lazy {
        PublicKeysAdapter( listViewModel, listFragment )
    }


    override val title: String get() {
        return JWLocalizer.get(R.string.common_label_YOUR_MOBILE_DEVICES, context)
    }

    override fun onResume() {
        super.onResume()
        // Assigned on each resume and cleared on stop, so the view model holds no reference to the
        // list fragment while the screen is stopped.
        listViewModel.listener = listFragment
    }

    override fun onStop() {
        super.onStop()
        listViewModel.listener = null
    }




    companion object {
        fun getInstance(): PublicKeysFragment =
            PublicKeysFragment()
                .apply {
                    arguments = Bundle()
                }

    }



}
