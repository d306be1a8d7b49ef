/*
 * Builds and caches the list adapters for a multi-level access point parameter screen and
 * refreshes them from the shared parameter tree whenever the base view model reloads. Level 1
 * shows the tree's top subgroups. Level 2, level 3 and floor adapters are created on demand by the
 * getAdapter methods, cached by group key and later fed again by that key. A floor adapter holds
 * the parameter and command view models of one group. In installer mode only the current floor
 * adapter chosen by setupCurrentAdapterLevelFloor is rebuilt; in other modes every cached floor
 * adapter is rebuilt and the whole tree is handed to reloadGroupForEnduser.
 */
package com.dorrodor.installer.parameters.viewmodel

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevel1Adapter
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevel2Adapter
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevel3Adapter
import com.dorrodor.installer.parameters.adapter.AccessPointSetupParametersLevelFloorAdapter
import com.dorrodor.utils.AvailableFeaturesChecker

import timber.log.Timber

class AccessPointSetupParametersViewModel(accessPoint: AccessPoint, bluetoothDevice: JWAccessAutomationBleDevice?, context: Context?)
    : AccessPointGenericSetupParametersViewModel(accessPoint, bluetoothDevice, context), JWAccessAutomationNegotiatorListener, AccessPointStatusSynchronizer.Listener {

    /**
     * The board type is copied once at construction; reloadLevel1 only replaces the groups.
     */
    val adapterLevel1 = AccessPointSetupParametersLevel1Adapter(true).apply {
        boardType = accessPoint.boardType
    }

    /**
     * Caches keyed by group key. An entry exists only after the matching getAdapter call, so
     * reloads touch only groups that have been requested.
     */
    private var adaptersLevel2 = mutableMapOf<String, AccessPointSetupParametersLevel2Adapter>()
    private val adaptersLevel3 = mutableMapOf<String, AccessPointSetupParametersLevel3Adapter>()
    val adaptersLevelFloor = mutableMapOf<String, AccessPointSetupParametersLevelFloorAdapter>()

    /**
     * The setter pushes the new provider to floor adapters that already exist; adapters created
     * later pick it up in getAdapterLevelFloor, so all of them share the latest value.
     */
    var getParentFragment: (() -> SCGenericFragment)? = null
        set(value) {
            field = value
            adaptersLevelFloor.values.forEach { it.getParentFragment = value }
        }

    var reloadGroupForEnduser: ((AccessPointParameterGroupWithParameters?) -> Unit)? = null

    /**
     * In installer mode it opens the first visible top-level subgroup and returns true only when
     * none is visible. In other modes it opens the whole tree and returns false.
     */
    override fun onFirstLoad(): Boolean {
        super.onFirstLoad()

        return if (AvailableFeaturesChecker.isInstallerMode()) {
            val firstGroup = tree.subGroups.firstOrNull { it.visible }

            onFirstLoad?.invoke(firstGroup)

            firstGroup == null
        } else {
            onFirstLoad?.invoke(tree)

            false
        }
    }

    /**
     * Levels are refreshed from the top down. Status-only updates skip the floor level, so floor
     * item lists are rebuilt only on full reloads.
     */
    override fun onReload(isStatusUpdate: Boolean) {
        super.onReload(isStatusUpdate)

        reloadLevel1()
        reloadLevels2()
        reloadLevels3()

        if (!isStatusUpdate)
            reloadLevelFloor()
    }

    private fun reloadLevel1() {
        adapterLevel1.groups = tree.subGroups
    }

    private fun reloadLevels2() {
        // With neither invalidation flag set, each adapter first reloads its own content and then
        // receives its group again. With a flag set, only the group is passed in again.
        if (!invalidateParameters && !invalidateForForceSend) {
            adaptersLevel2.forEach {
                it.value.reload()
                reloadLevel2(it.key)
            }
        } else {
            adaptersLevel2.keys.forEach {
                reloadLevel2(it)
            }
        }
    }

    fun reloadLevel2(group: AccessPointParameterGroupWithParameters?) {
        reloadLevel2(group?.key)
    }

    private fun reloadLevel2(scGroupKey: String?) {
        if (scGroupKey == null)
            return

        // Keys with no cached adapter are ignored. A key that is no longer in the tree passes null
        // to loadGroup.
        val adapterLevel2 = adaptersLevel2[scGroupKey] ?: return
        val groupLevel2 = tree.findWithKey(scGroupKey)

        adapterLevel2.loadGroup(groupLevel2)
    }

    private fun reloadLevels3() {
        if (!invalidateParameters && !invalidateForForceSend) {
            adaptersLevel3.forEach {
                it.value.reload()
                reloadLevel3(it.key)
            }
        } else {
            adaptersLevel3.keys.forEach {
                reloadLevel3(it)
            }
        }
    }

    fun reloadLevel3(group: AccessPointParameterGroupWithParameters?) {
        reloadLevel3(group?.key)
    }

    private fun reloadLevel3(scGroupKey: String?) {
        if (scGroupKey == null)
            return

        val adapterLevel3 = adaptersLevel3[scGroupKey] ?: return
        val groupLevel3 = tree.findWithKey(scGroupKey)

        // A group missing from the tree leaves the adapter with an empty list instead of null.
        adapterLevel3.groups = groupLevel3?.subGroups ?: listOf()
    }

    private fun reloadLevelFloor() {
        if (AvailableFeaturesChecker.isInstallerMode()) {
            // Until setupCurrentAdapterLevelFloor has picked an adapter, installer mode rebuilds
            // nothing here.
            val currentAdapter = currentAdapterLevelFloor ?: return

            reloadLevelFloor(currentAdapter)
        } else {
            adaptersLevelFloor.values.forEach { adapter ->
                reloadLevelFloor(adapter)
            }

            // Posted to the handler so the callback runs later on the handler's thread, after
            // every floor adapter has been rebuilt.
            handler.post {
                reloadGroupForEnduser?.invoke(tree)
            }
        }
    }

    private fun reloadLevelFloor(adapterLevelFloor: AccessPointSetupParametersLevelFloorAdapter) {
        // A full rebuild happens when either invalidation flag is set or the adapter has never
        // been filled; otherwise the adapter just reloads its existing items.
        if (invalidateParameters || invalidateForForceSend || adapterLevelFloor.itemsViewModel.isEmpty()) {
            val groupLevel1 = adapterLevelFloor.group ?: return
            // Uses the tree's current group for the key, falling back to the adapter's stored
            // group when the key is gone.
            val groupLevelFloor = tree.findWithKey(groupLevel1.key) ?: groupLevel1

            val viewModels = mutableListOf<AccessPointSetupParametersLevelFloorAdapter.ItemInterface>()

            // Items follow the group's parameter order, with commands appended after them.
            // Parameters or commands that have no view model are skipped.
            groupLevelFloor.parameters.forEach { parameter ->
                val viewModel = parameterViewModels[parameter.idx]

                viewModel?.let {
                    viewModels.add(it)
                }
            }

            groupLevelFloor.group?.relatedCommands?.let {
                it.forEach { command ->
                    val commandViewModel = commandViewModels[command.code]

                    if (commandViewModel != null) {
                        // End-user mode keeps only commands marked userVisible; any other mode
                        // keeps every command that has a view model.
                        if (!AvailableFeaturesChecker.isEndUserMode() || command.userVisible)
                            viewModels.add(commandViewModel)
                    }
                }
            }

            // Written through the cache by key, so nothing is updated when no cached adapter has
            // that key.
            adaptersLevelFloor[groupLevelFloor.key]?.group = groupLevelFloor
            adaptersLevelFloor[groupLevelFloor.key]?.reload(viewModels)
        } else {
            adapterLevelFloor.reload()
        }
    }

    override fun onDestroy(forceDisconnection: Boolean) {
        super.onDestroy(forceDisconnection)

        // Drops both callbacks and empties every cache; later getAdapter calls create fresh
        // adapters.
        onFirstLoad = null

        adaptersLevel2.clear()
        adaptersLevel3.clear()
        adaptersLevelFloor.clear()

        reloadGroupForEnduser = null
    }

    fun getAdapterLevel2(context: Context?,
                         fragmentManager: FragmentManager,
                         group: AccessPointParameterGroupWithParameters?): AccessPointSetupParametersLevel2Adapter? {
        // A null group yields null and caches nothing. Later calls with the same key return the
        // first adapter, together with the context and fragment manager it was built with.
        val key = group?.key ?: return null
        var adapter = adaptersLevel2[key]

        if (adapter == null) {
            adapter = AccessPointSetupParametersLevel2Adapter(context, fragmentManager, this)
            adaptersLevel2[key] = adapter
        }

        return adapter
    }

    fun getAdapterLevel3(group: AccessPointParameterGroupWithParameters?): AccessPointSetupParametersLevel3Adapter? {
        val key = group?.key ?: return null
        var adapter = adaptersLevel3[key]

        if (adapter == null) {
            adapter = AccessPointSetupParametersLevel3Adapter().apply {
                boardType = accessPoint.boardType
            }
            adaptersLevel3[key] = adapter
        }

        return adapter
    }

    fun getAdapterLevelFloor(group: AccessPointParameterGroupWithParameters?): AccessPointSetupParametersLevelFloorAdapter? {
        val key = group?.key ?: return null
        var adapterLevelFloor = adaptersLevelFloor[key]

        if (adapterLevelFloor == null) {
            // The new adapter starts with the group and the current getParentFragment provider.
            adapterLevelFloor = AccessPointSetupParametersLevelFloorAdapter(group, accessPoint)
            adaptersLevelFloor[key] = adapterLevelFloor

            adapterLevelFloor.getParentFragment = getParentFragment
        }

        return adapterLevelFloor
    }

    /**
     * Runs in this order: pick the adapter, notify the maintenance handler, rebuild the floor,
     * then update editability. A null group sets the current adapter to null, so installer-mode
     * floor reloads do nothing.
     */
    fun setupCurrentAdapterLevelFloor(group: AccessPointParameterGroupWithParameters?) {
        Timber.d("SETUP PARAMETERS => setupCurrentAdapterLevelFloor: ${group?.group?.description}")

        currentAdapterLevelFloor = getAdapterLevelFloor(group)

        maintenanceHandler.onBus2EasyAndIntercomsReloaded()

        reloadLevelFloor()

        notifyEditable()
    }

    /**
     * Installer mode defers to the base behaviour; other modes notify each cached floor adapter
     * separately.
     */
    override fun notifyEditable() {
        if (AvailableFeaturesChecker.isInstallerMode()) {
            super.notifyEditable()
        } else {
            adaptersLevelFloor.values.forEach { adapterLevelFloor ->
                notifyEditable(adapterLevelFloor)
            }
        }
    }
}
