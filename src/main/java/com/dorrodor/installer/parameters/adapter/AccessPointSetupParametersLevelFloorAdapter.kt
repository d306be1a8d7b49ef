/*
 * Feeds a RecyclerView with one level of access point setup cards: parameter editors, wizard
 * labels, images, buttons, variables, loaders, selects, notifications, Bus2Easy and intercom
 * extra-parameter cards, and hole spacers. evaluateExtraParameters turns the group's extra
 * parameters into generic items. setItemsViewModel sorts and filters the incoming view models,
 * appends those items, pads with holes to keep the installer-mode two-column layout aligned, and
 * posts the new list and a full refresh to the main looper. getItemCount, getItemViewType and
 * onBindViewHolder read that posted list, not ListAdapter's own list. reload runs these steps in
 * order: strip old extras, re-evaluate them, then rebuild.
 */
package com.dorrodor.installer.parameters.adapter

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointWizardDTO
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.business.model.accesspoint.SCAccessPointExtraParameter
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.HeaderAndSpinnerView
import com.dorrodor.common.view.components.HeaderView
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing
import com.dorrodor.databinding.AccessPointButtonWizardCardViewBinding
import com.dorrodor.databinding.AccessPointImageWizardCardViewBinding
import com.dorrodor.databinding.AccessPointImageWizardCardViewFullBinding
import com.dorrodor.databinding.AccessPointLabelWizardCardViewBinding
import com.dorrodor.databinding.AccessPointLoaderWizardCardViewBinding
import com.dorrodor.databinding.AccessPointNotificationCardViewBinding
import com.dorrodor.databinding.AccessPointSetupParameterBooleanCardViewBinding
import com.dorrodor.databinding.AccessPointSetupParameterBus2asyAndIntercomsCardViewBinding
import com.dorrodor.databinding.AccessPointSetupParameterCommandCardViewBinding
import com.dorrodor.databinding.AccessPointSetupParameterDateTimeCardViewBinding
import com.dorrodor.databinding.AccessPointSetupParameterHoldeCardViewBinding
import com.dorrodor.databinding.AccessPointSetupParameterMotorEncodersCardViewBinding
import com.dorrodor.databinding.AccessPointSetupParameterNumCardViewBinding
import com.dorrodor.databinding.AccessPointSetupParameterStructCardViewBinding
import com.dorrodor.databinding.AccessPointSetupParameterStructExpandedCardViewBinding
import com.dorrodor.databinding.AccessPointSetupParameterStructHeaderCardViewBinding
import com.dorrodor.databinding.AccessPointVariableWizardCardViewBinding
import com.dorrodor.databinding.AccessPointWizardSelectCardViewBinding
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationCardViewModel
import com.dorrodor.installer.parameters.viewmodel.AccessPointBooleanParameterCardViewModel
import com.dorrodor.installer.parameters.viewmodel.AccessPointCommandParameterCardViewModel
import com.dorrodor.installer.parameters.viewmodel.AccessPointDateTimeParameterCardViewModel
import com.dorrodor.installer.parameters.viewmodel.AccessPointHoleParameterCardViewModel
import com.dorrodor.installer.parameters.viewmodel.AccessPointNumParameterCardViewModel
import com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParameterCardViewModel
import com.dorrodor.installer.parameters.viewmodel.AccessPointStructParameterCardViewModel
import com.dorrodor.installer.wizard.viewModel.AccessPointButtonWizardCardViewModel
import com.dorrodor.installer.wizard.viewModel.AccessPointImageWizardCardViewModel
import com.dorrodor.installer.wizard.viewModel.AccessPointLabelWizardCardViewModel
import com.dorrodor.installer.wizard.viewModel.AccessPointLoaderWizardCardViewModel
import com.dorrodor.installer.wizard.viewModel.AccessPointSelectWizardCardViewModel
import com.dorrodor.installer.wizard.viewModel.AccessPointVariableWizardCardViewModel
import com.dorrodor.installer.wizard.viewModel.AccessPointWizardViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor
import timber.log.Timber

/**
 * Takes the group whose extra parameters feed the Bus2Easy and intercom cards, and the access
 * point. Items must be types that getItemViewType recognises. Any other ItemInterface falls into
 * its last branch and is cast to AccessPointSetupParameterCardViewModel, which throws if the item
 * is not one. The diffCallback given to ListAdapter only applies to ListAdapter's own list, while
 * the display here is driven by itemsViewModelList.
 */
class AccessPointSetupParametersLevelFloorAdapter(
    var group: AccessPointParameterGroupWithParameters?,
    val accessPoint: AccessPoint
) : ListAdapter<AccessPointSetupParametersLevelFloorAdapter.ItemInterface, AccessPointSetupParametersLevelFloorAdapter.ItemViewHolder>(diffCallback) {

    /**
     * Built from the first non-command DIP-switch extra parameter of the group the first time it
     * is read, then cached. Reassigning group later does not rebuild it. If no such parameter
     * existed at that first read, the cached value stays null.
     */
    val adapterBus2EasySecurities: AccessPointBus2EasyAdapter? by lazy {
        getSecuritiesExtraParameter()?.let {
            AccessPointBus2EasyAdapter(it)
        }
    }

    /**
     * Uses the same lazy caching as the securities adapter, built from the DIP-switch extra
     * parameter whose clazz is BUS2EASY_COMMANDS.
     */
    val adapterBus2EasyCommands: AccessPointBus2EasyAdapter? by lazy {
        getCommandsExtraParameter()?.let {
            AccessPointBus2EasyAdapter(it)
        }
    }

    /**
     * Cached on first read from the first ENCODER extra parameter. The true flag distinguishes it
     * from the intercom adapter below, which is built with false. Its visibilities decide the grid
     * span count in the motor encoder holder.
     */
    val adapterBus2EasyMotorEncoders: AccessPointActiveIndexesAdapter? by lazy {
        getMotorEncodersExtraParameter()?.let {
            AccessPointActiveIndexesAdapter(true, it)
        }
    }

    /**
     * Cached on first read from the first extra parameter of type NUM, and shown by the intercom
     * card.
     */
    val adapterIntercoms: AccessPointActiveIndexesAdapter? by lazy {
        getIntercomExtraParameter()?.let {
            AccessPointActiveIndexesAdapter(false, it)
        }
    }

    /**
     * Main-looper handler used by setItemsViewModel, so the list swap and notifyDataSetChanged run
     * together on the UI thread even when the caller is on another thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Generic extra-parameter items last stored by evaluateExtraParameters with updateList set.
     * setItemsViewModel appends them in installer mode, and reload uses them to strip stale copies
     * from its input.
     */
    private val mutableExtraParameters = mutableListOf<GenericViewItemInterface>()
    val extraParameters: List<GenericViewItemInterface>
        get() = mutableExtraParameters
    /**
     * The last list handed to setItemsViewModel, before sorting, hole insertion or extras. reload
     * falls back to it when called without a list. It is set immediately, while the displayed list
     * changes only when the posted runnable runs.
     */
    var allItemsViewModel: List<ItemInterface> = listOf()

    /**
     * The list actually displayed. Only the runnable posted by setItemsViewModel replaces it, so
     * between a call and that runnable, getItemCount and binding still see the previous list.
     */
    private var itemsViewModelList: List<ItemInterface> = listOf()
    val itemsViewModel: List<ItemInterface>
        get() = itemsViewModelList
    /**
     * When true, getItemViewType returns STRUCT_HEADER for every position. Every displayed item
     * must then be an AccessPointStructParameterCardViewModel, because onBindViewHolder casts to
     * that type for the header holder.
     */
    var forHeader = false
    var recyclerView: RecyclerView? = null
    /**
     * Read once per struct holder, when onCreateViewHolder builds it. A holder keeps the function
     * it was given, so assigning a new one affects only holders created afterwards. If it is null
     * or returns null, the struct spinner is not set up.
     */
    var getParentFragment: (() -> SCGenericFragment?)? = null

    /**
     * Returns the first DIP-switch extra parameter whose clazz is exactly BUS2EASY_COMMANDS.
     * Returns null when the group, its extra parameters or such an entry is missing.
     */
    private fun getCommandsExtraParameter(): SCAccessPointExtraParameter? =
        this.group?.group?.extraParameters?.firstOrNull {
            it.extraParameter?.type == SCAccessPointExtraParameter.ExtraParameterType.DIPSWITCH &&
                    it.extraParameter?.clazz == "BUS2EASY_COMMANDS"
        }

    /**
     * Returns the first DIP-switch extra parameter whose clazz is anything but BUS2EASY_COMMANDS,
     * a null clazz included. With several such entries, only the first one found is shown as
     * securities.
     */
    private fun getSecuritiesExtraParameter(): SCAccessPointExtraParameter? =
        this.group?.group?.extraParameters?.firstOrNull {
            it.extraParameter?.type == SCAccessPointExtraParameter.ExtraParameterType.DIPSWITCH &&
                    it.extraParameter?.clazz != "BUS2EASY_COMMANDS"
        }

    /**
     * First extra parameter of type ENCODER; any further encoder entries are ignored.
     */
    private fun getMotorEncodersExtraParameter(): SCAccessPointExtraParameter? =
        this.group?.group?.extraParameters?.firstOrNull {
            it.extraParameter?.type == SCAccessPointExtraParameter.ExtraParameterType.ENCODER
        }

    /**
     * First extra parameter of type NUM, used for the intercom card.
     */
    private fun getIntercomExtraParameter(): SCAccessPointExtraParameter? =
        this.group?.group?.extraParameters?.firstOrNull {
            it.extraParameter?.type == SCAccessPointExtraParameter.ExtraParameterType.NUM
        }

    /**
     * Rebuilds the displayed list from value in four passes. It sets each item's group and sorts,
     * turns hidden or invisible items into holes or drops them, appends stored extras in installer
     * mode, and pads with holes to keep columns aligned. The result is installed on the main
     * looper later, not before this returns.
     */
    fun setItemsViewModel(value: List<ItemInterface>) {
        Timber.d("SETUP PARAMETERS => floor.setItemsViewModel")

        // Copy of the list shown before this call; it supplies a hole instance that can be reused.
        val itemsViewModelSnapshot = itemsViewModel.toMutableList()

        this.allItemsViewModel = value

        // Hole view models already on screen. Holes inside value itself are filtered out below and
        // are never reused from there.
        val holes = itemsViewModelSnapshot.filterIsInstance<AccessPointHoleParameterCardViewModel>()
        // When the previous list held a hole, every call returns that same instance, so one object
        // may sit at several positions. Otherwise each call creates a fresh hole view model.
        val getHoleViewModel: () -> ItemInterface = {
            holes.firstOrNull() ?: AccessPointHoleParameterCardViewModel()
        }

        // Example: items with positions 2, null and 1 come out as null, 1, 2, because
        // compareValuesBy orders null before any number. Items with equal positions are then
        // ordered by secondaryPosition, again with nulls first.
        val itemsToAdd =
            value.asSequence()
                .onEach {
                    // Each incoming item is pointed at the current group before sorting. This runs
                    // for every item, including those later dropped or replaced by holes.
                    it.setGroup(group)
                }
                .sortedWith { first, second ->
                    compareValuesBy(first, second, { it.position }, { it.secondaryPosition })
                }
                .filter { it !is AccessPointHoleParameterCardViewModel }
                .mapNotNull {
                    // Visibility rules: a hidden, expanded item is dropped entirely. A hidden,
                    // non-expanded item becomes a hole so its column slot stays filled. A visible
                    // item is kept. An item that is neither hidden nor visible also becomes a
                    // hole.
                    when {
                        it.isHidden && it.isExpanded ->
                            null

                        it.isHidden && !it.isExpanded ->
                            getHoleViewModel()

                        it.isVisible ->
                            it

                        else ->
                            getHoleViewModel()
                    }
                }.toMutableList()

        // Extras go after the sorted items and are not sorted with them. They come from the last
        // evaluateExtraParameters(true) call, so calling setItemsViewModel before that leaves them
        // out.
        if (AvailableFeaturesChecker.isInstallerMode()) {
            itemsToAdd.addAll(extraParameters)
        }

        // currentIndex counts cells of the two-column layout. An even value means the next item
        // starts a row; an odd value means it lands in the right column.
        val itemsWithHoles = mutableListOf<ItemInterface>()
        var currentIndex = 0

        // In installer mode items are laid out in two columns; holes keep items in their column
        itemsToAdd.forEach {
            // Worked example: a plain item A takes cell 0, so currentIndex becomes 1. Next, an
            // item with forceColumn 1 sees 1 as odd, so a hole takes cell 1; the item takes cell 2
            // and currentIndex becomes 3. An expanded item then sees 3 as odd, so another hole
            // fills cell 3, and the item uses cells 4 and 5, leaving currentIndex at 6.
            if (AvailableFeaturesChecker.isInstallerMode()) {
                // An expanded item fills a whole row. If the row is half full, a hole closes it
                // first, and the item then consumes two cells. A hole that is itself expanded
                // skips the padding check.
                if (it.isExpanded) {
                    if (it !is AccessPointHoleParameterCardViewModel && currentIndex % 2 != 0) {
                        itemsWithHoles.add(getHoleViewModel())
                        currentIndex += 1
                    }

                    itemsWithHoles.add(it)
                    currentIndex += 2
                } else {
                    // forceColumn 1 requires an even index and forceColumn 2 an odd one. Any other
                    // value, null included, places the item in the next free cell. Holes are never
                    // padded.
                    val forcedColumn = it.forceColumn

                    if (it !is AccessPointHoleParameterCardViewModel && (
                            (forcedColumn == 1 && currentIndex % 2 != 0) ||
                                    (forcedColumn == 2 && currentIndex % 2 != 1)
                            )) {
                        itemsWithHoles.add(getHoleViewModel())
                        currentIndex += 1
                    }

                    itemsWithHoles.add(it)
                    currentIndex += 1
                }
            } else {
                // Outside installer mode no holes are inserted for alignment, but holes created by
                // the visibility rules above stay in the list.
                itemsWithHoles.add(it)
            }
        }

        // The list is swapped together with the refresh, both posted to the main looper.
        // getItemCount and onBindViewHolder read this list, not ListAdapter's current list.
        val newItemsViewModelList = itemsWithHoles.toList()

        // If several calls happen before the looper runs, each posted runnable installs its own
        // snapshot in posting order, so the last call wins. notifyDataSetChanged is used instead
        // of submitList, so no diffing takes place for this refresh.
        handler.post {
            itemsViewModelList = newItemsViewModelList
            notifyDataSetChanged()
        }
    }

    /**
     * Builds generic items for the motor encoder, Bus2Easy command and Bus2Easy security cards, in
     * that order, then intercoms, and returns them. With updateList true, they also replace the
     * stored extras that setItemsViewModel appends. additionalFilters can veto each card: a filter
     * returning false turns that card into a hole. A missing filter shows the card whenever its
     * parameter is visible.
     */
    fun evaluateExtraParameters(
        updateList: Boolean,
        additionalFilters: Map<ViewType, (() -> Boolean)> = mapOf()
    ): List<GenericViewItemInterface> {
        val result = mutableListOf<GenericViewItemInterface>()
        val motorEncodes = getMotorEncodersExtraParameter()
        val commands = getCommandsExtraParameter()
        val securities = getSecuritiesExtraParameter()
        val intercoms = getIntercomExtraParameter()
        // addHole returns a closure over result. Each call inspects result's last item at that
        // moment, so each hole depends on what was added before it.
        val addHole = result.addHole(additionalFilters)

        // A card is added only when its parameter exists and reports visible; a missing or
        // invisible parameter adds a hole instead. Example: with an empty filter map and all four
        // parameters visible, the result is four cards and no holes.
        if (motorEncodes?.isVisible() == true) {
            // With a filter present, false turns the card into a hole and true adds the card. With
            // no filter, the elvis branch adds it. The item's position is the parameter's position
            // in the group, and its secondary position is the positional value of the parameter's
            // type.
            additionalFilters[ViewType.BUS2EASY_MOTOR_ENCODERS]?.also {
                if (!it()) {
                    addHole()
                } else {
                    result.add(
                        GenericViewItemInterfaceWithPositions(
                            ViewType.BUS2EASY_MOTOR_ENCODERS,
                            motorEncodes?.positionInGroup,
                            SCAccessPointExtraParameter.ExtraParameterType.getPositionalValue(
                                motorEncodes?.extraParameter?.type
                            )
                        )
                    )
                }
            } ?: result.add(
                GenericViewItemInterfaceWithPositions(
                    ViewType.BUS2EASY_MOTOR_ENCODERS,
                    motorEncodes?.positionInGroup,
                    SCAccessPointExtraParameter.ExtraParameterType.getPositionalValue(
                        motorEncodes?.extraParameter?.type
                    )
                )
            )
        } else {
            // Example: with no motor encoder parameter and result still empty, lastPosition is
            // null, which differs from 0x02. A hole is therefore added ahead of the command card.
            addHole()
        }

        // Applies the same rule as for motor encoders, this time to the BUS2EASY_COMMANDS DIP
        // switch.
        if (commands?.isVisible() == true) {
            additionalFilters[ViewType.BUS2EASY_COMMANDS]?.also {
                if (!it()) {
                    addHole()
                } else {
                    result.add(
                        GenericViewItemInterfaceWithPositions(
                            ViewType.BUS2EASY_COMMANDS,
                            commands?.positionInGroup,
                            SCAccessPointExtraParameter.ExtraParameterType.getPositionalValue(
                                commands?.extraParameter?.type
                            )
                        )
                    )
                }
            } ?: result.add(
                GenericViewItemInterfaceWithPositions(
                    ViewType.BUS2EASY_COMMANDS,
                    commands?.positionInGroup,
                    SCAccessPointExtraParameter.ExtraParameterType.getPositionalValue(
                        commands?.extraParameter?.type
                    )
                )
            )
        } else {
            addHole()
        }

        // Applies the same rule to the other DIP-switch parameter, which is shown as securities.
        if (securities?.isVisible() == true) {
            additionalFilters[ViewType.BUS2EASY_SECURITIES]?.also {
                if (!it()) {
                    addHole()
                } else {
                    result.add(
                        GenericViewItemInterfaceWithPositions(
                            ViewType.BUS2EASY_SECURITIES,
                            securities?.positionInGroup,
                            SCAccessPointExtraParameter.ExtraParameterType.getPositionalValue(
                                securities?.extraParameter?.type
                            )
                        )
                    )
                }
            } ?: result.add(
                GenericViewItemInterfaceWithPositions(
                    ViewType.BUS2EASY_SECURITIES,
                    securities?.positionInGroup,
                    SCAccessPointExtraParameter.ExtraParameterType.getPositionalValue(
                        securities?.extraParameter?.type
                    )
                )
            )
        } else {
            addHole()
        }

        // Intercoms differ from the three cards above. A filter returning false, or a missing or
        // invisible parameter, adds nothing at all, not even a hole.
        if (intercoms?.isVisible() == true) {
            additionalFilters[ViewType.INTERCOMS]?.also {
                if (it()) {
                    result.add(
                        GenericViewItemInterfaceWithPositions(
                            ViewType.INTERCOMS,
                            intercoms?.positionInGroup,
                            SCAccessPointExtraParameter.ExtraParameterType.getPositionalValue(
                                intercoms?.extraParameter?.type
                            )
                        )
                    )
                }
            } ?: result.add(
                GenericViewItemInterfaceWithPositions(
                    ViewType.INTERCOMS,
                    intercoms?.positionInGroup,
                    SCAccessPointExtraParameter.ExtraParameterType.getPositionalValue(
                        intercoms?.extraParameter?.type
                    )
                )
            )
        }

        // A copy of result, which is returned and, with updateList, also stored.
        val extraParameters = result.toList()

        // With updateList false, the stored extras stay as they were, and the caller only receives
        // the evaluated items.
        if (updateList) {
            mutableExtraParameters.clear()
            mutableExtraParameters.addAll(extraParameters)
        }

        return extraParameters
    }

    /**
     * Drops previously stored extra items from the given list, or from allItemsViewModel when none
     * is given, so they are not added twice. It then re-evaluates the extras, unless
     * extraParametersViewModel is passed, and rebuilds the display through setItemsViewModel. The
     * filter runs before re-evaluation, so it removes the old stored instances.
     */
    fun reload(
        list: List<ItemInterface>? = null,
        extraParametersViewModel: List<ItemInterface>? = null
    ) =
        (list ?: allItemsViewModel).filter {
            // Membership uses equals, which GenericViewItemInterface does not override. Only the
            // very instances stored earlier are removed, while separately built generic items with
            // the same view type are kept.
            it !in extraParameters
        }.let {
            // Any non-null extraParametersViewModel, even an empty list, skips re-evaluation and
            // keeps the stored extras.
            if (extraParametersViewModel == null) {
                evaluateExtraParameters(true)
            }

            setItemsViewModel(it.toList())
        }

    /**
     * Ordinals are the integer view types returned by getItemViewType, and onCreateViewHolder
     * turns them back into enum values through values(). A new constant needs a branch in
     * onCreateViewHolder, because that when is used as an expression and must be exhaustive.
     */
    enum class ViewType {
        NUM,
        BOOLEAN,
        DATE,
        STRUCT,
        STRUCT_HEADER,
        STRUCT_EXPANDED,
        COMMAND,

        /**
         * These four come from evaluateExtraParameters as generic items. They are bound from the
         * adapter's own cached extra-parameter adapters, not from the item.
         */
        BUS2EASY_SECURITIES,
        BUS2EASY_COMMANDS,
        BUS2EASY_MOTOR_ENCODERS,
        INTERCOMS,
        /**
         * Used for spacer cells, both as AccessPointHoleParameterCardViewModel and as generic
         * items built by addHole.
         */
        HOLE,
        LABEL,
        IMAGE,
        IMAGE_FULL,
        BUTTON,
        LOADER,
        VARIABLE,
        SELECT,
        NOTIFICATION
    }

    /**
     * Contract that every displayed item meets. setItemsViewModel sorts by position, then
     * secondaryPosition. It uses isHidden, isExpanded and isVisible to keep, drop or replace items
     * with holes, and uses forceColumn and isExpanded to align columns in installer mode.
     */
    interface ItemInterface {
        /**
         * Called on every item passed to setItemsViewModel, with the adapter's current group.
         */
        fun setGroup(group: AccessPointParameterGroupWithParameters?)

        /**
         * A null position sorts before any number.
         */
        val position: Int?
        val secondaryPosition: Int?
            get() = null

        /**
         * Only 1 and 2 have any effect: 1 pushes the item to an even cell, 2 to an odd one.
         */
        val forceColumn: Int?
        val isHidden: Boolean
        val isExpanded: Boolean
        val isVisible: Boolean
    }

    /**
     * Plain card identified only by its view type. It ignores the group, has no position or forced
     * column, is never hidden and is always visible. Motor encoder and intercom cards count as
     * expanded, so they take a full row in installer mode.
     */
    open class GenericViewItemInterface(
        val viewType: ViewType
    ) : ItemInterface {
        override fun setGroup(group: AccessPointParameterGroupWithParameters?) {
            /* Do Nothing! */
        }

        override val position: Int? = null
        override val forceColumn: Int? = null
        override val isHidden: Boolean = false
        /**
         * Computed once, at construction, from viewType.
         */
        override val isExpanded = viewType == ViewType.BUS2EASY_MOTOR_ENCODERS || viewType == ViewType.INTERCOMS
        override val isVisible = true
    }

    /**
     * Generic item carrying explicit primary and secondary positions, as built by
     * evaluateExtraParameters and addHole. addHole reads secondaryPosition from the last item when
     * that item's position is null.
     */
    class GenericViewItemInterfaceWithPositions(
        viewType: ViewType,
        private val actualPosition: Int?,
        private val actualSecondaryPosition: Int?
    ) : GenericViewItemInterface(viewType) {
        override val position: Int?
            get() = actualPosition

        override val secondaryPosition: Int?
            get() = actualSecondaryPosition
    }

    /**
     * Inflates layoutRes, using parent for layout parameters without attaching to it, as
     * RecyclerView requires. Each subclass only names its layout and binds to itemView.
     */
    open class ItemViewHolder(layoutRes: Int, parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    /**
     * Shows the motor encoder card: a title from the encoder parameter's description, or a default
     * string, and the shared encoder adapter in a non-scrolling grid.
     */
    private class AccessPointSetupParameterMotorEncodersViewHolder(parent: ViewGroup) :
        ItemViewHolder(R.layout.access_point_setup_parameter_motor_encoders_card_view, parent) {
        private val binding = AccessPointSetupParameterMotorEncodersCardViewBinding.bind(itemView)

        fun bind(adapterFloor: AccessPointSetupParametersLevelFloorAdapter) {
            // Falls back to the default title when the parameter, its extra parameter or its
            // description is null.
            val title = adapterFloor.getMotorEncodersExtraParameter()?.let {
                it.extraParameter?.parameterDescription?.let { description ->
                    JWLocalizer.get(description, itemView.context)
                }
            } ?: JWLocalizer.get(R.string.setupParameters_bus2Easy_motorEncoders, itemView.context)

            binding.recyclerView.setHasFixedSize(true)
            binding.textViewTitle.text = title
            binding.recyclerView.adapter = adapterFloor.adapterBus2EasyMotorEncoders

            // Two columns when more than one encoder is active or the visibilities are unknown
            val spanCount =
                when (val activeCount = adapterFloor.adapterBus2EasyMotorEncoders?.visibilities?.count { it == 1 }) {
                    // Example: visibilities [1, 0, 1] has two active entries and gives 2 spans;
                    // [1, 0] gives 1. A missing adapter or null visibilities gives 2.
                    null ->
                        2

                    else ->
                        if (activeCount > 1) 2 else 1
                }

            // Vertical scrolling is turned off so the nested grid does not scroll on its own. The
            // layout manager is rebuilt on every bind, so it always picks up the current span
            // count.
            binding.recyclerView.layoutManager = object : GridLayoutManager(itemView.context, spanCount) {
                override fun canScrollVertically(): Boolean = false
            }

            (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    /**
     * Shows a boolean parameter as a switch, with the label forced onto one marquee line that
     * fills the space left by the switch.
     */
    private class AccessPointSetupBooleanParameterViewHolder(parent: ViewGroup) :
        ItemViewHolder(R.layout.access_point_setup_parameter_boolean_card_view, parent) {
        private val binding = AccessPointSetupParameterBooleanCardViewBinding.bind(itemView)

        fun bind(
            viewModel: AccessPointBooleanParameterCardViewModel
        ) {
            binding.viewModel = viewModel

            binding.switchView.rootBinding.label.isSingleLine = true
            binding.switchView.rootBinding.label.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.switchView.rootBinding.label.marqueeRepeatLimit = -1
            // Zero width with weight 1 lets the label take all the width the switch leaves, so
            // long text scrolls instead of pushing the switch out.
            binding.switchView.rootBinding.label.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.weight = 1f
            }
            binding.switchView.binding.headerSwitch.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Padding values are raw pixels, not density-scaled.
            binding.switchView.rootBinding.label.setPadding(0, 20, 0, 20)
            binding.executePendingBindings()
            // A TextView marquee only scrolls while the view is selected. The repeat limit of -1
            // set above makes it loop indefinitely.
            binding.switchView.rootBinding.label.isSelected = true
        }
    }

    /**
     * Shows a numeric parameter on a seek bar whose range is shifted to start at zero. The view
     * model is written only when a drag ends on a new value.
     */
    private class AccessPointSetupNumParameterViewHolder(parent: ViewGroup) :
        ItemViewHolder(R.layout.access_point_setup_parameter_num_card_view, parent) {
        private val binding = AccessPointSetupParameterNumCardViewBinding.bind(itemView)
        /**
         * Progress value known to match the view model. It is compared at the end of each drag, so
         * releasing on the same value writes nothing.
         */
        private var initialProgress: Int? = null

        fun bind(
            viewModel: AccessPointNumParameterCardViewModel
        ) {
            binding.viewModel = viewModel
            binding.textViewTitle.isSelected = true
            // Example: min 10 and max 50 give a bar from 0 to 40. Releasing at 15 stores 25
            // through value below.
            binding.seekBar.max = viewModel.max - viewModel.min
            binding.seekBar.min = 0
            binding.executePendingBindings()
            // Read after executePendingBindings, so it reflects the progress the binding has
            // applied for this view model.
            initialProgress = binding.seekBar.progress

            // A new listener is set on every bind and replaces the one from a previous item, so a
            // recycled holder only writes to the view model it currently shows.
            binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    val progress = seekBar?.progress ?: return

                    if (progress != initialProgress) {
                        initialProgress = progress
                        viewModel.value = (progress + viewModel.min).toLong()
                    }
                }
            })
        }
    }

    /**
     * Shows an expanded struct as a non-scrolling nested list fed by the view model's own
     * adapterExpanded.
     */
    private class AccessPointSetupParameterStructExpandedViewHolder(parent: ViewGroup) :
        ItemViewHolder(R.layout.access_point_setup_parameter_struct_expanded_card_view, parent) {
        private val binding = AccessPointSetupParameterStructExpandedCardViewBinding.bind(itemView)

        fun bind(viewModel: AccessPointStructParameterCardViewModel) {
            binding.structList.setHasFixedSize(true)
            binding.structList.layoutManager = object : LinearLayoutManager(itemView.context) {
                override fun canScrollVertically(): Boolean = false
            }
            binding.viewModel = viewModel
            binding.structList.adapter = viewModel.adapterExpanded
            binding.executePendingBindings()
        }
    }

    /**
     * Spacer cell; it only hands its view model to the binding.
     */
    private class AccessPointSetupParameterHoleViewHolder(parent: ViewGroup) :
        ItemViewHolder(R.layout.access_point_setup_parameter_holde_card_view, parent) {
        private val binding = AccessPointSetupParameterHoldeCardViewBinding.bind(itemView)

        fun bind(viewModel: AccessPointHoleParameterCardViewModel) {
            binding.viewModel = viewModel
        }
    }

    /**
     * Serves the securities, commands and intercom cards, which share one layout. The view type
     * decides the title, the default title, the adapter and whether bits are shown.
     */
    private class AccessPointSetupParameterBust2EasyAndIntercomsViewHolder(parent: ViewGroup) :
        ItemViewHolder(R.layout.access_point_setup_parameter_bus2asy_and_intercoms_card_view, parent) {
        private val binding = AccessPointSetupParameterBus2asyAndIntercomsCardViewBinding.bind(itemView)

        fun bind(
            viewType: ViewType,
            adapterFloor: AccessPointSetupParametersLevelFloorAdapter
        ) {
            binding.recyclerView.setHasFixedSize(true)

            // Each branch rebuilds a non-scrolling linear layout manager and attaches one of the
            // adapter's cached extra-parameter adapters. That adapter may be null when the group
            // lacked the parameter at first access.
            when (viewType) {
                ViewType.BUS2EASY_SECURITIES -> {
                    // Bits are shown for the two DIP-switch cards and hidden for intercoms.
                    binding.showBits = true

                    val title = adapterFloor.getSecuritiesExtraParameter()?.let {
                        it.extraParameter?.parameterDescription?.let { description ->
                            JWLocalizer.get(description, itemView.context)
                        }
                    } ?: JWLocalizer.get(R.string.setupParameters_bus2Easy_safeties, itemView.context)

                    binding.textViewTitle.text = title
                    binding.recyclerView.adapter = adapterFloor.adapterBus2EasySecurities
                    binding.recyclerView.layoutManager = object : LinearLayoutManager(itemView.context) {
                        override fun canScrollVertically(): Boolean = false
                    }
                }
                ViewType.BUS2EASY_COMMANDS -> {
                    binding.showBits = true

                    val title = adapterFloor.getCommandsExtraParameter()?.let {
                        it.extraParameter?.parameterDescription?.let { description ->
                            JWLocalizer.get(description, itemView.context)
                        }
                    } ?: JWLocalizer.get(R.string.setupParameters_bus2Easy_commands, itemView.context)

                    binding.textViewTitle.text = title
                    binding.recyclerView.adapter = adapterFloor.adapterBus2EasyCommands
                    binding.recyclerView.layoutManager = object : LinearLayoutManager(itemView.context) {
                        override fun canScrollVertically(): Boolean = false
                    }
                }
                ViewType.INTERCOMS -> {
                    binding.showBits = false

                    val title = adapterFloor.getIntercomExtraParameter()?.let {
                        it.extraParameter?.parameterDescription?.let { description ->
                            JWLocalizer.get(description, itemView.context)
                        }
                    } ?: JWLocalizer.get(R.string.setupParameters_intercoms, itemView.context)

                    binding.textViewTitle.text = title
                    binding.recyclerView.adapter = adapterFloor.adapterIntercoms
                    binding.recyclerView.layoutManager = object : LinearLayoutManager(itemView.context) {
                        override fun canScrollVertically(): Boolean = false
                    }
                }
                else -> {
                    // Any other view type clears the title, adapter and layout manager, so nothing
                    // from an earlier bind stays visible.
                    binding.textViewTitle.text = null
                    binding.recyclerView.adapter = null
                    binding.recyclerView.layoutManager = null
                }
            }

            (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    /**
     * Shows a date-time parameter purely through data binding.
     */
    private class AccessPointSetupDateParameterViewHolder(parent: ViewGroup) :
        ItemViewHolder(R.layout.access_point_setup_parameter_date_time_card_view, parent) {
        private val binding = AccessPointSetupParameterDateTimeCardViewBinding.bind(itemView)

        fun bind(
            viewModel: AccessPointDateTimeParameterCardViewModel
        ) {
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
    }

    /**
     * Shows a command card. Its click handling, and touch handling for persistent commands, come
     * from the command view model.
     */
    private class AccessPointSetupParameterCommandViewHolder(parent: ViewGroup) :
        ItemViewHolder(R.layout.access_point_setup_parameter_command_card_view, parent) {
        private val binding = AccessPointSetupParameterCommandCardViewBinding.bind(itemView)

        fun bind(
            viewModel: AccessPointCommandParameterCardViewModel
        ) {
            binding.viewModel = viewModel
            binding.executePendingBindings()

            binding.root.setOnClickListener(viewModel.commandViewModel.onClickListener)

            if (viewModel.command.isPersistent) {
                binding.root.setOnTouchListener(viewModel.commandViewModel.onTouchListener)
            } else {
                // Cleared explicitly so a recycled holder cannot keep the touch listener of an
                // earlier persistent command.
                binding.root.setOnTouchListener(null)
            }

            (binding.cardView.layoutParams as? LinearLayout.LayoutParams)?.also {
                // Expanded command cards get the form's horizontal margin on both sides; other
                // command cards get none.
                it.marginStart = when {
                    viewModel.isExpanded ->
                        itemView.resources.getDimensionPixelSize(
                            R.dimen.margin_form_horizontal
                        )
                    else ->
                        0
                }
                it.marginEnd = it.marginStart
            }
        }
    }

    /**
     * Header variant, created only while forHeader is set, and bound purely through data binding.
     */
    private class AccessPointSetupStructParameterHeaderViewHolder(parent: ViewGroup) :
        ItemViewHolder(R.layout.access_point_setup_parameter_struct_header_card_view, parent) {
        private val binding = AccessPointSetupParameterStructHeaderCardViewBinding.bind(itemView)

        fun bind(
            viewModel: AccessPointSetupParameterCardViewModel
        ) {
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
    }

    /**
     * Shows a struct parameter as a spinner of localized value labels. The spinner is reloaded
     * whenever the selected position or the labels change on the view model.
     */
    private class AccessPointSetupStructParameterViewHolder(parentView: ViewGroup, val getParentFragment: (() -> SCGenericFragment?)?) :
        ItemViewHolder(R.layout.access_point_setup_parameter_struct_card_view, parentView) {
        private val binding = AccessPointSetupParameterStructCardViewBinding.bind(itemView)
        /**
         * The view model the callback below is registered on, kept so the next bind can unregister
         * it.
         */
        private var boundViewModel: AccessPointStructParameterCardViewModel? = null
        private var propertyChangedCallback: Observable.OnPropertyChangedCallback? = null

        /**
         * Rebuilds the spinner entries from valueLabels, localizing each one. Does nothing when no
         * parent fragment is available.
         */
        private fun reloadSpinner(viewModel: AccessPointStructParameterCardViewModel) {
            getParentFragment?.invoke()?.also {
                binding.spinnerView.setup(viewModel.valueLabels.map { label -> JWLocalizer.get(label, itemView.context) }, it)
            }
        }

        fun bind(
            viewModel: AccessPointStructParameterCardViewModel
        ) {
            binding.viewModel = viewModel
            // The callback is detached from the previously bound view model first. Without this, a
            // recycled holder would keep reloading its spinner for an item it no longer shows.
            propertyChangedCallback?.let { boundViewModel?.removeOnPropertyChangedCallback(it) }
            boundViewModel = viewModel
            propertyChangedCallback =
                object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        // Only these two properties trigger a reload; other property changes are
                        // ignored.
                        if (propertyId == BR.selectedValuePosition || propertyId == BR.valueLabels) {
                            reloadSpinner(viewModel)
                        }
                    }
                }
            propertyChangedCallback?.let { viewModel.addOnPropertyChangedCallback(it) }
            binding.executePendingBindings()
            binding.editTextView.binding.editText.gravity = Gravity.START
            // The listener stays null while the spinner is filled and its selection applied. It is
            // attached only afterwards, and only for editable view models, so non-editable structs
            // get no selection listener.
            binding.spinnerView.listener = null
            binding.editTextView.headerLabel = ""
            with(HeaderView) { binding.spinnerView.setLabel(viewModel.title) }
            binding.spinnerView.hideHeader()
            binding.spinnerView.hasNullOption = viewModel.isNullAllowed
            reloadSpinner(viewModel)
            binding.spinnerView.selection = viewModel.selectedValuePosition

            if (viewModel.isEditable) {
                binding.spinnerView.listener = object : HeaderAndSpinnerView.HeaderAndSpinnerListener {
                    override fun onItemSelected(parent: View?, view: View?, index: Int) {
                        // The selected index is passed to the view model unchanged; mapping it to
                        // a value, including any null option, is left to setValue.
                        viewModel.setValue(index)
                    }
                }
            }
        }
    }

    /**
     * Shows a wizard button with an optional downloaded icon. Its text is styled by whether there
     * is an icon, and a tap calls onSelected.
     */
    private class AccessPointSetupParameterButtonViewHolder(parent: ViewGroup) :
        ItemViewHolder(R.layout.access_point_button_wizard_card_view, parent) {
        private val binding = AccessPointButtonWizardCardViewBinding.bind(itemView)

        fun bind(
            viewModel: AccessPointButtonWizardCardViewModel
        ) {
            binding.viewModel = viewModel
            binding.executePendingBindings()

            // With an image URL, the bitmap is cleared before download, so a recycled holder does
            // not keep the previous image, and the text is start-aligned at the smaller size.
            // Without a URL, the image is hidden and the text is centered at the larger size.
            viewModel.button.imageUrl?.also {
                binding.imageView.placeholderDrawableResId = R.drawable.ic_command
                binding.imageView.backgroundForImage = SCColor.transparent
                binding.imageView.setImageBitmap(null)
                binding.imageView.download(it)
                // Empty listener: taps on the image are consumed by the image itself
                binding.imageView.setOnClickListener {
                }
                binding.imageView.visibility = View.VISIBLE
                binding.textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                binding.textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.context.resources.getDimensionPixelSize(R.dimen.scTextSize12).toFloat()
                )
            } ?: run {
                binding.imageView.visibility = View.GONE
                binding.textView.gravity = Gravity.CENTER
                binding.textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.context.resources.getDimensionPixelSize(R.dimen.scTextSize16).toFloat()
                )
            }

            (binding.cardView.layoutParams as? LinearLayout.LayoutParams)?.also {
                // Expanded buttons use the form's horizontal margin and other buttons the standard
                // margin, applied to both sides.
                it.marginStart = itemView.resources.getDimensionPixelSize(
                    if (viewModel.isExpanded) {
                        R.dimen.margin_form_horizontal
                    } else {
                        R.dimen.margin
                    }
                )
                it.marginEnd = it.marginStart
            }

            // A button without a key shows only its image, stretched to full width. Otherwise the
            // text is shown and the image keeps a fixed width.
            if (viewModel.button.key == null) {
                binding.textView.visibility = View.GONE
                binding.imageView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                binding.textView.visibility = View.VISIBLE
                binding.imageView.layoutParams.width = itemView.context.resources.getDimensionPixelSize(R.dimen.wizard_image_inside_button_width)
            }

            binding.root.setOnClickListener {
                viewModel.onSelected()
            }
        }
    }

    /**
     * Shows a full-width wizard image with an optional label placed before or after it. Its height
     * depends on the wizard step.
     */
    private class AccessPointSetupParameterImageFullViewHolder(parent: ViewGroup) :
        ItemViewHolder(R.layout.access_point_image_wizard_card_view_full, parent) {
        private val binding = AccessPointImageWizardCardViewFullBinding.bind(itemView)

        fun bind(
            viewModel: AccessPointImageWizardCardViewModel
        ) {
            binding.viewModel = viewModel
            binding.executePendingBindings()

            // Null when the parent view model is not a wizard view model. In that case the white
            // background and the taller height apply.
            val actualParent = viewModel.parentViewModel as? AccessPointWizardViewModel

            viewModel.image.url?.also {
                binding.imageView.placeholderDrawableResId = R.drawable.ic_img_thumb
                binding.imageView.setBackgroundForImage(
                    if ((actualParent?.isLoaderStep == true) || (actualParent?.isFinalStep == true)) {
                        SCColor.scLight
                    } else {
                        SCColor.scWhite
                    }
                )
                binding.imageView.setImageBitmap(null)
                binding.imageView.download(it)
                binding.imageView.setOnClickListener {
                }
                binding.imageView.visibility = View.VISIBLE
            } ?: run {
                binding.imageView.visibility = View.GONE
            }

            // Children are moved rather than just hidden because holders are recycled. A previous
            // bind may have left the label on either side, so each branch restores the order it
            // needs.
            if (viewModel.image.label != null) {
                // Move the label after the image when it has to be shown on the right
                if (viewModel.image.labelPosition == AccessPointWizardDTO.Step.Image.LabelPosition.right) {
                    val layout = binding.root as LinearLayout
                    val firstChild = layout.getChildAt(0)

                    // Moves only when the label is currently first, so repeated binds with a
                    // right-hand label keep it at the end.
                    if (firstChild is SCTextViewNoLineSpacing) {
                        layout.removeViewAt(0)
                        layout.addView(firstChild)
                    }
                } else {
                    val layout = binding.root as LinearLayout

                    if (layout.indexOfChild(binding.textView) > 0) {
                        layout.removeView(binding.textView)
                        layout.addView(binding.textView, 0)
                    }
                }
                binding.textView.visibility = View.VISIBLE
            } else {
                binding.textView.visibility = View.GONE
            }

            (binding.imageView.layoutParams as? LinearLayout.LayoutParams)?.also {
                // Example: with map_height at 200 px, a final step that is not a success step gets
                // 200 px, and every other case gets 300 px.
                it.height = if (actualParent != null && actualParent.isFinalStep && !actualParent.isSuccessStep) {
                    itemView.resources.getDimensionPixelSize(R.dimen.map_height)
                } else {
                    itemView.resources.getDimensionPixelSize(R.dimen.map_height) * 3 / 2
                }
            }
        }
    }

    /**
     * Shows a selectable wizard image card; both the card and the image call onSelected.
     */
    private class AccessPointSetupParameterImageViewHolder(parent: ViewGroup) :
        ItemViewHolder(R.layout.access_point_image_wizard_card_view, parent) {
        private val binding = AccessPointImageWizardCardViewBinding.bind(itemView)

        fun bind(
            viewModel: AccessPointImageWizardCardViewModel
        ) {
            binding.viewModel = viewModel
            binding.executePendingBindings()

            val url = viewModel.image.url

            if (url != null) {
                binding.imageView.placeholderDrawableResId = R.drawable.ic_img_thumb
                binding.imageView.backgroundForImage = SCColor.transparent
                binding.imageView.setImageBitmap(null)
                binding.imageView.download(url)
                binding.imageView.visibility = View.VISIBLE
            } else {
                binding.imageView.visibility = View.GONE
            }

            binding.root.setOnClickListener {
                viewModel.onSelected()
            }
            binding.imageView.setOnClickListener {
                viewModel.onSelected()
            }

            // The height is reset to the single-line value on every bind, before the multi-line
            // check, so a recycled holder never keeps a taller height.
            binding.cardView.layoutParams.height = itemView.context.resources.getDimensionPixelSize(R.dimen.wizard_image_singleline_height)

            // Taller cards when the step's images span more than one row
            (viewModel.parentViewModel as? AccessPointWizardViewModel)?.currentStep?.also { step ->
                val columns = step.colspan ?: 2

                // Columns default to 2 when colspan is null. Example: five images with colspan 2
                // need more than one row, so the card gets the multi-line height; two images keep
                // the single-line height.
                if ((step.images?.size ?: 0) > columns) {
                    binding.cardView.layoutParams.height = itemView.context.resources.getDimensionPixelSize(R.dimen.wizard_image_multiline_height)
                }
            }
        }
    }

    /**
     * Shows a wizard label in one of three styles: flat and centered on loader or final steps,
     * raised and large for important labels, and plain and start-aligned otherwise.
     */
    private class AccessPointSetupParameterLabelViewHolder(parent: ViewGroup) :
        ItemViewHolder(R.layout.access_point_label_wizard_card_view, parent) {
        private val binding = AccessPointLabelWizardCardViewBinding.bind(itemView)

        fun bind(
            viewModel: AccessPointLabelWizardCardViewModel
        ) {
            binding.viewModel = viewModel
            binding.executePendingBindings()

            val actualParent = viewModel.parentViewModel as? AccessPointWizardViewModel

            // The step style takes precedence over importance, so an important label on a loader
            // or final step still gets the flat style.
            if ((actualParent?.isLoaderStep == true) || (actualParent?.isFinalStep == true)) {
                binding.cardView.elevation = 0f
                binding.textView.typeface = WLFonts.Type.regular.typeface
                binding.root.setBackgroundColor(SCColor.scLight.get())
                binding.textView.setTextColor(SCColor.scDark.get())
                binding.textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.resources.getDimensionPixelSize(R.dimen.scTextSize24).toFloat()
                )
                binding.textView.gravity = Gravity.CENTER
            } else if (viewModel.label.important) {
                binding.cardView.elevation = itemView.resources.getDimensionPixelSize(R.dimen.elevation).toFloat()
                binding.root.setBackgroundColor(SCColor.scWhite.get())
                binding.textView.setTextColor(SCColor.scPrimaryDarker.get())
                binding.textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.resources.getDimensionPixelSize(R.dimen.scTextSize26).toFloat()
                )
                binding.textView.gravity = Gravity.CENTER
                binding.textView.typeface = WLFonts.Type.light.typeface
            } else {
                binding.cardView.elevation = 0f
                binding.root.setBackgroundColor(SCColor.scGreyLighter.get())
                binding.textView.setTextColor(SCColor.scDarker.get())
                binding.textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    itemView.resources.getDimensionPixelSize(R.dimen.scTextSize16).toFloat()
                )
                binding.textView.gravity = Gravity.START
                binding.textView.typeface = WLFonts.Type.regular.typeface
            }
        }
    }

    /**
     * Shows a wizard variable; only its background depends on the step.
     */
    private class AccessPointSetupParameterVariableViewHolder(parent: ViewGroup) :
        ItemViewHolder(R.layout.access_point_variable_wizard_card_view, parent) {
        private val binding = AccessPointVariableWizardCardViewBinding.bind(itemView)

        fun bind(
            viewModel: AccessPointVariableWizardCardViewModel
        ) {
            binding.viewModel = viewModel

            val actualParent = viewModel.parentViewModel as? AccessPointWizardViewModel

            if ((actualParent?.isLoaderStep == true) || (actualParent?.isFinalStep == true)) {
                binding.root.setBackgroundColor(SCColor.scLight.get())
            } else {
                binding.root.setBackgroundColor(SCColor.scGreyLighter.get())
            }
        }
    }

    /**
     * Shows a loader card purely through data binding.
     */
    private class AccessPointSetupParameterLoaderViewHolder(parent: ViewGroup) :
        ItemViewHolder(R.layout.access_point_loader_wizard_card_view, parent) {
        private val binding = AccessPointLoaderWizardCardViewBinding.bind(itemView)

        fun bind(
            viewModel: AccessPointLoaderWizardCardViewModel
        ) {
            binding.viewModel = viewModel
        }
    }

    /**
     * Shows a select card as a non-scrolling nested list fed by the view model's adapterSelect.
     */
    private class AccessPointSetupParameterSelectViewHolder(parent: ViewGroup) :
        ItemViewHolder(R.layout.access_point_wizard_select_card_view, parent) {
        private val binding = AccessPointWizardSelectCardViewBinding.bind(itemView)

        fun bind(
            viewModel: AccessPointSelectWizardCardViewModel
        ) {
            binding.selectList.setHasFixedSize(true)
            binding.selectList.layoutManager = object : LinearLayoutManager(itemView.context) {
                override fun canScrollVertically(): Boolean = false
            }
            binding.viewModel = viewModel
            binding.selectList.adapter = viewModel.adapterSelect
        }
    }

    /**
     * Shows a notification card with the double margin on its start, end and bottom.
     */
    class AccessPointNotificationViewHolder(parent: ViewGroup) :
        ItemViewHolder(R.layout.access_point_notification_card_view, parent) {
        private val binding = AccessPointNotificationCardViewBinding.bind(itemView)

        fun bind(
            viewModel: AccessPointNotificationCardViewModel
        ) {
            binding.viewModel = viewModel

            (binding.cardViewAccessPoint.layoutParams as? LinearLayoutCompat.LayoutParams)?.also {
                it.marginStart = itemView.resources.getDimensionPixelSize(R.dimen.margin_double)
                it.marginEnd = it.marginStart
                it.bottomMargin = it.marginStart
            }
        }
    }

    companion object {
        /**
         * Branches are checked in order. Generic items match by view type, commands by code, setup
         * parameters by idx, labels, buttons and selects by key, images by label and URL, and
         * variables by label and name. Any two loaders or any two holes match, and items of any
         * other class never match.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ItemInterface>() {
            override fun areItemsTheSame(oldItem: ItemInterface, newItem: ItemInterface): Boolean =
                when (oldItem) {
                    is GenericViewItemInterface ->
                        when (newItem) {
                            is GenericViewItemInterface ->
                                oldItem.viewType == newItem.viewType

                            else ->
                                false
                        }
                    is AccessPointCommandParameterCardViewModel ->
                        when (newItem) {
                            is AccessPointCommandParameterCardViewModel ->
                                oldItem.command.code == newItem.command.code

                            else ->
                                false
                        }
                    is AccessPointSetupParameterCardViewModel ->
                        when (newItem) {
                            is AccessPointSetupParameterCardViewModel ->
                                oldItem.idx == newItem.idx
                            else ->
                                false
                        }
                    is AccessPointLabelWizardCardViewModel ->
                        when (newItem) {
                            is AccessPointLabelWizardCardViewModel ->
                                oldItem.label.key == newItem.label.key

                            else ->
                                false
                        }
                    is AccessPointButtonWizardCardViewModel ->
                        when (newItem) {
                            is AccessPointButtonWizardCardViewModel ->
                                oldItem.button.key == newItem.button.key

                            else ->
                                false
                        }
                    is AccessPointImageWizardCardViewModel ->
                        when (newItem) {
                            is AccessPointImageWizardCardViewModel ->
                                oldItem.image.label == newItem.image.label &&
                                    oldItem.image.url == newItem.image.url

                            else ->
                                false
                        }
                    is AccessPointVariableWizardCardViewModel ->
                        when (newItem) {
                            is AccessPointVariableWizardCardViewModel ->
                                oldItem.variable.label == newItem.variable.label &&
                                    oldItem.variable.name == newItem.variable.name

                            else ->
                                false
                        }
                    is AccessPointSelectWizardCardViewModel ->
                        when (newItem) {
                            is AccessPointSelectWizardCardViewModel ->
                                oldItem.select.key == newItem.select.key

                            else ->
                                false
                        }
                    is AccessPointLoaderWizardCardViewModel ->
                        when (newItem) {
                            is AccessPointLoaderWizardCardViewModel ->
                                true

                            else ->
                                false
                        }
                    is AccessPointHoleParameterCardViewModel ->
                        when (newItem) {
                            is AccessPointHoleParameterCardViewModel ->
                                true

                            else ->
                                false
                        }
                    else ->
                        false
                }

            // Always false, so whenever ListAdapter diffs, every matched item is rebound.
            override fun areContentsTheSame(oldItem: ItemInterface, newItem: ItemInterface): Boolean =
                false
        }
    }

    /**
     * Maps the ordinal produced by getItemViewType back to a ViewType; an int outside the enum's
     * range throws. The securities, commands and intercom types share one holder, and the struct
     * holder receives the current getParentFragment.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewTypeInt: Int): ItemViewHolder {
        return when (ViewType.values()[viewTypeInt]) {
            ViewType.NUM ->
                AccessPointSetupNumParameterViewHolder(parent)

            ViewType.BOOLEAN ->
                AccessPointSetupBooleanParameterViewHolder(parent)

            ViewType.DATE ->
                AccessPointSetupDateParameterViewHolder(parent)

            ViewType.STRUCT_EXPANDED ->
                AccessPointSetupParameterStructExpandedViewHolder(parent)

            ViewType.STRUCT_HEADER ->
                AccessPointSetupStructParameterHeaderViewHolder(parent)

            ViewType.STRUCT ->
                AccessPointSetupStructParameterViewHolder(parent, getParentFragment)

            ViewType.COMMAND ->
                AccessPointSetupParameterCommandViewHolder(parent)

            ViewType.BUS2EASY_SECURITIES, ViewType.BUS2EASY_COMMANDS, ViewType.INTERCOMS ->
                AccessPointSetupParameterBust2EasyAndIntercomsViewHolder(parent)

            ViewType.BUS2EASY_MOTOR_ENCODERS ->
                AccessPointSetupParameterMotorEncodersViewHolder(parent)

            ViewType.HOLE ->
                AccessPointSetupParameterHoleViewHolder(parent)

            ViewType.LABEL ->
                AccessPointSetupParameterLabelViewHolder(parent)

            ViewType.IMAGE ->
                AccessPointSetupParameterImageViewHolder(parent)

            ViewType.IMAGE_FULL ->
                AccessPointSetupParameterImageFullViewHolder(parent)

            ViewType.BUTTON ->
                AccessPointSetupParameterButtonViewHolder(parent)

            ViewType.VARIABLE ->
                AccessPointSetupParameterVariableViewHolder(parent)

            ViewType.LOADER ->
                AccessPointSetupParameterLoaderViewHolder(parent)

            ViewType.SELECT ->
                AccessPointSetupParameterSelectViewHolder(parent)

            ViewType.NOTIFICATION ->
                AccessPointNotificationViewHolder(parent)
        }
    }

    /**
     * Counts the posted list, not ListAdapter's current list, so the count changes only when
     * setItemsViewModel's runnable runs.
     */
    override fun getItemCount(): Int = itemsViewModel.size

    /**
     * Dispatches on the holder class and casts the item to the view model that holder needs; a
     * mismatch between item type and holder throws ClassCastException. The extra-parameter holders
     * take the adapter itself instead of the item.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A position past the end of the posted list binds nothing.
        itemsViewModel.getOrNull(position)?.also { itemViewModel ->
            if (holder is AccessPointSetupParameterBust2EasyAndIntercomsViewHolder) {
                // The view type is recomputed so that one holder class can tell securities,
                // commands and intercoms apart.
                holder.bind(ViewType.values()[getItemViewType(position)], this)
            } else if (holder is AccessPointSetupParameterMotorEncodersViewHolder) {
                holder.bind(this)
            } else if (holder is AccessPointSetupNumParameterViewHolder) {
                holder.bind(itemViewModel as AccessPointNumParameterCardViewModel)
            } else if (holder is AccessPointSetupBooleanParameterViewHolder) {
                holder.bind(itemViewModel as AccessPointBooleanParameterCardViewModel)
            } else if (holder is AccessPointSetupDateParameterViewHolder) {
                holder.bind(itemViewModel as AccessPointDateTimeParameterCardViewModel)
            } else if (holder is AccessPointSetupStructParameterHeaderViewHolder) {
                // Header holders exist only while forHeader is true, and their item is cast to the
                // struct view model.
                holder.bind(itemViewModel as AccessPointStructParameterCardViewModel)
            } else if (holder is AccessPointSetupParameterStructExpandedViewHolder) {
                holder.bind(itemViewModel as AccessPointStructParameterCardViewModel)
            } else if (holder is AccessPointSetupStructParameterViewHolder) {
                holder.bind(itemViewModel as AccessPointStructParameterCardViewModel)
            } else if (holder is AccessPointSetupParameterCommandViewHolder) {
                holder.bind(itemViewModel as AccessPointCommandParameterCardViewModel)
            } else if (holder is AccessPointSetupParameterHoleViewHolder) {
                holder.bind(itemViewModel as AccessPointHoleParameterCardViewModel)
            } else if (holder is AccessPointSetupParameterLabelViewHolder) {
                holder.bind(itemViewModel as AccessPointLabelWizardCardViewModel)
            } else if (holder is AccessPointSetupParameterImageViewHolder) {
                holder.bind(itemViewModel as AccessPointImageWizardCardViewModel)
            } else if (holder is AccessPointSetupParameterImageFullViewHolder) {
                holder.bind(itemViewModel as AccessPointImageWizardCardViewModel)
            } else if (holder is AccessPointSetupParameterButtonViewHolder) {
                holder.bind(itemViewModel as AccessPointButtonWizardCardViewModel)
            } else if (holder is AccessPointSetupParameterVariableViewHolder) {
                holder.bind(itemViewModel as AccessPointVariableWizardCardViewModel)
            } else if (holder is AccessPointSetupParameterLoaderViewHolder) {
                holder.bind(itemViewModel as AccessPointLoaderWizardCardViewModel)
            } else if (holder is AccessPointSetupParameterSelectViewHolder) {
                holder.bind(itemViewModel as AccessPointSelectWizardCardViewModel)
            } else if (holder is AccessPointNotificationViewHolder) {
                holder.bind(itemViewModel as AccessPointNotificationCardViewModel)
            }
        }
    }

    /**
     * Resolves the view type from the item's class. Generic items use their own viewType. Any
     * unlisted class is treated as a setup parameter card and resolved by its parameter type.
     */
    override fun getItemViewType(position: Int): Int {
        if (forHeader) {
            return ViewType.STRUCT_HEADER.ordinal
        }

        // With no item at this position, control falls through to the NUM default below.
        itemsViewModel.getOrNull(position)?.also { itemViewModel ->
            return when (itemViewModel) {
                is GenericViewItemInterface ->
                    itemViewModel.viewType.ordinal
                is AccessPointCommandParameterCardViewModel ->
                    ViewType.COMMAND.ordinal
                is AccessPointHoleParameterCardViewModel ->
                    ViewType.HOLE.ordinal
                is AccessPointLabelWizardCardViewModel ->
                    ViewType.LABEL.ordinal
                is AccessPointImageWizardCardViewModel ->
                    if (itemViewModel.isFull) {
                        ViewType.IMAGE_FULL.ordinal
                    } else {
                        ViewType.IMAGE.ordinal
                    }
                is AccessPointButtonWizardCardViewModel ->
                    ViewType.BUTTON.ordinal
                is AccessPointLoaderWizardCardViewModel ->
                    ViewType.LOADER.ordinal
                is AccessPointVariableWizardCardViewModel ->
                    ViewType.VARIABLE.ordinal
                is AccessPointSelectWizardCardViewModel ->
                    ViewType.SELECT.ordinal
                is AccessPointNotificationCardViewModel ->
                    ViewType.NOTIFICATION.ordinal
                else ->
                    when ((itemViewModel as AccessPointSetupParameterCardViewModel).parameter.type) {
                        AccessPointParameter.Type.BOOLEAN ->
                            ViewType.BOOLEAN

                        AccessPointParameter.Type.DATE ->
                            ViewType.DATE

                        // STRUCT and GENERIC parameters use the expanded layout only when expanded
                        // and not editable; every other combination gets the spinner layout.
                        // Parameter types not listed here get the numeric layout.
                        AccessPointParameter.Type.STRUCT, AccessPointParameter.Type.GENERIC ->
                            when {
                                itemViewModel.isExpanded && !itemViewModel.isSCEditable ->
                                    ViewType.STRUCT_EXPANDED
                                else ->
                                    ViewType.STRUCT
                            }
                        else ->
                            ViewType.NUM
                    }.ordinal
            }
        }

        // Reached only when position is outside the posted list.
        return ViewType.NUM.ordinal
    }

    /**
     * Extension on evaluateExtraParameters' result list that returns a closure for adding a hole
     * item. The closure reads the filters and the list's last item each time it is called, not
     * when it is created.
     */
    private fun MutableList<GenericViewItemInterface>
            .addHole(
        additionalFilters: Map<ViewType, (() -> Boolean)>
    ): () -> Unit {
        return {
            // Takes the last item's position, or its secondary position when the position is null.
            // An empty list gives null.
            val lastPosition = lastOrNull()?.let {
                it.position ?: (it as? GenericViewItemInterfaceWithPositions)?.secondaryPosition
            }

            // Each flag is true when that view type has no filter or its filter returns false.
            val hasOnlyBust2EasyMotorEncoders = additionalFilters[ViewType.BUS2EASY_MOTOR_ENCODERS]?.let {
                !it()
            } ?: true

            val hasOnlyBust2EasyCommands = additionalFilters[ViewType.BUS2EASY_COMMANDS]?.let {
                !it()
            } ?: true

            val hasOnlyBust2EasySecurities = additionalFilters[ViewType.BUS2EASY_SECURITIES]?.let {
                !it()
            } ?: true

            val hasOnlyIntercoms = additionalFilters[ViewType.INTERCOMS]?.let {
                !it()
            } ?: true

            // No hole is added when the last item's position is 0x02; any other value, null
            // included, adds one.
            if (lastPosition != 0x02) {
                add(
                    GenericViewItemInterfaceWithPositions(
                        ViewType.HOLE,
                        when {
                            // The first matching rule sets the hole's position. If the motor
                            // encoder, command and security flags all hold, it takes the encoder
                            // value. If commands and securities hold, or only securities, it takes
                            // the DIP-switch value. If only the intercom flag holds, it takes the
                            // NUM value; otherwise it is null. Example: with an empty filter map,
                            // every flag is true, so the hole takes the encoder positional value.
                            hasOnlyBust2EasyMotorEncoders && hasOnlyBust2EasyCommands && hasOnlyBust2EasySecurities ->
                                SCAccessPointExtraParameter.ExtraParameterType.getPositionalValue(
                                    SCAccessPointExtraParameter.ExtraParameterType.ENCODER
                                )
                            hasOnlyBust2EasyCommands && hasOnlyBust2EasySecurities ->
                                SCAccessPointExtraParameter.ExtraParameterType.getPositionalValue(
                                    SCAccessPointExtraParameter.ExtraParameterType.DIPSWITCH
                                )
                            hasOnlyBust2EasySecurities ->
                                SCAccessPointExtraParameter.ExtraParameterType.getPositionalValue(
                                    SCAccessPointExtraParameter.ExtraParameterType.DIPSWITCH
                                )
                            hasOnlyIntercoms ->
                                SCAccessPointExtraParameter.ExtraParameterType.getPositionalValue(
                                    SCAccessPointExtraParameter.ExtraParameterType.NUM
                                )
                            else ->
                                null
                        },
                        when {
                            // A secondary position, the NUM positional value, is set only when all
                            // four flags hold, as in the empty-filter-map case.
                            hasOnlyBust2EasyMotorEncoders && hasOnlyBust2EasyCommands && hasOnlyBust2EasySecurities && hasOnlyIntercoms ->
                                SCAccessPointExtraParameter.ExtraParameterType.getPositionalValue(
                                    SCAccessPointExtraParameter.ExtraParameterType.NUM
                                )
                            else ->
                                null
                        }
                    )
                )
            }
        }
    }
}
