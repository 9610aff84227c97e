/*
 * Turns account rows and a map from parent login to child rows into one flat list. In that list
 * each top-level account is followed by its children, and both levels are sorted by display name,
 * ignoring case. run first sets aside accounts that are listed as a child of some parent, keyed by
 * parent login and uid, and copies the rest into one list. It then sorts that list and, for each
 * parent, looks up its child rows, using the stored full account where one matches. Nothing here
 * suspends, and the list is built and returned in one pass.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.AccountInfo;
import com.yandex.passport.internal.account.ParcelableAccount;
import com.yandex.passport.internal.entities.Uid2;
import com.yandex.passport.internal.ui.bouncer.model.BouncerResultBase;
import com.yandex.passport.internal.ui.bouncer.model.ChildAccount;
import com.yandex.passport.internal.ui.bouncer.model.CommonAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;

public final class BouncerAccountsSorter extends com.yandex.passport.common.domain.UseCase<AccountsParams, List<Object>> {

    /**
     * Orders rows by the name shown for them (an account's primary display name, a child's own),
     * ignoring case.
     */
    public static final Comparator<Object> comparator = new Comparator<Object>() {
        @Override
        public int compare(Object first, Object second) {
            return String.CASE_INSENSITIVE_ORDER.compare(displayName(first), displayName(second));
        }
    };

    /**
     * A CommonAccount uses its master account's primary display name; any other row is cast to
     * ChildAccount, so a row of a third type throws ClassCastException.
     */
    static String displayName(Object row) {
        if (row instanceof CommonAccount) {
            return ((AccountInfo) ((CommonAccount) row).getMasterAccount()).primaryDisplayName();
        }
        return ((ChildAccount) row).getPrimaryDisplayName();
    }

    /**
     * Adds a new CommonAccount built from the same master account and badges, to list when the
     * primary alias type is 1 and to list2 otherwise; both calls in run pass the same list twice,
     * so there every copy lands in it.
     */
    public static void partitionAccounts(CommonAccount commonAccount, ArrayList list, ArrayList list2) {
        boolean addToFirst = ((AccountInfo) commonAccount.getMasterAccount()).userInfo.getPrimaryAliasType() == 1;
        ParcelableAccount parcelableAccount = commonAccount.getMasterAccount();
        List badges = commonAccount.getBadges();
        CommonAccount accountCopy = new CommonAccount(parcelableAccount, badges);
        if (addToFirst) {
            list.add(accountCopy);
        } else {
            list2.add(accountCopy);
        }
    }

    @Override
    public final Object run(AccountsParams o, Continuation<? super List<Object>> useCaseCallback) {
        AccountsParams accountsParams = (AccountsParams) o;
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        LinkedHashMap childrenByLogin = new LinkedHashMap(accountsParams.getChildren());
        // Rows that are not CommonAccount, such as ChildAccount entries, are skipped here.
        for (BouncerResultBase bouncerResultBase : (List<BouncerResultBase>) accountsParams.getAccounts()) {
            if (bouncerResultBase instanceof CommonAccount) {
                CommonAccount commonAccount = (CommonAccount) bouncerResultBase;
                if (((AccountInfo) commonAccount.getMasterAccount()).userInfo.isChild()) {
                    boolean matched = false;
                    // Remember accounts that are also listed as a child of some parent login
                    for (Map.Entry pair : (Iterable<Map.Entry>) (Iterable) accountsParams.getChildren().entrySet()) {
                        String str = (String) pair.getKey();
                        for (ChildAccount childAccount : (Iterable<ChildAccount>) pair.getValue()) {
                            com.yandex.passport.common.account.Uid uid = childAccount.getUid();
                            // A child account listed under two parents is stored under both keys,
                            // so it can appear once under each.
                            if (uid.getValue() == ((AccountInfo) commonAccount.getMasterAccount()).uid.getValue()) {
                                hashMap.put(new Pair(str, Long.valueOf(((AccountInfo) commonAccount.getMasterAccount()).uid.getValue())), new CommonAccount(commonAccount.getMasterAccount(), commonAccount.getBadges()));
                                matched = true;
                            }
                        }
                    }
                    // A child account that no parent lists is treated as a top-level account.
                    if (!matched) {
                        partitionAccounts(commonAccount, arrayList, arrayList);
                    }
                } else {
                    partitionAccounts(commonAccount, arrayList, arrayList);
                }
            }
        }
        Collections.sort(arrayList, comparator);
        ArrayList sortedAccounts = new ArrayList();
        for (CommonAccount parentAccount : (ArrayList<CommonAccount>) arrayList) {
            sortedAccounts.add(parentAccount);
            ParcelableAccount parcelableAccount = parentAccount.getMasterAccount();
            ArrayList childItems = new ArrayList();
            // Children are looked up by the account's name. A stored child account whose parent is
            // not among the top-level rows is never emitted.
            List<ChildAccount> list = (List) childrenByLogin.get(((AccountInfo) parcelableAccount).getName());
            if (list != null) {
                for (ChildAccount childAccount : list) {
                    // Pair and Long compare by value, so this freshly built key finds the entry
                    // stored earlier. Example: bob (not a child) and Alice (child, uid 7), with
                    // children {bob: [uid 7, zed uid 9]}, give the output bob, Alice's full
                    // account, then zed's child row.
                    CommonAccount knownChild = (CommonAccount) hashMap.get(new Pair(((AccountInfo) parcelableAccount).getName(), Long.valueOf(childAccount.getUid().getValue())));
                    if (knownChild != null) {
                        childItems.add(knownChild);
                        continue;
                    }
                    childItems.add(childAccount);
                }
            }
            Collections.sort(childItems, comparator);
            sortedAccounts.addAll(childItems);
        }
        return sortedAccounts;
    }

    public BouncerAccountsSorter(CoroutineDispatcher dispatcherProvider) {
        super(dispatcherProvider);
    }
}
