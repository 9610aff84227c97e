/*
 * Bundles four kinds of deferred work behind one Callable, where call() switches on type and casts
 * the three untyped fields to what that branch expects. Branch 0 builds a GetGapByIdContinuation
 * from the global component's services, the activity's reporter and a Uri, and branch 1 builds a
 * GimapViewModel. Branch 2 submits a wrapped callable to the executor and returns what submit
 * returns, and any other type reads stored work records for an id. The typed constructor fixes
 * type 1, while the generic one takes any type, so callers must place each value in the field its
 * branch casts, or call() throws ClassCastException.
 */
package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.social.gimap.GimapArgs
import com.yandex.passport.internal.ui.social.gimap.GimapViewModel
import com.yandex.passport.internal.ui.social.gimap.MailGIMAPActivity
import tasks.TaskExecutor
import tasks.TaskRunnable
import v4.TaskCallback
import work.WorkProcessor
import java.util.concurrent.Callable

class FindGapContinuation : Callable<Any?> {
    // Selects which task call() runs
    @JvmField
    val type: Int

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val first: Any?

    constructor(activity: MailGIMAPActivity, args: GimapArgs, component: PassportProcessGlobalComponent) {
        type = 1
        second = activity
        third = args
        first = component
    }

    /**
     * The parameter order differs from the order call() reads the fields: for branch 0, first must
     * be the global component, second the LinksHandlingActivity and third the Uri.
     */
    constructor(first: Any?, second: Any?, third: Any?, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    override fun call(): Any? {
        return when (type) {
            0 -> {
                val globalComponent = first as PassportProcessGlobalComponent
                val activity = second as LinksHandlingActivity
                val currentAccountManager = globalComponent.currentAccountManager
                val accountsRetriever = globalComponent.accountsRetriever
                val reporter = activity.reporter
                val autoLoginUseCase = globalComponent.autoLoginUseCase
                val preferenceStorage = globalComponent.preferenceStorage
                val flagRepository = globalComponent.flagRepository
                val commonParamsProvider = globalComponent.commonParamsProvider
                val uri = third as Uri
                GetGapByIdContinuation(
                    currentAccountManager,
                    accountsRetriever,
                    reporter,
                    uri,
                    autoLoginUseCase,
                    preferenceStorage,
                    flagRepository,
                    commonParamsProvider,
                )
            }

            1 -> {
                val environment = (second as MailGIMAPActivity).properties.accountFilter.environment
                val accountsUpdater = (first as PassportProcessGlobalComponent).accountsUpdater
                GimapViewModel(third as GimapArgs, environment, accountsUpdater)
            }

            2 -> {
                val executor = first as TaskExecutor
                val callback = third as TaskCallback
                val callable = second as Callable<*>
                // The callable and callback go into a TaskRunnable, so the work runs on the
                // executor's threads and not inside this call().
                executor.executorService.submit(TaskRunnable(0, callable, callback))
            }

            else -> {
                // second must be a mutable ArrayList, because the rows listed for the id are
                // appended to the caller's list as a side effect before the lookup of the same id
                // is returned.
                val workDatabase = (first as WorkProcessor).workDatabase
                val dao = workDatabase.y()
                val id = third as String
                val items = dao.listForId(id)
                @Suppress("UNCHECKED_CAST")
                (second as ArrayList<Any?>).addAll(items)
                workDatabase.x().findById(id)
            }
        }
    }
}
