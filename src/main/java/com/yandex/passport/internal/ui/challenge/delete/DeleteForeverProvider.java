/*
 * Single Provider whose fixed index picks what get returns from the DeleteForeverActivity. Index 0
 * yields the activity's progressProperties and index 1 its deleteAccountProperties. Any other
 * index builds new SlothParams from the delete properties.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.common.properties.PropertyBag;
import com.yandex.passport.internal.properties.DeleteAccountProperties;
import com.yandex.passport.internal.properties.ProgressProperties;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.data.SlothUserParams;
import dagger.internal.Preconditions;

public final class DeleteForeverProvider implements javax.inject.Provider {

    /**
     * Set once in the constructor. Values other than 0 and 1, negatives included, all go to the
     * default branch.
     */
    public final int index;
    public final DeleteForeverActivity source;

    public DeleteForeverProvider(DeleteForeverActivity deleteForeverActivity2, int i) {
        this.index = i;
        this.source = deleteForeverActivity2;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0: {
                ProgressProperties progressProperties = source.progressProperties;
                // Throws if the activity has not set this field yet, so get must be called only
                // after the activity fills it.
                Preconditions.checkNotNullFromProvides(progressProperties);
                return progressProperties;
            }
            case 1: {
                DeleteAccountProperties deleteAccountProperties = source.deleteAccountProperties;
                // Same non-null check as case 0, applied to the delete properties.
                Preconditions.checkNotNullFromProvides(deleteAccountProperties);
                return deleteAccountProperties;
            }
            default: {
                DeleteAccountProperties deleteAccountProperties = source.deleteAccountProperties;
                // A fresh SlothParams is built on each call. The uid and theme come from the
                // delete properties, the environment comes from the uid, and the third argument is
                // null.
                return new SlothParams(new SlothUserParams(deleteAccountProperties.getUid(), deleteAccountProperties.getTheme()),
                        deleteAccountProperties.getUid().getAccountEnvironment(), null,
                        new PropertyBag(15, false, false, false));
            }
        }
    }
}
