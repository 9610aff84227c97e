/*
 * Maps AMD, KZT and RUB to their symbols; any other string returns unchanged.
 */
package badge.formatting

object CurrencySymbols {
    fun toCurrencySymbol(input: String): String = when (input) {
        "AMD" -> "֏"
        "KZT" -> "₸"
        "RUB" -> "₽"
        else -> input
    }
}
