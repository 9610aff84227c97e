/*
 * Runs one mail login for MailLoginViewModel as a coroutine body. invokeSuspend loads an account
 * through the view model's accountLoader with the captured login, password and the configuration's
 * provider index. It then posts the account to accountResult or a DomikError to error, and clears
 * loading in either case. create copies the captured values into a new instance bound to a scope,
 * and invoke creates one and runs it at once.
 */
package com.yandex.passport.internal.ui.social.mail;

import Sd.C_2;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.ParcelableAccount;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.ui.DomikError;

import hc.o_2;

import lc.e_2;

import nc.i_2;

import wc.n_2;

public final class MailLoginCoroutine extends i_2 implements n_2 {
    public Object scope;
    public final MailLoginViewModel this$0;
    public final String $login;
    public final String $password;
    public final SocialConfiguration $environment;

    public MailLoginCoroutine(MailLoginViewModel receiver, String login, String password, SocialConfiguration socialConfiguration, e_2 continuation) {
        super(2, continuation);
        this.this$0 = receiver;
        this.$login = login;
        this.$password = password;
        this.$environment = socialConfiguration;
    }

    @Override
    public final e_2 create(Object receiver, e_2 continuation) {
        MailLoginCoroutine mailLoginCoroutine = new MailLoginCoroutine(this.this$0, this.$login, this.$password, this.$environment, continuation);
        mailLoginCoroutine.scope = receiver;
        return mailLoginCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke builds a fresh instance, so scope is set per run while the captured values
        // are shared.
        MailLoginCoroutine mailLoginCoroutine = (MailLoginCoroutine) create((C_2) coroutineScope, (e_2) continuation);
        hc.C_2 unit = hc.C_2.a;
        mailLoginCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        hc.a_2.f(obj);
        final C_2 coroutineScope = (C_2) this.scope;
        Object loadResult;
        try {
            // Any Throwable from load is caught and kept as loadResult through hc.a_2.b, so the
            // checks below see it and the caller does not.
            loadResult = this.this$0.accountLoader.load(this.this$0.environment, this.$login, this.$password, this.$environment.getProviderIndex(), AnalyticsFromValue.MAIL_LOGIN);
        } catch (Throwable th) {
            loadResult = hc.a_2.b(th);
        }
        // A result that is not an hc.n_2 is cast to ParcelableAccount and published before loading
        // turns off.
        if (!(loadResult instanceof hc.n_2)) {
            ParcelableAccount parcelableAccount = (ParcelableAccount) loadResult;
            this.this$0.accountResult.h(parcelableAccount);
            this.this$0.loading.h(Boolean.FALSE);
        }
        Throwable exceptionOrNull = o_2.a(loadResult);
        // When o_2.a gives a Throwable, errorMapper turns it into the DomikError posted to error.
        if (exceptionOrNull != null) {
            DomikError error = this.this$0.errorMapper.map(exceptionOrNull);
            this.this$0.error.h(error);
            this.this$0.loading.h(Boolean.FALSE);
        }
        return hc.C_2.a;
    }
}
