@file:JvmName("c_2")

package K0

import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

// Compose UI's resources look-up under the short name the app's code calls.

/** The resources of the composition's context. */
@OptIn(InternalComposeApi::class)
fun C(composer: Composer): Resources = composer.consume(LocalContext).resources
