/*
 * Puts many unrelated one-method callbacks into one class, with the kind given to the constructor
 * selecting the branch inside whichever interface method is called. Each method checks only its
 * own kind codes and sends any other kind to its default branch. An instance whose kind belongs to
 * another method therefore still answers with that default. The get() branches supply the scoring
 * data used by this package: two time-to-score curves, two weight maps and the set of interaction
 * metric keys.
 */
package com.yandex.pulse.mvi;

import android.app.Activity;
import android.app.ActivityManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.SubscriptionManager;
import android.util.Base64;

import builders.ContextBuilder;
import callback.ValueSupplier;
import container.DependencyContainer;
import contexts.ContextDescriptor;
import curve.CurvePoint;
import events.ListenerEvent;
import executors.InlineExecutor;
import factory.InstanceFactory;
import player.PlayerListener;
import priorities.PriorityCodes;
import store.StoreFunction;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import io.appmetrica.analytics.PulseConfig;
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.B1_2;
import io.appmetrica.analytics.impl.F2_2;
import io.appmetrica.analytics.impl.N6_2;
import io.appmetrica.analytics.impl.Qo;
import io.appmetrica.analytics.impl.al;
import io.appmetrica.analytics.impl.an;
import io.appmetrica.analytics.impl.b3_2;
import io.appmetrica.analytics.impl.kq;
import io.appmetrica.analytics.impl.lq;
import io.appmetrica.analytics.impl.nq;
import io.appmetrica.analytics.impl.wh_2;
import io.appmetrica.analytics.impl.y1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class MultiSwitchProvider implements ValueSupplier, StoreFunction, InstanceFactory, y1_2, N6_2, FunctionWithThrowable, nq, ListenerEvent {
    public final int kind;

    public MultiSwitchProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        // Kind 13 reads transport contexts and kinds 21 and 23 delegate. Every other kind takes
        // the ActivityManager branch, so the input must then be an ActivityManager.
        switch(kind) {
        case 13:
            // The join returns only contexts that have at least one stored event, and DISTINCT
            // keeps each context once even when it has many events.
            Cursor cursor = ((SQLiteDatabase)input).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);

            try {
                Cursor rows = cursor;
                ArrayList contexts = new ArrayList();

                while(rows.moveToNext()) {
                    ContextBuilder builder = ContextDescriptor.builder();
                    builder.setBackendName(rows.getString(1));
                    builder.priority = PriorityCodes.fromValue(rows.getInt(2));
                    String encodedExtras = rows.getString(3);
                    byte[] extras;
                    // A null extras column stays null. Otherwise the stored text is decoded as
                    // Base64 with default flags.
                    if (encodedExtras == null) {
                        extras = null;
                    } else {
                        extras = Base64.decode(encodedExtras, 0);
                    }

                    builder.extras = extras;
                    contexts.add(builder.build());
                }

                return contexts;
            } finally {
                cursor.close();
            }
        case 21:
            return Qo.b((Activity)input);
        case 23:
            return an.b((SubscriptionManager)input);
        default:
            return b3_2.c((ActivityManager)input);
        }
    }

    @Override
    public Object create(DependencyContainer container) {
        // Kinds 14 to 16 return the registrar's executors cast to ScheduledExecutorService, and
        // kind 17 returns the inline executor. Other kinds delegate to TransportRegistrar with the
        // container.
        switch(kind) {
        case 14:
            return (ScheduledExecutorService)ExecutorsRegistrar.a.get();
        case 15:
            return (ScheduledExecutorService)ExecutorsRegistrar.c.get();
        case 16:
            return (ScheduledExecutorService)ExecutorsRegistrar.b.get();
        case 17:
            Object blockingExecutor = ExecutorsRegistrar.a;
            return InlineExecutor.INSTANCE;
        default:
            return TransportRegistrar.a(container);
        }
    }

    @Override
    public JSONObject a(JSONObject first, JSONObject second) {
        switch(kind) {
        case 25:
            return kq.a(first, second);
        default:
            return lq.a(first, second);
        }
    }

    @Override
    public void a(PulseConfig config) {
        switch(kind) {
        case 18:
            B1_2.b(config);
            return;
        default:
            B1_2.a(config);
        }
    }

    @Override
    public boolean a(Throwable error) {
        switch(kind) {
        case 20:
            return F2_2.a(error);
        case 22:
            return al.a(error);
        default:
            return wh_2.a(error);
        }
    }

    @Override
    public Object get() {
        ArrayList curve;
        switch(kind) {
        // The points rise strictly in time and fall in score, so this list passes the ordering
        // check in SortedListCache.
        case 0:
            curve = new ArrayList(7);
            curve.add(new CurvePoint(0L, 100.0D));
            curve.add(new CurvePoint(50L, 95.0D));
            curve.add(new CurvePoint(100L, 85.0D));
            curve.add(new CurvePoint(150L, 70.0D));
            curve.add(new CurvePoint(300L, 50.0D));
            curve.add(new CurvePoint(500L, 25.0D));
            curve.add(new CurvePoint(750L, 0.0D));
            return curve;
        // Uses the same scores as kind 0 with longer time steps, reaching 0 at 2000 instead of
        // 750.
        case 1:
            curve = new ArrayList(7);
            curve.add(new CurvePoint(0L, 100.0D));
            curve.add(new CurvePoint(50L, 95.0D));
            curve.add(new CurvePoint(125L, 85.0D));
            curve.add(new CurvePoint(200L, 70.0D));
            curve.add(new CurvePoint(500L, 50.0D));
            curve.add(new CurvePoint(1000L, 25.0D));
            curve.add(new CurvePoint(2000L, 0.0D));
            return curve;
        case 2:
            // The four weights add up to 1.0, so once all four values arrive the weighted mean in
            // TotalScoreCalculator equals the plain weighted sum.
            HashMap weights = new HashMap(4);
            weights.put("FirstFrameDrawn", 0.2D);
            weights.put("FirstContentShown", 0.3D);
            weights.put("FirstInputDelay", 0.2D);
            weights.put("TimeToInteractive", 0.3D);
            return weights;
        case 3:
            // Differs from kind 2 only by using InteractionToNextPaint in place of
            // FirstInputDelay, with the same 0.2 weight.
            HashMap alternativeWeights = new HashMap(4);
            alternativeWeights.put("FirstFrameDrawn", 0.2D);
            alternativeWeights.put("FirstContentShown", 0.3D);
            alternativeWeights.put("InteractionToNextPaint", 0.2D);
            alternativeWeights.put("TimeToInteractive", 0.3D);
            return alternativeWeights;
        default:
            // Used as the required keys, so a calculator can finish without these values once
            // clearRequired or its timeout callback clears them.
            HashSet interactionKeys = new HashSet(1);
            interactionKeys.add("FirstInputDelay");
            interactionKeys.add("InteractionToNextPaint");
            return interactionKeys;
        }
    }

    @Override
    public void invoke(Object listener) {
        ((PlayerListener)listener).onSeekProcessed();
    }
}
