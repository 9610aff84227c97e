package contexts

import android.content.Context
import android.view.ContextThemeWrapper

/** The view toolkit's themed context: the context itself for theme 0, else wrapped in that theme. */
object ContextUtils {

    @JvmStatic
    fun wrapContext(themeRes: Int, context: Context): Context =
        if (themeRes == 0) context else ContextThemeWrapper(context, themeRes)
}
