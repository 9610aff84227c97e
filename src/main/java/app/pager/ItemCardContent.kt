/*
 * Draws one onboarding page: a full-size background, a column of description, title and extra text
 * laid out from the screen's styles, and either a placeholder image or the action buttons at the
 * bottom. It sets visibleState and invokes contentHost before emitting anything, on every
 * composition. Button clicks go through remembered OnboardingButtonRow instances, and
 * ActionSwitchLambda with kind 0 draws each button's inner content. The style parameter is used
 * only as the alpha of the button column.
 */
package app.pager

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.styleables.ContentSlot
import app.theme.LocalColorScheme
import app.theme.Typography
import app.theme.fontFamilyBold
import app.ui.modifier.layoutTag
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import onboarding.serializer.ImagePosition
import onboarding.serializer.ItemStyle
import onboarding.serializer.TextHorizAlign
import onboarding.serializer.TextSize
import onboarding.serializer.TextVerticalAlign
import onboarding2.OnboardingScreen

@Composable
fun ItemCardContent(
    item: OnboardingScreen,
    contentHost: ContentSlot,
    visibleState: MutableState<Unit?>,
    showButtons: Boolean,
    index: Int,
    count: Int,
    style: Float,
) {
    // This is set to Unit on every composition, so after the first one the state is non-null for
    // any reader.
    visibleState.value = Unit
    contentHost.invoke()

    // === 背景图 ===
    val backgroundImageUrl = item.backgroundImageUrl
    // A URL takes precedence: backgroundImageRes is read only when backgroundImageUrl is null, and
    // with neither set no background is drawn.
    if (backgroundImageUrl != null) {
        // GlideImage takes a model provider. Remembering it per item keeps the same lambda across
        // recompositions, and it rereads the URL from item each time it is called.
        val imageModel = remember(item) { { item.backgroundImageUrl } }
        GlideImage(
            imageModel = imageModel,
            modifier = Modifier.fillMaxSize().layoutTag("backgroundImage"),
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
        )
    } else {
        val backgroundImageRes = item.backgroundImageRes
        if (backgroundImageRes != null) {
            Image(
                painter = painterResource(backgroundImageRes),
                contentDescription = null,
                modifier = Modifier.layoutId("backgroundImage").fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
    }

    val styles = item.styles
    val textVAlign = styles.textVerticalAlign
    // Text aligned to TOP gets 74dp of top padding below the system bars; CENTER and BOTTOM get
    // none.
    val hasYOffset = textVAlign == TextVerticalAlign.TOP
    val vertOffset = if (hasYOffset) 74.0f else 0.0f
    val horizMargin = 24.0f
    // textWidth is used as the column's bottom padding: 40dp when the image sits above the text,
    // 16dp when it sits below. For example, TOP with ABOVE_TEXT gives padding start 24, top 74,
    // end 24, bottom 40.
    val textWidth = when (styles.imagePosition) {
        ImagePosition.ABOVE_TEXT -> 40.0f
        ImagePosition.BELOW_TEXT -> 16.0f
    }
    // The same horizontal setting drives the column's child alignment here and each Text's
    // textAlign below, so short lines and wrapped lines line up the same way.
    val textAlign = when (styles.textHorizAlign) {
        TextHorizAlign.LEFT -> Alignment.Start
        TextHorizAlign.CENTER -> Alignment.CenterHorizontally
        TextHorizAlign.RIGHT -> Alignment.End
    }
    val verticalArrangement = when (textVAlign) {
        TextVerticalAlign.TOP -> Arrangement.Top
        TextVerticalAlign.BOTTOM -> Arrangement.Bottom
        TextVerticalAlign.CENTER -> Arrangement.Center
    }

    Column(
        modifier = Modifier
            .systemBarsPadding()
            .padding(start = horizMargin.dp, top = vertOffset.dp, end = horizMargin.dp, bottom = textWidth.dp)
            .layoutTag("content"),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = textAlign,
    ) {
        // === 描述 ===
        val desc = item.description
        // A null or empty description is skipped entirely, so no 8dp gap is left. Otherwise its
        // line count is capped by descriptionMaxLines, with an ellipsis at the end.
        if (desc != null && desc.isNotEmpty()) {
            Text(
                text = desc,
                modifier = Modifier.padding(bottom = 8.dp),
                color = styles.textColor,
                fontSize = when (styles.descriptionSize) {
                    TextSize.LARGE -> 18.sp * 4
                    TextSize.MEDIUM -> 28.sp
                },
                fontFamily = fontFamilyBold,
                textAlign = when (styles.textHorizAlign) {
                    TextHorizAlign.LEFT -> TextAlign.Start
                    TextHorizAlign.CENTER -> TextAlign.Center
                    TextHorizAlign.RIGHT -> TextAlign.End
                },
                lineHeight = 16.sp * 2,
                overflow = TextOverflow.Ellipsis,
                maxLines = styles.descriptionMaxLines,
            )
        }

        // === 标题 ===
        val title = item.title
        // The title comes after the description in the column. Its text comes from provideText,
        // and it is limited to three ellipsized lines.
        if (title != null) {
            val text = title.provideText()
            Text(
                text = text,
                color = styles.textColor,
                textAlign = when (styles.textHorizAlign) {
                    TextHorizAlign.LEFT -> TextAlign.Start
                    TextHorizAlign.CENTER -> TextAlign.Center
                    TextHorizAlign.RIGHT -> TextAlign.End
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = Typography.subtitle,
            )
        }

        // === 内容（文本类型） ===
        val externalValue = item.externalValue
        // externalValue is an optional third block, set off by 8dp top padding and capped at four
        // ellipsized lines.
        if (externalValue != null) {
            val text = externalValue.provideText()
            Text(
                text = text,
                modifier = Modifier.padding(top = 8.dp),
                color = styles.textColor,
                textAlign = when (styles.textHorizAlign) {
                    TextHorizAlign.LEFT -> TextAlign.Start
                    TextHorizAlign.CENTER -> TextAlign.Center
                    TextHorizAlign.RIGHT -> TextAlign.End
                },
                lineHeight = 22.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = Typography.body,
            )
        }
    }

    // === 按钮占位图 ===
    if (showButtons) {
        // When showButtons is true, a 48dp row holding a fixed 96dp image takes the place of the
        // buttons. The real buttons below are drawn only when it is false, so the two never appear
        // together.
        Box(
            modifier = Modifier.layoutId("buttons").fillMaxWidth().height(48.dp),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(2131231854),
                contentDescription = null,
                modifier = Modifier.size(96.dp),
            )
        }
    }

    // === 按钮 ===
    if (item.buttons.isNotEmpty() && !showButtons) {
        // This column is drawn only when at least one button exists. navigationBarsPadding keeps
        // it above the navigation bar, and graphicsLayer applies style as alpha, so a value of 0
        // hides the buttons while they still take up layout space.
        Column(
            modifier = Modifier
                .navigationBarsPadding()
                .graphicsLayer(alpha = style)
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .layoutTag("buttons"),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            var i = 0
            while (i < item.buttons.size) {
                val button = item.buttons[i]
                // Each style's container colour pairs with the content tint in ActionSwitchLambda.
                // PRIMARY uses accent with onAccent text, SECONDARY a secondary surface with
                // primary text, and TEXT is transparent with the screen's text colour.
                val containerColor = when (button.style) {
                    ItemStyle.PRIMARY -> LocalColorScheme.current.accent.primary
                    ItemStyle.SECONDARY -> LocalColorScheme.current.surface.secondary
                    ItemStyle.TEXT -> Color.Transparent
                }
                // The click handler is remembered per item, button, index and count, so
                // recomposition reuses it. The page's index and count are passed as position and
                // total, not the loop counter i.
                Button(
                    onClick = remember(item, button, index, count) { OnboardingButtonRow(item, button, index, count) },
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = containerColor),
                ) {
                    // this is the Button's RowScope, passed through to ActionSwitchLambda, and
                    // kind 0 selects its onboarding-button branch.
                    ActionSwitchLambda(0, button, item).Content(this)
                }
                i++
            }
        }
    }
}
