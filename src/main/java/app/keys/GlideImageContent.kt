/*
 * Supplies a box-scoped composable that draws one fixed drawable resource, clipped to a circle and
 * scaled with imageScale.
 */
package app.keys

import Dc.painterResource
import Fa.ImageState
import O.BoxScope
import Q0.imageScale
import V.CircleShape
import androidx.compose.foundation.layout.g
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import t0.Modifier
import u5.Image
import z0.clip

/**
 * The ImageState argument is never read, so every state draws the same image, with no content
 * description.
 */
val GlideImageContent: @Composable BoxScope.(ImageState) -> Unit = {
    Image(
        painterResource(2131231774),
        null,
        Modifier.clip(CircleShape).g(40.dp),
        contentScale = imageScale
    )
}
