package ui.message

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ThemeDefaults

// Содержимое колонки: строка из ресурсов, 16sp, цвет текста из темы
val ColumnTitleContent: @Composable ColumnScope.() -> Unit = {
    val textMessage = LocalContext.current.getString(R.string.settings_no_active_chats)
    val textStyle = TextStyle(
        fontSize = 16.sp,
        color = ThemeDefaults.localColors.current.textColors.primary,
        fontWeight = FontWeight.W500
    )
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = textMessage,
        style = textStyle,
        maxLines = 3
    )
}
