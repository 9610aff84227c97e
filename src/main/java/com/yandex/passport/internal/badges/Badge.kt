/*
 * Holds a badge's id and three language-keyed text maps, and picks a localized title from such a
 * map.
 */
package com.yandex.passport.internal.badges

import java.util.Locale

internal class Badge(val id: String, titles: HashMap<String, String>, primaryTexts: LinkedHashMap<String, String>, secondaryTexts: LinkedHashMap<String, String>) {
    val titles: HashMap<String, String>

    val primaryTexts: LinkedHashMap<String, String>

    val secondaryTexts: LinkedHashMap<String, String>

    init {
        this.titles = titles
        this.primaryTexts = primaryTexts
        this.secondaryTexts = secondaryTexts
    }

    companion object {
        /**
         * Falls back from the requested language to English, then to any value, then to an empty
         * string; for example, {"ru":"A"} asked for "de" finds neither "de" nor "en" and returns
         * "A".
         */
        fun getLocalizedTitle(language: String, titles: MutableMap<String, String>): String {
            var title2 = titles.get(language)
            if (title2 == null) {
                title2 = titles.get(Locale.ENGLISH.language)
            }
            if (title2 == null) {
                title2 = titles.values.firstOrNull()
            }
            if (title2 == null) {
                title2 = ""
            }
            return title2
        }
    }
}
