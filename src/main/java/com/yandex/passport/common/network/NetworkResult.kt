package com.yandex.passport.common.network

/**
 * What a backend answered: [OkResult] with the decoded body or [ErrorResult] with the decoded
 * error body.
 */
public sealed class NetworkResult
