/*
 * Turns an editable field into an email input with an inline domain suggestion. After each edit it
 * strips the old suggestion, makes sure an "@" is present, and appends or completes a domain from
 * MailDomainSuggestions. A ForegroundColorSpan marks the suggested tail. The start of that span is
 * where typed input ends, and onSpanChanged uses it to pull selection markers back to that point.
 * The replacing and selectionGuard flags stop each handler from reacting to the edits and span
 * moves it makes itself.
 */
package com.yandex.passport.internal.ui.login;

import android.text.Editable;
import android.text.Selection;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import com.yandex.passport.internal.ui.social.mail.MailDomainSuggestions;

public final class EmailDomainSuggestWatcher implements TextWatcher, SpanWatcher {
    public boolean replacing = false;
    public boolean selectionGuard = false;
    public final int color;

    /**
     * Only color is kept, as the span color for the suggestion; the domains argument is not
     * stored, and candidates come from MailDomainSuggestions.domains.
     */
    public EmailDomainSuggestWatcher(int color, String[] domains) {
        this.color = color;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.replacing) {
            return;
        }
        // Set before any edit, because the deletes, appends and replaces below fire
        // afterTextChanged again, and those nested calls must return at once.
        this.replacing = true;
        ForegroundColorSpan[] foregroundColorSpanArr = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
        // With no span the whole text counts as typed input, so spanStart equals the length; for
        // example "ann" with no span gives 3.
        int spanStart = (foregroundColorSpanArr == null || foregroundColorSpanArr.length <= 0) ? editable.length() : editable.getSpanStart(foregroundColorSpanArr[0]);
        // A span starting at 0 means nothing was typed before the suggestion, so the field is
        // emptied instead of offering a domain.
        if (spanStart == 0) {
            if (editable.length() > 0) {
                editable.clear();
            }
            this.replacing = false;
            return;
        }
        // Drop the previous suggestion, then complete the domain part after "@".
        editable.delete(spanStart, editable.length());
        int indexOf = TextUtils.indexOf(editable, "@");
        // With no "@" one is appended and taken as the split point; for example "ann" becomes
        // "ann@", so indexOf is 3 and i is 4.
        if (indexOf < 0) {
            editable.append("@");
            indexOf = editable.length() - 1;
        }
        int i = indexOf + 1;
        String[] strArr = MailDomainSuggestions.domains;
        // When no domain text was typed after "@" (spanStart not past i), the first domain is
        // appended whole; for example "ann@" with spanStart 4 and i 4 takes this branch.
        if (i <= 0 || spanStart <= i) {
            editable.append(strArr[0]);
        } else {
            String obj = TextUtils.substring(editable, i, spanStart);
            String str = null;
            // Only the first six entries are tried, and the first one starting with the typed
            // fragment wins, so array order sets priority.
            for (int index = 0; index < 6; index++) {
                if (strArr[index].startsWith(obj)) {
                    str = strArr[index];
                    break;
                }
            }
            // If nothing matches, the typed text stays as it is and the span set below has zero
            // length.
            if (str != null) {
                // Replaces everything after "@" with the full domain. For example, "ann@ma" with i
                // 4 and spanStart 6 becomes "ann@" plus the first domain starting with "ma", and
                // the suggestion span begins at 6.
                editable.replace(i, editable.length(), str);
            }
        }
        ForegroundColorSpan[] foregroundColorSpanArr2 = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
        boolean hasSpan = foregroundColorSpanArr2 != null && foregroundColorSpanArr2.length > 0;
        // Reuses the span still in the text when there is one, otherwise creates one; 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays outside the suggestion.
        editable.setSpan(hasSpan ? foregroundColorSpanArr2[0] : new ForegroundColorSpan(this.color), spanStart, editable.length(), 33);
        this.replacing = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onSpanAdded(Spannable spannable, Object obj, int i, int i2) {
    }

    @Override
    public final void onSpanChanged(Spannable spannable, Object obj, int i, int i2, int i3, int i4) {
        if (this.selectionGuard) {
            return;
        }
        boolean z = (obj == Selection.SELECTION_START) || (obj == Selection.SELECTION_END);
        // Set before setSpan so that the nested onSpanChanged caused by moving the marker returns
        // early.
        this.selectionGuard = z;
        if (z) {
            // Keeps the cursor from moving into the suggested part.
            ForegroundColorSpan[] foregroundColorSpanArr = spannable.getSpans(0, spannable.length(), ForegroundColorSpan.class);
            int spanStart = (foregroundColorSpanArr == null || foregroundColorSpanArr.length <= 0) ? spannable.length() : spannable.getSpanStart(foregroundColorSpanArr[0]);
            // i3 is the marker's new start. Only markers past the typed input are moved; for
            // example, a tap at 7 in "ann@mail" with spanStart 4 puts the cursor at 4.
            if (spanStart < i3) {
                // 34 is SPAN_POINT_POINT, the flag Android uses for selection markers.
                spannable.setSpan(obj, spanStart, spanStart, 34);
            }
            this.selectionGuard = false;
        }
    }

    @Override
    public final void onSpanRemoved(Spannable spannable, Object obj, int i, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
