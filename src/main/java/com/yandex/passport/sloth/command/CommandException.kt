package com.yandex.passport.sloth.command

/**
 * [Eng] Exception indicated for error response from js
 * [Ru] Ошибка JsCommand. используется, когда нужно вернуть ошибку из js
 *
 * @property methodName - [Eng] name of method in which the error occurred
 *                      [Ru] код метода, в котором произошла ошибка
 * @property requestId - [Eng] request id that caused exception
 *                      [Ru] код запроса, из-за которого произошла ошибка
 * @property error - [Eng] type of error
 *                      [Ru] тип ошибки
 */
public class CommandException(
    public val methodName: String,
    public val requestId: String?,
    public val error: ErrorCodeBase,
) : Exception(error.code)
