package com.yandex.passport.internal.ui.challenge.delete

import commands.Command

data class OpenExternalAuthUrl(val url: String, val isAuthUrlRequired: Boolean) : Command() {
    /**
     * The string reads OpenExternalUrl, not the class name, so logs show that label.
     */
    override fun toString() = "OpenExternalUrl(url=$url, isAuthUrlRequired=$isAuthUrlRequired)"
}
