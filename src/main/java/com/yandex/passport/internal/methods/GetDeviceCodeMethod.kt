package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Builds the GetDeviceCode request from a Bundle: the environment, the client id and a device-code
 * flag are each read by the same key object that is paired with the value in its argument. The
 * reply is handled by DeviceCodeKind.
 */
class GetDeviceCodeMethod(bundle: Bundle) : MethodRequest(
    id = ApiMethodName.GetDeviceCode,
) {
    val environmentArgument = EnvironmentArgument(ParamFunctions.environment, ParamFunctions.environment.parse(bundle))
    val clientIdArgument = ValueArgument(resultHandler = ExtraKey.clientId, value = ExtraKey.clientId.readString(bundle))
    val flagArgument = FlagArgument(FlagKey.deviceCodeFlag, FlagKey.deviceCodeFlag.parse(bundle))
    override val arguments: List<MethodArgument> = listOf(environmentArgument, clientIdArgument, flagArgument)
    override val resultHandler = DeviceCodeKind
}
