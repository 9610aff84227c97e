package com.yandex.passport.sloth.command

import com.yandex.passport.sloth.AmEventReporter
import com.yandex.passport.sloth.command.JsCommand.Method
import kotlinx.serialization.SerializationException
import org.json.JSONObject
import reporting.AmEvent

/**
 * The engine's entry for the page's commands: a request from the page is parsed into its command,
 * run by the command's performer, and the reply for the page is returned as JSON text:
 * {"requestId": ..., "result": {...}} on success (no "result" for an empty answer) or
 * {"requestId": ..., "error": code}.
 */
class CommandHandler internal constructor(
    private val parser: CommandParser,
    private val performers: CommandPerformers,
    private val reporter: AmEventReporter,
) {

    /**
     * Takes the request as the page sends it (JSON text). Text that is no request has no request
     * id to answer to: it is reported and gives null.
     */
    suspend fun handle(message: String): String? {
        val request = try {
            parser.json.decodeFromString(JsRequest.serializer(), message)
        } catch (e: SerializationException) {
            reporter.report(AmEvent(4, mapOf("error" to CommandErrorCode.INVALID_MESSAGE.code)))
            return null
        } catch (e: IllegalArgumentException) {
            reporter.report(AmEvent(4, mapOf("error" to CommandErrorCode.INVALID_MESSAGE.code)))
            return null
        }
        return handle(request)
    }

    /**
     * An unknown method answers invalid_message; data that does not decode into the command's
     * type (or is missing where the command needs it) answers bad_types.
     */
    suspend fun handle(request: JsRequest): String {
        reporter.report(AmEvent(6, mapOf("message" to request.message, "requestId" to request.requestId)))
        val result = try {
            val method = Method.entries.firstOrNull { it.name == request.message }
                ?: throw CommandException(request.message, request.requestId, CommandErrorCode.INVALID_MESSAGE)
            val command = try {
                parser.parseCommand(method, request)
            } catch (e: SerializationException) {
                throw CommandException(request.message, request.requestId, CommandErrorCode.BAD_TYPES)
            } catch (e: IllegalArgumentException) {
                throw CommandException(request.message, request.requestId, CommandErrorCode.BAD_TYPES)
            } catch (e: IllegalStateException) {
                throw CommandException(request.message, request.requestId, CommandErrorCode.BAD_TYPES)
            }
            perform(command)
        } catch (e: CommandException) {
            D4.b_2(e.error)
        }
        val reply = JSONObject().put("requestId", request.requestId)
        when (result) {
            is D4.a_2 -> result.value.name?.let { reply.put("result", JSONObject(it)) }
            is D4.b_2 -> reply.put("error", result.value.code)
        }
        reporter.report(AmEvent(7, mapOf("message" to request.message, "requestId" to request.requestId)))
        return reply.toString()
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun perform(command: JsCommand): D4.c_2<CommandResult, ErrorCodeBase> {
        val data = command.data
        return when (command.method) {
            Method.Stub -> (performers.stub as CommandPerformer<Any?>).perform(data)
            Method.Ready -> performers.ready.perform(data as com.yandex.passport.sloth.command.data.ReadyData)
            Method.Close -> performers.close.perform(Unit)
            Method.SendMetrics -> performers.sendMetrics.perform(data as com.yandex.passport.sloth.command.data.SendMetricsData)
            Method.ShowDebugInfo -> performers.showDebugInfo.perform(Unit)
            Method.SocialAuth -> performers.socialAuth.perform(data as com.yandex.passport.sloth.command.data.AddressData)
            Method.ChooseAccount -> performers.chooseAccount.perform(Unit)
            Method.SamlSsoAuth -> performers.samlSsoAuth.perform(data as com.yandex.passport.sloth.command.data.SamlSsoAuthData)
            Method.RequestPhoneNumberHint -> performers.requestPhoneNumberHint.perform(Unit)
            Method.StorePhoneNumber -> performers.storePhoneNumber.perform(data as com.yandex.passport.sloth.command.data.DialogData)
            Method.FinishWithUrl -> performers.finishWithUrl.perform(data as com.yandex.passport.sloth.command.data.FinishWithUrlData)
            Method.DeletedAccountAuth -> performers.deletedAccountAuth.perform(Unit)
            Method.OpenExternalUrl -> performers.openExternalUrl.perform(data as com.yandex.passport.sloth.command.data.OpenExternalUrlData)
            // The rest are served by the host's performers, the first binder that has one.
            else -> {
                val executor = performers.slothPerformConfiguration.binders
                    .firstNotNullOfOrNull { it.getPerformer(command.method) } as CommandExecutor<Any?>?
                    ?: return D4.b_2(CommandErrorCode.INVALID_MESSAGE)
                executor.execute(performers.params, data)
            }
        }
    }
}
