package switches

import android.content.Context
import androidx.appcompat.widget.SwitchCompat

/** The view toolkit's SwitchCompat, built from a style attribute alone (the factories' SwitchCompat entry). */
open class AppSwitch(context: Context, defStyleAttr: Int) : SwitchCompat(context, null, defStyleAttr)
