package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.entities.PersonProfile
import com.yandex.passport.internal.helper.AuthorizationUrlProvider as PersonProfileHelper
import com.yandex.passport.internal.methods.GetPersonProfileMethod
import com.yandex.passport.internal.network.client.ClientResponseParsers
import coroutines.UrlCommand
import exceptions.PassportExceptionConverter
import requests.SmsCodeRequest

/**
 * Loads the person profile of a stored account; failures are wrapped as PassportErrorException.
 */
internal class PersonProfilePerformer(
    private val personProfileHelper: PersonProfileHelper,
    private val exceptionConverter: PassportExceptionConverter,
) : Performer<GetPersonProfileMethod, PersonProfile> {

    override fun perform(request: GetPersonProfileMethod): Result<PersonProfile> = UrlCommand.runCatchingOnMain {
        val uid = request.uidArgument.value
        // The boolean argument is passed on as the preferPhonishForWeb flag of the request.
        val preferPhonishForWeb = request.flagArgument.value

        val accounts = personProfileHelper.accountsRetriever.fetchAccount()
        val account = accounts.getAccountByUid(uid) ?: throw AccountNotFoundException(uid)

        val environment = account.uid.environment
        val client = personProfileHelper.clientChooser.chooseClient(environment)

        // The account's master token is sent as the session id; getNonNullValue is expected to
        // fail when no token is stored.
        val sessionId = account.masterToken.getNonNullValue()
        val personProfileRequest = SmsCodeRequest(sessionId, preferPhonishForWeb)
        return@runCatchingOnMain client.execute(
            client.requester.createRequest(personProfileRequest),
            ClientResponseParsers.PERSON_PROFILE
        )
    }.recoverCatching {
        // A null message becomes an empty string here, unlike the "null" text used for linkage
        // checks.
        throw exceptionConverter.wrapTrackException(it, PassportErrorException(it.message ?: ""))
    }

}
