/*
 * Reports the signed-in account uids as an ACCOUNT_UIDS analytics event, but only when the set
 * differs from the last one this instance reported. reportUids reads the accounts, builds a change
 * key by joining the uid strings with no separator plus a display list, then compares and updates
 * lastUids under the instance lock.
 */
package com.yandex.passport.legacy.analytics;

import com.yandex.passport.internal.AccountCredentials;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsRepository;

import java.util.ArrayList;

public final class UidAnalyticsReporter {

    public final AccountsRepository accounts;
    public final EventReporter reporter;

    /**
     * Key of the last reported set; because it starts empty, a call with no accounts reports
     * nothing and the first call with any account reports.
     */
    public String lastUids = "";

    public UidAnalyticsReporter(AccountsRepository accounts, EventReporter reporter) {
        this.accounts = accounts;
        this.reporter = reporter;
    }

    public final void reportUids() {
        java.util.List<AccountCredentials> allAccounts = accounts.getAccounts().getAccounts();
        StringBuilder currentUids = new StringBuilder();
        ArrayList<Object> uids = new ArrayList<>();
        for (AccountCredentials account : allAccounts) {
            currentUids.append(account.getUidString());
            uids.add(account.getUidString());
        }
        String currentUidsString = currentUids.toString();

        // Compare and update share the lock, so two concurrent calls that see the same new set
        // report it once; the account read stays outside the lock.
        synchronized (this) {
            if (!currentUidsString.equals(lastUids)) {
                java.util.HashMap<String, Object> params = new java.util.HashMap<>();
                // e.g. uids 1 and 2 give the key "12" and the parameter "1, 2".
                params.put("uid", android.text.TextUtils.join(", ", uids));
                reporter.getAnalyticsTracker().report(AnalyticsEvent.ACCOUNT_UIDS, params);
                lastUids = currentUidsString;
            }
        }
    }
}
