/*
 * Contract for a client plugin: an identifying key, an install step and a prepare step built from
 * a callback.
 */
package app.exceptions;

import app.di.Callback;
import consent.ConsentRepository;
import events.EventKey;

public interface HttpClientPlugin {
    EventKey getKey();

    void install(Object obj, ConsentRepository consentRepository);

    Object prepare(Callback callback);
}
