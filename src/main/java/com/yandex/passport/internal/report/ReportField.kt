/*
 * Builds one named report parameter: each constructor turns its argument into text and picks a
 * kind number, and the name getter maps that kind to a fixed parameter name, with any number
 * outside 0–28 named "uid_disabled_autologin".
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.util.PassportUtils
import java.security.MessageDigest

/**
 * kind only selects the name; value is already the text that gets reported.
 */
class ReportField private constructor(private val kind: Int, override val value: String) : ReportParam {

    constructor(value: String, kind: Int, marker: Boolean) : this(kind, value)

    /**
     * Kind 25 reports as "throwable" with the full stack trace text.
     */
    constructor(th: Throwable) : this(25, th.stackTraceToString())

    /**
     * Kind 12, "push_permission", with the text "false".
     */
    constructor() : this(12, false.toString())

    /**
     * Kind 6, "login_properties"; a null argument reports the text "null".
     */
    constructor(loginProperties: LoginProperties?) : this(
        6,
        loginProperties?.let {
            // The compact form of the bouncer's strings: most of the contents stay out.
            "LoginProperties(filter=${it.filter},isAdditionOnlyRequired=${it.isAdditionOnlyRequired}, " +
                "isRegistrationOnlyRequired=${it.isRegistrationOnlyRequired}, source=${it.source}," +
                "webAmProperties=${it.webAmProperties}, setAsCurrent=${it.setAsCurrent}, ...)"
        } ?: "null"
    )

    /**
     * Every kind reports the plain number.
     */
    constructor(value: Int, kind: Int) : this(
        kind,
        when (kind) {
            5 -> value.toString()
            14 -> value.toString()
            16 -> value.toString()
            20 -> value.toString()
            else -> value.toString()
        }
    )

    constructor(value: Long, kind: Int) : this(kind, value.toString())

    /**
     * Kind 2, "keys": elements joined with ", ", so setOf("a", "b") gives "a, b".
     */
    constructor(value: Set<*>) : this(2, value.joinToString())

    constructor(value: List<*>) : this(2, value.joinToString())

    constructor(value: Boolean, kind: Int) : this(kind, value.toString())

    /**
     * Null handling depends on the kind: 9, 18 and 27 report "null", while 13, 17, 26 and every
     * other kind throw a NullPointerException on null.
     */
    constructor(value: String?, kind: Int) : this(
        kind,
        when (kind) {
            // Kind 9, "mask_new_master_token", passes the value through PassportUtils.maskHalf.
            9 -> if (value != null) PassportUtils.maskHalf(value).toString() else "null"
            13 -> value!!
            17 -> value!!
            18 -> value ?: "null"
            26 -> value!!
            // Hex encoded SHA-256 of the track id
            27 -> value?.let {
                // Each of the 32 digest bytes becomes two lowercase hex digits, so the result is
                // always 64 characters.
                MessageDigest.getInstance("SHA-256")
                    .digest(it.toByteArray())
                    .joinToString("") { byte -> "%02x".format(byte) }
            } ?: "null"
            else -> PassportUtils.maskHalf(value!!).toString()
        }
    )

    /**
     * Kinds 0–28 each have a fixed name; any other number, negative ones included, falls to
     * "uid_disabled_autologin".
     */
    override val name: String
        get() = when (kind) {
            0 -> "is_webauthn_available"
            1 -> "is_web_view_closed"
            2 -> "keys"
            3 -> "language"
            4 -> "link_mode"
            5 -> "login_action"
            6 -> "login_properties"
            7 -> "mark_plus_users"
            8 -> "mask_master_token"
            9 -> "mask_new_master_token"
            10 -> "method"
            11 -> "notification_message"
            12 -> "push_permission"
            13 -> "reason"
            14 -> "request_code"
            15 -> "request_id"
            16 -> "result_code"
            17 -> "sender"
            18 -> "session_hash"
            19 -> "show_close_button"
            20 -> "size"
            21 -> "speed"
            22 -> "subtype"
            23 -> "success"
            24 -> "support_webauthn"
            25 -> "throwable"
            26 -> "state"
            27 -> "track_id"
            28 -> "type"
            else -> "uid_disabled_autologin"
        }

    override val isEnabled get() = true
}
