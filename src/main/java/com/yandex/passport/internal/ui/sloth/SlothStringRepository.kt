/*
 * Maps each SlothString, chosen by a 1-based position, to the Android string resource this module
 * shows for it.
 */
package com.yandex.passport.internal.ui.sloth

import androidx.annotation.StringRes
import com.yandex.passport.R
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.sloth.ui.string.SlothString
import com.yandex.passport.sloth.ui.string.SlothStringProvider

class SlothStringRepository(private val commonErrors: ErrorMapper) : SlothStringProvider {

    @StringRes
    override fun getErrorText(string: Int): Int {
        // Position string reads entries[string - 1], so 1 picks the first entry. A value of 0, or
        // one above the entry count, throws IndexOutOfBoundsException. The when has no else
        // branch, so adding a SlothString entry stops compilation until a resource is mapped for
        // it here.
        return when (SlothString.entries[string - 1]) {
            SlothString.ERROR_DEFAULT -> R.string.passport_webview_unexpected_error_text
            SlothString.ERROR_404 -> R.string.passport_webview_404_error_text
            SlothString.ERROR_CONNECTION_LOST -> R.string.passport_webview_coonection_lost_error_text
            SlothString.WEB_VIEW_BACK -> R.string.passport_webview_back_button_text

            // Generic dialog
            SlothString.DIALOG_TEXT -> R.string.passport_fatal_error_dialog_text
            SlothString.DIALOG_BUTTON -> R.string.passport_fatal_error_dialog_button
            SlothString.DEBUG_INFORMATION -> R.string.passport_debug_information_title
            SlothString.TRY_AGAIN -> R.string.passport_reg_try_again
        }
    }
}

/** The string repository under the name the component's service factory uses. */
typealias SlothStringRepositoryImpl = SlothStringRepository
