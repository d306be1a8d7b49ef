/*
 * Shows the form for adding a radio transmitter, or for putting one in place of another.
 * createInstance packs every input into the arguments bundle. The viewModels factory reads them
 * back into a FormViewModel and gives it the fragment's SavedStateHandle. onCreateView hides the
 * verify and replace buttons and lets RTXUtils build the form, with refreshHeader as its callback.
 * The host dialog later reads isValid and getSendRTXData. getSendRTXData builds add parameters for
 * all read ids, or edit parameters for a single replacement.
 */
package com.dorrodor.radiotransmitters.addRTX.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.RtxFormFragmentBinding
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUseCase
import com.dorrodor.radiotransmitters.addRTX.viewmodel.RTXFormViewModel
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.radiotransmitters.model.RadioType
import com.dorrodor.radiotransmitters.model.SimplyIdAndIdTx
import com.dorrodor.radiotransmitters.utils.RTXUtils

/**
 * The form of a radio transmitter being added at a free position (or put in place of another):
 * name, command, timer profile, active, note. The dialog that hosts it reads it with isValid and
 * getSendRTXData.
 */
class AddRTXFormFragment : SCGenericFragment() {

    companion object {
        private const val ACCESS_POINT = "accessPoint"
        private const val RTX = "rtx"
        private const val CONFIGURATION = "configuration"
        /**
         * The list is wrapped in an ArrayList so the bundle stores a serializable list, which the
         * factory reads back with getSerializable.
         */
        private const val SIMPLY_IDS = "simplyIdAndIdTxList"
        private const val RTX_TO_REPLACE = "rtxToReplace"

        fun createInstance(
            accessPoint: AccessPoint,
            rtx: AccessPointRTX,
            configuration: AccessPointRTXConfiguration,
            simplyIdAndIdTxList: List<SimplyIdAndIdTx>,
            rtxToReplace: AccessPointRTX?
        ) = AddRTXFormFragment().apply {
            // The model objects go into the bundle as Serializable values, matching the
            // getSerializable reads in the factory. A null rtxToReplace is stored as null.
            arguments = bundleOf(
                ACCESS_POINT to accessPoint,
                RTX to rtx,
                CONFIGURATION to configuration,
                SIMPLY_IDS to ArrayList(simplyIdAndIdTxList),
                RTX_TO_REPLACE to rtxToReplace
            )
        }
    }

    /**
     * The form's state; a pack (several Simply-IDs read at once) has no name and note of its own.
     */
    class FormViewModel(
        accessPoint: AccessPoint,
        rtx: AccessPointRTX,
        configuration: AccessPointRTXConfiguration,
        val simplyIdAndIdTxList: List<SimplyIdAndIdTx>,
        savedStateHandle: SavedStateHandle
    ) : RTXFormViewModel(accessPoint, rtx, null, configuration, savedStateHandle) {
        /**
         * A pack means more than one id pair: three pairs read make a pack, one pair does not.
         */
        override fun isPack(): Boolean = simplyIdAndIdTxList.size > 1
    }

    /**
     * The suppression covers the unchecked casts of the list and of the view model to T.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: FormViewModel by viewModels {
        // requireArguments throws when no arguments bundle was set, which createInstance always
        // does.
        val arguments = requireArguments()
        // No default arguments are given, so the handle holds only saved state.
        object : AbstractSavedStateViewModelFactory(this@AddRTXFormFragment, null) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = FormViewModel(
                arguments.getSerializable(ACCESS_POINT) as AccessPoint,
                arguments.getSerializable(RTX) as AccessPointRTX,
                arguments.getSerializable(CONFIGURATION) as AccessPointRTXConfiguration,
                arguments.getSerializable(SIMPLY_IDS) as List<SimplyIdAndIdTx>,
                handle
            ) as T
        }
    }

    /**
     * Null outside the view's lifetime. refreshHeader checks it before use.
     */
    private var binding: RtxFormFragmentBinding? = null

    /**
     * Delegates to the view model, so the host can check the form before calling getSendRTXData.
     */
    val isValid: Boolean
        get() = viewModel.isValid

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RtxFormFragmentBinding.inflate(inflater, container, false).also { this.binding = it }
        // The verify and replace buttons are not offered in this form.
        binding.buttonVerifyEu.visibility = View.GONE
        binding.buttonReplaceEu.visibility = View.GONE
        // setupForm runs before refreshFormForConfiguration, and both call refreshHeader back.
        RTXUtils.setupForm(binding, viewModel, childFragmentManager) { refreshHeader() }
        RTXUtils.refreshFormForConfiguration(binding, viewModel, childFragmentManager) { refreshHeader() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after they are destroyed.
        binding = null
    }

    /**
     * The position the transmitter takes, and the ids it was read with.
     */
    private fun refreshHeader() {
        // Does nothing when it is called while there is no view.
        val binding = binding ?: return
        val ids = viewModel.simplyIdAndIdTxList
        // FDS Faac configurations show Simply-IDs, and all others show idTx values.
        val isFdsFaac = viewModel.configuration is AccessPointRTXConfiguration.FDSFaacRTXConfiguration
        binding.linearLayoutSimplyId.visibility = if (isFdsFaac) View.VISIBLE else View.GONE
        // Ids are joined with a comma and a space, so Simply-IDs A and B show "A, B".
        binding.textViewSimplyId.text = ids.joinToString(", ") { it.simplyId }
        binding.linearLayoutIdTx.visibility = if (isFdsFaac) View.GONE else View.VISIBLE
        binding.textViewIdTx.text = ids.joinToString(", ") { it.idTx }
        // The index row is always hidden here.
        binding.linearLayoutIdx.visibility = View.GONE
        // The button row shows only when the configuration has a button and that button is
        // visible.
        binding.linearLayoutButtonNumber.visibility = if (viewModel.configuration.button?.visible == true) View.VISIBLE else View.GONE
        binding.textViewButtonNumber.text = "${viewModel.rtx.position}"
        binding.linearLayoutHeader.visibility = View.VISIBLE
    }

    /**
     * The transmitters to add, one per Simply-ID read; or, with rtxToReplace, the one read put in
     * its place.
     */
    fun getSendRTXData(rtxToReplace: AccessPointRTX?): SendRTXUseCase.InputParameters {
        val accessPoint = viewModel.accessPoint
        // The radio type comes from the access point's radio info first, then from the
        // configuration, and falls back to NONE.
        val type = accessPoint.radioInfo?.radioType ?: viewModel.configuration.radioType ?: RadioType.NONE
        val ids = viewModel.simplyIdAndIdTxList
        // No command selected gives index 0.
        val cmdIdx = viewModel.command?.idx ?: 0
        // A null rtxToReplace builds an add request, and any other value builds an edit request.
        return if (rtxToReplace == null) {
            // The add request uses the form's rtx position and subtype, with a null subtype
            // becoming 0. It sends every id pair as two parallel lists of the same length and
            // order.
            SendRTXUseCase.InputParameters.AddParameters(
                accessPoint = accessPoint,
                name = viewModel.name,
                position = viewModel.rtx.position,
                type = type,
                cmdIdx = cmdIdx,
                tbIdx = viewModel.timeband?.idx,
                enabled = viewModel.active,
                subtype = viewModel.rtx.subtype ?: 0,
                note = viewModel.note,
                simplyIds = ids.map { it.simplyId },
                idTxs = ids.map { it.idTx }
            )
        } else {
            // The edit request takes position, subtype and rtxIdx from the replaced transmitter,
            // with null values becoming 0, and uses only the first id pair. With no ids at all,
            // both id strings are empty.
            SendRTXUseCase.InputParameters.EditParameters(
                accessPoint = accessPoint,
                name = viewModel.name,
                position = rtxToReplace.position,
                type = type,
                cmdIdx = cmdIdx,
                tbIdx = viewModel.timeband?.idx,
                enabled = viewModel.active,
                subtype = rtxToReplace.subtype ?: 0,
                note = viewModel.note,
                simplyId = ids.firstOrNull()?.simplyId.orEmpty(),
                idTx = ids.firstOrNull()?.idTx.orEmpty(),
                initialRTX = rtxToReplace,
                rtxIdx = rtxToReplace.rtxIdx ?: 0,
                skipPendingCallForMQTT = false
            )
        }
    }
}
