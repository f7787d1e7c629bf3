/*
 * Applies VIP info to the current user and persists the result through the wallet repository's
 * user DAO.
 */
package com.md.playlet.core.data.repository

import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.database.table.asUserEntity
import app.purchase.UserVipInfoBean

class SaveUserVipInfoAction(
    private val bean: UserVipInfoBean,
    private val repository: WalletRepository,
) {
    suspend operator fun invoke() {
        UserManager.currentUser?.let {
            // With no current user or a different userId, the info is ignored and both memory and
            // database stay unchanged.
            if (bean.userId == it.userId) {
                it.vipType = bean.vipType
                it.vipExpireTime = bean.expireTime
                repository.userDao.upsert(it.asUserEntity())
            }
        }
    }
}
