/*
 * Holds the stored account records and answers lookups over them by Android account, by uid and by
 * name, each passed to extension finders on the list. getModernAccounts converts each record with
 * toAccountInfo and drops those that give null. getLinkedAccounts builds on the same conversion to
 * pair a primary account with same-environment accounts of the opposite alias group. The list is
 * read on every call, so later changes to it show up in later lookups.
 */
package com.yandex.passport.internal

import android.accounts.Account
import android.util.SparseArray
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper as ContextChecks
import com.yandex.passport.common.account.Uid
import lookup.findAccountInfo
import lookup.findByAccount

/*
    Stored account records with lookups by account, uid and name.
 */
class AccountRecords(val accounts: MutableList<AccountCredentials>) {
    fun getPassportAccount(account: Account) =
        accounts.findByAccount(account, null, null)

    /**
     * Returns an Account for every record.
     */
    fun toAccountList(): java.util.ArrayList<Account> = accounts.mapTo(
        java.util.ArrayList(accounts.size)
    ) {
        // Every Account gets the same account type from the helper; only the name comes from the
        // record.
        Account(it.name, ContextChecks.accountType)
    }


    fun getAccountByUid(uid: Uid): AccountInfo? = accounts.findAccountInfo(uid, null)

    /**
     * getAccount, findByUid, findAccount and the get operator all return exactly what
     * getAccountByUid returns, so records[uid] is the indexing form of the same lookup.
     */
    fun getAccount(uid: Uid): AccountInfo? = getAccountByUid(uid)

    fun findByUid(uid: Uid): AccountInfo? = getAccountByUid(uid)

    fun findAccount(uid: Uid): AccountInfo? = getAccountByUid(uid)

    operator fun get(uid: Uid): AccountInfo? = getAccountByUid(uid)

    fun getAccountByName(name: String): AccountInfo? = accounts.findAccountInfo(null, name)

    fun getModernAccounts(): java.util.ArrayList<AccountInfo> {
        val result = java.util.ArrayList<AccountInfo>(accounts.size)
        accounts.forEach {
            // Records that convert to null are skipped, so the result can be shorter than accounts
            // and the initial capacity is only an upper bound.
            it.toAccountInfo()?.let { result.add(it) }
        }
        return result
    }

    fun getLinkedAccounts(primaryAccountInfo: AccountInfo): List<GetGapInfoContinuation> {
        // Alias types: 1 portal, 5 lite, 6 social, 7 pdd, 10 phonish.
        val accountTypes = primaryAccountInfo.userInfo.primaryAliasType
        // For a primary alias type outside these five, no linking is attempted and the result is
        // empty.
        if (accountTypes != 1 &&
            accountTypes != 5 &&
            accountTypes != 6 &&
            accountTypes != 7 &&
            accountTypes != 10
        ) {
            return emptyList()
        }

        val map = SparseArray<java.util.ArrayList<AccountInfo>>()
        val uid = primaryAccountInfo.uid
        accounts.forEach {
            val accountInfo = it.toAccountInfo()
            // Accounts from another environment are never grouped; the primary itself is grouped
            // too when it is stored and converts.
            if (accountInfo != null && uid.environment == accountInfo.uid.environment) {
                accountInfo.userInfo.primaryAliasType.let { type ->
                    if (map.indexOfKey(type) >= 0) {
                        map[type].add(accountInfo)
                    } else {
                        val arrayList = java.util.ArrayList<AccountInfo>()
                        arrayList.add(accountInfo)
                        map.put(type, arrayList)
                    }
                }
            }
        }

        // When the primary is the owner, each pair is (primary, linked); otherwise it is (linked,
        // primary), so the owner side always comes first.
        fun buildPairs(accountsToLink: List<AccountInfo>, mainIsOwner: Boolean): List<GetGapInfoContinuation> {
            val pairs = java.util.ArrayList<GetGapInfoContinuation>()
            for (linked in accountsToLink) {
                pairs.add(GetGapInfoContinuation(linked, if (mainIsOwner) primaryAccountInfo else linked, if (mainIsOwner) linked else primaryAccountInfo))
            }
            return pairs
        }
        // Types missing from the map add nothing, because the two-argument get returns the empty
        // default.
        val ownerAccounts = java.util.ArrayList<AccountInfo>(accounts.size).apply {
            addAll(map[1, java.util.ArrayList()])
            addAll(map[6, java.util.ArrayList()])
            addAll(map[7, java.util.ArrayList()])
            addAll(map[5, java.util.ArrayList()])
        }
        val linkedAccounts = java.util.ArrayList<AccountInfo>(accounts.size).apply {
            addAll(map[10, java.util.ArrayList()])
        }
        // Example: a primary of type 10 searches linkedAccounts for itself and then pairs with
        // every owner account; a primary of type 6 does the reverse.
        val mainIsOwner = accountTypes != 10
        val buildFrom = if (mainIsOwner) ownerAccounts else linkedAccounts
        val firstBuildTo = if (mainIsOwner) linkedAccounts else ownerAccounts
        // Pairs are returned only if the primary's uid is found in its own group; the return
        // inside forEach leaves getLinkedAccounts at once.
        buildFrom.forEach { from ->
            if (from.uid == uid) {
                return buildPairs(firstBuildTo, mainIsOwner)
            }
        }
        return emptyList()
    }
}
