package app.mapper

import app.serial.TaskPostponeRequest
import app.serial.TrayApproverApi
import app.serial.TrayResponseApi
import app.serial.TraySourceApi
import app.serial.TrayTaskPostponeRequest
import tray.domain.ApprovalType
import tray.domain.TrayApprovalGroup
import tray.domain.TrayApprover
import tray.domain.TrayApproverBase
import tray.domain.TrayApproverPersonInfo
import tray.domain.TrayCountApprover
import tray.domain.TrayDomain
import tray.domain.TrayGroupApprover
import tray.domain.TrayIndividualApprover
import tray.domain.TrayServiceDomain
import tray.domain.TraySingleApproval
import unnamed.TrayApproverAction
import unnamed.TrayTaskDomain

object ResponseMapper {
    @JvmStatic
    fun mapApi(api: TrayApproverApi): TrayApprover {
        // Deputy approval is a kind of approval: approved with withDeputies gives
        // APPROVED_BY_DEPUTY, and not approved always gives NOT_APPROVED, whatever withDeputies
        // is.
        val approvalType = if (api.approved) {
            if (api.withDeputies) {
                ApprovalType.APPROVED_BY_DEPUTY
            } else {
                ApprovalType.APPROVED
            }
        } else {
            ApprovalType.NOT_APPROVED
        }
        return TrayApprover(
            TrayApproverPersonInfo(fullName = "", login = api.approver),
            approvalType,
            api.deputies?.map {
                TrayApproverPersonInfo(
                    fullName = it.fullName,
                    login = it.login
                )
            }
        )
    }

    @JvmStatic
    fun mapPage(api: TrayResponseApi?): TrayDomain? {
        // A null response maps to null rather than to an empty tray.
        if (api == null) return null
        val tasks = api.tasks
        // Tasks are grouped by the key of the service they belong to
        val taskGroupedByService = tasks.groupBy { it.typeKey }
        val services = api.sources
        // If two sources share a name, the last one wins.
        val servicesMap: Map<String, TraySourceApi> = services.associateBy { it.name }
        val serviceDomains = ArrayList<TrayServiceDomain>(taskGroupedByService.size)
        taskGroupedByService.forEach { (serviceName, taskSet) ->
            val sourceProperties = servicesMap[serviceName]
            val taskDomains = ArrayList<TrayTaskDomain>(taskSet.size)
            taskSet.forEach { task ->
                taskDomains += TrayTaskDomain(
                    id = task.id,
                    active = task.active,
                    typeKey = task.typeKey,
                    created = task.created,
                    creationDate = task.creationDate,
                    publicationDate = task.deadlineInfo.ru,
                    title = task.creationInfo.ru,
                    actions = task.actions.map {
                        // Matching ignores case. Any unknown action becomes OTHER instead of
                        // failing.
                        when (it.lowercase()) {
                            "approve" -> TrayApproverAction.APPROVE
                            "reject" -> TrayApproverAction.REJECT
                            "postpone" -> TrayApproverAction.POSTPONE
                            "click" -> TrayApproverAction.CLICK
                            else -> TrayApproverAction.OTHER
                        }
                    },
                    titleEn = task.titleEn,
                    deadlineDescriptionRu = task.deadlineInfo.en,
                    creationDescriptionRu = task.creationInfo.en,
                    link = task.link,
                    approvers = task.approvers?.let { approvers ->
                        val mapped = ArrayList<TrayApproverBase>()
                        approvers.groups.forEach {
                            // A group missing either count is dropped from the list instead of
                            // failing.
                            val domain: TrayApproverBase? = if (it.isGroup) {
                                val totalCount = it.totalCount
                                val actualCount = it.actualCount
                                if (totalCount != null && actualCount != null) {
                                    TrayGroupApprover(
                                        approvers = it.approvers.map(::mapApi),
                                        // A single required confirmation counts as a single approval
                                        approvalType = if ((totalCount == 0 || totalCount == 1) && actualCount == 1) {
                                            TraySingleApproval
                                        } else {
                                            TrayCountApprover(total = totalCount, confirmed = actualCount)
                                        },
                                        approved = it.approved
                                    )
                                } else {
                                    null
                                }
                            } else {
                                // Only the first approver is used. An empty list drops the entry.
                                it.approvers.firstOrNull()?.let {
                                    val approver = mapApi(it)
                                    TrayIndividualApprover(
                                        approver = TrayApproverPersonInfo(
                                            fullName = approver.info.fullName,
                                            login = approver.info.login
                                        ),
                                        approved = approver.approvalType != ApprovalType.NOT_APPROVED,
                                        approvalType = approver.approvalType,
                                        deputies = approver.deputies
                                    )
                                }
                            }
                            domain?.also { mapped.add(domain) }
                        }
                        TrayApprovalGroup(
                            approvers = mapped,
                            actions = approvers.hasActions
                        )
                    }
                )
            }
            // A service with no matching source gets empty titles and a null link.
            serviceDomains += TrayServiceDomain(
                titleEn = sourceProperties?.title?.en.orEmpty(),
                titleRu = sourceProperties?.title?.ru.orEmpty(),
                name = serviceName,
                link = sourceProperties?.link,
                tasks = taskDomains
            )
        }
        val linkTarget = api.header
        return TrayDomain(
            source = linkTarget.ru,
            logo = linkTarget.en,
            list = serviceDomains,
            hasTasks = tasks.any { it.active },
        )
    }

    @JvmStatic
    fun mapTasks(tasks: ArrayList<TrayTaskDomain>): TrayTaskPostponeRequest {
        // Keeps the input order and carries only id and typeKey.
        val list = ArrayList<TaskPostponeRequest>(tasks.size)
        tasks.forEach { list.add(TaskPostponeRequest(it.id, it.typeKey)) }
        return TrayTaskPostponeRequest(tasks = list)
    }
}
