/*
 * Lists a radio transmitter's buttons for one access point and draws them on a radio image, then
 * reports a chosen empty slot or a failed refresh to the parent as a fragment result under
 * ADD_RTX_RADIO. The arguments written by createInstance are read back twice: lazily by the view
 * model factory (access point, buttons, ids) and in onCreate (configuration). The configuration
 * decides which row fields are visible, and the view model's pack and two-button flags decide
 * layout and images. onViewCreated and refreshRadio both rebuild the list with populateAdapter and
 * then redraw the radio with setupRadioUI.
 */
package com.dorrodor.radiotransmitters.addRTX.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.bindingadapters.BindingAdapters
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AddRtxRadioFragmentBinding
import com.dorrodor.radiotransmitters.adapter.AccessPointRTXAdapter
import com.dorrodor.radiotransmitters.adapter.RTXItemUI
import com.dorrodor.radiotransmitters.addRTX.usecase.GetRadioButtonsAndDataForAutomationUseCase
import com.dorrodor.radiotransmitters.addRTX.viewmodel.AddRTXRadioViewModel
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.radiotransmitters.model.ButtonWithIdxs
import com.dorrodor.radiotransmitters.model.RTXStatus
import com.dorrodor.radiotransmitters.model.SimplyIdAndIdTx
import com.dorrodor.radiotransmitters.utils.RTXUtils
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCUtils
import java.io.Serializable

class AddRTXRadioFragment : SCGenericFragment() {
    /**
     * Payload of the RTX_TO_ADD result; it is Serializable so bundleOf can put it in a Bundle, and
     * it carries the access point, the chosen slot and the whole id list so the receiver needs
     * nothing else from this fragment.
     */
    data class RTXToAdd(val accessPoint: AccessPoint, val rtx: AccessPointRTX, val ids: List<SimplyIdAndIdTx>): Serializable

    /**
     * Set in onCreateView and cleared in onDestroyView; code that reads it uses safe calls, so a
     * refresh callback that arrives after the view is gone only rebuilds the adapter and skips the
     * drawing.
     */
    private var binding: AddRtxRadioFragmentBinding? = null

    /**
     * Assigned in onCreate and read by populateAdapter, so populateAdapter must not run before
     * onCreate; onViewCreated and refreshRadio both run later.
     */
    private lateinit var configuration: AccessPointRTXConfiguration

    /**
     * Built once per fragment instance and handed to the view model factory below.
     */
    private val getRadioButtonsAndDataForAutomationUseCase = GetRadioButtonsAndDataForAutomationUseCase(
        JWServicesFactory.AccessAutomation.radioTXService
    )

    /**
     * The lambda runs on first access to viewModel and reads the arguments put there by
     * createInstance; the casts throw if an argument is missing or has another type.
     */
    private val viewModel: AddRTXRadioViewModel by viewModels {
        val accessPoint = requireArguments().getSerializable(ACCESS_POINT) as AccessPoint
        val buttonsWithIdxs = requireArguments().getSerializable(BUTTONS) as List<ButtonWithIdxs>
        val ids = requireArguments().getSerializable(IDS) as List<SimplyIdAndIdTx>
        AddRTXRadioViewModel.getFactory(
            accessPoint = accessPoint,
            buttons = buttonsWithIdxs,
            simplyIdAndIdTxList = ids,
            accessPointService = JWServicesFactory.AccessAutomation.accessPointService,
            getRadioButtonsAndDataForAutomationUseCase = getRadioButtonsAndDataForAutomationUseCase
        )
    }

    /**
     * One adapter for the fragment's lifetime, attached again to each new RecyclerView in
     * onViewCreated.
     */
    private val adapter: AccessPointRTXAdapter by lazy {
        AccessPointRTXAdapter()
    }

    companion object {
        /**
         * Request key for every result this fragment sends; the bundle holds either RTX_TO_ADD or
         * REFRESH_ERROR.
         */
        const val ADD_RTX_RADIO = "addRTXRadio"

        const val ACCESS_POINT = "accessPoint"
        const val BUTTONS = "buttons"
        const val IDS = "ids"
        const val CONFIGURATION = "configuration"

        const val RTX = "rtx"
        const val RTX_TO_ADD = "rtxToAdd"

        const val REFRESH_ERROR = "refreshError"

        /**
         * Stores the four values under the keys the view model factory and onCreate read back, so
         * every argument read in this class comes from here.
         */
        fun createInstance(
            accessPoint: AccessPoint,
            buttons: List<ButtonWithIdxs>,
            simplyIdAndIdTxList: List<SimplyIdAndIdTx>,
            configuration: AccessPointRTXConfiguration
        ): AddRTXRadioFragment {
            val fragment = AddRTXRadioFragment()

            val bundle = bundleOf(
                ACCESS_POINT to accessPoint,
                BUTTONS to buttons,
                IDS to simplyIdAndIdTxList,
                CONFIGURATION to configuration
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * In pack mode the number of ids is appended, e.g. a localized title "Add RTX" with three ids
     * gives "Add RTX (3)"; reading it touches viewModel, so the arguments must already be set.
     */
    override val title: String get() {
        val title = getLocalized(R.string.common_label_RADIO_addRTX_title)
        return if (viewModel.isPack()) {
            "$title (${viewModel.simplyIdAndIdTxList.size})"
        } else {
            title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cleared before super.onCreate runs; the title is pushed through the parent fragment in
        // refreshTitle once the view exists and each time the fragment is shown again.
        setTitleOnStart = false
        super.onCreate(savedInstanceState)

        configuration = requireArguments().getSerializable(CONFIGURATION) as AccessPointRTXConfiguration
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddRtxRadioFragmentBinding.inflate(inflater, container, false)
        // Not null here, since it was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.adapter = adapter

            // The list and radio drawing are built before the title refresh, and all three read
            // the view model, which is created here on first use if nothing touched it before.
            populateAdapter()
            setupRadioUI()

            refreshTitle()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The progress dialog is hidden in both branches; on failure the list and radio image keep
     * their old content and the parent receives REFRESH_ERROR set to true.
     */
    fun refreshRadio() {
        showProgressDialog()
        viewModel.refresh { radioAndCommandsFetchedSuccessfully ->
            if (radioAndCommandsFetchedSuccessfully) {
                populateAdapter()
                setupRadioUI()
                hideProgressDialog()
            } else {
                setFragmentResult(ADD_RTX_RADIO, bundleOf(REFRESH_ERROR to true))
                hideProgressDialog()
            }
        }
    }

    /**
     * Buttons are sorted by position and each becomes one row: EMPTY, WAITING and ERROR give an
     * empty row, PENDING marked for deletion gives a pending-delete row, and any other PENDING or
     * ACTIVE gives a sent row.
     */
    private fun populateAdapter() {
        val items = viewModel.buttonsWithIdxs.sortedBy { it.button.position }.map {
            val button = it.button
            when (button.status) {
                RTXStatus.EMPTY,
                RTXStatus.WAITING,
                RTXStatus.ERROR -> {
                    // Empty rows show "-" in every field the configuration makes visible; in pack
                    // mode the title is "--" and the subtitle is hidden, otherwise the subtitle is
                    // the simplyId or "-".
                    RTXItemUI.EmptyRTX(
                        topUI = RTXItemUI.TopUIRTX(
                            idx = button.rtxIdx?.toString() ?: "-",
                            title = if (viewModel.isPack()) RTXUtils.visibleLabel(RTXUtils.localized("--")) else RTXUtils.invisibleLabel(),
                            subtitle = if (viewModel.isPack()) RTXUtils.invisibleLabel() else RTXUtils.visibleLabel(RTXUtils.localized(button.simplyId ?: "-")),
                            isPack = viewModel.isPack()
                        ),
                        bottomUI = RTXItemUI.BottomUIRTX(
                            command = if (configuration.getActiveCommandConfiguration(viewModel.accessPoint)?.visible == true) RTXUtils.visibleLabel(RTXUtils.localized("-")) else RTXUtils.invisibleLabel(),
                            timeband = if (configuration.timeband?.visible == true) RTXUtils.visibleLabel(RTXUtils.localized("-")) else RTXUtils.invisibleLabel(),
                            subtype = if ((configuration as? AccessPointRTXConfiguration.OldStyleRTXConfiguration)?.subType?.visible == true) RTXUtils.visibleLabel(RTXUtils.localized("-")) else RTXUtils.invisibleLabel(),
                            position = if (configuration.button?.visible == true) {
                                // FDSFaac configurations draw the position with a notch, all
                                // others with the plain button presentation.
                                if (configuration is AccessPointRTXConfiguration.FDSFaacRTXConfiguration) {
                                    RTXItemUI.PositionPresentation.ButtonWithNotch(button.position)
                                } else {
                                    RTXItemUI.PositionPresentation.Button(button.position)
                                }
                            } else {
                                RTXUtils.invisiblePosition()
                            }
                        ),
                        onAdd = {
                            setFragmentResult(
                                ADD_RTX_RADIO, bundleOf(
                                    RTX_TO_ADD to RTXToAdd(viewModel.accessPoint, button, viewModel.simplyIdAndIdTxList)
                                )
                            )
                        }
                    )
                }

                RTXStatus.PENDING,
                RTXStatus.ACTIVE -> {

                    // Compared with true, so a null toBeDeleted counts as not being deleted and
                    // the button falls through to a sent row.
                    if (button.status == RTXStatus.PENDING && button.toBeDeleted == true) {
                        // Pending deletions show only the index and a PENDING badge; the help
                        // action is the row's only callback.
                        RTXItemUI.PendingDeleteRTX(
                            topUI = RTXItemUI.TopUIRTX(
                                idx = button.rtxIdx?.toString() ?: "-",
                                title = RTXUtils.invisibleLabel(),
                                subtitle = RTXUtils.invisibleLabel(),
                                isPack = viewModel.isPack()
                            ),
                            badges = listOfNotNull(RTXItemUI.SentRTXBadge.PENDING),
                            onHelp = {
                                RTXUtils.showPendingDeleteHelp(this@AddRTXRadioFragment)
                            }
                        )
                    } else {
                        RTXItemUI.SentRTX(
                            topUI = RTXItemUI.TopUIRTX(
                                idx = button.rtxIdx?.toString() ?: "-",
                                title = if (configuration.nameConf?.visible == true) RTXUtils.visibleLabel(
                                    RTXUtils.localized(
                                        if (viewModel.isPack()) {
                                            // In pack mode the title lists every idx of the
                                            // button, e.g. idxs 3 and 7 give "3, 7"; otherwise it
                                            // is the button description.
                                            it.idxs.joinToString(", ") { idx -> idx.idx.toString() }
                                        } else button.description
                                    )
                                ) else RTXUtils.invisibleLabel(),
                                subtitle = if (viewModel.isPack()) RTXUtils.invisibleLabel() else RTXUtils.visibleLabel(
                                    RTXUtils.localized(
                                        button.simplyId ?: "-"
                                    )
                                ),
                                isPack = viewModel.isPack()
                            ),
                            bottomUI = RTXItemUI.BottomUIRTX(
                                command = if (configuration.getActiveCommandConfiguration(
                                        viewModel.accessPoint
                                    )?.visible == true
                                ) {
                                    // The command label comes from the key found by
                                    // getCommandKeyForRTX; when there is no key, or visibleLabel
                                    // returns null, the row shows "-".
                                    RTXUtils.getCommandKeyForRTX(
                                        accessPoint = viewModel.accessPoint,
                                        rtx = button,
                                        configuration = configuration
                                    )?.let { key ->
                                        RTXUtils.visibleLabel(RTXUtils.localizable(key)) ?: RTXUtils.visibleLabel(
                                            RTXUtils.localized(
                                                "-"
                                            )
                                        )
                                    } ?: RTXUtils.visibleLabel(RTXUtils.localized("-"))
                                } else RTXUtils.invisibleLabel(),
                                timeband = if (configuration.timeband?.visible == true) {
                                    // A tbIdx of 0 means no timeband and shows "-"; any other
                                    // value shows as "T" plus the number, e.g. 2 gives "T2".
                                    button.tbIdx.takeIf { tbIdx -> tbIdx != 0 }?.let { tbIdx ->
                                        RTXUtils.visibleLabel(RTXUtils.localized("T" + tbIdx)) ?: RTXUtils.visibleLabel(
                                            RTXUtils.localized("-")
                                        )
                                    } ?: RTXUtils.visibleLabel(
                                        RTXUtils.localized("-")
                                    )
                                } else RTXUtils.invisibleLabel(),
                                subtype = if ((configuration as? AccessPointRTXConfiguration.OldStyleRTXConfiguration)?.subType?.visible == true) {
                                    // Only old-style configurations have a subtype; a null subtype
                                    // or a subtype without a key shows "-".
                                    button.subtype?.let { subType ->
                                        RTXUtils.getSubtypeKey(
                                            viewModel.accessPoint,
                                            subType
                                        )?.let { key ->
                                            RTXUtils.visibleLabel(RTXUtils.localizable(key))
                                        }
                                    } ?: RTXUtils.visibleLabel(RTXUtils.localized("-"))
                                } else RTXUtils.invisibleLabel(),
                                position = if (configuration.button?.visible == true) {
                                    if (configuration is AccessPointRTXConfiguration.FDSFaacRTXConfiguration) {
                                        RTXItemUI.PositionPresentation.ButtonWithNotch(button.position)
                                    } else {
                                        RTXItemUI.PositionPresentation.Button(button.position)
                                    }
                                } else {
                                    RTXUtils.invisiblePosition()
                                }
                            ),
                            badges = listOfNotNull(
                                if (button.status == RTXStatus.PENDING) {
                                    RTXItemUI.SentRTXBadge.PENDING
                                } else {
                                    null
                                },
                                if (button.enabled == false) {
                                    RTXItemUI.SentRTXBadge.DISABLED
                                } else {
                                    null
                                },
                            ),
                            onEdit = {
                            }
                        )
                    }

                }
            }
        }

        // Replaces the adapter's whole list with the rows built above.
        adapter.setNewItems(items)
    }

    /**
     * Pack mode uses the stacked radio image; the button containers and button images are then set
     * up for the same binding.
     */
    private fun setupRadioUI() {
        binding?.run {
            imageViewRadio.setImageDrawable(
                SCUtils.getDrawable(
                    requireActivity(),
                    if (viewModel.isPack()) R.drawable.base_radio_stack else R.drawable.base_radio
                )
            )
            setupRTXButtonContainers(this)
            setupRTXButtons(this)
        }
    }

    private fun setupRTXButtonContainers(binding: AddRtxRadioFragmentBinding) {
        with(binding) {
            // Exactly one of the two containers is visible, chosen by the two-button flag.
            containerViewButtons2.visibility = if (viewModel.isTwoButtons()) View.VISIBLE else View.GONE
            containerViewButtons4.visibility = if (viewModel.isTwoButtons()) View.GONE else View.VISIBLE

            // The guidelines are nullable bindings, so each call is skipped in a layout that lacks
            // that guideline; pack and single radios use different percentages to place the
            // buttons over their images.
            if (AvailableFeaturesChecker.isInstallerMode()) {
                if (viewModel.isPack()) {
                    guidelineTop?.setGuidelinePercent(0.155f)
                    guidelineBottom?.setGuidelinePercent(0.55f)
                    guidelineStart?.setGuidelinePercent(0.35f)
                    guidelineEnd?.setGuidelinePercent(0.65f)
                } else {
                    guidelineTop?.setGuidelinePercent(0.16f)
                    guidelineBottom?.setGuidelinePercent(0.575f)
                    guidelineStart?.setGuidelinePercent(0.315f)
                    guidelineEnd?.setGuidelinePercent(0.62f)

                }
            } else {
                // Outside installer mode only the end margin of both containers changes: 0 for a
                // pack and 10 otherwise, converted by getDimensionInPx.
                root.context.let { context ->
                    if (viewModel.isPack()) {
                        BindingAdapters.setMarginEndValue(containerViewButtons2, SCUtils.getDimensionInPx(context, 0f))
                        BindingAdapters.setMarginEndValue(containerViewButtons4, SCUtils.getDimensionInPx(context, 0f))
                    } else {
                        BindingAdapters.setMarginEndValue(containerViewButtons2, SCUtils.getDimensionInPx(context, 10f))
                        BindingAdapters.setMarginEndValue(containerViewButtons4, SCUtils.getDimensionInPx(context, 10f))
                    }
                }
            }
        }
    }

    /**
     * Maps positions 1 to 4 to their image views; only positions 1 and 2 have a view in the
     * two-button container, so 3 and 4 pass null there.
     */
    private fun setupRTXButtons(binding: AddRtxRadioFragmentBinding) {
        viewModel.buttonsWithIdxs.let { buttons ->
            val button1 = RtxButton(
                buttons.firstOrNull { it.button.position == 1 },
                binding.imageViewButton41,
                binding.imageViewButton21
            )
            val button2 = RtxButton(
                buttons.firstOrNull { it.button.position == 2 },
                binding.imageViewButton42,
                binding.imageViewButton22
            )
            val button3 = RtxButton(
                buttons.firstOrNull { it.button.position == 3 },
                binding.imageViewButton43,
                null
            )
            val button4 = RtxButton(
                buttons.firstOrNull { it.button.position == 4 },
                binding.imageViewButton44,
                null
            )
            val rtxButtons = listOf(button1, button2, button3, button4)

            with(binding.root.context) {
                for ((index, button) in rtxButtons.withIndex()) {
                    // The list order matches the positions, so index 0 is position 1.
                    val position = index + 1
                    button.imageView4Buttons.setImageDrawable(
                        SCUtils.getDrawable(
                            this,
                            getButtonDrawableResId(this, false, position, button.rtx)
                        )
                    )
                    // Taps pass the slot's AccessPointRTX, or null for an unconfigured position,
                    // which onRTXButtonSelected ignores.
                    button.imageView4Buttons.setOnClickListener { onRTXButtonSelected(button.rtx?.button) }
                    button.imageView2Buttons?.let { imageView21Buttons ->
                        imageView21Buttons.setImageDrawable(
                            SCUtils.getDrawable(
                                this,
                                getButtonDrawableResId(this, true, position, button.rtx)
                            )
                        )
                        imageView21Buttons.setOnClickListener { onRTXButtonSelected(button.rtx?.button) }
                    }
                }
            }
        }
    }

    /**
     * Builds a drawable name as radio, the layout size, the position and a state, e.g. an enabled
     * ACTIVE button at position 3 in the four-button layout gives "radio4_3_active"; getIdentifier
     * returns 0 when no drawable has that name.
     */
    @DrawableRes
    private fun getButtonDrawableResId(
        context: Context,
        isTwoButton: Boolean,
        buttonPosition: Int,
        buttonWithIdxs: ButtonWithIdxs?
    ): Int {
        val rtxButton =
            buttonWithIdxs?.button // Null means there is no RTX button configured on that position at all
        val prefixBtnType = if (isTwoButton) "2" else "4"
        val prefixButton = "radio${prefixBtnType}_${buttonPosition}_"
        // Any pending idx wins over every other state, including disabled; a null button has a
        // status other than EMPTY but matches neither branch of the when and so ends as "default".
        val prefixButtonState = if (buttonWithIdxs?.idxs?.any { it.isPending } == true) {
            "pending"
        } else if (rtxButton?.status != RTXStatus.EMPTY) {
            when {
                rtxButton?.enabled == false -> "disabled"
                rtxButton?.status == RTXStatus.ACTIVE -> "active"
                else -> "default"
            }
        } else "default"
        val name = prefixButton + prefixButtonState

        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }

    /**
     * Only an EMPTY slot sends RTX_TO_ADD; occupied or busy slots and null are ignored.
     */
    private fun onRTXButtonSelected(rtx: AccessPointRTX?) {
        if (rtx != null) {
            when (rtx.status) {
                RTXStatus.EMPTY -> {
                    setFragmentResult(
                        ADD_RTX_RADIO, bundleOf(
                            RTX_TO_ADD to RTXToAdd(viewModel.accessPoint, rtx, viewModel.simplyIdAndIdTxList)
                        )
                    )
                }
                RTXStatus.PENDING,
                RTXStatus.ACTIVE,
                RTXStatus.ERROR,
                RTXStatus.WAITING -> {}
            }
        }
    }

    /**
     * The title is set only when the parent is an SCGenericFragment; otherwise nothing happens.
     */
    private fun refreshTitle() {
        (parentFragment as? SCGenericFragment)?.setTitle()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Showing the fragment again puts its title back, because onCreate turned off the base
        // class title on start.
        if (!hidden) refreshTitle()
    }

    /**
     * Pairs one slot's data with its image in the four-button container and, for positions 1 and 2
     * only, its image in the two-button container.
     */
    data class RtxButton(
        val rtx: ButtonWithIdxs?,
        val imageView4Buttons: ImageView,
        val imageView2Buttons: ImageView?
    )

}
