/*
 * Maps the child records stored for one parent into ChildAccount values on the default dispatcher
 * given to CoroutineUseCase. GetChildrenParams supplies the parent name for the lookup, the filter
 * that gates it, and the environment paired with each stored uid.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.AccountType as ChallengeStatus
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.Uid2 as UidFactory
import com.yandex.passport.internal.ui.bouncer.model.ChildAccount
import com.yandex.passport.common.domain.CoroutineUseCase

/**
 * Получить список детей.
 *
 * Дети читаются из базы по `parent_name`, только если фильтр содержит [ChallengeStatus.CHILDISH];
 * иначе возвращается пустой список.
 */
internal class GetChildrenUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val databaseHelper: DatabaseHelper,
) : CoroutineUseCase<GetChildrenParams, List<ChildAccount>>(coroutineDispatchers.default) {

    /**
     * Both branches end in Result.success, and no failure result is built here.
     */
    override suspend fun execute(parameters: GetChildrenParams): Result<List<ChildAccount>> {
        val children = if (parameters.filter.includes(ChallengeStatus.CHILDISH)) {
                // Stored rows give only a raw uid, so every child gets the parameters'
                // parentEnvironment. Other fields are copied one to one, in query order.
                databaseHelper.childTableOperations.getChildrenChallenges(parentName = parameters.parentName)
                    .map { child ->
                        ChildAccount(
                            uid = UidFactory.create(parameters.parentEnvironment, child.uid),
                            parentName = child.parentName,
                            isChild = child.isChild,
                            hasPlus = child.hasPlus,
                            primaryDisplayName = child.primaryDisplayName,
                            publicName = child.publicName,
                            displayLogin = child.displayLogin,
                            avatarUrl = child.avatarUrl,
                        )
                    }
        } else {
            // An empty result can mean either that the filter lacked CHILDISH or that the parent
            // has no stored children.
            emptyList()
        }
        return Result.success(children)
    }
}
