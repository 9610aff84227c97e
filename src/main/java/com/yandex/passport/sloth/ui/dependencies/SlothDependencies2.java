/*
 * Groups the UI choices (background, icon, colors, size mode and size) that DependencyProvider
 * returns for id 5.
 */
package com.yandex.passport.sloth.ui.dependencies;

import com.yandex.passport.internal.ui.sloth.SlothColors;

public interface SlothDependencies2 {
    BackgroundSpec backgroundSpec();

    IconSpec iconSpec();

    SlothColors slothApi();

    Ve.c_2 sizeMode();

    SizeProvider sizeProvider();
}
