/*
 * Displays an access point by parsing the "AccessPoint" JSON from its arguments and assigning it
 * to the layout binding's `accessPoint` variable. The binding is held only between `onCreateView`
 * and `onDestroyView`.
 */
package com.dorrodor.accesspoint.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AccessPointInfoFragmentBinding
import com.dorrodor.utils.SCBundleUtils

class AccessPointInfoFragment : SCGenericFragment() {

    companion object {
        fun getInstance(args: Bundle?): AccessPointInfoFragment {
            return AccessPointInfoFragment().apply {
                arguments = args
            }
        }
    }

    private var binding: AccessPointInfoFragmentBinding? = null

    override val title: String get() {
        return getLocalized(R.string.accessPoint_info_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = AccessPointInfoFragmentBinding.inflate(inflater, container, false).also { this.binding = it }
        binding.run {

            // With no arguments or no "AccessPoint" key, Gson returns null. Unlike the activity,
            // this code applies no default, so the layout receives null.
            accessPoint = SCBundleUtils.gson.fromJson(arguments?.getString("AccessPoint"), AccessPoint::class.java)

            return this.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the references to views that were destroyed along with the
        // fragment's view.
        binding = null
    }
}
