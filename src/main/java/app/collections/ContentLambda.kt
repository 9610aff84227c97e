package app.collections

import androidx.compose.runtime.Composable

/** The content of a compose destination (ActionBase kind 9's data), as ComposeScreen renders it. */
typealias ContentLambda = @Composable () -> Unit
