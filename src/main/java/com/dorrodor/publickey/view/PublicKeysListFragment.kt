/*
 * Shows the list of public keys using the PublicKeysViewModel owned by the parent fragment. It
 * turns off the filter, menu and search buttons and blocks swipe-to-delete for every row. Tapping
 * an item opens its actions, and the list header shows the user's current role.
 */
package com.dorrodor.publickey.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.publickey.PublicKey
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.publickey.viewmodel.PublicKeysViewModel
import com.dorrodor.utils.AvailableFeaturesChecker

class PublicKeysListFragment: ModelListFragment<PublicKey>() {
    // Shares the view model of the parent fragment
    override val viewModel: PublicKeysViewModel by viewModels(ownerProducer = { requireParentFragment() })
    override var adapter: ListAdapter<PublicKey>? = null
    override var addFilterButton: Boolean = false
    override var addMenuButton: Boolean = false
    override var searchMenuButton: Boolean = false


    /**
     * On tablets the action dialog is shown as a child of this fragment; on other devices a
     * separate activity opens with the item.
     */
    override fun openDetails(item: PublicKey) {
        if (AvailableFeaturesChecker.isTablet()) {
            PublicKeyActionDialog.getInstance(item)
                .show(childFragmentManager, PublicKeyActionDialog::class.java.name)
        } else {
            PublicKeysActionDialogActivity.startActivity(activity as Context, item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda returns true for every position, so no row is treated as swipe-enabled.
        swipeToDeleteCallback.isDisabledForPosition = {
            true
        }
        // Every step is a safe call, so if the binding, the header or the text view is missing,
        // the text is left unchanged.
        binding?.viewHeader?.findViewById<SCTextViewNoLineSpacing>(R.id.current_role_text_view)?.apply {
            // Falls back to an empty role when there is no user or role. The role fills the
            // "currentRole" placeholder of the localized template and is then passed to
            // formatString with the same value.
            val role = settings.user?.getCurrentRole()?.getLocalizedDescription(this@PublicKeysListFragment.requireContext()) ?: ""
            val formatToString = JWLocalizer.get( R.string.common_label_currentRoleData, this@PublicKeysListFragment.context, mapOf("currentRole" to role) )
            text = BusinessUtils.formatString( formatToString, role)
        }
    }
}
