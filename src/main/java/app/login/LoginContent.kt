/*
 * Draws the login screen from a LoginScreenActions object: a full-height column holding the logo,
 * a fixed-size picture, the sign-in and welcome buttons, a footer text and space for the
 * navigation bar, then a dialog whenever the actions report a message. The sign-in button is
 * disabled while isLoggingIn is true, and both buttons call straight back into the actions.
 * Nothing is held here: each recomposition reads the colors, the logging-in flag and the message
 * again.
 */
package app.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.theme.ThemeDefaults
import app.theme.Typography

/**
 * The login screen's content, laid out as the merged UI helpers' login screen of the other version
 * has it (app/ui/support/UiHelpers.loginScreen): logo, picture, the sign-in button, the welcome-page
 * button, the footer, and the view model's message as a dialog while it has one.
 */
@Composable
fun LoginContent(actions: LoginScreenActions) {
    // The theme keeps raw color values, so each use below wraps one in Color(...).
    val colors = ThemeDefaults.localColors.current
    Column(
        Modifier.fillMaxSize().background(Color(colors.surfaces.background)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the logo all the height the other children leave, so on a short screen
        // the logo shrinks first, and ContentScale.Fit keeps its aspect ratio. With a weighted
        // child there is no free height left, so the column's centered arrangement moves nothing.
        Image(
            painterResource(R.drawable.login_logo), null,
            Modifier.weight(1f).align(Alignment.CenterHorizontally).padding(bottom = 16.dp),
            contentScale = ContentScale.Fit,
        )
        // The padding comes after size, so it lies inside the 220 by 80 dp box: the picture is
        // drawn in the top 64 dp instead of the box growing.
        Image(
            painterResource(R.drawable.login_picture), null,
            Modifier.size(220.dp, 80.dp).align(Alignment.CenterHorizontally).padding(bottom = 16.dp),
        )
        // Each button adds its own bottom padding after this, still inside the 64 dp height. The
        // sign-in body is therefore 64 - 12 = 52 dp tall and the welcome body 64 - 16 = 48 dp.
        val buttonModifier = Modifier.fillMaxWidth().height(64.dp).padding(horizontal = 24.dp)
        // While isLoggingIn returns true the button ignores taps, so a second login cannot be
        // started from here.
        Button(
            onClick = actions::onLoginClick,
            modifier = buttonModifier.padding(bottom = 12.dp),
            enabled = !actions.isLoggingIn(),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(colors.paletteTokens.accent)),
        ) {
            // The label is drawn by LoginButtonContent.instance, which receives this button's
            // RowScope.
            LoginButtonContent.instance(this)
        }
        // This button takes no enabled flag, so it stays usable while a login runs.
        Button(
            onClick = actions::openWelcomePage,
            modifier = buttonModifier.padding(bottom = 16.dp),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(colors.surfaces.surface)),
        ) {
            Text(stringResource(R.string.login_welcome_button), color = Color(colors.textColors.primary))
        }
        Text(
            stringResource(R.string.login_footer),
            Modifier.fillMaxWidth().padding(start = 36.dp, end = 36.dp, bottom = 62.dp),
            color = Color(colors.textColors.primary),
            textAlign = TextAlign.Center,
            style = Typography.bodyRegular,
        )
        // Sized to the navigation bar inset, this keeps the footer above the system bar and is
        // zero high where there is no such inset.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
    // Read on every recomposition: the dialog stays composed as long as this returns non-null, and
    // it goes away only when it returns null.
    val message = actions.getScreenState()
    if (message != null) {
        // Dismissing and the button only invoke the message's optional callbacks, so a message
        // without them cannot be closed from the dialog. A message without an icon passes a null
        // icon slot, so no icon space is reserved.
        AlertDialog(
            onDismissRequest = { message.onDismiss?.invoke() },
            confirmButton = {
                TextButton(onClick = { message.actionButton?.invoke() }) { Text(message.actionText.resolve()) }
            },
            icon = message.icon?.let { icon -> { Image(icon.createPainter(), null) } },
            title = { Text(message.title.resolve()) },
            text = { Text(message.message.resolve()) },
        )
    }
}
