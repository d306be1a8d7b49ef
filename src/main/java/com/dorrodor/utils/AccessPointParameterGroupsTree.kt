/*
 * Keeps an in-memory tree of access point parameter groups for each manufacturer and builds
 * per-device display trees from it. load asks the remote service for a brand's groups and replaces
 * that brand's stored rows, and handleCall's second callback rebuilds from the stored rows
 * instead. Both paths go through loadTree, which links subclasses under their parents, sorts them
 * by position and stores the top level in the shared map. createTreeForAccessPoint and
 * getExtraParametersFromTree only read that map, so a brand must be loaded first or they find no
 * groups; resetTree empties it.
 */
package com.dorrodor.utils

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.mappers.toAccessPointParameterGroups
import com.dorrodor.business.mappers.toDBAccessPointParameterGroup
import com.dorrodor.business.mappers.toManufacturer
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameter
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroup
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.business.model.accesspoint.SCAccessPointExtraParameter
import com.dorrodor.database.DataBase

object AccessPointParameterGroupsTree {

    /**
     * Holds only top-level groups per brand. Deeper groups are reached through each group's
     * subClasses list.
     */
    private val tree = mutableMapOf<AccessPoint.Manufacturer, List<AccessPointParameterGroup>>()

    fun loadAll() {
        // Passes no completion, so callers are not told when each brand finishes.
        AccessPoint.Manufacturer.values().forEach(::loadIfNeeded)
    }

    private fun load(manufacturer: AccessPoint.Manufacturer, completion: (() -> Unit)? = null) {
        handleCall(
            JWServicesFactory.AccessAutomation.accessPointService.getAccessPointParameterGroups(manufacturer.toManufacturer()),
            { response ->
                val groups = response.items.toList().toAccessPointParameterGroups()
                // Only this brand's stored groups, with their commands, are replaced.
                DataBase.accessPointParameterGroupDao.getAllByBrand(manufacturer.toManufacturer().name).forEach { group ->
                    DataBase.accessPointParameterGroupDao.delete(group) { group.relatedCommands.deleteAllFromRealm() }
                }
                // The write is asynchronous. The tree below is built from the fetched list rather
                // than re-read from the database, so it does not wait for this write.
                DataBase.accessPointParameterGroupDao.insertOrUpdateAsync(
                    groups.map { it.toDBAccessPointParameterGroup(manufacturer.toManufacturer().name) },
                )
                loadTree(manufacturer, groups, completion)
            },
            { reloadFromDB(manufacturer, completion) },
        )
    }

    fun loadIfNeeded(brand: AccessPoint.Manufacturer, completion: (() -> Unit)? = null) {
        // A brand whose load produced an empty list still counts as empty here, so it is requested
        // again on every call. If the brand is already cached, completion runs straight away.
        if (getTree(brand).isEmpty()) {
            load(brand, completion)
        } else {
            completion?.invoke()
        }
    }

    private fun reloadFromDB(manufacturer: AccessPoint.Manufacturer, completion: (() -> Unit)? = null) {
        val groups =
            DataBase.accessPointParameterGroupDao.getAllByBrand(manufacturer.toManufacturer().name)
                .toAccessPointParameterGroups()
        loadTree(manufacturer, groups, completion)
    }

    private fun loadTree(
        manufacturer: AccessPoint.Manufacturer,
        items: List<AccessPointParameterGroup>,
        completion: (() -> Unit)? = null
    ) {
        val topClazzes = mutableListOf<AccessPointParameterGroup>()

        // A subclass is attached to the first item whose scId equals its clazz, searched among all
        // items, subclasses included, so nesting can go several levels deep. A subclass with no
        // matching parent appears nowhere in the tree.
        items.forEach { group ->
            if (!group.isSubClass) {
                topClazzes.add(group)
            } else {
                items.firstOrNull { it.scId == group.clazz }?.subClasses?.add(group)
            }
        }

        // Sorts the children of every group in place by position. The size checks only skip lists
        // that are already trivially ordered.
        items.forEach { group ->
            val subClasses = group.subClasses
            if (subClasses.size > 1) {
                subClasses.sortBy { it.position }
            }
        }

        if (topClazzes.size > 1) {
            topClazzes.sortBy { it.position }
        }

        // Replaces any tree previously stored for this brand.
        tree[manufacturer] = topClazzes
        completion?.invoke()
    }

    fun createTreeForAccessPoint(
        brand: AccessPoint.Manufacturer,
        category: AccessPoint.Category,
        parameters: List<AccessPointParameter>,
        boardType: String?,
        firmware: String?
    ): AccessPointParameterGroupWithParameters {

        val parentTree = AccessPointParameterGroupWithParameters()

        // Installer mode keeps every parameter not marked doNotDisplay. Otherwise userVisible is
        // required too, and the root is tagged with KEY_ENDUSER_ROOT.
        if (AvailableFeaturesChecker.isInstallerMode) {
            createTreeForAccessPoint(
                brand,
                category,
                parameters.filter { !it.doNotDisplay },
                boardType,
                firmware,
                parentTree
            )
        } else {
            createTreeForAccessPoint(
                brand,
                category,
                parameters.filter { it.userVisible && !it.doNotDisplay },
                boardType,
                firmware,
                parentTree
            )
            parentTree.key = KEY_ENDUSER_ROOT
        }

        return parentTree
    }

    fun getExtraParametersFromTree(
        brand: AccessPoint.Manufacturer,
        boardType: String?,
        firmware: String?
    ): List<SCAccessPointExtraParameter> {
        // Gathers extra parameters from groups at every depth. It keeps only those whose boardType
        // and firmwareVersion both equal the arguments, so a null argument matches only null
        // values.
        return getTree(brand)
            .map {
                getExtraParameters(it)
            }
            .flatten()
            .filter { it.boardType == boardType && it.firmwareVersion == firmware }
    }

    private fun getExtraParameters(parent: AccessPointParameterGroup): List<SCAccessPointExtraParameter> {
        // Lists the parent's own extras first, then each subclass's extras depth-first in
        // subClasses order.
        return parent.extraParameters + parent.subClasses.map { getExtraParameters(it) }.flatten()
    }

    private fun getTree(manufacturer: AccessPoint.Manufacturer): List<AccessPointParameterGroup> {
        return tree[manufacturer].orEmpty()
    }

    private fun createTreeForAccessPoint(
        manufacturer: AccessPoint.Manufacturer,
        homeCategory: AccessPoint.Category,
        parameters: List<AccessPointParameter>,
        boardType: String?,
        firmwareVersion: String?,
        parent: AccessPointParameterGroupWithParameters
    ) {

        // The root has no group, so here parentClazz is null and only properties whose clazz is
        // null match.
        val parentClazz = parent.group?.scId

        // Orders by the position on the parameter's first property for this clazz. The filter
        // below guarantees such a property exists, so the default of 0 is not reached for added
        // parameters.
        val getPositionForClazz: (AccessPointParameter) -> Int = {
            it.properties.firstOrNull { property -> property.clazz == parentClazz }?.position ?: 0
        }

        //add parameters for parent
        parent.parameters.addAll(parameters.filter { it.properties.any { property -> property.clazz == parentClazz } })
        if (parent.parameters.size > 1) {
            parent.parameters.sortBy(getPositionForClazz)
        }


        //add sub groups for parent
        val subGroups = mutableListOf<AccessPointParameterGroup>()

        // At the root the children are the brand's top-level groups of homeCategory. Below the
        // root they are the subclasses of the current group.
        if (parent.group == null) {
            subGroups.addAll(
                getTree(manufacturer).filter { it.category == homeCategory }
            )
        } else {
            subGroups.addAll(parent.group!!.subClasses)
        }

        subGroups.forEach {
            // Each child sits one level deeper than its parent.
            val currentGroupTree = AccessPointParameterGroupWithParameters(
                group = AccessPointParameterGroup.getNewGroup(
                    it,
                    boardType,
                    firmwareVersion
                ),
                level = parent.level + 1
            )
            // The child is filled completely before the checks below decide whether to keep it.
            createTreeForAccessPoint(
                manufacturer,
                homeCategory,
                parameters,
                boardType,
                firmwareVersion,
                currentGroupTree
            )

            // A child is kept only if it has parameters, kept sub-groups, related commands or
            // extra parameters. Empty branches are therefore pruned from the bottom up: a group
            // whose children were all dropped, and which has none of these itself, is dropped too.
            if (currentGroupTree.parameters.isNotEmpty()) {
                parent.subGroups.add(currentGroupTree)
            } else if (currentGroupTree.subGroups.isNotEmpty()) {
                parent.subGroups.add(currentGroupTree)
            } else if (currentGroupTree.group?.relatedCommands?.isNotEmpty() == true) {
                parent.subGroups.add(currentGroupTree)
            } else if (currentGroupTree.group?.extraParameters?.isNotEmpty() == true) {
                parent.subGroups.add(currentGroupTree)
            }
        }
    }

    fun resetTree() {
        // After this, the next loadIfNeeded fetches every brand again.
        tree.clear()
    }

    private const val KEY_ENDUSER_ROOT = "enduser_root"
}
