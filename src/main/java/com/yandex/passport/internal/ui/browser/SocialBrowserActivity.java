/*
 * Activity that passes its launch intent's data URI, as a Url, to J_2.R and reports each outcome
 * to SocialBrowserReporter, tagged with the task id. onCreate acts only on a fresh start that has
 * data. The answer arrives later through onNewIntent as a uri extra, which becomes RESULT_OK with
 * that data or RESULT_CANCELED, and the activity then finishes. onResume posts closeRunnable on a
 * process-wide handler and onPause withdraws it.
 */
package com.yandex.passport.internal.ui.browser;

import Dc.J_2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.yandex.passport.common.url.Url;
import com.yandex.passport.internal.analytics.SocialBrowserEvent;
import com.yandex.passport.internal.analytics.SocialBrowserReporter;
import com.yandex.passport.internal.di.PassportDi;

import kotlin.Pair;

import java.lang.ref.WeakReference;

public class SocialBrowserActivity extends Activity {
    /**
     * Static, so every instance shares one handler and one callback slot.
     */
    public static final Handler handler = new Handler();
    /**
     * Weak, so this static field alone keeps neither the runnable nor the activity it captures
     * reachable; it is set in onResume and cleared in onPause.
     */
    public static WeakReference<Runnable> currentCallback = null;
    public final C3.a_2 closeRunnable = new C3.a_2(28, this);
    public SocialBrowserReporter reporter;

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.reporter = PassportDi.getPassportProcessGlobalComponent().getSocialBrowserReporter();
        // A restored instance only reports RESTORED and returns, so the URL is not passed on a
        // second time after recreation.
        if (savedInstanceState != null) {
            this.reporter.getClass();
            this.reporter.reportEvent(SocialBrowserEvent.RESTORED, new Pair<>("task_id", String.valueOf(getTaskId())));
            return;
        }
        // Without data there is nothing to open: the activity reports NO_DATA and finishes without
        // setting a result.
        if (getIntent().getData() == null) {
            SocialBrowserReporter socialBrowserReporter = this.reporter;
            socialBrowserReporter.getClass();
            socialBrowserReporter.reportEvent(SocialBrowserEvent.NO_DATA, new Pair<>("task_id", String.valueOf(getTaskId())));
            finish();
            return;
        }
        Uri uri = getIntent().getData();
        // Fails fast with NullPointerException if the data is gone between the two getData calls.
        uri.getClass();
        BrowserResult result = J_2.R(this, Url.fromUri(uri));
        if (result instanceof ErrorResult) {
            SocialBrowserReporter socialBrowserReporter2 = this.reporter;
            // The exception is built only to capture a stack trace for the ERROR event; it is
            // never thrown.
            ActivityNotFoundException e = new ActivityNotFoundException();
            socialBrowserReporter2.getClass();
            socialBrowserReporter2.reportEvent(SocialBrowserEvent.ERROR, new Pair<>("error", Log.getStackTraceString(e)));
            // 0 is Activity.RESULT_CANCELED, so the caller sees a cancellation.
            setResult(0);
            finish();
            return;
        }
        // On success the activity stays open and waits for onNewIntent; a BrowserResult of any
        // other type is not reported.
        if (result instanceof SuccessResult) {
            SocialBrowserReporter socialBrowserReporter3 = this.reporter;
            SuccessResult successResult = (SuccessResult) result;
            socialBrowserReporter3.getClass();
            socialBrowserReporter3.reportEvent(SocialBrowserEvent.SUCCESS, new Pair<>("target_package_name", String.valueOf(successResult.targetPackageName)), new Pair<>("task_id", String.valueOf(getTaskId())));
        }
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The uri extra carries the answer; when it is missing, the activity returns
        // RESULT_CANCELED and reports a CANCELLED event.
        Uri uri = (Uri) intent.getParcelableExtra("uri");
        if (uri == null) {
            setResult(0);
            SocialBrowserReporter socialBrowserReporter = this.reporter;
            socialBrowserReporter.getClass();
            socialBrowserReporter.reportEvent(SocialBrowserEvent.CANCELLED, new Pair<>("task_id", String.valueOf(getTaskId())));
        } else {
            Intent data = new Intent();
            data.setData(uri);
            // -1 is Activity.RESULT_OK, returned with the uri as the result data.
            setResult(-1, data);
            SocialBrowserReporter socialBrowserReporter2 = this.reporter;
            socialBrowserReporter2.getClass();
            socialBrowserReporter2.reportEvent(SocialBrowserEvent.FINISHED, new Pair<>("task_id", String.valueOf(getTaskId())));
        }
        // Both branches end here, so every new intent finishes this activity.
        finish();
    }

    @Override // android.app.Activity
    public final void onPause() {
        currentCallback = null;
        // Drops a post queued in onResume that has not run yet, once the activity leaves the
        // foreground.
        handler.removeCallbacks(this.closeRunnable);
        super.onPause();
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        // Each resume posts closeRunnable once, queued to run after the current message on the
        // handler finishes.
        Runnable runnable = this.closeRunnable;
        currentCallback = new WeakReference<>(runnable);
        handler.post(runnable);
    }
}
