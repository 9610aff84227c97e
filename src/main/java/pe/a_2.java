// kotlinx.serialization's empty serializers module under the decompiled name of ServiceDefinitions
// cases 19 and 20.
package pe;

import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

public final class a_2 {
    public static final SerializersModule a = SerializersModuleBuildersKt.EmptySerializersModule();

    private a_2() {}
}
