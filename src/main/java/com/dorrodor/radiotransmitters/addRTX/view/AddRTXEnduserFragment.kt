/*
 * Hosts a flow for adding or replacing a radio transmitter inside a child container: a scan
 * screen, then a radio screen, then a form dialog. Each step reports back through a named fragment
 * result ("scanSimplyId", "addRTXRadio" or "addRTXForm"), and the listeners registered in onCreate
 * push the next step, show an error, pop a fragment or refresh the radio screen. The arguments
 * carry the access point, the configuration and an optional RTX to replace. When an RTX to replace
 * is given, packs with more than one ID are refused, and the finished form pops instead of
 * refreshing. The lazily built connectivity view model is told when the fragment resumes or
 * pauses, and it holds the context until onDestroy.
 */
package com.dorrodor.radiotransmitters.addRTX.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.accesspoint.viewmodel.AccessPointEmptyViewModel
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AddRtxContainerFragmentBinding
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.radiotransmitters.model.ButtonWithIdxs
import com.dorrodor.radiotransmitters.model.SimplyIdAndIdTx

class AddRTXEnduserFragment : SCGenericFragment() {
    private var binding: AddRtxContainerFragmentBinding? = null
    private lateinit var configuration: AccessPointRTXConfiguration
    private var rtxToReplace: AccessPointRTX? = null

    /**
     * In replace mode the title is fixed; otherwise it is the title of the newest child, or ""
     * when there are no children or the newest is not an SCGenericFragment.
     */
    override val title: String get() {
        return if (rtxToReplace != null) getLocalized(R.string.common_label_RADIO_replaceRTX_title) else {
            (childFragmentManager.fragments.lastOrNull() as? SCGenericFragment)?.title ?: ""
        }
    }

    /**
     * The view model is built on first access, which is onResume, from the ACCESS_POINT argument.
     * A later overwrite of that argument in the addRTXRadio listener does not change an instance
     * that is already built.
     */
    private val connectivityViewModel: AccessPointDetailsViewModel by lazy {
        val accessPoint = requireArguments().getSerializable(ACCESS_POINT) as AccessPoint
        AccessPointEmptyViewModel(
            accessPoint = accessPoint,
            bluetoothDevice = NegotiatorsPool.getBluetoothDevice(
                accessPoint
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isCancelable = false
        super.onCreate(savedInstanceState) // calling the generic fragment part
        // The safe cast leaves rtxToReplace null (add mode) when the key is absent; configuration
        // uses a hard cast and must be present.
        rtxToReplace = requireArguments().getSerializable(RTX_TO_REPLACE) as? AccessPointRTX
        configuration =
            requireArguments().getSerializable(CONFIGURATION) as AccessPointRTXConfiguration
        setHasOptionsMenu(false)

        childFragmentManager.setFragmentResultListener("scanSimplyId", this) { _, bundle ->
            val accessPoint = bundle.getSerializable(ACCESS_POINT) as AccessPoint
            val buttonWithIdxs = bundle.getSerializable("buttons") as List<ButtonWithIdxs>
            val simplyIdAndIdTxList = bundle.getSerializable("ids") as List<SimplyIdAndIdTx>
            // A replacement accepts only one ID. For example, a scan result with two IDs shows the
            // pack error, and OK pops the last fragment.
            if (rtxToReplace!=null && simplyIdAndIdTxList.size>1){
                showOkAlertDialog(R.string.common_label_RADIO_replaceRTX_error_packNotSupported, R.string.generic_error, object : SCActivity.DialogCallBack {
                    override fun dialogCallBackPositive() {
                        popLastFragment()
                    }
                }, false)
            } else {
                pushRadioFragment(accessPoint, buttonWithIdxs, simplyIdAndIdTxList)
            }

        }
        childFragmentManager.setFragmentResultListener("addRTXRadio", this) { _, bundle ->
            val refreshError = bundle.getBoolean("refreshError")
            // The listener does not return after the error dialog, so an rtxToAdd in the same
            // bundle is still handled.
            if (refreshError) {
                showOkAlertDialog(R.string.common_label_RADIO_refreshError, R.string.generic_error, object : SCActivity.DialogCallBack {
                    override fun dialogCallBackPositive() {
                        popLastFragment()
                    }
                }, false)
            }

            val simplyIdAndIdTxList = bundle.getSerializable("rtxToAdd") as? AddRTXRadioFragment.RTXToAdd
            simplyIdAndIdTxList?.let {
                // The destructuring order follows RTXToAdd's components: access point, RTX, then
                // the ID list.
                val (accessPoint, rtx, simplyIdAndIdTxList) = it

                // Storing the access point returned by the radio step means later reads of
                // ACCESS_POINT, such as onCreateView after the view is recreated, use this value.
                requireArguments().putSerializable(ACCESS_POINT, accessPoint)

                pushRTXFragment(accessPoint, rtx, simplyIdAndIdTxList)
            }
        }
        // The listener acts only when refreshNeeded is true. Replace mode pops the last fragment,
        // and add mode asks the radio screen to reload.
        childFragmentManager.setFragmentResultListener("addRTXForm", this) { _, bundle ->
            val refreshNeeded = bundle.getBoolean("refreshNeeded", false)
            if (refreshNeeded) {
                if (rtxToReplace!=null){
                    popLastFragment()
                } else {
                    refreshRadio()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new view pushes the scan step as the first screen of the flow, unless it is already present.
        val view: View
        with(
            AddRtxContainerFragmentBinding.inflate(
                inflater,
                container,
                false
            )
        ) {
            binding = this@with
            view = this.root
        }
        // Child fragments outlive the view, so the check by tag stops a recreated view from adding
        // a second scan screen.
        if (findFragmentByTag(ScanSimplyIdFragmentForAdd::class.java.name) == null) {
            (requireArguments().getSerializable(ACCESS_POINT) as AccessPoint).let { accessPoint ->
                pushScanSimplyIdFragment(
                    accessPoint = accessPoint
                )
            }
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        connectivityViewModel.resumed = true
        connectivityViewModel.context = context
    }

    override fun onPause() {
        super.onPause()
        // Only the resumed flag is cleared here; the context stays set until onDestroy.
        connectivityViewModel.resumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        connectivityViewModel.context = null
    }

    private fun pushScanSimplyIdFragment(
        accessPoint: AccessPoint
    ) = addFragment(
        containerResourceID = R.id.empty_container,
        fragment = ScanSimplyIdFragmentForAdd.createInstance(accessPoint = accessPoint),
        tag = ScanSimplyIdFragmentForAdd::class.java.name
    )

    private fun pushRadioFragment(
        accessPoint: AccessPoint,
        buttons: List<ButtonWithIdxs>,
        simplyIdAndIdTxList: List<SimplyIdAndIdTx>
    ) {
        // The scan fragment found by tag, which may be null, is passed to hideChild before the
        // radio screen is added in the same container.
        hideChild(childFragmentManager.findFragmentByTag(ScanSimplyIdFragmentForAdd::class.java.name))
        addFragment(
            containerResourceID = R.id.empty_container,
            fragment = AddRTXRadioFragment.createInstance(
                accessPoint = accessPoint,
                buttons = buttons,
                simplyIdAndIdTxList = simplyIdAndIdTxList,
                configuration = configuration,
            ),
            tag = AddRTXRadioFragment::class.java.name
        )
    }

    private fun pushRTXFragment(
        accessPoint: AccessPoint,
        button: AccessPointRTX,
        simplyIdAndIdTxList: List<SimplyIdAndIdTx>
    ) {
        AddRTXFormDialogFragment.createInstance(
            accessPoint = accessPoint,
            button = button,
            configuration = configuration,
            simplyIdAndIdTxList = simplyIdAndIdTxList,
            rtxToReplace = rtxToReplace
        ).let {
            // The form is shown as a dialog under its class name, outside addFragment's back-stack
            // transactions; its result arrives as "addRTXForm".
            it.show(childFragmentManager, it.javaClass.name)
        }


    }

    private fun addFragment(
        containerResourceID: Int,
        fragment: Fragment,
        tag: String,
    ) {
        // An already added fragment is only shown. If this host is not added, the request is
        // dropped without any transaction.
        if (fragment.isAdded) {
            showChild(
                fragment = fragment
            )
        } else if (isAdded) {
            with(childFragmentManager.beginTransaction()) {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                add(containerResourceID, fragment, tag)
                // Each step goes on the back stack, so popLastFragment can step back one screen.
                addToBackStack(null)
                // This commit still runs when the request comes after the state has been saved, at
                // the cost of the transaction possibly being lost on restore.
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Nothing happens if no radio screen is found under its tag.
     */
    private fun refreshRadio() {
        (findFragmentByTag(AddRTXRadioFragment::class.java.name) as? AddRTXRadioFragment)?.refreshRadio()
    }

    private fun findFragmentByTag(tag: String): Fragment? {
        return childFragmentManager.findFragmentByTag(tag)
    }

    companion object {
        private const val ACCESS_POINT = "accessPoint"
        private const val CONFIGURATION = "configuration"
        private const val RTX_TO_REPLACE = "rtxToReplace"

        /**
         * A null rtxToReplace starts the flow in add mode. The keys used here are the ones read
         * back in onCreate, onCreateView and the view model initializer.
         */
        fun createInstance(
            accessPoint: AccessPoint,
            configuration: AccessPointRTXConfiguration,
            rtxToReplace: AccessPointRTX?
        ) = AddRTXEnduserFragment().apply {
            this.arguments = bundleOf(
                ACCESS_POINT to accessPoint,
                CONFIGURATION to configuration,
                RTX_TO_REPLACE to rtxToReplace
            )
        }
    }
}
