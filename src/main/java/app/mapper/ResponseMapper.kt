/*
 * Converts the tray API response into domain models, and turns domain tasks back into a view
 * request. mapPage groups tasks by source slug, looks up each group's source by the same slug,
 * converts every task's action strings and approval groups, and calls mapApi for each approver.
 * mapTasks reduces each task to its id and source slug.
 */
package app.mapper

import app.serial.TaskPostponeRequest
import app.serial.TrayApproverApi
import app.serial.TrayResponseApi
import app.serial.TraySourceApi
import app.serial.TaskViewRequest
import tray.domain.ApprovalType
import tray.domain.TrayApproval
import tray.domain.TrayApprover
import tray.domain.TrayApprovalState
import tray.domain.TrayApproverPersonInfo
import tray.domain.TrayCountApprover
import tray.domain.TrayDomain
import tray.domain.TrayGroupApprover
import tray.domain.Individual
import tray.domain.TrayServiceDomain
import tray.domain.TraySingleApproval
import unnamed.TrayTaskAction
import unnamed.TrayTaskDomain

object ResponseMapper {
    /**
     * The approval type comes from two flags: approved with deputies gives APPROVED_BY_DEPUTY,
     * approved without gives APPROVED, and not approved gives NOT_APPROVED whatever the deputies
     * flag says.
     */
    @JvmStatic
    fun mapApi(api: TrayApproverApi): TrayApprover {
        val approvalType = if (api.isApproved) {
            if (api.isWithDeputies) {
                ApprovalType.APPROVED_BY_DEPUTY
            } else {
                ApprovalType.APPROVED
            }
        } else {
            ApprovalType.NOT_APPROVED
        }
        // Only the approver's login is taken from the response; the full name is not filled from
        // it.
        return TrayApprover(
            TrayApproverPersonInfo(fullName = "", login = api.approver),
            approvalType,
            api.deputies?.mapTo(ArrayList()) {
                TrayApproverPersonInfo(
                    fullName = it.fullName,
                    login = it.login
                )
            }
        )
    }

    /**
     * A null response gives null. Services appear in the order their slug first occurs among the
     * tasks, and a source with no tasks yields no service.
     */
    @JvmStatic
    fun mapPage(api: TrayResponseApi?): TrayDomain? {
        if (api == null) return null
        val tasks = api.tasks
        // Tasks are grouped by the key of the service they belong to
        val taskGroupedByService = tasks.groupBy { it.sourceSlug }
        val services = api.sources
        // If two sources share a slug, the later one wins the lookup.
        val servicesMap: Map<String, TraySourceApi> = services.associateBy { it.slug }
        val serviceDomains = ArrayList<TrayServiceDomain>(taskGroupedByService.size)
        taskGroupedByService.forEach { (serviceName, taskSet) ->
            val sourceProperties = servicesMap[serviceName]
            val taskDomains = ArrayList<TrayTaskDomain>(taskSet.size)
            taskSet.forEach { task ->
                taskDomains += TrayTaskDomain(
                    id = task.id,
                    isNew = task.isNew,
                    sourceSlug = task.sourceSlug,
                    deadline = task.deadline,
                    createdAt = task.createdAt,
                    titleRu = task.title.ru,
                    descriptionRu = task.description.ru,
                    ctaTypes = task.ctaTypes.map {
                        // Matching ignores case, so "Approve" maps to APPROVE; an unknown string
                        // such as "share" maps to OTHER.
                        when (it.lowercase()) {
                            "approve" -> TrayTaskAction.APPROVE
                            "reject" -> TrayTaskAction.REJECT
                            "postpone" -> TrayTaskAction.POSTPONE
                            "click" -> TrayTaskAction.CLICK
                            else -> TrayTaskAction.OTHER
                        }
                    },
                    titleEn = task.title.en,
                    descriptionEn = task.description.en,
                    link = task.link,
                    tracker = task.tracker,
                    approval = task.approval?.let { approvers ->
                        val mapped = ArrayList<TrayApprovalState>()
                        approvers.groups.forEach {
                            // A group entry needs both counts; if either is null the entry is
                            // dropped.
                            val domain: TrayApprovalState? = if (it.isGroup) {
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
                                // A non-group entry uses only its first approver; with no
                                // approvers it maps to null and is dropped.
                                it.approvers.firstOrNull()?.let {
                                    val approver = mapApi(it)
                                    Individual(
                                        info = TrayApproverPersonInfo(
                                            fullName = approver.info.fullName,
                                            login = approver.info.login
                                        ),
                                        isApproved = approver.approvalType != ApprovalType.NOT_APPROVED,
                                        approvalType = approver.approvalType,
                                        deputies = approver.deputies
                                    )
                                }
                            }
                            // Only non-null entries are kept, in the order of the groups.
                            domain?.also { mapped.add(domain) }
                        }
                        TrayApproval(
                            approvers = mapped,
                            hasActions = approvers.hasActions
                        )
                    }
                )
            }
            serviceDomains += TrayServiceDomain(
                titleEn = sourceProperties?.name?.en.orEmpty(),
                titleRu = sourceProperties?.name?.ru.orEmpty(),
                sourceSlug = serviceName,
                link = sourceProperties?.link,
                tasks = taskDomains
            )
        }
        val linkTarget = api.header
        return TrayDomain(
            widgetNameRu = linkTarget.ru,
            widgetNameEn = linkTarget.en,
            isNew = tasks.any { it.isNew },
            services = serviceDomains,
        )
    }

    /**
     * Keeps the order of the tasks and builds one request per task.
     */
    @JvmStatic
    fun mapTasks(tasks: ArrayList<TrayTaskDomain>): TaskViewRequest {
        val list = ArrayList<TaskPostponeRequest>(tasks.size)
        tasks.forEach { list.add(TaskPostponeRequest(it.id, it.sourceSlug)) }
        return TaskViewRequest(tasks = list)
    }
}
