package app.debug.settings;

import hc.ResultKt;

import hc.Unit;

import ic.A_2;

import ic.w_2;

import java.util.Map;

import lc.Continuation;

import me.E_2;

import me.q0_2;

import nc.SuspendLambda;

import wc.Function2;

/**
 * Adds or replaces one custom host entry in the JSON map stored under the custom hosts preference
 * key.
 */
public final class PutEntryLambda extends SuspendLambda implements Function2 {
    public final String $key;
    public final String $newHost;
    public Object L$0;
    public final CustomHostsDiskDataSource this$0;

    public PutEntryLambda(CustomHostsDiskDataSource customHostsDiskDataSource, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.$key = str;
        this.$newHost = str2;
        this.this$0 = customHostsDiskDataSource;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final String str = this.$key;
        final String str2 = this.$newHost;
        final CustomHostsDiskDataSource customHostsDiskDataSource = this.this$0;
        PutEntryLambda putEntryLambda = new PutEntryLambda(customHostsDiskDataSource, str, str2, continuation);
        // The mutable preferences arrive as the receiver argument and are read back in
        // invokeSuspend.
        putEntryLambda.L$0 = obj;
        return putEntryLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        ResultKt.throwOnFailure(obj);
        g2.b_2 mutablePreferences = (g2.b_2) this.L$0;
        g2.f_2 key = CustomHostsDiskDataSource.CUSTOM_HOSTS_PREFERENCE_KEY;
        String str2 = (String) mutablePreferences.c(key);
        // A missing preference is treated like an empty string, which yields an empty map below.
        if (str2 != null) {
            str = str2;
        } else {
            str = "";
        }
        // Only a non-empty string is parsed as JSON, so an absent value never reaches the decoder.
        Map storedMap = str.length() == 0 ? w_2.a : (Map) this.this$0.json.b(new E_2(q0_2.a, q0_2.a, 1), str);
        // The decoded map is copied into a mutable one before the put.
        Map mutableMap = A_2.Y(storedMap);
        // An existing key is overwritten, so each key holds at most one host.
        mutableMap.put(this.$key, this.$newHost);
        // The whole map is written back as one JSON string, for example {"api":"host1"}.
        mutablePreferences.e(key, this.this$0.json.c(new E_2(q0_2.a, q0_2.a, 1), mutableMap));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PutEntryLambda putEntryLambda = (PutEntryLambda) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        putEntryLambda.invokeSuspend(unit);
        return unit;
    }

}
