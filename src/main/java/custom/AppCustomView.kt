package custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The view toolkit's slot view: a frame that holds one child screen part (the bouncer's root, the
 * account list's logo slot). The view factories build it with (context, null, defStyleAttr).
 */
open class AppCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
