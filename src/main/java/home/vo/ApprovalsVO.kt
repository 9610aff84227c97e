/*
 * Holds one optional approvals item, which is null when there is nothing to show.
 */
package home.vo

data class ApprovalsVO(
    val sign: HomeApprovalsItemVO?,
)
