package com.yandex.passport.sloth.ui.dependencies

import xd.E_2
import xd.t_2

/**
 * kotlin-reflect's deserialization context (R8 had merged it into SlothDependencies): the same nine
 * fields filled with the deserializer's tables. Nothing calls it.
 */
class DeserializationContext {
    @JvmField val activity: Any
    @JvmField val stringRepository: Any
    @JvmField val wishConsumer: Any
    @JvmField val orientationLocker: Any
    @JvmField val debugInformationDelegate: Any
    @JvmField val slothNetworkStatus: Any
    @JvmField val slothUiSettings: Any?
    @JvmField val applicationDetailsProvider: Any
    @JvmField val slothWebViewSettings: Any

    constructor(
        components: xd.j_2,
        nameResolver: hd.e_2,
        containingDeclaration: Mc.k,
        typeTable: Pc.A_2,
        versionRequirementTable: hd.f_2,
        metadataVersion: hd.a_2,
        container: dd.g_2?,
        parentDeserializer: E_2?,
        typeParameters: List<*>
    ) {
        activity = components
        stringRepository = nameResolver
        wishConsumer = containingDeclaration
        orientationLocker = typeTable
        debugInformationDelegate = versionRequirementTable
        slothNetworkStatus = metadataVersion
        slothUiSettings = container
        // For a declaration named Foo, this gives Deserializer for "Foo". With no container,
        // containerName is "[container not found]".
        val debugName = "Deserializer for \"${containingDeclaration.name}\""
        val containerName = container?.let { "Class '${it.a().a().a.a}'" } ?: "[container not found]"
        applicationDetailsProvider = E_2(this, parentDeserializer, typeParameters, debugName, containerName)
        slothWebViewSettings = t_2(this)
    }

    fun createChild(
        descriptor: Mc.k,
        typeParameterProtos: List<*>,
        nameResolver: hd.e_2,
        typeTable: Pc.A_2,
        versionRequirementTable: hd.f_2,
        metadataVersion: hd.a_2
    ): DeserializationContext {
        // The casts below only succeed on an instance built by the third constructor; for one
        // built otherwise they throw ClassCastException.
        val major = metadataVersion.b
        // From metadata version 1.4 on the passed table is used, for older versions this context's own one
        val requirements = if (major == 1 && metadataVersion.c >= 4 || major > 1) {
            versionRequirementTable
        } else {
            debugInformationDelegate as hd.f_2
        }
        // The child takes this context's E_2 as its parent and reuses its components and
        // container.
        val parent = applicationDetailsProvider as E_2
        return DeserializationContext(
            activity as xd.j_2,
            nameResolver,
            descriptor,
            typeTable,
            requirements,
            metadataVersion,
            slothUiSettings as dd.g_2?,
            parent,
            typeParameterProtos
        )
    }

    companion object {
        @JvmStatic
        fun createChildWithSameTables(
            context: DeserializationContext,
            descriptor: Pc.n_2,
            typeParameterProtos: List<*>
        ): DeserializationContext = context.createChild(
            descriptor,
            typeParameterProtos,
            context.stringRepository as hd.e_2,
            context.orientationLocker as Pc.A_2,
            context.debugInformationDelegate as hd.f_2,
            context.slothNetworkStatus as hd.a_2
        )
    }
}
