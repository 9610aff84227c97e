/*
 * Shows an onboarding one page at a time and keeps the current page index in remembered state. The
 * index starts at 0 and resets when a different onboarding object arrives. Each page reached is
 * reported through onScreenShowed. A tap anywhere on a page calls onNext and moves on, until the
 * last page is reached. Pages flagged for it get a close mark that calls onCloseButtonClick.
 * OnboardingPage stacks three layers in one Box: the image, a text column placed by the page's
 * styles, and the buttons pinned to the bottom over the text.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.LocalColors
import app.theme.Typography
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import onboarding.serializer.ItemStyle
import onboarding.serializer.PageLoadAction
import onboarding.serializer.TextSize
import onboarding2.OnboardingScreenVO
import onboarding2.OnboardingVO

/**
 * The onboarding over the main screen, its pages in order from the first: each page shown is
 * reported (onScreenShowed with its place), a tap on the page goes on to the next one (onNext), the
 * close mark of a page that has one closes the onboarding. The first commit's pager around its card
 * (progress, swipes, holds) exists nowhere: the tap to go on is a guess.
 */
@Composable
fun OnboardingContent(onboarding: OnboardingVO) {
    // The remember call is keyed on the onboarding object, so a new object restarts at the first
    // page. Because this is remember and not rememberSaveable, the index is not kept across
    // activity recreation.
    var index by remember(onboarding) { mutableIntStateOf(0) }
    // An empty screens list, or an index past the end, returns before the effect, so nothing is
    // drawn and nothing is reported.
    val screen = onboarding.screens.getOrNull(index) ?: return
    // The effect is keyed on the index, so it fires once per page reached, not on every
    // recomposition.
    LaunchedEffect(onboarding, index) { onboarding.onScreenShowed(index) }
    Box(
        Modifier.fillMaxSize().background(screen.styles.backgroundColor).clickable {
            // With three screens, taps at index 0 and index 1 move forward, and a tap at index 2
            // does nothing. onNext receives the index of the page being left, before the
            // increment.
            if (index < onboarding.screens.size - 1) {
                onboarding.onNext(index)
                index++
            }
        }
    ) {
        OnboardingPage(screen)
        // The close mark is drawn after the page, so it sits on top. Its own clickable takes the
        // tap, so closing does not also advance the page.
        if (screen.needsCloseButton) {
            Text(
                "✕",
                Modifier.align(Alignment.TopEnd).systemBarsPadding().padding(16.dp)
                    .clickable { onboarding.onCloseButtonClick(onboarding.id, index, screen.externalValue) },
                color = screen.styles.textColor,
                style = Typography.titleMedium,
            )
        }
    }
}

/**
 * One page as the first commit's card (app/pager/ItemCardContent, which stays out) draws it: the
 * image (the served one, else the local one), the texts placed as the page's styles say, then its
 * buttons, each handing its action type and value to onActionButtonClick.
 */
@Composable
private fun OnboardingPage(item: OnboardingScreenVO) {
    // The image is read once into a local, so the null check and the loader lambda see the same
    // value.
    val image = item.image
    if (image != null) {
        GlideImage(
            imageModel = { image },
            modifier = Modifier.fillMaxSize(),
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
        )
    } else {
        // The local image is used only when there is no served image. With neither, only the
        // background colour shows.
        item.localImage?.let {
            Image(painterResource(it), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
    }

    val styles = item.styles
    // This when has no else branch, so it must cover every TextSize entry. The column's
    // horizontalAlignment below maps the same three cases.
    val textAlign = when (styles.textHorizAlign) {
        TextSize.LEFT -> TextAlign.Start
        TextSize.CENTER -> TextAlign.Center
        TextSize.RIGHT -> TextAlign.End
    }
    // The top padding is 74dp only for TOP-aligned text and 0 otherwise. The bottom padding is
    // 40dp for a FULL_HEIGHT image and 16dp otherwise. For example, TOP text over a FULL_HEIGHT
    // image gets 74dp above and 40dp below.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .padding(
                start = 24.dp,
                top = if (styles.textVerticalAlign == onboarding.serializer.Alignment.TOP) 74.dp else 0.dp,
                end = 24.dp,
                bottom = if (styles.imagePosition == PageLoadAction.FULL_HEIGHT) 40.dp else 16.dp,
            ),
        verticalArrangement = when (styles.textVerticalAlign) {
            onboarding.serializer.Alignment.TOP -> Arrangement.Top
            onboarding.serializer.Alignment.BOTTOM -> Arrangement.Bottom
            onboarding.serializer.Alignment.CENTER -> Arrangement.Center
        },
        horizontalAlignment = when (styles.textHorizAlign) {
            TextSize.LEFT -> Alignment.Start
            TextSize.CENTER -> Alignment.CenterHorizontally
            TextSize.RIGHT -> Alignment.End
        },
    ) {
        // The description is drawn first, in headline style, and is skipped when it is null or its
        // text is empty. The title follows it, limited to three lines.
        item.description?.provideText()?.takeIf { it.isNotEmpty() }?.let {
            Text(it, Modifier.padding(bottom = 8.dp), color = styles.textColor, textAlign = textAlign,
                overflow = TextOverflow.Ellipsis, style = Typography.headlineMedium)
        }
        item.title?.let {
            Text(it.provideText(), color = styles.textColor, textAlign = textAlign,
                overflow = TextOverflow.Ellipsis, maxLines = 3, style = Typography.subtitleMedium)
        }
        // How many lines of the extra value are shown comes from the page's styles; longer text
        // ends with an ellipsis.
        item.externalValue?.let {
            Text(it, Modifier.padding(top = 8.dp), color = styles.textColor, textAlign = textAlign,
                overflow = TextOverflow.Ellipsis, maxLines = styles.extraValueLineClamp, style = Typography.bodyRegular)
        }
    }

    // The buttons sit in their own full-size Box aligned to the bottom centre, so they overlay the
    // text column instead of following it. navigationBarsPadding keeps them above the navigation
    // bar.
    if (item.buttons.isNotEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Column(
                modifier = Modifier.navigationBarsPadding().fillMaxWidth().padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val colors = LocalColors.current
                // Buttons stack from top to bottom in list order. Each one takes its own tap, so
                // pressing a button never advances the page.
                item.buttons.forEach { button ->
                    Button(
                        onClick = { item.onActionButtonClick(button.actionType, button.actionValue) },
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = when (button.type) {
                                ItemStyle.PRIMARY -> colors.accentColors.primary
                                ItemStyle.SECONDARY -> colors.fillColors.secondary
                                ItemStyle.TEXT -> Color.Transparent
                            }
                        ),
                    ) {
                        Text(
                            button.title.provideText(),
                            color = if (button.type == ItemStyle.TEXT) styles.textColor else colors.textColors.primary,
                            style = Typography.bodyMedium,
                        )
                    }
                }
            }
        }
    }
}
