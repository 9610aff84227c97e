package com.yandex.passport.internal.ui.sloth.almevo

import com.yandex.passport.sloth.SlothEffect
import com.yandex.passport.sloth.data.SlothParams

/** A command the web card's session asked of the screen, with the params the session was started with. */
internal data class SessionAction(val params: SlothParams, val effect: SlothEffect)
