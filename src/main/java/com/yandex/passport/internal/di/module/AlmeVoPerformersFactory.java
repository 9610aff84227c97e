/*
 * Builds a new web card perform binder on each get call. It pulls one value from each of its seven
 * providers and casts each value to the performer type that the binder's constructor expects at
 * that position. The fields are only read after construction, so the factory keeps no mutable
 * state of its own. Whether the performers are fresh or shared depends entirely on the providers.
 * A provider that yields the wrong type fails with ClassCastException when get runs, not when the
 * factory is wired.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.sloth.performers.EulaStringsPerformer;
import com.yandex.passport.internal.sloth.performers.LoginCredentialsPerformer;
import com.yandex.passport.internal.sloth.performers.PhoneRegionCodePerformer;
import com.yandex.passport.internal.sloth.performers.SavedExperimentsPerformer;
import com.yandex.passport.internal.sloth.performers.WebAuthnAvailabilityPerformer;
import com.yandex.passport.internal.sloth.performers.almevo.AlmeVoSlothPerformBinder;
import com.yandex.passport.internal.sloth.performers.almevo.BeginChangePasswordPerformer;
import com.yandex.passport.internal.sloth.performers.almevo.SetPopupSizePerformer;
import javax.inject.Provider;

/** Dagger's factory of the web card's perform binder: builds it from its seven performers. */
public final class AlmeVoPerformersFactory implements Provider<Object> {
    /**
     * The providers are untyped, so their concrete types are set only by the casts in get. Each
     * provider must therefore be passed at the position that get's cast for it expects.
     */
    private final Provider<?> beginChangePasswordFlow;
    private final Provider<?> setPopupSize;
    private final Provider<?> getPhoneRegionCode;
    private final Provider<?> requestSavedExperiments;
    private final Provider<?> getCustomEulaStrings;
    private final Provider<?> requestLoginCredentials;
    private final Provider<?> webAuthNAvailability;

    /**
     * The constructor only stores the providers and calls none of them, so no performer exists
     * until get runs.
     */
    public AlmeVoPerformersFactory(Provider<?> beginChangePasswordFlow, Provider<?> setPopupSize,
            Provider<?> getPhoneRegionCode, Provider<?> requestSavedExperiments,
            Provider<?> getCustomEulaStrings, Provider<?> requestLoginCredentials,
            Provider<?> webAuthNAvailability) {
        this.beginChangePasswordFlow = beginChangePasswordFlow;
        this.setPopupSize = setPopupSize;
        this.getPhoneRegionCode = getPhoneRegionCode;
        this.requestSavedExperiments = requestSavedExperiments;
        this.getCustomEulaStrings = getCustomEulaStrings;
        this.requestLoginCredentials = requestLoginCredentials;
        this.webAuthNAvailability = webAuthNAvailability;
    }

    @Override
    public Object get() {
        // Java evaluates the arguments left to right, so the providers are called in field order.
        // If one of them throws, the binder is not built and the later providers are not called.
        return new AlmeVoSlothPerformBinder(
                (BeginChangePasswordPerformer) beginChangePasswordFlow.get(),
                (SetPopupSizePerformer) setPopupSize.get(),
                (PhoneRegionCodePerformer) getPhoneRegionCode.get(),
                (SavedExperimentsPerformer) requestSavedExperiments.get(),
                (EulaStringsPerformer) getCustomEulaStrings.get(),
                (LoginCredentialsPerformer) requestLoginCredentials.get(),
                (WebAuthnAvailabilityPerformer) webAuthNAvailability.get());
    }
}
