/*
 * Builds an AuthSdkViewModel only when called. It pulls the event reporter, accounts retriever and
 * updater, client chooser and suggested-language use case from the process-wide component, then
 * combines them with the given properties and argument bundle.
 */
package com.yandex.passport.internal.ui.authsdk

import android.os.Bundle
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import java.util.concurrent.Callable

internal class AuthSdkViewModelCreator(
    private val component: PassportProcessGlobalComponent,
    private val fragment: AuthSdkFragment,
    private val loginUseCase: AuthSdkProperties,
    private val arguments: Bundle
) : Callable<AuthSdkViewModel> {
    override fun call(): AuthSdkViewModel {
        val eventReporter = component.eventReporter
        val accountsRetriever = component.accountsRetriever
        val accountsUpdater = component.accountsUpdater
        val clientChooser = component.clientChooser
        fragment.requireActivity().application
        component.personProfileHelper
        val suggestedLanguageUseCase = component.suggestedLanguageUseCase
        // The argument order must match AuthSdkViewModel's constructor; the field named
        // loginUseCase is the AuthSdkProperties passed in fifth place.
        return AuthSdkViewModel(
            eventReporter,
            accountsRetriever,
            accountsUpdater,
            clientChooser,
            loginUseCase,
            suggestedLanguageUseCase,
            arguments
        )
    }
}
