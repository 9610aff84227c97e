/*
 * Serializable payload naming an item, whose optional params default to null when absent.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
data class FinishWithItemData(val item: String, val params: String? = null)
