package eg

import kotlinx.serialization.json.Json

/**
 * The view-model graph's dispatcher factory (ComponentProvider case 46), made over the app's Json;
 * no reader uses a member.
 */
class DispatcherFactory(val json: Json)
