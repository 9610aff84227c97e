/*
 * Serializable FormItem subtype describing a keyed field with a list of ModelChoice options;
 * readonly may be omitted from JSON.
 */
package app.gap.api

import form.FormItem
import kotlinx.serialization.Serializable

@Serializable
data class ModelChoiceItem(
    val name: String,
    val required: Boolean?,
    val value: String,
    val type: String,
    val key: String,
    val choices: List<ModelChoice>,
    val readonly: Boolean? = null,
) : FormItem()
