/*
 * Assembles a PerformerRegistry from thirteen injected providers, one for each performer the
 * registry receives. Each get() calls every provider exactly once, in constructor-parameter order.
 * It casts each value to its performer type and passes them positionally to the registry, so a new
 * registry is built per call. Whether performers are shared between registries depends on the
 * providers.
 */
package com.yandex.passport.internal.sloth.performers;

public final class PerformersFactory implements javax.inject.Provider {
    /**
     * Fields are declared in a different order from the constructor parameters. Callers must
     * follow the constructor order, which puts eulaStrings first and the three WebAuthn providers
     * last, and get() uses the same order.
     */
    public final javax.inject.Provider saveLoginCredentialsPerformerProvider;
    public final javax.inject.Provider webAuthnRequestPerformerProvider;
    public final javax.inject.Provider webAuthnAuthenticatePerformerProvider;
    public final javax.inject.Provider webAuthnAvailabilityPerformerProvider;
    public final javax.inject.Provider eulaStringsPerformerProvider;
    /**
     * This provider's value is cast to OtpPerformer, so it must supply one; any other type makes
     * get() throw ClassCastException.
     */
    public final javax.inject.Provider resumablePerformerProvider;
    public final javax.inject.Provider phoneRegionCodePerformerProvider;
    public final javax.inject.Provider smsCodePerformerProvider;
    public final javax.inject.Provider signatureHashPerformerProvider;
    public final javax.inject.Provider accountTypeCommandPerformerProvider;
    public final javax.inject.Provider loginCredentialsPerformerProvider;
    public final javax.inject.Provider oauthClientCredentialsPerformerProvider;
    public final javax.inject.Provider savedExperimentsPerformerProvider;

    /**
     * All thirteen arguments are stored unchanged and no provider is called here, so a failure in
     * a provider only shows up on get().
     */
    public PerformersFactory(javax.inject.Provider eulaStringsPerformerProvider, javax.inject.Provider resumablePerformerProvider, javax.inject.Provider phoneRegionCodePerformerProvider, javax.inject.Provider smsCodePerformerProvider, javax.inject.Provider signatureHashPerformerProvider, javax.inject.Provider accountTypeCommandPerformerProvider, javax.inject.Provider loginCredentialsPerformerProvider, javax.inject.Provider oauthClientCredentialsPerformerProvider, javax.inject.Provider savedExperimentsPerformerProvider, javax.inject.Provider saveLoginCredentialsPerformerProvider, javax.inject.Provider webAuthnRequestPerformerProvider, javax.inject.Provider webAuthnAuthenticatePerformerProvider, javax.inject.Provider webAuthnAvailabilityPerformerProvider) {
        this.eulaStringsPerformerProvider = eulaStringsPerformerProvider;
        this.resumablePerformerProvider = resumablePerformerProvider;
        this.phoneRegionCodePerformerProvider = phoneRegionCodePerformerProvider;
        this.smsCodePerformerProvider = smsCodePerformerProvider;
        this.signatureHashPerformerProvider = signatureHashPerformerProvider;
        this.accountTypeCommandPerformerProvider = accountTypeCommandPerformerProvider;
        this.loginCredentialsPerformerProvider = loginCredentialsPerformerProvider;
        this.oauthClientCredentialsPerformerProvider = oauthClientCredentialsPerformerProvider;
        this.savedExperimentsPerformerProvider = savedExperimentsPerformerProvider;
        this.saveLoginCredentialsPerformerProvider = saveLoginCredentialsPerformerProvider;
        this.webAuthnRequestPerformerProvider = webAuthnRequestPerformerProvider;
        this.webAuthnAuthenticatePerformerProvider = webAuthnAuthenticatePerformerProvider;
        this.webAuthnAvailabilityPerformerProvider = webAuthnAvailabilityPerformerProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match PerformerRegistry's constructor. Because the casts are
        // positional, swapping two providers of different types throws ClassCastException here. An
        // exception from any provider stops the registry from being built.
        return new PerformerRegistry((EulaStringsPerformer) this.eulaStringsPerformerProvider.get(), (OtpPerformer) this.resumablePerformerProvider.get(), (PhoneRegionCodePerformer) this.phoneRegionCodePerformerProvider.get(), (SmsCodePerformer) this.smsCodePerformerProvider.get(), (SignatureHashPerformer) this.signatureHashPerformerProvider.get(), (AccountTypeCommandPerformer) this.accountTypeCommandPerformerProvider.get(), (LoginCredentialsPerformer) this.loginCredentialsPerformerProvider.get(), (OAuthClientCredentialsPerformer) this.oauthClientCredentialsPerformerProvider.get(), (SavedExperimentsPerformer) this.savedExperimentsPerformerProvider.get(), (SaveLoginCredentialsPerformer) this.saveLoginCredentialsPerformerProvider.get(), (WebAuthnRequestPerformer) this.webAuthnRequestPerformerProvider.get(), (WebAuthnAuthenticatePerformer) this.webAuthnAuthenticatePerformerProvider.get(), (WebAuthnAvailabilityPerformer) this.webAuthnAvailabilityPerformerProvider.get());
    }
}
