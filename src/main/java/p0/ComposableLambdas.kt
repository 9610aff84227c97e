// Compose runtime's composable lambdas under the decompiled names of package p0: b_2 is ComposableLambda,
// b_2(key, block, tracked) = composableLambdaInstance, c_2.e(key, composer, block) = rememberComposableLambda.
package p0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias b_2 = ComposableLambda

fun b_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

object c_2 {
    @JvmStatic fun e(key: Int, composer: Composer, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
