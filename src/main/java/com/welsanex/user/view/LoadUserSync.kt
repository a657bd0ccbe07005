package com.welsanex.user.view

import com.welsanex.user.entity.User
import com.welsanex.user.source.local.DataManager

/**
 * Returns DataManager.userSync as is, which may be null.
 */
internal suspend fun loadUserSync(): User? {
    return DataManager.userSync
}
