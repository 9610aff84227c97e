/*
 * Declares an abstract activity base that adds nothing to PassportActivity.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.ui.PassportActivity

internal abstract class NotificationsBuilderActivity : PassportActivity()
