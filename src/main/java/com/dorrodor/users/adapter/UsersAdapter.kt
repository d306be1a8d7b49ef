/*
 * Renders the whitelist entries of UsersListViewModel in a ModelListAdapter list, one row per
 * item. Binding fills the roles tag, the name label, the avatar and a timer profile marker that is
 * looked up through the view model by user id. Pending items get a localized placeholder name and
 * a drawn question-mark avatar. Other items get their title, or "you" for the current user, and an
 * image from getProfilePicture. A tap on the row or on the tag calls the listener's openDetails
 * with the same item.
 */
package com.dorrodor.users.adapter

import android.view.View
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.drawQuestionMarkProfilePicture
import com.dorrodor.databinding.UserViewBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.users.viewmodel.UsersListViewModel
import com.dorrodor.utils.SCColor

/**
 * The view model is kept as a property as well as passed to the base class, because the holders
 * query it for timer profiles.
 */
class UsersAdapter(private val viewModel: UsersListViewModel, listener: ListAdapterListener<UsersListViewModel.WhitelistItem>?)
    : ModelListAdapter<UsersListViewModel.WhitelistItem>(viewModel, listener) {

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return UserViewHolder(parent)
    }

    private inner class UserViewHolder(parent: ViewGroup) : ListViewHolder(parent, R.layout.user_view) {

        private val binding: UserViewBinding = UserViewBinding.bind(itemView)

        /**
         * Holders are recycled, so each view whose state can change is set again here on every
         * bind.
         */
        override fun bind(item: UsersListViewModel.WhitelistItem) {
            binding.viewModel = item

            // This runs before anything else on the row and hides the timer view first, so a
            // recycled row never keeps another user's marker.
            setupTimerProfileView(item)

            itemView.setOnClickListener {
                listener?.openDetails(item)
            }

            binding.tagView.setOnClickListener {
                listener?.openDetails(item)
            }

            // The roles label is upper-cased before display. A blank or whitespace-only label
            // hides the tag entirely rather than showing an empty chip.
            val tag = item.getRolesLabel(context = itemView.context).uppercase()
            if (tag.isBlank()) {
                binding.tagView.visibility = View.GONE
            } else {
                binding.tagView.visibility = View.VISIBLE
                binding.tagView.text = tag
            }

            // The name is made visible again because a previous bind may have hidden it at the
            // blank-title branch below.
            binding.textViewName.visibility = View.VISIBLE

            if (item.isPending()) {
                // Order matters: the organization type is tested before isInstaller, so a pending
                // organization item shows the enterprise text whatever isInstaller says.
                when {
                    item is UsersListViewModel.OrganizationWhitelistItem -> {
                        binding.textViewName.text = JWLocalizer.get(R.string.enterprise_pending, itemView.context)
                    }
                    item.isInstaller -> {
                        binding.textViewName.text = JWLocalizer.get(R.string.installer_pending, itemView.context)
                    }
                    else -> {
                        binding.textViewName.text = JWLocalizer.get(R.string.users_pending, itemView.context)
                    }
                }
                binding.avatarImage.setImageBitmap(
                    drawQuestionMarkProfilePicture(
                        itemView.context,
                        SCColor.scGrey.get(),
                        SCColor.scLight.get()
                    )
                )
            } else {
                if (item is UsersListViewModel.SingleWhitelistItem) {
                    // This whole branch runs only when the single entry has a non-null scUserId.
                    item.whitelistedUser.scUserId?.also {
                        // getTitle can return null. The "== true" comparison treats null and blank
                        // titles alike, so either one hides the name while the picture is still
                        // loaded.
                        if (item.getTitle(itemView.context)?.isNotBlank() == true) {
                            // For the current user, the localized "you" label replaces the title,
                            // but the same profile picture lookup follows.
                            if (item.isMe) {
                                binding.textViewName.text = JWLocalizer.get(R.string.common_userDetails_you, itemView.context)
                                getProfilePicture(
                                    item,
                                    itemView.context,
                                    binding.avatarImage,
                                    SCColor.scGrey.get(),
                                    SCColor.scLight.get()
                                )
                            } else {
                                binding.textViewName.text = item.getTitle(itemView.context)
                                getProfilePicture(
                                    item,
                                    itemView.context,
                                    binding.avatarImage,
                                    SCColor.scGrey.get(),
                                    SCColor.scLight.get()
                                )
                            }
                        } else {
                            binding.textViewName.visibility = View.GONE
                            getProfilePicture(
                                item,
                                itemView.context,
                                binding.avatarImage,
                                SCColor.scGrey.get(),
                                SCColor.scLight.get()
                            )
                        }
                    }
                } else if (item is UsersListViewModel.OrganizationWhitelistItem) {
                    binding.textViewName.text = item.getTitle(itemView.context)
                    getProfilePicture(
                        item,
                        itemView.context,
                        binding.avatarImage,
                        SCColor.scGrey.get(),
                        SCColor.scLight.get()
                    )
                } else if (item is UsersListViewModel.SystemKeyItem) {
                    binding.textViewName.text = item.getTitle(itemView.context)
                    getProfilePicture(
                        item,
                        itemView.context,
                        binding.avatarImage,
                        SCColor.scGrey.get(),
                        SCColor.scLight.get()
                    )
                } else if (item is UsersListViewModel.JPBoxItem) {
                    binding.textViewName.text = item.getTitle(itemView.context)
                    getProfilePicture(
                        item,
                        itemView.context,
                        binding.avatarImage,
                        SCColor.scGrey.get(),
                        SCColor.scLight.get()
                    )
                }
            }
        }

        // Shows the user's timer profile index ("T<idx>") when one is assigned
        fun setupTimerProfileView(item: UsersListViewModel.WhitelistItem) {
            // Only single entries with an scUserId reach the lookup. For any other item, the timer
            // view is hidden.
            binding.timerProfileView.visibility = View.GONE
            // The safe cast yields null for every other item type, which ends the chain and leaves
            // the timer view hidden.
            val itemSingle = item as? UsersListViewModel.SingleWhitelistItem
            itemSingle?.whitelistedUser?.scUserId?.run {
                // For example, a profile whose idx is 3 shows "T3". A null result from the lookup
                // falls through to the elvis branch.
                viewModel.getTimerProfileByUserId(this)?.also {
                    binding.timerProfileView.visibility = View.VISIBLE
                    binding.textViewTimerProfile.text = "T${it.idx}"
                } ?: run {
                    binding.timerProfileView.visibility = View.GONE
                }
            }
        }

    }

}
