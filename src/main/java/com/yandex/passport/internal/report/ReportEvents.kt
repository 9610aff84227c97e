/*
 * Kotlin singleton report events. Each object's toString, inherited from Event, prefixes its
 * parents' paths with dots. A parentless object reports its name exactly as written.
 */
package com.yandex.passport.internal.report

/**
 * Report events that the reporters name as values (the Java events of this package are reached
 * through their INSTANCE).
 */
object TokenEvent : Event(null, "token")

/**
 * Dots inside a name are kept as written, so this reports as "token.received.started".
 */
object TokenReceivedStarted : Event(TokenEvent, "received.started")

object TokenReceivedSuccess : Event(TokenEvent, "received.success")

object TokenReceivedError : Event(TokenEvent, "received.error")

object MasterTokenDropped : Event(TokenEvent, "master_token.dropped")

object MasterTokenReceivedError : Event(TokenEvent, "master_token.received.error")

object ByMasterTokenSuccess : Event(TokenEvent, "track_by_master_token.success")

object ByMasterTokenError : Event(TokenEvent, "track_by_master_token.error")

object RotationGetNewToken : Event(TokenEvent, "rotation.get_new_token")

/**
 * It has no parent, so it reports as "client_error", the name as given.
 */
object StashSizeChanged : Event(null, "client_error")

object CredentialManagerFailed : Event(null, "credential_manager.failed")

object GenericError : Event(null, "mode_error")

object GetAuthorizationUrlSuccessEvent : Event(null, "authorization_url.success")

object StartedOpenExternalUrlEvent : Event(null, "external_url.opened")

object ActualizeEvent : Event(null, "account_upgrade.actualize")

object UpgradeSkipEvent : Event(null, "account_upgrade.skip")

object AuthFlowEvent : Event(null, "auth_flow")

object BadgesEvent : Event(null, "badges")

object PushSubscriptionEvent : Event(null, "push_subscription")

object ByMasterTokenStarted : Event(TokenEvent, "track_by_master_token.started")

object GetAuthorizationUrlStartedEvent : Event(null, "authorization_url.started")

object GetAuthorizationUrlErrorEvent : Event(null, "authorization_url.error")

/**
 * Its parent is BadgesEvent, so it reports as "badges.load_config_success".
 */
object LoadConfigSuccessEvent : Event(BadgesEvent, "load_config_success")

object OnGetQrLinkErrorEvent : Event(null, "qr_link.error")

object OnInitError : Event(AmDiagnosticEvent.INSTANCE, "on_init_error")

object MasterTokenRevoked : Event(TokenEvent, "master_token.revoked")

object MasterTokenRevokeFailed : Event(TokenEvent, "master_token.revoke_failed")

object PhonishErrorEvent : Event(PhonishEvent.INSTANCE, "error")

/**
 * The nested object is reached as AuthorizationEvent.ByPasswordStarted.
 */
object AuthorizationEvent : Event(null, "authorization") {
    // Its parent is the enclosing object, so it reports as "authorization.by_password.started".
    object ByPasswordStarted : Event(AuthorizationEvent, "by_password.started")
}

/** The backend requests' own result events (under "backend"). */
object BackendReportEvent {
    @JvmField
    val TRANSFORMING_REQUEST = Event(BackendEvent.INSTANCE, "transforming_request")
}

object OpenExternalUrlSuccessEvent : Event(null, "external_url.open.success")

object OpenExternalUrlFailedEvent : Event(null, "external_url.open.failed")
