package com.yandex.passport.internal.sloth.performers;

/**
 * Builds a PerformerRegistry from thirteen providers, one per performer.
 */
public final class PerformersFactory implements mb.g_2 {
    public final gc.a_2 saveLoginCredentialsPerformerProvider;
    public final gc.a_2 webAuthnRequestPerformerProvider;
    public final gc.a_2 webAuthnAuthenticatePerformerProvider;
    public final gc.a_2 webAuthnAvailabilityPerformerProvider;
    public final gc.a_2 eulaStringsPerformerProvider;
    public final gc.a_2 resumablePerformerProvider;
    public final gc.a_2 phoneRegionCodePerformerProvider;
    public final gc.a_2 smsCodePerformerProvider;
    public final gc.a_2 signatureHashPerformerProvider;
    public final gc.a_2 accountTypeCommandPerformerProvider;
    public final gc.a_2 loginCredentialsPerformerProvider;
    public final gc.a_2 oauthClientCredentialsPerformerProvider;
    public final gc.a_2 savedExperimentsPerformerProvider;

    /**
     * The parameter order is not the field order. Eula strings come first and the save-credentials
     * and WebAuthn providers come last, so a wiring change must keep to this signature.
     */
    public PerformersFactory(gc.a_2 eulaStringsPerformerProvider, gc.a_2 resumablePerformerProvider, gc.a_2 phoneRegionCodePerformerProvider, gc.a_2 smsCodePerformerProvider, gc.a_2 signatureHashPerformerProvider, gc.a_2 accountTypeCommandPerformerProvider, gc.a_2 loginCredentialsPerformerProvider, gc.a_2 oauthClientCredentialsPerformerProvider, gc.a_2 savedExperimentsPerformerProvider, gc.a_2 saveLoginCredentialsPerformerProvider, gc.a_2 webAuthnRequestPerformerProvider, gc.a_2 webAuthnAuthenticatePerformerProvider, gc.a_2 webAuthnAvailabilityPerformerProvider) {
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
        // Every provider is queried on each call, and the arguments follow the registry
        // constructor's order. Each cast must match its provider, or the call fails at runtime
        // with a ClassCastException.
        return new PerformerRegistry((EulaStringsPerformer) this.eulaStringsPerformerProvider.get(), (ResumablePerformer) this.resumablePerformerProvider.get(), (PhoneRegionCodePerformer) this.phoneRegionCodePerformerProvider.get(), (SmsCodePerformer) this.smsCodePerformerProvider.get(), (SignatureHashPerformer) this.signatureHashPerformerProvider.get(), (AccountTypeCommandPerformer) this.accountTypeCommandPerformerProvider.get(), (LoginCredentialsPerformer) this.loginCredentialsPerformerProvider.get(), (OAuthClientCredentialsPerformer) this.oauthClientCredentialsPerformerProvider.get(), (SavedExperimentsPerformer) this.savedExperimentsPerformerProvider.get(), (SaveLoginCredentialsPerformer) this.saveLoginCredentialsPerformerProvider.get(), (WebAuthnRequestPerformer) this.webAuthnRequestPerformerProvider.get(), (WebAuthnAuthenticatePerformer) this.webAuthnAuthenticatePerformerProvider.get(), (WebAuthnAvailabilityPerformer) this.webAuthnAvailabilityPerformerProvider.get());
    }
}
