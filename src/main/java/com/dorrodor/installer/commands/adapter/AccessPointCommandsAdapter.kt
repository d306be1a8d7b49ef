/*
 * Turns the view model's command tree into one flat RecyclerView list that mixes group header rows
 * with command button rows. Installer screens use reloadForInstaller, which picks groups through a
 * Filter and puts a header above each group that has visible commands. End-user screens use
 * loadEndUserVisibleGroups to find which groups have anything to show, then reloadEndUserGroup to
 * show one group's commands with no headers. Each reload posts to the main looper, reads the
 * cached access point parameters, drops commands whose checkVisibility fails for those parameters,
 * then replaces items and calls notifyDataSetChanged.
 */
package com.dorrodor.installer.commands.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.mappers.getLocalizedDateTime
import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.dorrodor.business.model.accesspoint.AccessPointCommandGroupWithCommands
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.common.view.components.SCTextView
import com.dorrodor.databinding.AccessPointCommandButtonBinding
import com.dorrodor.databinding.AccessPointCommandButtonNotExpandedBinding
import com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

class AccessPointCommandsAdapter(
    private val viewModel: AccessPointCommandsViewModel,
    private var filter: Filter? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Picks which groups reloadForInstaller shows: ALL shows the whole tree, and any other value
     * keeps only groups whose description matches its key.
     */
    enum class Filter {
        ALL,
        BASIC,
        MODE_FUNCTION
        ;

        /**
         * The key is the enum name, so MODE_FUNCTION gives
         * "access-point.commandsGroup.MODE_FUNCTION". Headers also pass group descriptions to
         * JWLocalizer, so this key doubles as a localization key.
         */
        val descriptionLabelKey: String
            get() = "access-point.commandsGroup.$this"
    }

    /**
     * Set by whichever load method ran last. onBindViewHolder compares items against its first
     * element to find the first group's header.
     */
    private var groups: List<AccessPointCommandGroupWithCommands> = emptyList()
    /**
     * Holds either AccessPointCommandGroupWithCommands (header rows) or AccessPointCommand (button
     * rows); getItemViewType tells the two apart by runtime type.
     */
    private var items: List<Any> = emptyList()
    /**
     * Read in two places at different times: hasHeader reads it while items are built, and
     * getItemViewType reads it on every layout. After it changes, only a reload makes headers
     * match the new layout choice.
     */
    internal var expanded = true

    /**
     * Posting to the main looper keeps the writes to groups and items and the notify calls on the
     * UI thread.
     */
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())

    init {
        // getItemId returns the position, so an id names whatever item sits at that position after
        // a reload.
        setHasStableIds(true)
    }

    /**
     * A null argument keeps the current filter. If the filter itself is null, only the first tree
     * group is shown.
     */
    fun reloadForInstaller(newFilter: Filter? = null) {
        if (newFilter != null) {
            this.filter = newFilter
        }

        handler.post {
            groups = when {
                this.filter == Filter.ALL ->
                    viewModel.tree
                this.filter != null ->
                    viewModel.tree.filter { it.group?.description == this.filter?.descriptionLabelKey }
                else ->
                    viewModel.tree.firstOrNull()?.let { listOf(it) } ?: emptyList()
            }.filter { it.group?.description != null }

            val newItems = mutableListOf<Any>()
            AccessPointStatusSynchronizer.loadParametersFromCache(viewModel.accessPoint) { parameters ->

                val apParamsMap = LinkedHashMap<Int, AccessPointParameter>()
                // Parameters are keyed by idx; if two share an idx, the later one wins.
                parameters.forEach { parameter ->
                    apParamsMap.put(parameter.idx, parameter)
                }
                // index counts positions in groups, not in items, so hasHeader(0) always means the
                // first kept group, even if its commands were all hidden.
                groups.forEachIndexed { index, group ->
                    val commands = group.notSpecialCommands.filter { it.checkVisibility(apParamsMap) }
                    // A group with no visible commands adds nothing, not even its header.
                    if (commands.count() > 0) {
                        if (hasHeader(index)) {
                            newItems.add(group)
                        }
                        newItems.addAll(commands)
                    }
                }

                items = newItems

                notifyDataSetChanged()
            }
        }
    }

    /**
     * Does not post to the handler, change items or call notify. It only replaces groups with
     * those that have at least one visible command and passes them to completion.
     */
    fun loadEndUserVisibleGroups(completion: (List<AccessPointCommandGroupWithCommands>) -> Unit) {
        AccessPointStatusSynchronizer.loadParametersFromCache(viewModel.accessPoint) { parameters ->
            val apParamsMap = LinkedHashMap<Int, AccessPointParameter>()
            parameters.forEach { parameter ->
                apParamsMap.put(parameter.idx, parameter)
            }
            groups = viewModel.tree.filter { group ->
                group.notSpecialCommands.any { command -> command.checkVisibility(apParamsMap) }
            }
            completion(groups)
        }
    }

    /**
     * A null group clears the list. Commands are added without a header row.
     */
    fun reloadEndUserGroup(group: AccessPointCommandGroupWithCommands? = null) {
        handler.post {
            groups = group?.let { listOf(it) } ?: emptyList()

            val newItems = mutableListOf<Any>()
            AccessPointStatusSynchronizer.loadParametersFromCache(viewModel.accessPoint) { parameters ->

                val apParamsMap = LinkedHashMap<Int, AccessPointParameter>()
                parameters.forEach { parameter ->
                    apParamsMap.put(parameter.idx, parameter)
                }

                group?.notSpecialCommands?.filter { it.checkVisibility(apParamsMap) }?.let { commands ->
                    newItems.addAll(commands)
                }

                items = newItems

                notifyDataSetChanged()
            }
        }
    }

    /**
     * Example: in end-user mode, expanded, with the access point online, group 0 gets no header,
     * but group 1 does. If the point is offline while the phone has network, group 0 gets one too.
     */
    private fun hasHeader(group: Int): Boolean {
        if (!expanded) {
            return false
        }

        return AvailableFeaturesChecker.isInstallerMode() || group != 0
                || (!viewModel.isOnline && SCUtils.isNetworkAvailable())
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
        is AccessPointCommandHeaderViewHolder -> {
               // Any header position 0 whose group is not the first one, and any position in
               // installer mode, falls through to the group title.
               val groupData = items.getOrNull(position) as? AccessPointCommandGroupWithCommands
                // For end users, the first group's header at position 0 shows the last-online text
                // instead of its group title. If the first group had no visible commands, that item
                // is the second group's header and keeps its title.
                if (!AvailableFeaturesChecker.isInstallerMode() && position <= 0 && groupData === groups.firstOrNull()) {
                    val lastOnline = viewModel.accessPoint.lastConnectionOn
                    if (lastOnline != null) {
                        val date = lastOnline.getLocalizedDateTime(holder.itemView.context)
                        holder.bind(
                            JWLocalizer.get(
                                R.string.accessPoint_lastOnline,
                                holder.itemView.context,
                                mapOf("timestamp" to date)
                            )
                        )
                    } else {
                        holder.bind(
                            JWLocalizer.get(
                                R.string.accessPoint_neverOnline,
                                holder.itemView.context
                            )
                        )
                    }
                } else {
                    // When the description is missing, the "---" placeholder still goes through
                    // JWLocalizer.get.
                    val title = groupData?.group?.description ?: "---"
                    holder.bind(JWLocalizer.get(title, holder.itemView.context))
                }
            }
            is AccessPointCommandButtonViewHolder ->
                holder.bind(items.getOrNull(position) as? AccessPointCommand, viewModel)
            is AccessPointCommandButtonNotExpandedViewHolder ->
                holder.bind(items.getOrNull(position) as? AccessPointCommand, viewModel)
            else -> { }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER ->
                AccessPointCommandHeaderViewHolder(parent)
            TYPE_COMMAND_EXPANDED ->
                AccessPointCommandButtonViewHolder(parent)
            else ->
                AccessPointCommandButtonNotExpandedViewHolder(parent)
        }
    }

    /**
     * Any item that is not a group header counts as a command, and expanded picks between the two
     * command layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.getOrNull(position) is AccessPointCommandGroupWithCommands)
            TYPE_HEADER
        else
           if (this.expanded)
               TYPE_COMMAND_EXPANDED
           else
               TYPE_COMMAND_NOT_EXPANDED
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    companion object {
        /**
         * View type codes returned by getItemViewType and handled by onCreateViewHolder; any
         * unknown code gets the not-expanded layout.
         */
        const val TYPE_HEADER = 0
        const val TYPE_COMMAND_EXPANDED = 1
        const val TYPE_COMMAND_NOT_EXPANDED = 2
    }

    /**
     * The row is a plain SCTextView built in code rather than inflated, and bind restyles it on
     * each call.
     */
    private class AccessPointCommandHeaderViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(SCTextView(parent.context)) {

        fun bind(title: String) {
            val tv = itemView as SCTextView
            // Style
            tv.setTextColor(SCColor.scPrimaryDarkest.get())
            // The SP size comes from SCUtils.getDimensionInDp applied to the scTextSize14
            // dimension.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, SCUtils.getDimensionInDp(tv.context, R.dimen.scTextSize14))
            tv.isAllCaps = true
            val padding = tv.resources.getDimensionPixelSize(R.dimen.margin)
            tv.setPadding(padding, padding, padding, padding)
            // Title
            tv.text = title
        }
    }

    private class AccessPointCommandButtonViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.access_point_command_button, parent, false)) {

        private val binding: AccessPointCommandButtonBinding = AccessPointCommandButtonBinding.bind(itemView)

        /**
         * A null command sets a null view model and null listeners, so a recycled row keeps no
         * handlers from its previous command.
         */
        fun bind(command: AccessPointCommand?, viewModel: AccessPointCommandsViewModel) {
            val commandViewModel = command?.let { viewModel.getCommandViewModel(it) }
            binding.viewModel = commandViewModel
            binding.root.setOnClickListener(commandViewModel?.onClickListener)
            binding.root.setOnTouchListener(commandViewModel?.onTouchListener)
        }
    }

    private class AccessPointCommandButtonNotExpandedViewHolder(parent: ViewGroup)
        : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.access_point_command_button_not_expanded, parent, false)) {

        private val binding: AccessPointCommandButtonNotExpandedBinding = AccessPointCommandButtonNotExpandedBinding.bind(itemView)

        /**
         * Same binding as the expanded holder, but on the not-expanded layout.
         */
        fun bind(command: AccessPointCommand?, viewModel: AccessPointCommandsViewModel) {
            val commandViewModel = command?.let { viewModel.getCommandViewModel(it) }
            binding.viewModel = commandViewModel
            binding.root.setOnClickListener(commandViewModel?.onClickListener)
            binding.root.setOnTouchListener(commandViewModel?.onTouchListener)
        }
    }
}
