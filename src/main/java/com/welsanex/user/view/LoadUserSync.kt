package com.welsanex.user.view

import com.welsanex.user.entity.User
import com.welsanex.user.source.local.DataManager

/**
 * Returns DataManager.getUserSync() as is, which may be null (MineFragment's feedback page reads it).
 */
internal suspend fun loadFeedUser(): User? {
    return DataManager.getUserSync()
}
