/*
 * Runs one repository update for the user fixed at construction, inside whatever coroutine scope
 * invokes it.
 */
package com.welsanex.user.vm

import com.welsanex.user.entity.User

import kotlinx.coroutines.CoroutineScope

//更新用户信息
internal class UpdateUserBlock(private val viewModel: UserInfoViewModel, private val user: User) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.dataRepository.updateUser(user)
    }
}
