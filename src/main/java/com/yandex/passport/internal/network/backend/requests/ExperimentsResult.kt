/*
 * Holds a status and a list of Experiment entries, serialized by ExperimentsResultSerializer.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ExperimentsResultSerializer::class)
data class ExperimentsResult(
   val status: String,
   val experiments: List<Experiment>
) {
   override fun toString(): String {
      return "Result(status=$status, experiments=$experiments)"
   }

   companion object {
      /**
       * Indexed by element position: null for the string status, which is encoded directly, and a
       * list serializer for experiments.
       */
      @JvmField
      val CHILD_SERIALIZERS: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(ExperimentSerializer))
   }
}
