/*
 * Gives a site card the site's name, its address and its client's name, each read from the site
 * when asked, with null shown as empty text.
 */
package com.dorrodor.installer.automationsystems.listview.sites.list

import com.dorrodor.business.model.installer.Site
import com.dorrodor.installer.automationsystems.listview.common.list.CardViewModel

/**
 * A site's card: its name, address and client.
 */
class SiteCardViewModel(site: Site) : CardViewModel<Site>(site) {

    val name: String
        get() = item.name.orEmpty()

    /**
     * Refreshes the site's own address string, when needed, before reading it.
     */
    val address: String
        get() = item.apply { refreshAddressStringIfNecessary() }.addressString.orEmpty()

    val clientName: String
        get() = item.getClientFullName().orEmpty()
}
