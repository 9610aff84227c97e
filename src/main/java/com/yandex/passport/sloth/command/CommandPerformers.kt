/*
 * Groups the Sloth parameters, the perform configuration and thirteen command performers into one
 * constructor-built holder with no logic of its own. Every property is a read-only val that has no
 * default, so each dependency must be supplied when the holder is built.
 */
package com.yandex.passport.sloth.command

import com.yandex.passport.sloth.command.performers.BooleanEventPerformer
import com.yandex.passport.sloth.command.performers.ClosePerformer
import com.yandex.passport.sloth.command.performers.ContextPerformer
import com.yandex.passport.sloth.command.performers.DataEventPerformer
import com.yandex.passport.sloth.command.performers.LoginPerformer
import com.yandex.passport.sloth.command.performers.PagePerformer
import com.yandex.passport.sloth.command.performers.PayloadEventPerformer
import com.yandex.passport.sloth.command.performers.RedirectPerformer
import com.yandex.passport.sloth.command.performers.ResetPerformer
import com.yandex.passport.sloth.command.performers.ScreenPerformer
import com.yandex.passport.sloth.command.performers.SimpleEventPerformer
import com.yandex.passport.sloth.command.performers.SocialAuthPerformer
import com.yandex.passport.sloth.command.performers.StateMapper
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration

/**
 * The performer property names match entries of JsCommand.Method, such as Stub, Ready, SendMetrics
 * and OpenExternalUrl, which cover thirteen of its thirty methods. The property names, not their
 * declared types, are what line up with those enum entries.
 */
internal class CommandPerformers(
    val params: SlothParams,
    val slothPerformConfiguration: SlothPerformConfiguration,
    val stub: StateMapper,
    val close: ResetPerformer,
    val ready: LoginPerformer,
    val sendMetrics: RedirectPerformer,
    val showDebugInfo: SimpleEventPerformer,
    val socialAuth: SocialAuthPerformer,
    val chooseAccount: ClosePerformer,
    val samlSsoAuth: PagePerformer,
    val requestPhoneNumberHint: ContextPerformer,
    val storePhoneNumber: ScreenPerformer,
    val finishWithUrl: DataEventPerformer,
    val deletedAccountAuth: PayloadEventPerformer,
    val openExternalUrl: BooleanEventPerformer,
)
