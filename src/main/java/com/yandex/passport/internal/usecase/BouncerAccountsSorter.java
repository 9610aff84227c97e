package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.AccountInfo;
import com.yandex.passport.internal.account.ParcelableAccount;
import com.yandex.passport.internal.entities.Uid2;
import com.yandex.passport.internal.ui.bouncer.model.BouncerResultBase;
import com.yandex.passport.internal.ui.bouncer.model.ChildAccount;
import com.yandex.passport.internal.ui.bouncer.model.CommonAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Orders bouncer accounts so each parent is followed by its own children, both levels sorted with
 * the shared comparator.
 */
public final class BouncerAccountsSorter extends H4.c_2 {

    public static final A8.t_2 comparator = new A8.t_2(19);

    /**
     * Puts a fresh copy of the account into list when the master account's type is 1, and into
     * list2 otherwise.
     */
    public static void partitionAccounts(CommonAccount commonAccount, ArrayList list, ArrayList list2) {
        boolean addToFirst = ((AccountInfo) commonAccount.masterAccount).properties.type == 1;
        ParcelableAccount parcelableAccount = commonAccount.masterAccount;
        List badges = commonAccount.badges;
        CommonAccount accountCopy = new CommonAccount(parcelableAccount, badges);
        if (addToFirst) {
            list.add(accountCopy);
        } else {
            list2.add(accountCopy);
        }
    }

    @Override
    public final Object t1(Object o, H4.b_2 useCaseCallback) {
        AccountsParams accountsParams = (AccountsParams) o;
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        LinkedHashMap childrenByLogin = ic.A_2.Y(accountsParams.children);
        for (BouncerResultBase bouncerResultBase : (List<BouncerResultBase>) accountsParams.accounts) {
            if (bouncerResultBase instanceof CommonAccount) {
                CommonAccount commonAccount = (CommonAccount) bouncerResultBase;
                // A hasChildren account that appears under some login's children is held back here
                // and shown under that parent, not at top level.
                if (((AccountInfo) commonAccount.masterAccount).properties.hasChildren) {
                    boolean matched = false;
                    // Remember accounts that are also listed as a child of some parent login
                    for (hc.l_2 pair : (List<hc.l_2>) ic.A_2.U(accountsParams.children)) {
                        String str = (String) pair.a;
                        for (ChildAccount childAccount : (Iterable<ChildAccount>) pair.b) {
                            Uid2 uid = childAccount.uid;
                            if (uid.value == ((AccountInfo) commonAccount.masterAccount).uid.value) {
                                // The key is parent login plus uid, so one account listed under
                                // several parents is recorded once for each.
                                hashMap.put(new hc.l_2(str, Long.valueOf(((AccountInfo) commonAccount.masterAccount).uid.value)), new CommonAccount(commonAccount.masterAccount, commonAccount.badges));
                                matched = true;
                            }
                        }
                    }
                    if (!matched) {
                        // Both target lists are the same list, so type 1 makes no difference to
                        // where the account ends up here.
                        partitionAccounts(commonAccount, arrayList, arrayList);
                    }
                } else {
                    partitionAccounts(commonAccount, arrayList, arrayList);
                }
            }
        }
        // Parents are sorted before children are added, so each parent's group keeps its place
        // behind the parent.
        ic.s_2.k0(arrayList, comparator);
        ArrayList sortedAccounts = new ArrayList();
        for (CommonAccount parentAccount : (ArrayList<CommonAccount>) arrayList) {
            sortedAccounts.add(parentAccount);
            ParcelableAccount parcelableAccount = parentAccount.masterAccount;
            ArrayList childItems = new ArrayList();
            // A login with no entry in the children map gets no child rows.
            List<ChildAccount> list = (List) childrenByLogin.get(((AccountInfo) parcelableAccount).login);
            if (list != null) {
                for (ChildAccount childAccount : list) {
                    CommonAccount knownChild = (CommonAccount) hashMap.get(new hc.l_2(((AccountInfo) parcelableAccount).login, Long.valueOf(childAccount.uid.value)));
                    // A known child is shown with its CommonAccount and badges; otherwise the bare
                    // ChildAccount is used.
                    if (knownChild != null) {
                        childItems.add(knownChild);
                        continue;
                    }
                    childItems.add(childAccount);
                }
            }
            // Children are sorted only among their siblings and never mixed with other parents'
            // groups.
            ic.s_2.k0(childItems, comparator);
            sortedAccounts.addAll(childItems);
        }
        return sortedAccounts;
    }

    public BouncerAccountsSorter(Sd.b0_2 dispatcherProvider) {
        super(dispatcherProvider);
    }
}
