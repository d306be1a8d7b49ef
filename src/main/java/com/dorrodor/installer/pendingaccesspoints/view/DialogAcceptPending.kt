package com.dorrodor.installer.pendingaccesspoints.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.mappers.toSite
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.installer.Site
import com.dorrodor.business.model.user.User
import com.dorrodor.business.model.user.UserRole
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.databinding.DialogAcceptPendingInstallerBinding
import com.dorrodor.search.installer.InstallerSearchDialogFragment
import com.dorrodor.search.installer.InstallerSearchResultsViewModel
import com.dorrodor.search.site.SiteSearchDialogFragment
import com.dorrodor.utils.BluetoothUtils
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.Settings
import com.dorrodor.utils.handleCall

class DialogAcceptPending : SCDialogFragment() {
    lateinit var callbackPositive: (Site) -> Unit
    lateinit var callbackNegative: () -> Unit
    lateinit var callbackNeutral: () -> Unit
    lateinit var callbackDelegate: (User) -> Unit

    companion object {
        fun getInstance(
            callbackPositive: (Site) -> Unit,
            callbackNegative: () -> Unit,
            callbackNeutral: () -> Unit,
            callbackDelegate: (User) -> Unit,
            accessPoint: AccessPoint,
        ): DialogAcceptPending {
            val dialog = DialogAcceptPending()
            dialog.callbackNegative = callbackNegative
            dialog.callbackPositive = callbackPositive
            dialog.callbackNeutral = callbackNeutral
            dialog.callbackDelegate = callbackDelegate

            val argument = Bundle().apply {
                putSerializable("AccessPoint", SCBundleUtils.gson.toJson(accessPoint))
            }
            dialog.arguments = argument
            return dialog
        }
    }

    private fun getAccessPoint(): AccessPoint = SCBundleUtils.gson.fromJson(arguments?.getString("AccessPoint"), AccessPoint::class.java)!!

    private val delegatedInstallersListFragment: DelegatedInstallersListFragment by lazy {
        DelegatedInstallersListFragment.getInstance(accessPoint = getAccessPoint())
    }

    private lateinit var binding: DialogAcceptPendingInstallerBinding
    private var step: Step = Step.ACCEPT
    var selectedSite: Site? = null
    var selectedInstaller: User? = null

    private var buttonContinueAccepting: Button? = null
    private var buttonContinueDelegating: Button? = null

    override val title: String get() {
        return when (step) {
            Step.ACCEPT, Step.SELECT_SITE -> JWLocalizer.get(
                R.string.pairInstaller_pendingAccessPoint_title,
                activity
            )

            Step.DELEGATING -> JWLocalizer.get(
                R.string.common_label_DELEGATION_MANAGEMENT,
                activity
            )

            Step.DELEGATED_INSTALLERS -> JWLocalizer.get(
                R.string.common_label_INSTALLERS,
                activity
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system without the factory: nothing to show, so close. getInstance sets
        // the four callbacks together, so one unset means all are.
        if (!::callbackPositive.isInitialized) dismiss()
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        isCancelable = false
        binding = DialogAcceptPendingInstallerBinding.inflate(inflater, container, false)

        val role = Settings.get(context).user?.getCurrentRole()?.role
        binding.isEnterpriseAdmin = role == UserRole.Role.installerAdmin

        binding.textViewMessage.text = getAccessPoint().name?.let {
            JWLocalizer.get(
                R.string.pairInstaller_pendingAccessPoints_warningWithName,
                context,
                mapOf("name" to getAccessPoint().name)
            )
        } ?: JWLocalizer.get(
            R.string.pairInstaller_pendingAccessPoints_warning,
            context
        )

        binding.textViewOrganizationMessage.text = JWLocalizer.get(
            R.string.pairInstaller_pendingAccessPoints_delegate_message,
            inflater.context
        )

        binding.buttonRefuse.setOnClickListener {
            showOkAlertDialog(
                messageLabelResId = R.string.pairInstaller_pendingAccessPoints_refuse_message,
                titleLabelResId = R.string.generic_warning,
                listener = object : SCActivity.DialogCallBack {
                    override fun dialogCallBackPositive() {
                        dismiss()
                        callbackNegative()
                    }
                },
                showCancelButton = true,
            )
        }

        binding.buttonAccept.setOnClickListener {
            val bluetoothEnable = BluetoothUtils.bluetoothAdapter?.isEnabled == true
            val bluetoothDevice = NegotiatorsPool.getBluetoothDevice(getAccessPoint())

            when {
                !bluetoothEnable -> {
                    showOkAlertDialog(
                        messageLabelResId = R.string.pairInstaller_pendingAccessPoint_bluetoothOff,
                        titleLabelResId = R.string.generic_error,
                    )
                }

                bluetoothDevice == null || !bluetoothDevice.isConnectable() -> {
                    showOkAlertDialog(
                        messageLabelResId = R.string.pairInstaller_pendingAccessPoint_notReachable,
                        titleLabelResId = R.string.generic_error,
                    )
                }

                else -> applyStep(Step.SELECT_SITE)
            }
        }

        binding.buttonDelegatedInstallers.setOnClickListener { applyStep(Step.DELEGATED_INSTALLERS) }
        binding.buttonDelegate.setOnClickListener { applyStep(Step.DELEGATING) }

        binding.autoCompleteAutomation.setSelected(getAccessPoint(), false)
        binding.autoCompleteSite.onItemSelectedListener = object :
            HeaderAndAutoCompleted.OnItemSelectedListener {
            override fun onItemSelected(selectedItem: SCGenericModel?) {
                selectedSite = selectedItem as? Site

                if (selectedSite != null) {
                    showProgressDialog()
                    JWServicesFactory.AccessAutomation.siteService.getSite(selectedSite!!.scId!!)
                        .handleCall(
                            onSuccess = {
                                selectedSite = it.item.toSite()
                                setupSiteFields()
                                hideProgressDialog()
                            }, onError = {
                                setupSiteFields()
                                hideProgressDialog()
                            })
                } else {
                    setupSiteFields()
                }
            }
        }
        binding.autoCompleteSite.setup(SiteSearchDialogFragment(), true, childFragmentManager)
        setupSiteFields()

        binding.autoCompleteInstaller.setup(
            fragment = InstallerSearchDialogFragment(
                mode = InstallerSearchResultsViewModel.Mode.SearchOrganizationInstallers,
                organizationId = Settings.get(context).user?.getCurrentRole()?.organizationId
            ),
            isAddButtonVisible = false,
            fragmentManager = childFragmentManager
        )

        binding.autoCompleteInstaller.onItemSelectedListener = object :
            HeaderAndAutoCompleted.OnItemSelectedListener {
            override fun onItemSelected(selectedItem: SCGenericModel?) {
                selectedInstaller = selectedItem as? User
                setupDelegatedInstallerFields()
            }
        }
        setupDelegatedInstallerFields()

        applyStep(Step.ACCEPT)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        childFragmentManager
            .beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .replace(R.id.view_delegated_installers, delegatedInstallersListFragment)
            .commit()
    }

    private fun applyStep(step: Step) {
        this.step = step

        if (step == Step.ACCEPT) {
            selectedSite = null
            selectedInstaller = null
        }

        buttonContinueAccepting = null
        buttonContinueDelegating = null

        removeAllButton()
        when (step) {
            Step.ACCEPT -> {
                if (::binding.isInitialized) {
                    binding.scrollViewSelectSite.visibility = View.GONE
                    binding.scrollViewAccept.visibility = View.VISIBLE
                    binding.scrollViewDelegate.visibility = View.GONE
                    binding.viewDelegatedInstallers.visibility = View.GONE
                }

                addNegativeButton(
                    title = JWLocalizer.get(
                        R.string.generic_cancel,
                        activity
                    )
                ) {
                    dismiss()
                    callbackNeutral()
                }
            }

            Step.SELECT_SITE -> {
                if (::binding.isInitialized) {
                    binding.scrollViewSelectSite.visibility = View.VISIBLE
                    binding.scrollViewAccept.visibility = View.GONE
                    binding.scrollViewDelegate.visibility = View.GONE
                    binding.viewDelegatedInstallers.visibility = View.GONE
                }

                addNegativeButton(
                    title = JWLocalizer.get(
                        R.string.common_label_back,
                        activity
                    )
                ) {
                    applyStep(Step.ACCEPT)
                }

                buttonContinueAccepting = addButton(
                    title = JWLocalizer.get(
                        R.string.generic_continue,
                        activity
                    )
                ) {
                    if (selectedSite == null) return@addButton

                    val bluetoothEnable = BluetoothUtils.bluetoothAdapter?.isEnabled == true
                    val bluetoothDevice = NegotiatorsPool.getBluetoothDevice(getAccessPoint())

                    when {
                        !bluetoothEnable -> {
                            showOkAlertDialog(
                                messageLabelResId = R.string.pairInstaller_pendingAccessPoint_bluetoothOff,
                                titleLabelResId = R.string.generic_error,
                            )
                        }

                        bluetoothDevice == null || !bluetoothDevice.isConnectable() -> {
                            showOkAlertDialog(
                                messageLabelResId = R.string.pairInstaller_pendingAccessPoint_notReachable,
                                titleLabelResId = R.string.generic_error,
                            )
                        }

                        else -> {
                            callbackPositive(selectedSite!!)
                            dismiss()
                        }
                    }
                }

                setupSiteFields()
            }

            Step.DELEGATING -> {
                if (::binding.isInitialized) {
                    binding.scrollViewSelectSite.visibility = View.GONE
                    binding.scrollViewAccept.visibility = View.GONE
                    binding.scrollViewDelegate.visibility = View.VISIBLE
                    binding.viewDelegatedInstallers.visibility = View.GONE
                }

                addNegativeButton(
                    title = JWLocalizer.get(
                        R.string.common_label_back,
                        activity
                    )
                ) {
                    applyStep(Step.ACCEPT)
                }

                buttonContinueDelegating = addButton(
                    title = JWLocalizer.get(
                        R.string.generic_continue,
                        activity
                    )
                ) {
                    if (selectedInstaller == null) return@addButton

                    callbackDelegate(selectedInstaller!!)
                    dismiss()
                }

                setupDelegatedInstallerFields()
            }

            Step.DELEGATED_INSTALLERS -> {
                if (::binding.isInitialized) {
                    binding.scrollViewSelectSite.visibility = View.GONE
                    binding.scrollViewAccept.visibility = View.GONE
                    binding.scrollViewDelegate.visibility = View.GONE
                    binding.viewDelegatedInstallers.visibility = View.VISIBLE
                }
                delegatedInstallersListFragment.updateListView(true)

                addNegativeButton(
                    title = JWLocalizer.get(
                        R.string.common_label_back,
                        activity
                    )
                ) {
                    applyStep(Step.ACCEPT)
                }
            }
        }

        setTitle()
    }

    internal fun setupSiteFields() {
        if (::binding.isInitialized) {
            binding.autoCompleteSite.setSelected(selectedSite, false)
            binding.clientName.binding.editText.setText(selectedSite?.client?.fullName)
            binding.siteAddress.binding.editText.setText(selectedSite?.addressString)

            binding.clientName.isVisible = selectedSite != null
            binding.siteAddress.isVisible = selectedSite != null
        }

        buttonContinueAccepting?.isEnabled = selectedSite != null
    }

    private fun setupDelegatedInstallerFields() {
        if (::binding.isInitialized) {
            binding.autoCompleteInstaller?.setSelected(selectedInstaller, false)
        }

        buttonContinueDelegating?.isEnabled = selectedInstaller != null
    }

    private enum class Step {
        ACCEPT,
        SELECT_SITE,
        DELEGATING,
        DELEGATED_INSTALLERS
    }
}
