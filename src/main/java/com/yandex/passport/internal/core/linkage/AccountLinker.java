/*
 * Links two locally stored accounts through one server call. link looks both uids up in a single
 * fetched set of account records and checks that each account has a master token. It swaps the
 * pair when the first account has alias type 10, then sends both tokens to the client for the
 * first account's environment. A server error naming a rejected token invalidates that account's
 * token locally before NoMasterTokenException is thrown. Other failures are rethrown as Passport
 * exceptions.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.api.exception.NoMasterTokenException;
import com.yandex.passport.api.exception.PassportErrorException;
import com.yandex.passport.api.exception.PassportIoException;
import com.yandex.passport.common.exception.PassportCommonException;
import com.yandex.passport.internal.AccountInfo;
import com.yandex.passport.internal.AccountRecords;
import com.yandex.passport.internal.core.accounts.AccountProvider2;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.entities.Uid2;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.exception.ApiException;
import com.yandex.passport.internal.report.reporters.ReportEvent;

import java.io.IOException;

import org.json.JSONException;

/**
 * Links two local accounts on the server.
 */
public final class AccountLinker {


    /**
     * Supplies the local account records that both uids are looked up in.
     */
    public final AccountProvider2 accountsContainer;


    public final AccountsUpdater accountsUpdater;


    /**
     * Returns the backend client for an environment; link passes the first account's environment.
     */
    public final ClientChooser networkClient;


    public AccountLinker(AccountProvider2 accountsContainer, AccountsUpdater accountsUpdater,
            ClientChooser networkClient) {
        this.accountsContainer = accountsContainer;
        this.accountsUpdater = accountsUpdater;
        this.networkClient = networkClient;
    }

    public final void link(Uid2 uidA, Uid2 uidB)
            throws NoMasterTokenException, AccountNotFoundException, PassportIoException,
            PassportErrorException {
        ReportEvent event = ReportEvent.LINKAGE_ACCOUNT_PERFORMER;
        AccountsUpdater accountsUpdater = this.accountsUpdater;
        AccountRecords records = accountsContainer.fetchAccount();
        AccountInfo accountA = records.getAccountByUid(uidA);
        if (accountA == null) {
            throw new AccountNotFoundException(uidA);
        }
        // uidA now holds the stored account's uid. It is read before any swap, so it keeps naming
        // the first-argument account both for the environment and for the first token error.
        uidA = accountA.uid;
        AccountInfo accountB = records.getAccountByUid(uidB);
        if (accountB == null) {
            throw new AccountNotFoundException(uidB);
        }
        try {
            // The value is fetched only to test that a token exists. A PassportCommonException
            // means none is usable, so the token is invalidated and link fails before any network
            // request.
            accountA.masterToken.getNonNullValue();
        } catch (PassportCommonException e) {
            accountsUpdater.invalidateMasterToken(accountA, event);
            throw new NoMasterTokenException(uidA);
        }
        try {
            accountB.masterToken.getNonNullValue();
        } catch (PassportCommonException e) {
            accountsUpdater.invalidateMasterToken(accountB, event);
            throw new NoMasterTokenException(accountB.uid);
        }
        // a phonish account (alias type 10) is always passed second, as the provider side
        if (accountA.userInfo.getPrimaryAliasType() == 10) {
            AccountInfo temp = accountA;
            accountA = accountB;
            accountB = temp;
        }
        try {
            networkClient.forEnvironment(uidA.getEnvironment()).linkAccounts(
                    accountA.masterToken,
                    accountB.masterToken
            );
        }catch (PassportCommonException e){
            // A PassportCommonException raised while making the request becomes
            // NoMasterTokenException with no uid, and no token is invalidated.
            throw new NoMasterTokenException();
        }
        catch (ApiException apiException) {
            // The message tells which sent token was rejected: yandex_token is the first one sent
            // and provider_token the second. The variables are already swapped, so the account
            // invalidated is the one whose token was sent in that position.
            if ("yandex_token.invalid".equals(apiException.getMessage())) {
                accountsUpdater.invalidateMasterToken(accountA, event);
                throw new NoMasterTokenException(accountA.uid);
            } else if ("provider_token.invalid".equals(apiException.getMessage())) {
                accountsUpdater.invalidateMasterToken(accountB, event);
                throw new NoMasterTokenException(accountB.uid);
            }
            // Any other API message is passed on.
            throw new PassportErrorException(apiException.getMessage());
        } catch (IOException | JSONException e2) {
            // Transport and response-parsing failures are wrapped as PassportIoException.
            throw new PassportIoException(e2);
        }
    }
}
