/*
 * Draws promo cards in Compose. PromoCard builds a fixed 288 by 144 dp ConstraintLayout shell and
 * picks its color scheme and fill. It places the optional remote image at the bottom end, then
 * hands the layout scope, that image's reference and the chosen scheme to a content lambda.
 * PromoToggleSection, PromoActionItem and PromoImageItem each call it with their own content. The
 * toggle section switches between a status view and a plain message depending on the source's
 * error flag.
 */
package app.promo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.R
import app.theme.ColorScheme
import app.theme.ThemeDefaults
import app.theme.Typography
import app.theme.lightScheme
import app.ui.compose.StatusIndicator
import app.ui.compose2.RemoteImage
import app.ui.modifier.clickableIfNotNull

/**
 * Card height in dp, held as a plain Float so it can be doubled for the width: 144 gives a 288 by
 * 144 dp card.
 */
internal const val cardSize: Float = 144.0f

/**
 * Corner radius of the card's rounded background.
 */
val cardSpacing = 20.dp

@Composable
fun PromoToggleSection(source: PromoSource, data: PromoStatus) {

    // The card is only shown while the source is visible.
    if (source.isVisible.value) {
        // Always passes isSelected true, so this card takes the surface fill; isEnabled mirrors
        // the error flag.
        PromoCard(
            container = data,
            isEnabled = source.showError.value,
            isSelected = true
        ) { imageRef, tokens ->
            val (statusRef, errorRef, messageRef, pictureRef) = createRefs()
            // Error state shows a centered status indicator with a red message 5 dp below it, and
            // a fixed 80 dp picture over the area of the card's remote image.
            if (source.showError.value) {
                StatusIndicator(
                    Modifier.constrainAs(statusRef) {
                        centerTo(parent)
                    }
                )
                Text(
                    text = stringResource(R.string.promo_status_message),
                    modifier = Modifier.constrainAs(errorRef) {
                        centerHorizontallyTo(statusRef)
                        top.linkTo(statusRef.bottom, margin = 5.dp)
                        start.linkTo(statusRef.start)
                        end.linkTo(statusRef.end)
                    },
                    color = Color(0xFFEB4747),
                    style = Typography.bodySmall
                )
                Image(
                    painter = painterResource(R.drawable.promo_status_image),
                    contentDescription = null,
                    modifier = Modifier
                        .size(80.dp)
                        .constrainAs(pictureRef) {
                            // Linking all four sides to imageRef centers the picture on the remote
                            // image, which sits at the card's bottom end.
                            top.linkTo(imageRef.top)
                            bottom.linkTo(imageRef.bottom)
                            start.linkTo(imageRef.start)
                            end.linkTo(imageRef.end)
                        }
                )
            } else {
                // Without an error, only the source's message is shown, centered in the card.
                Text(
                    text = source.message.value,
                    modifier = Modifier.constrainAs(messageRef) {
                        centerTo(parent)
                    },
                    color = ThemeDefaults.colors.textColors.secondary,
                    style = Typography.labelSmall
                )
            }
        }
    }
}

@Composable
fun PromoActionItem(data: PromoAction) {
    // Uses the default flags, so the card is unselected and takes the primary fill.
    PromoCard(container = data) { _, tokens ->
        val boxRef = createRef()
        // The rounded box sits at the bottom center of the card, and long action text is
        // ellipsized.
        Box(
            modifier = Modifier
                .background(ThemeDefaults.colors.backgroundColors.primary, RoundedCornerShape(10.dp))
                .constrainAs(boxRef) {
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                }
        ) {
            Text(
                text = data.action,
                modifier = Modifier.padding(horizontal = 10.dp),
                color = ThemeDefaults.colors.textColors.primary,
                overflow = TextOverflow.Ellipsis,
                style = Typography.bodyLarge
            )
        }
    }
}

/**
 * Shared card shell for the items in this file. Content is drawn after the image, so it lies on
 * top where the two overlap.
 */
@Composable
fun PromoCard(
    container: SessionInfo,
    isEnabled: Boolean = false,
    isSelected: Boolean = false,
    content: @Composable ConstraintLayoutScope.(imageRef: ConstrainedLayoutReference, tokens: ColorScheme) -> Unit
) {

    val type = container.backgroundImage
    // A non-null backgroundImage switches to lightScheme for both the fill and the tokens passed
    // to content. Otherwise the current theme colors apply.
    val colors = if (type != null) {
        lightScheme
    } else {
        ThemeDefaults.colors
    }

    // Selected cards use the surface color, and all others the primary background color.
    val type2 = if (isSelected) {
        colors.backgroundColors.surface
    } else {
        colors.backgroundColors.primary
    }

    // Size is set before clickable and background, so the click area and the rounded fill both
    // span the whole 288 by 144 dp card.
    ConstraintLayout(
        modifier = Modifier
            .width((cardSize * 2).dp)
            .height(cardSize.dp)
            .clickableIfNotNull(container.onClick)
            .background(type2, RoundedCornerShape(cardSpacing))
    ) {
        // The reference is created even when there is no image, so content always receives one.
        val imageRef = createRef()
        container.image?.let { image ->
            RemoteImage(
                image,
                Modifier.constrainAs(imageRef) {
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
            )
        }
        // The second argument is the scheme chosen above, which is not always the theme colors.
        content(imageRef, colors)
    }
}

@Composable
fun PromoImageItem(data: PromoInfo) {
    // Places a small circular 16 dp icon at the top start, with its label centered beneath it, 5
    // dp below.
    PromoCard(container = data) { _, tokens ->
        val (iconRef, labelRef) = createRefs()
        RemoteImage(
            data.icon,
            Modifier
                .constrainAs(iconRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .clip(CircleShape)
                .size(16.dp)
        )
        Text(
            text = data.label,
            modifier = Modifier.constrainAs(labelRef) {
                centerHorizontallyTo(iconRef)
                top.linkTo(iconRef.bottom, margin = 5.dp)
            },
            color = ThemeDefaults.colors.textColors.primary,
            style = Typography.bodyMedium
        )
    }
}
