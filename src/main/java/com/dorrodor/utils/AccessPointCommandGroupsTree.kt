package com.dorrodor.utils

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.mappers.toAccessPointCommandGroups
import com.dorrodor.business.mappers.toDBAccessPointCommandGroup
import com.dorrodor.business.mappers.toManufacturer
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.dorrodor.business.model.accesspoint.AccessPointCommandGroup
import com.dorrodor.business.model.accesspoint.AccessPointCommandGroupWithCommands
import com.dorrodor.database.DataBase

object AccessPointCommandGroupsTree {

    // tree for access point commands groups,
    // each brand/manufacturer has its list of groups, sorted by index
    private val tree: MutableMap<AccessPoint.Manufacturer, List<AccessPointCommandGroup>> =
        mutableMapOf()

    /**
     * Load the groups data for the given [brand]
     * After the data has been loaded and populated in the tree and the DB,
     * executing [completion] if not null
     */
    fun load(brand: AccessPoint.Manufacturer, completion: (() -> Unit)? = null) {
        handleCall(
            JWServicesFactory.AccessAutomation.accessPointService.getAccessPointCommandGroups(brand.toManufacturer()),
            { resp ->

                val groups = resp.items.toList().toAccessPointCommandGroups()

                // delete this brand's data from the DB
                DataBase.accessPointCommandGroupDao.delete(DataBase.accessPointCommandGroupDao.getAllByBrand(brand.toManufacturer().name))
                // insert the list in DB
                DataBase.accessPointCommandGroupDao.insertOrUpdateAsync(groups.map { it.toDBAccessPointCommandGroup(brand.toManufacturer().name) }) {
                }

                // sort the groups and put them in the tree
                loadTree(brand, groups, completion)


            },
            {
                // if we have an error, try to get the locally saved data
                reloadFromDB(brand, completion)
            }
        )

    }

    /**
     * Load the groups for the given [brand] only when the tree has none yet,
     * otherwise just execute [completion] if not null
     */
    fun loadIfNeeded(brand: AccessPoint.Manufacturer, completion: (() -> Unit)? = null) {
        // An empty list counts as not loaded, so a brand whose groups came back empty is fetched
        // again on every call.
        if (getTree(brand).isEmpty()) {
            load(brand, completion)
        } else {
            completion?.invoke()
        }
    }

    /**
     * Load the data for the given [brand] locally from the DB
     */
    private fun reloadFromDB(brand: AccessPoint.Manufacturer, completion: (() -> Unit)? = null) {
        // Uses the same manufacturer name key as the insert in load.
        val results = DataBase.accessPointCommandGroupDao.getAllByBrand(brand.toManufacturer().name)
        loadTree(brand, results.toAccessPointCommandGroups(), completion)
    }

    /**
     * Load the [items] for the given [brand] in the tree
     * Executing [completion] if not null
     */
    private fun loadTree(
        brand: AccessPoint.Manufacturer,
        items: List<AccessPointCommandGroup>,
        completion: (() -> Unit)?
    ) {
        tree[brand] = items.sortedBy { it.position } // fill the tree
        completion?.invoke()
    }

    /**
     * Group the commands allowed on the access point [scAccessPointId] by their command group
     */
    fun createTreeForAccessPoint(
        scAccessPointId: String?,
        brand: AccessPoint.Manufacturer,
        commands: List<AccessPointCommand>
    ): List<AccessPointCommandGroupWithCommands> {
        val res: MutableList<AccessPointCommandGroupWithCommands> = mutableListOf()

        val apPermissionsManager = AccessPointPermissionsManager(scAccessPointId)

       val allowedCommands =  commands.filter {
            // Null permissions are passed to can as an empty list.
            apPermissionsManager.can(it.permissions ?: listOf())
        }

        // Only groups in the tree for this brand are used, so a command whose clazz is non-null
        // but matches none of them is left out of the result.
        getTree(brand).forEach { group ->
            getCommandsFroClass(allowedCommands, group)?.let {
                res.add(it)
            }
        }


        // commands without a group
        getCommandsFroClass(allowedCommands, null)?.let {
            res.add(it)
        }
        // return sorted with new order
        return res.sortedBy { it.group?.position }
    }


    /**
     * Get the sorted list of commands for the given [group]
     */
    private fun getCommandsFroClass(
        commands: List<AccessPointCommand>,
        group: AccessPointCommandGroup?
    ): AccessPointCommandGroupWithCommands? {
        // With a null group this matches commands whose clazz is null, which makes up the
        // ungrouped bucket.
        val commandsOfType = commands.filter { it.clazz == group?.scId }.sortedBy { it.installerPosition }

        return if (commandsOfType.isNotEmpty()) {
            AccessPointCommandGroupWithCommands(group, 0).apply {
                this@apply.commands.addAll(commandsOfType)
            }
        } else {
            null
        }
    }

    /**
     * Get the tree containing all the command groups for the give [manufacturer] manufacturer
     */
    private fun getTree(manufacturer: AccessPoint.Manufacturer): List<AccessPointCommandGroup> =
        tree[manufacturer] ?: emptyList()

    /**
     * Reset the tree
     */
    fun resetTree() {
        // After this, loadIfNeeded fetches again for every brand.
        tree.clear()
    }
}
