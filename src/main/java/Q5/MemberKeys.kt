package Q5

import kotlin.reflect.KClass

/** The key under which a screen stack registers with the navigator: "qualifiedName#key". */
fun makeMemberKey(type: KClass<*>, key: String): String = "${type.qualifiedName}#$key"
