/*
 * Creates its own plugin store, handler store and event bus on construction; only the plugin store
 * is exposed through PluginStoreOwner.
 */
package app.exceptions;

import events.EventBus;
import http.HandlerStore;
import http.PluginStore;
import http.PluginStoreOwner;

public final class PipelineFeatures implements PluginStoreOwner {
    public final PluginStore pluginStore = new PluginStore();
    public final HandlerStore handlerStore = new HandlerStore();
    public final EventBus eventBus = new EventBus();

    @Override
    public final PluginStore getPluginStore() {
        return this.pluginStore;
    }
}
