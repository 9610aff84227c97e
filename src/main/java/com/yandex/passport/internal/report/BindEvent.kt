package com.yandex.passport.internal.report

/**
 * Event "bind" under safe_bouncer_renderer (written from its caller, the bouncer activity's model
 * observer): the screen's renderer was bound to the bouncer model.
 */
internal object BindEvent : Event(SafeBouncerRenderer.instance, "bind")
