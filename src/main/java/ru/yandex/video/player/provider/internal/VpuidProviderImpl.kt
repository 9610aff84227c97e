/*
 * Vpuid is the uuid, fetched once on first read, then cached.
 */
package ru.yandex.video.player.provider.internal

import android.content.Context

public class VpuidProviderImpl(context: Context) : VpuidProvider {

    override val vpuid: String by lazy { UuidProviderImpl(context).uuid }

}
