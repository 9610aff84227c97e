/*
 * Builds a Date entry for one date-time. The day, month and year become a date label whose month
 * table and trailing suffix depend on whether the held LanguageInfo reports Russian, and the hour
 * and minute become a zero-padded "HH:mm" label. Both labels are wrapped as StringText and passed
 * on with the caller's label, selection flag, click handler and enabled flag.
 */
package app.gap.features;

import kotlin.text.StringsKt;

import kotlinx.datetime.ConvertersKt;
import app.locale.LanguageInfo;
import app.norvalio.Date;
import app.ui.compose2.StringText;
import app.ui.compose2.TextProvider;

import kotlin.collections.ArraysKt;

import java.time.LocalDateTime;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DateFormatter {
	public final LanguageInfo languageInfo;

	public DateFormatter(LanguageInfo languageInfo) {
		this.languageInfo = languageInfo;
	}

	public final Date formatDate(TextProvider labelText, boolean selected, kotlinx.datetime.LocalDateTime day, Function1 onClick, boolean enabled) {
		Integer[] integerArray = new Integer[3];
		integerArray[0] = day.getDayOfMonth();
		LocalDateTime dateTime = ConvertersKt.toJavaLocalDateTime(day);
		integerArray[1] = dateTime.getYear();
		// Month values run 1 to 12, so subtracting one gives an index 0 to 11 into the
		// twelve-entry name tables below; month 3 gives index 2, which selects "Mar".
		integerArray[2] = dateTime.getMonthValue() - 1;
		List list = ArraysKt.asList(integerArray);
		int dayOfMonth = ((Number)list.get(0)).intValue();
		int year = ((Number)list.get(1)).intValue();
		int monthIndex = ((Number)list.get(2)).intValue();
		LanguageInfo languageInfo = this.languageInfo;
		// The same isRussian() check picks the name table here and decides below whether a suffix
		// follows the year.
		String monthName = (languageInfo.isRussian() ? new String[]{"\u044f\u043d\u0432.", "\u0444\u0435\u0432\u0440.", "\u043c\u0430\u0440.", "\u0430\u043f\u0440.", "\u043c\u0430\u044f", "\u0438\u044e\u043d\u044f", "\u0438\u044e\u043b\u044f", "\u0430\u0432\u0433.", "\u0441\u0435\u043d.", "\u043e\u043a\u0442.", "\u043d\u043e\u044f.", "\u0434\u0435\u043a."} : new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"})[monthIndex];
		StringBuilder builder;
		if (languageInfo.isRussian()) {
			builder = new StringBuilder();
			builder.append(dayOfMonth);
			builder.append(" ");
			builder.append(monthName);
			builder.append(" ");
			builder.append(year);
			builder.append(" \u0433.");
		} else {
			builder = new StringBuilder();
			builder.append(dayOfMonth);
			builder.append(" ");
			builder.append(monthName);
			builder.append(" ");
			builder.append(year);
		}
		TextProvider dateText = new StringText(builder.toString());
		// Both parts are left-padded to two digits, so hour 9 and minute 5 become "09:05" while 14
		// and 30 stay "14:30".
		TextProvider timeText = new StringText(StringsKt.padStart(String.valueOf(dateTime.getHour()), 2, '0') + ":" + StringsKt.padStart(String.valueOf(dateTime.getMinute()), 2, '0'));
		// Date takes selected after day, an order different from this method's parameters.
		return new Date(labelText, day, selected, dateText, timeText, onClick, enabled);
	}
}
