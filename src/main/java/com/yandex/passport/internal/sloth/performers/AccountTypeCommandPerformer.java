/*
 * Answers a client-id command. From the command's login and the injected properties it picks an
 * environment, asks a CredentialsProvider for that environment's default credentials, and replies
 * with their masked id. When there are no properties it replies with an empty status instead.
 */
package com.yandex.passport.internal.sloth.performers;

import android.text.TextUtils;

import com.yandex.auth.LegacyAccountType;
import com.yandex.passport.internal.Environment2;
import com.yandex.passport.internal.credentials.Credentials3;
import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.sloth.command.CommandExecutor;
import com.yandex.passport.sloth.command.MapResult;
import com.yandex.passport.sloth.command.StatusResult;
import com.yandex.passport.sloth.command.data.GetXTokenClientIdData;
import com.yandex.passport.sloth.data.SlothParams;

import java.util.Collections;

import kotlin.coroutines.Continuation;

public final class AccountTypeCommandPerformer implements CommandExecutor {

    /**
     * May be null. execute checks it before any lookup, and otherwise hands it to a new
     * CredentialsProvider on each call.
     */
    public final PassportProperties2 properties;

    public AccountTypeCommandPerformer(PassportProperties2 properties) {
        this.properties = properties;
    }

    @Override
    public final Object execute(SlothParams slothParams, Object data, Continuation continuation) {
        // The cast runs before the null check, so even with no properties the command data must be
        // a GetXTokenClientIdData or a ClassCastException is thrown.
        GetXTokenClientIdData getXTokenClientIdData = (GetXTokenClientIdData) data;
        if (properties == null) {
            return new D4.a_2(StatusResult.empty);
        }
        String login = getXTokenClientIdData.getLogin();
        int accountType = LegacyAccountType.from(null);
        // Pick the environment from the account type and the login's domain.
        Environment2 environment = Environment2.PRODUCTION;
        // A TEAM account can move only to TEAM_TESTING. Any other account moves to TESTING on the
        // same string check, or else to TEAM when its login ends in the corporate suffix. A null
        // login skips the suffix test and stays on PRODUCTION.
        if (accountType == LegacyAccountType.TEAM) {
            if (TextUtils.equals(null, "TEST")) {
                environment = Environment2.TEAM_TESTING;
            }
        } else if (TextUtils.equals(null, "TEST")) {
            environment = Environment2.TESTING;
        } else if (login != null && login.endsWith("@corp.example")) {
            environment = Environment2.TEAM;
        }
        // A new provider is created for every command, and this class keeps no credentials between
        // calls.
        Credentials3 defaultCredentials = new CredentialsProvider(properties).getDefaultCredentials(environment);
        String maskedId = defaultCredentials.getMaskedId();
        // The masked id goes into the reply JSON as the client id.
        return new D4.a_2(new MapResult(Collections.singletonMap("clientId", maskedId)));
    }
}
