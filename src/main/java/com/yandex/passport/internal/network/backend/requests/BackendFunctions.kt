package com.yandex.passport.internal.network.backend.requests

/**
 * The backend's functions as the module's service factory hands them to the sloth's URL checker
 * (UrlChecker.functions), picked by [id] (the factory passes 7); the checker reads nothing from
 * them yet.
 */
class BackendFunctions(val id: Int)
