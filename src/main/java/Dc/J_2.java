package Dc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;

import com.yandex.passport.common.url.Url;
import com.yandex.passport.internal.ui.browser.BrowserResult;
import com.yandex.passport.internal.ui.browser.ErrorResult;
import com.yandex.passport.internal.ui.browser.SuccessResult;

/**
 * Opening a URL in the device's browser, under the decompiled name the social browser calls.
 */
public final class J_2 {
    private J_2() {
    }

    /** Opens url in the app that views it; the error result when no app does. */
    public static BrowserResult R(Activity activity, Url url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, url.toUri());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return ErrorResult.INSTANCE;
        }
        ComponentName target = intent.resolveActivity(activity.getPackageManager());
        return new SuccessResult(target == null ? null : target.getPackageName());
    }
}
