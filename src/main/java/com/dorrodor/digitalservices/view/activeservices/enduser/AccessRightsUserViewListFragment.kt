/*
 * A read-only list of access rights, shown inside AccessRightsUserViewFragment, that shares its
 * parent's view model. It has no menu, no search or add button, and no swipe-to-delete, so
 * removing a row goes through the parent's confirmation dialog.
 */
package com.dorrodor.digitalservices.view.activeservices.enduser

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.dorrodor.business.model.digitalservice.UserViewAccessRight
import com.dorrodor.digitalservices.viewmodel.activeservices.enduser.AccessRightsUserViewViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter

class AccessRightsUserViewListFragment : ModelListFragment<UserViewAccessRight>() {

    override var hasMenu: Boolean = false

    override var searchMenuButton: Boolean = false

    override var addMenuButton: Boolean = false

    override var adapter: ListAdapter<UserViewAccessRight>? = null

    // Shares the view model of the parent fragment
    override val viewModel by viewModels<AccessRightsUserViewViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    init {
        // The list does not set a title when it starts; the hosting fragments define their own
        // title.
        setTitleOnStart = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Swipe handling is changed only after super.onViewCreated has run the base setup that
        // creates swipeToDeleteCallback; returning true for every position turns off swiping on
        // every row.
        super.onViewCreated(view, savedInstanceState)

        //delete disabled for this fragment
        swipeToDeleteCallback.isDisabledForPosition = { true }
    }
}
