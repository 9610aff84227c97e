package slothresults

import android.app.Activity
import android.content.Intent

/**
 * The standalone sloth screen's result as the host reads it (written from its caller,
 * AutoLoginContract case 8): its result code and data. The code's second value is 1 for a code
 * other than OK and CANCELED (the caller's form); 0 for the two named codes is a guess.
 */
data class SlothResult(val code: SlothResultCode, val data: Intent?)

data class SlothResultCode(val code: Int, val value: Int) {
    companion object {
        @JvmField val OK = SlothResultCode(Activity.RESULT_OK, 0)
        @JvmField val CANCELED = SlothResultCode(Activity.RESULT_CANCELED, 0)
    }
}
