/*
 * Hosts a DesyncInstallerOrganizationFragment inside a titled dialog. newInstance stores the
 * skip-confirm flag and the access points in the arguments, and the child is built lazily from
 * those arguments. setup must be called before the content view is created, because
 * setupDesyncFragment then hands the child this dialog, wrappers for the dismiss and proceed
 * callbacks, and the automaticallyProceed flag. The child's parentDialog points at this dialog
 * from each resume until onDestroy.
 */
package com.dorrodor.accesspoint.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.DesyncInstallerOrganizationViewModel.AccessPointToDesyncInput
import com.dorrodor.common.view.SCDialogFragment

class DesyncInstallerOrganizationDialogFragment : SCDialogFragment() {

    companion object {
        private const val SKIP_CONFIRM = "skipConfirm"
        private const val ACCESS_POINTS_TO_DESYNC = "accessPointsToDesync"

        /**
         * A null skipConfirm is read back as false through the default value given to getBoolean.
         */
        fun newInstance(
            skipConfirm: Boolean?,
            input: List<AccessPointToDesyncInput>
        ) =
            DesyncInstallerOrganizationDialogFragment().apply {
                arguments = bundleOf(
                    SKIP_CONFIRM to skipConfirm,
                    ACCESS_POINTS_TO_DESYNC to input
                )
            }
    }

    /**
     * Entries that are not AccessPointToDesyncInput are dropped, and a missing or non-list value
     * becomes an empty list.
     */
    private val desyncFragment by lazy {
        DesyncInstallerOrganizationFragment.newInstance(
            requireArguments().getBoolean(SKIP_CONFIRM, false),
            requireArguments().getSerializable(ACCESS_POINTS_TO_DESYNC)
                ?.let { it as? List<*> }
                ?.filterIsInstance<AccessPointToDesyncInput>()
                ?: emptyList()
        )
    }

    override val title: String
        get() = getLocalized(R.string.automationSystem_desyncAutomationForOrganization_title)

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.empty_container, container, false)
        // The child gets its callbacks before pushChild places it in the empty container layout.
        setupDesyncFragment()
        pushChild(R.id.empty_container, desyncFragment)
        return view
    }

    override fun onResume() {
        super.onResume()
        desyncFragment.parentDialog = this
    }

    override fun onDestroy() {
        super.onDestroy()
        desyncFragment.parentDialog = null
    }

    private fun setupDesyncFragment() {
        // The callback lambdas read the fields only when invoked, so later setup calls still take
        // effect. automaticallyProceed is copied now, so only a value set before getContentView
        // reaches the child.
        desyncFragment.setup(
            this,
            onDismiss = { onDismiss?.invoke(this) },
            onProceed = { onProceed?.invoke(this) },
            automaticallyProceed
        )
    }

    private var onDismiss: ((DesyncInstallerOrganizationDialogFragment) -> Unit)? = null
    private var onProceed: ((DesyncInstallerOrganizationDialogFragment) -> Unit)? = null
    private var automaticallyProceed = false

    fun setup(
        onDismiss: (DesyncInstallerOrganizationDialogFragment) -> Unit,
        onProceed: (DesyncInstallerOrganizationDialogFragment) -> Unit,
        automaticallyProceed: Boolean
    ) {
        this.onDismiss = onDismiss
        this.onProceed = onProceed
        this.automaticallyProceed = automaticallyProceed
    }
}
