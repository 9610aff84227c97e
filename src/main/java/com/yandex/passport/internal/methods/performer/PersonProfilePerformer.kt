/*
 * Loads the person profile of a stored account. The account is found by uid through the helper's
 * accounts retriever, and the config is picked for that account's environment. An authorized GET
 * is then sent, and its response is parsed with PERSON_PROFILE. Failures are converted with a
 * PassportErrorException fallback.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.entities.PersonProfile
import com.yandex.passport.internal.helper.AuthorizationUrlProvider as PersonProfileHelper
import com.yandex.passport.internal.methods.GetPersonProfileMethod
import com.yandex.passport.internal.network.client.ClientResponseParsers
import coroutines.UrlCommand
import exceptions.PassportExceptionConverter

internal class PersonProfilePerformer(
    private val personProfileHelper: PersonProfileHelper,
    private val exceptionConverter: PassportExceptionConverter,
) : Performer<GetPersonProfileMethod, PersonProfile> {

    override fun perform(request: GetPersonProfileMethod): Result<PersonProfile> = UrlCommand.runCatchingOnMain {
        val uid = request.uidArgument.value
        val preferPhonishForWeb = request.flagArgument.value

        // Both the account list and the client chooser come from the helper, so it must expose
        // both.
        val accounts = personProfileHelper.accountsRetriever.fetchAccount()
        val account = accounts.getAccountByUid(uid) ?: throw AccountNotFoundException(uid)

        val environment = account.uid.environment
        val config = personProfileHelper.clientChooser.getConfig(environment)

        // The account's master token authorizes the profile request; getNonNullValue is expected
        // to fail when no token is stored.
        val masterToken = account.masterToken.getNonNullValue()
        return@runCatchingOnMain config.executeRequest(
            config.requestCreator.get {
                // The request goes to the account person bundle path. The master token is sent as
                // an OAuth consumer header.
                it.setPath("/1/bundle/account/person/")
                it.addHeader("Ya-Consumer-Authorization", "OAuth $masterToken")
                // The Boolean flag is sent as the text "true" or "false".
                it.addQueryParameter("need_display_name_variants", preferPhonishForWeb.toString())
            },
            ClientResponseParsers.PERSON_PROFILE
        )
    }.recoverCatching {
        // A failure with no message gives a fallback exception with an empty message.
        throw exceptionConverter.wrapTrackException(it, PassportErrorException(it.message ?: ""))
    }

}
