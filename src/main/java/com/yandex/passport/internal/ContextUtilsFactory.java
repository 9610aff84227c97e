package com.yandex.passport.internal;

import android.app.Activity;
import android.content.Context;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.network.backend.DefaultAppIdStorage;
import com.yandex.passport.internal.storage.datastore.DataStoreManager;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAdapter;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutLayout;
import com.yandex.passport.internal.ui.sloth.SlabProvider;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.SlothWishHandler;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoSlabLayout;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoSlothConfig;
import javax.inject.Provider;

/**
 * Two-provider switch of the process component and its activity components: the UI language
 * provider (id 0, the context utils the backend clients and the common report parameters read the
 * language from), the stored application ids (id 1, on the data store and the application
 * details), the roundabout's inner UI (id 6, on the activity and the roundabout adapter), the
 * standalone and the auth SDK sloth slabs (ids 7 and 8, on the sloth UI dependencies factory and
 * the wish consumer) and the web card's slab layout (id 10, on the activity and the card's slab).
 */
public final class ContextUtilsFactory implements Provider<Object> {
    private final Provider<?> first;
    private final Provider<?> second;
    private final int id;

    public ContextUtilsFactory(Provider<?> first, Provider<?> second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new UiLanguageProvider((Context) first.get(), (LocaleHelper) second.get());
            case 1:
                return new DefaultAppIdStorage((DataStoreManager) first.get(), (ApplicationDetailsProvider) second.get());
            case 6:
                return new RoundaboutLayout((Activity) first.get(), (RoundaboutAdapter) second.get());
            case 7:
                return new SlabProvider((SlothDependenciesFactory) first.get(), (SlothWishHandler) second.get());
            case 8:
                return new com.yandex.passport.internal.ui.sloth.authsdk.SlabProvider((SlothDependenciesFactory) first.get(), (SlothWishHandler) second.get());
            case 10:
                return new AlmeVoSlabLayout((Activity) first.get(), (AlmeVoSlothConfig) second.get());
            default:
                throw new AssertionError(id);
        }
    }
}
