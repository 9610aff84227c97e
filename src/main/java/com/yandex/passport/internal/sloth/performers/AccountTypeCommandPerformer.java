package com.yandex.passport.internal.sloth.performers;

import I.e0_2;

import android.text.TextUtils;

import com.yandex.auth.LegacyAccountType;
import com.yandex.passport.internal.Environment2;
import com.yandex.passport.internal.credentials.Credentials3;
import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.sloth.command.CommandContinuation;
import com.yandex.passport.sloth.command.CommandExecutor;
import com.yandex.passport.sloth.command.CommandJsonBuilder;
import com.yandex.passport.sloth.command.StatusResult;
import com.yandex.passport.sloth.command.data.GetXTokenClientIdData;
import com.yandex.passport.sloth.data.SlothParams;

/**
 * Answers the get-X-token-client-id command with the masked client id of the default credentials
 * for a chosen environment.
 */
public final class AccountTypeCommandPerformer implements CommandExecutor {

    public final PassportProperties2 properties;

    public AccountTypeCommandPerformer(PassportProperties2 properties) {
        this.properties = properties;
    }

    @Override
    public final Object execute(SlothParams slothParams, Object data, CommandContinuation commandContinuation) {
        GetXTokenClientIdData getXTokenClientIdData = (GetXTokenClientIdData) data;
        PassportProperties2 properties = this.properties;
        // Without properties the command reports an empty status and no credentials are looked up.
        if (properties == null) {
            return new D4.a_2(StatusResult.empty);
        }
        String login = getXTokenClientIdData.login;
        // The account type is derived from null rather than from the incoming data, so it does not
        // change between calls.
        int from = LegacyAccountType.from(null);
        // Pick the environment from the account type and the login's domain.
        Environment2 environment2 = Environment2.PRODUCTION;
        if (from == 4) {
            if (TextUtils.equals(null, "TEST")) {
                environment2 = Environment2.TEAM_TESTING;
            }
        } else if (TextUtils.equals(null, "TEST")) {
            environment2 = Environment2.TESTING;
        } else if (login == null || !login.endsWith("@corp.example")) {
            environment2 = Environment2.TEAM;
        }
        Credentials3 defaultCredentials = new CredentialsProvider(properties).getDefaultCredentials(environment2);
        String maskedId = defaultCredentials.maskedId;
        // The masked id goes into the reply JSON together with the tag 6.
        return new D4.a_2(CommandJsonBuilder.buildJson(new e0_2(maskedId, 6)));
    }
}
