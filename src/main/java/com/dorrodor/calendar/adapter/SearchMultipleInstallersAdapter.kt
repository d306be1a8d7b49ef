/*
 * Lists installers, each with a checkbox, and reports the user's ticks through notifyChange. On
 * every bind it reads selectedIds and forceSelectedIds from the caller, so the list always shows
 * the caller's current choice. Force-selected installers are shown ticked and disabled and never
 * report a change.
 */
package com.dorrodor.calendar.adapter

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.user.User
import com.dorrodor.databinding.SelectInstallerViewBinding
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter

class SearchMultipleInstallersAdapter(installers:List<User>,
                                      val selectedIds:(() -> List<String>),
                                      val forceSelectedIds:(() -> List<String>),
                                      val notifyChange:((User,Boolean) -> Unit)) : ListAdapter<User>(installers, null){

    init {
        // RecyclerView requires this before any observer is registered, so it is set when the
        // adapter is built.
        setHasStableIds(true)
    }

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return SelectInstallerViewHolder(parent)
    }

    inner class SelectInstallerViewHolder(parent: ViewGroup) : ListViewHolder(parent,R.layout.select_installer_view){

        private val binding = SelectInstallerViewBinding.bind(itemView)

        override fun bind(item: User) {
            super.bind(item)

            binding.textView.text = item.fullName
            // Replace the previous listener so setting the checked state does not report a change
            binding.checkBox.setOnCheckedChangeListener { _, _ -> }

            // Both lambdas are called again on each bind, and each check is a linear search of the
            // returned list.
            val isSelected = selectedIds.invoke().contains(item.userId)
            val isForceSelected = forceSelectedIds.invoke().contains(item.userId)
            binding.checkBox.isChecked = isSelected || isForceSelected

            if(isForceSelected) {
                binding.checkBox.isEnabled = false
            }
            else{
                binding.checkBox.isEnabled = true
                // The real listener is attached only after isChecked is set, so the check state
                // set during binding is never reported as a user change.
                binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    notifyChange.invoke(item,isChecked)
                }
            }
        }
    }

}
