/*
 * When invoked, stores the given LinkService record in the cache held by DataManager.
 */
package com.welsanex.user.vm

import com.welsanex.user.db.LinkService
import com.welsanex.user.source.local.DataManager

internal class CacheLinkServiceInfo(private val data: LinkService) {
    suspend operator fun invoke() {
        DataManager.cache.insertLinkServiceInfo(data)
    }
}
