/*
 * Renders a tray item's badge content in Compose, choosing the layout by item.blockId. Both
 * handled branches stack the same pieces: a large highlighted balance title with the currency, a
 * centered divider, and a days title showing daysBalance against daysTotal. The single-days branch
 * puts the days title in a row beside an over-spending title. The balance and double-days branches
 * place it alone, padded 32dp down, with no over-spending. Any other blockId emits nothing.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import velrozo.dto.VelroZo
import tray.ui.divider.TrayItemsDivider
import tray.ui.title.TrayItemsTitle

@Composable
fun TrayItemContent(item: VelroZo) {
    // Block ids not listed here fall to else -> Unit, so the composable draws no UI for them.
    when (item.blockId) {
        BlockId.BADGE_FREE_SINGLE_DAYS_BALANCE -> {
            Column(modifier = Modifier.padding(horizontal = 4.dp)) {
                // The balance is passed through toInt(), so a fractional value such as 1234.9
                // shows as 1234. text2 stays empty.
                TrayItemsTitle(
                    text = LocalContext.current.getString(R.string.p_39_a_atsgizmarkirdnen),
                    text1 = item.balance.toInt().toString(),
                    text2 = "",
                    text3 = item.currency,
                    fontSize = 28.sp,
                    secondaryFontSize = 28.sp,
                    fontWeight = 400,
                    modifier = Modifier.padding(bottom = 4.dp),
                    highlighted = true,
                )

                // Modifier.align with CenterHorizontally is available here only because the call
                // sits inside the Column scope.
                TrayItemsDivider(modifier = Modifier.align(Alignment.CenterHorizontally))

                Row(modifier = Modifier.padding(top = 24.dp)) {
                    TrayItemsTitle(
                        text = LocalContext.current.getString(R.string.p_39_a_eksreucugoapaxuzb),
                        text1 = item.daysBalance.toString(),
                        text2 = item.daysTotal.toString(),
                    )
                    // Joins the truncated over-spending amount and the currency with a space. For
                    // example, 150.7 gives "150 " followed by item.currency.
                    TrayItemsTitle(
                        text = LocalContext.current.getString(R.string.p_39_a_aiameganbariohnax),
                        text1 = "${item.overSpending.toInt()} ${item.currency}",
                        text2 = "",
                        fontSize = 16.sp,
                        modifier = Modifier.padding(horizontal = 20.dp),
                    )
                }
            }
        }

        BlockId.BADGE_BALANCE,
        BlockId.BADGE_FREE_DOUBLE_DAYS_BALANCE,
        -> {
            Column(modifier = Modifier.padding(horizontal = 4.dp)) {
                TrayItemsTitle(
                    text = LocalContext.current.getString(R.string.p_39_a_atsgizmarkirdnen),
                    text1 = item.balance.toInt().toString(),
                    text2 = "",
                    text3 = item.currency,
                    fontSize = 28.sp,
                    secondaryFontSize = 28.sp,
                    fontWeight = 400,
                    modifier = Modifier.padding(bottom = 4.dp),
                    highlighted = true,
                )

                TrayItemsDivider(modifier = Modifier.align(Alignment.CenterHorizontally))

                // This is the same days title as in the single-days branch, but it stands alone
                // with 32dp top padding instead of the row's 24dp.
                TrayItemsTitle(
                    text = LocalContext.current.getString(R.string.p_39_a_eksreucugoapaxuzb),
                    text1 = item.daysBalance.toString(),
                    text2 = item.daysTotal.toString(),
                    modifier = Modifier.padding(top = 32.dp),
                )
            }
        }

        else -> Unit
    }
}
