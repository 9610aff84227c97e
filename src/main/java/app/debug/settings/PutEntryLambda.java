/*
 * Suspend block that adds or replaces one entry in a JSON map of custom hosts, which is stored as
 * a single string preference. It decodes the stored string into a string-to-string map, sets the
 * key to the new host and encodes the map back under the same preference key. create copies the
 * key, the host and the data source into a fresh block bound to the MutablePreferences, and invoke
 * runs that copy at once.
 */
package app.debug.settings;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.StringSerializer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;

import androidx.datastore.preferences.core.Preferences;

public final class PutEntryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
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
        putEntryLambda.L$0 = obj;
        return putEntryLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        Preferences.Key<String> key = CustomHostsDiskDataSource.Companion.getCustomHostsPreferenceKey();
        String str2 = mutablePreferences.get(key);
        if (str2 != null) {
            str = str2;
        } else {
            // An absent preference is treated as an empty string, which the next line turns into
            // an empty map without decoding.
            str = "";
        }
        // Non-empty text must decode as a JSON object with string values. Otherwise the decoder's
        // exception propagates, and nothing is written.
        Map storedMap = str.length() == 0 ? MapsKt.emptyMap() : (Map) this.this$0.getJson().decodeFromString((kotlinx.serialization.DeserializationStrategy) BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), str);
        Map mutableMap = MapsKt.toMutableMap(storedMap);
        // An existing key is overwritten. For example, stored {"a":"x"} with key a and host y
        // becomes {"a":"y"}, while key b gives {"a":"x","b":"y"}.
        mutableMap.put(this.$key, this.$newHost);
        mutablePreferences.set(key, this.this$0.getJson().encodeToString((kotlinx.serialization.SerializationStrategy) BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), mutableMap));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PutEntryLambda putEntryLambda = (PutEntryLambda) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is dropped, so invoke always returns Unit.
        putEntryLambda.invokeSuspend(unit);
        return unit;
    }

}
