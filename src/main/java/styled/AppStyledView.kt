package styled

import android.content.Context
import android.view.View

/** The view toolkit's plain view built from a style attribute alone (context, defStyleAttr). */
open class AppStyledView(context: Context, defStyleAttr: Int) : View(context, null, defStyleAttr)
