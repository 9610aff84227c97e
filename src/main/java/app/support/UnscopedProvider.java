/*
 * Adds no caching of its own: getSingleton forwards to getCached, so each call yields whatever
 * BaseProvider produces.
 */
package app.support;

import definition.ProviderDefinition;

import errors.ProviderException;

public final class UnscopedProvider extends BaseProvider {
    public UnscopedProvider(ProviderDefinition definition) {
        super(definition);
    }

    @Override
    public final Object getSingleton(DaysLimitException context) throws ProviderException {
        return getCached(context);
    }
}
