// kotlinx.serialization's serializer lookups (Kotlin-internal, public to Java) under the decompiled
// names of ServiceDefinitions cases 19 and 20: the builders of the library's parametrized
// serializer caches.
package O7;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

public final class a_2 {
    private a_2() {}

    /** module.serializersForParameters(types, failOnMissing). */
    @SuppressWarnings("unchecked")
    public static List<KSerializer<Object>> P(SerializersModule module, List<?> types, boolean failOnMissing) {
        return SerializersKt.serializersForParameters(module, (List<? extends KType>) types, failOnMissing);
    }

    /** clazz.parametrizedSerializerOrNull(serializers, elementClassifierIfArray). */
    public static KSerializer<?> G(KClass<Object> clazz, List<? extends KSerializer<Object>> serializers, Function0<? extends KClassifier> elementClassifier) {
        return SerializersKt.parametrizedSerializerOrNull(clazz, serializers, elementClassifier);
    }
}
