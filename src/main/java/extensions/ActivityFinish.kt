package extensions

import android.app.Activity
import androidx.activity.result.ActivityResult

/** Sets [result] as the activity's result and finishes it (written from BouncerSlabs, its caller). */
fun Activity.finishWith(result: ActivityResult) {
    setResult(result.resultCode, result.data)
    finish()
}
