/*
 * Collects unrelated top-level helpers that share almost no state. They fill an autofill
 * ViewStructure from Compose semantics, pick and build serializers and serial descriptors, read
 * Kotlin class metadata and resolve the class that holds a member's signature, and turn theme
 * easing attributes into interpolators. They also run an image transformation step, draw several
 * small Compose screens and rows, and convert login and IMAP settings. The only shared state is
 * the two mutable top-level fields and the per-thread Paint used by applySpans. Some helpers feed
 * each other: hasFunctionCall and parseControlPoint serve resolveMotionEasing, packFloatBits
 * serves both packing helpers whose results satisfy checkSpecified, and the serializer lookups
 * call one another.
 */
package app.ui.compose3

import android.animation.TimeInterpolator
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewStructure
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.annotation.AttrRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentDataType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastJoinToString
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import annotationargs.processAnnotationArguments
import annotationsets.Annotations
import avatarcontents.AvatarContents
import avatardata.AvatarData
import avatarviews.AvatarImage
import bitmaps.BitmapConfigs
import builtins.ArraySerializer
import builtins.CollectionSerializer
import builtins.KeyValueSerializer
import builtins.MapSerializer
import builtins.PrimitiveDescriptor
import builtins.TripleSerializer
import builtins.builtinSerializers
import builtins.compiledSerializer
import builtins.kClassOf
import builtins.serializerNotRegistered
import calendar.CalendarContents
import calendar.CalendarVo
import classfinders.KotlinClassFinder
import classheaders.HeaderKind
import classheaders.HeaderReader
import classlookup.findKotlinClass
import com.bumptech.glide.toVisualProperties
import com.google.firebase.messaging.ResolverContext
import com.yandex.passport.api.limited.LimitedLoginProperties
import com.yandex.passport.common.bitflag.EnumFlagHolder
import com.yandex.passport.common.network.NetworkFailure
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.NetworkSuccess
import com.yandex.passport.internal.AnimationTheme
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Filter
import com.yandex.passport.internal.entities.TurboAuthParams
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.backend.requests.SerializerModule
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.SocialRegistrationProperties
import com.yandex.passport.internal.ui.social.gimap.GimapServerSettings
import containerkinds.ClassProtoContainer
import containerkinds.PackageProtoContainer
import conversion.toBitmap
import descriptors.ClassDescriptor
import descriptors.DeclarationDescriptor
import descriptors.SourceElement
import errorcontent.ErrorContentVo
import errors.ErrorType
import imagedefaults.AvatarDefaults
import imageloading.ExecuteResult
import imagemodels.DrawableResource
import imagerequests.ImageOptions
import imagerequests.ImageRequest
import imagerequests.OptionKeys
import imagerequests.RequestKeys
import images.ImageResource
import imagesizes.fixedImageSize
import imagesources.IconSource
import imagesources.ImageSource
import imagesources.ResourceImage
import imaging.BitmapImage
import imaging.EventListener
import imaging.optionsExtra
import imaging.requestExtra
import imaging.toDrawable
import io.ktor.utils.io.copyTo
import irvisitors.SerializedIrVisitor
import jvmmetadata.JvmMetadataVersion
import jvmmetadata.decodeBytes
import jvmnames.JvmAnnotationNames
import jvmsources.AnnotationArgumentVisitor
import jvmsources.BinarySourceElement
import jvmsources.JvmPackagePartSource
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinheaders.KotlinClassHeader
import kotlinx.coroutines.ensureActive
import kotlinx.io.Buffer
import lazyresolve.LazyTypeParameterResolver
import modelbuilders.withData
import modifieractions.withAction
import names.ClassId
import names.FqName
import names.Name
import navigation.Backstack
import navigation.BackstackEntry
import navigation.BackstackViewModel
import oldvisitors.OldHeaderVisitor
import org.json.JSONException
import org.json.JSONObject
import painters.painterFor
import pathdata.PathDataNode
import pathdata.createNodesFromPathData
import pointerinput.PointerChange
import pointerinput.PointerPass
import pointerinput.PointerScope
import protocontainers.ProtoContainer
import protoflags.ClassKind
import rects.RectManager
import reflectclasses.ReflectKotlinClass
import reflectutils.JavaTypeParameterOwner
import reflectutils.classIdOf
import resourcelookup.resolveAttribute
import resourcelookup.stringOf
import resources.AppResources
import sections.SectionVo
import semanticsmapping.roleClassName
import serialdescriptors.ClassSerialDescriptorBuilder
import serialdescriptors.PrimitiveKind
import serial.descriptor.SerialDescriptor
import serialdescriptors.SerialDescriptorImpl
import serialdescriptors.StructureKind
import serialization.KSerializer
import serialkinds.LabeledText
import serialkinds.SerialKind
import serialkinds.imageRequest
import serialkinds.serializerByType
import sizing.Precision
import streams.ChannelSource
import support.CalendarDetails
import support.asTypeProjection
import support.autofillHints
import support.toBindPhoneProperties
import theme.AppTypography
import theme.Palettes
import transforms.Transformation
import typequalifiers.computeDefaultTypeQualifiers
import types.MapTypeSubstitution
import uidconversion.toInternalUid
import app.misc.MetadataArgumentsVisitor
import webam.toWebAmProperties
import java.util.regex.Pattern

@JvmField
var appContext: Context? = null

/**
 * Three-state flag: null until a caller stores true or false.
 */
@JvmField
var cachedFlag: Boolean? = null

const val DEFAULT_VALUE = 0

/**
 * Packs the int as a float. The low 32 bits hold the float's raw bits, and bit 32 (the 4294967296L
 * seed, 2^32) is set. Example: 1 becomes 1.0f with raw bits 0x3F800000, so the result is
 * 0x13F800000. Ints above 2^24 lose precision on the way through Float.
 */
fun intToPackedLong(value: Int): Long {
    return packFloatBits(value.toFloat(), 4294967296L)
}

/**
 * Finds the compiled class holding a member's metadata signature for the given container, or
 * returns null. The cases are tried in order: fallback lookups for interfaces and package-level
 * constants, then the outer class of a companion object, then package parts.
 */
fun resolveMetadataContainer(
    container: ProtoContainer,
    requiresMetadataSignatureFallback: Boolean,
    requiresMetadataSignatureForConstProperties: Boolean,
    isConst: Boolean?,
    isPropertyFieldInlinedToCallerClass: Boolean,
    nameResolver: KotlinClassFinder,
    jvmMetadataVersion: JvmMetadataVersion,
): ReflectKotlinClass? {
    // The cast is unconditional, so a container whose source is not a SourceElement throws
    // ClassCastException before any case is checked.
    val targetDescriptor = container.source as SourceElement

    // isConst must be known only in fallback mode; outside it a null isConst is allowed.
    if (requiresMetadataSignatureFallback) {
        if (isConst == null) {
            throw IllegalStateException("isConst should not be null for property (container=$container)")
        }
        // Members of an interface are looked up in its nested DefaultImpls class, so interface
        // a.b.I is searched as I.DefaultImpls.
        if (container is ClassProtoContainer && container.kind == ClassKind.INTERFACE) {
            val name = Name.identifier("DefaultImpls")
            val className = container.classId.nestedClassId(name)
            return findKotlinClass(nameResolver, className, jvmMetadataVersion)
        }
        // Package-level constants are read from the file facade class. Internal names use slashes,
        // so "a/b/FooKt" becomes FqName a.b.FooKt and then ClassId(package a.b, short name FooKt).
        // Without a facade name, control falls through to the checks below.
        if (isConst && container is PackageProtoContainer) {
            val file = (targetDescriptor as? JvmPackagePartSource)?.facadeClassName
            if (file != null) {
                val property = FqName(file.internalName.replace('/', '.'))
                return findKotlinClass(
                    nameResolver,
                    ClassId(property.parent(), property.unsafe.shortName()),
                    jvmMetadataVersion,
                )
            }
        }
    }

    // For a companion object the signature lives in the outer class when that class is a plain
    // class or an enum. When the field is inlined to the caller class, an interface or annotation
    // class also qualifies. Companions of other outer kinds, or with no outer class, fall through.
    if (requiresMetadataSignatureForConstProperties && container is ClassProtoContainer &&
        container.kind == ClassKind.COMPANION_OBJECT
    ) {
        val containingClass = container.outerClass
        if (containingClass != null) {
            val kind = containingClass.kind
            if (kind == ClassKind.CLASS ||
                kind == ClassKind.ENUM_CLASS ||
                isPropertyFieldInlinedToCallerClass && (kind == ClassKind.INTERFACE || kind == ClassKind.ANNOTATION_CLASS)
            ) {
                // The outer class's source must be a binary element; otherwise the result is null
                // rather than a further lookup.
                val classSource = containingClass.source as SourceElement as? BinarySourceElement
                return classSource?.binaryClass
            }
        }
    }

    // A package part prefers its already known binary class and searches by classId only when none
    // is known.
    if (container is PackageProtoContainer && targetDescriptor is JvmPackagePartSource) {
        val multifileClass = targetDescriptor.knownJvmBinaryClass
        return multifileClass ?: findKotlinClass(nameResolver, targetDescriptor.classId, jvmMetadataVersion)
    }

    // A class container that matches none of the cases above has no separate class to return.
    return null
}

/**
 * Maps a single-bit flag to its bit position: 1 gives 0, 2 gives 1, and so on up to 256, which
 * gives 8. Example: 16 gives 4. Any other value, including 0 or a combined flag such as 3, throws.
 */
fun typeToIndex(type: Int): Int {
    return when (type) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
    }
}

/**
 * True when the string has the shape name(...), e.g. "path(M0,0)" for "path". Only the prefix and
 * the final parenthesis are checked, so "path()" also matches and nothing inside is inspected.
 */
fun hasFunctionCall(string: String, functionName: String): Boolean {
    return string.startsWith("$functionName(") && string.endsWith(")")
}

/**
 * Calls transform only on a success value. A failure is rebuilt with the same error, so its type
 * parameter can change without transform running.
 */
fun <T, R> NetworkResult<T>.mapResult(transform: (T) -> R): NetworkResult<R> {
    return when (this) {
        is NetworkSuccess -> NetworkSuccess(transform(value))
        is NetworkFailure -> NetworkFailure(error)
    }
}

/**
 * ORs the seed with the float's raw IEEE bits placed in the low 32 bits. The mask stops sign
 * extension when a negative float's bits widen to Long: -1.0f has bits 0xBF800000, which stay
 * 0x00000000BF800000 before the seed is added.
 */
fun packFloatBits(value: Float, seed: Long): Long {
    return seed or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Picks a built-in serializer for a generic class from its argument serializers: index 0 holds the
 * element or key, index 1 the value, index 2 the third Triple part. The trailing integer selects a
 * variant of the same serializer type, e.g. HashSet gets 1 and other sets get 2. elementClassifier
 * is called only for arrays. Any other class falls back to compiledSerializer with all argument
 * serializers spread. The list must be long enough for the matched class, or indexing throws.
 */
@Suppress("UNCHECKED_CAST")
fun KClass<Any>.builtinParametrizedSerializer(
    serializers: ArrayList<KSerializer<Any?>>,
    elementClassifier: () -> Any?,
): KSerializer<*>? {
    val serializer: KSerializer<*>? = when {
        this == Collection::class || this == List::class || this == MutableList::class || this == ArrayList::class ->
            CollectionSerializer(serializers[0], 0)
        this == HashSet::class -> CollectionSerializer(serializers[0], 1)
        this == Set::class || this == MutableSet::class || this == LinkedHashSet::class ->
            CollectionSerializer(serializers[0], 2)
        this == HashMap::class -> MapSerializer(serializers[0], serializers[1], 0)
        this == Map::class || this == MutableMap::class || this == LinkedHashMap::class ->
            MapSerializer(serializers[0], serializers[1], 1)
        this == Map.Entry::class -> KeyValueSerializer(serializers[0], serializers[1], 0)
        this == Pair::class -> KeyValueSerializer(serializers[0], serializers[1], 1)
        this == Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
        this.java.isArray -> ArraySerializer(elementClassifier() as KClass<Any>, serializers[0])
        else -> null
    }
    return serializer ?: compiledSerializer(*serializers.toTypedArray())
}

/**
 * Fills one node's autofill ViewStructure from its semantics. A first pass reads the node's own
 * properties, a second reads a merged copy that also covers descendants. The collected values then
 * decide autofill type, hints, bounds, checked state, sensitivity, text and class name.
 */
@Suppress("UNCHECKED_CAST")
fun populateAutofillStructure(
    structure: ViewStructure,
    node: LayoutNode,
    id: AutofillId,
    virtualId: String,
    context: RectManager,
) {
    // Holders filled by the first pass; null or false means the property was absent on the node
    // itself.
    var contentDataType: ContentDataType? = null
    var hasSetTextAction = false
    var toggleableState: ToggleableState? = null
    var contentType: ContentType? = null
    var isSelected: Boolean? = null
    var role: Role? = null
    var isPassword = false
    var maxTextLength: Int? = null
    var editableText: AnnotatedString? = null

    // Reads only the node's own configuration. Content description, focus and the click,
    // long-click and focus actions go straight into the structure; the rest are kept for later
    // decisions. Password counts by its presence alone, and its value is ignored.
    node.semanticsConfiguration?.props?.forEach { key, value ->
        when (key) {
            SemanticsProperties.ContentDataType -> contentDataType = value as ContentDataType
            SemanticsProperties.ContentDescription -> {
                // Only the first description is used; an empty list sets nothing.
                val description = (value as List<String>).firstOrNull()
                if (description != null) {
                    structure.setContentDescription(description)
                }
            }
            SemanticsProperties.ContentType -> contentType = value as ContentType
            SemanticsProperties.EditableText -> editableText = value as AnnotatedString
            SemanticsProperties.Focused -> structure.setFocused(value as Boolean)
            SemanticsProperties.MaxTextLength -> maxTextLength = value as Int
            SemanticsProperties.Password -> isPassword = true
            SemanticsProperties.Role -> role = value as Role
            SemanticsProperties.Selected -> isSelected = value as Boolean
            SemanticsProperties.ToggleableState -> toggleableState = value as ToggleableState
            SemanticsActions.OnClick -> structure.setClickable(true)
            SemanticsActions.OnLongClick -> structure.setLongClickable(true)
            SemanticsActions.RequestFocus -> structure.setFocusable(true)
            SemanticsActions.SetText -> hasSetTextAction = true
        }
    }

    // Merges the configurations of descendants that do not merge on their own.
    var mergedConfig = node.semanticsConfiguration
    if (mergedConfig != null && mergedConfig.isMergingSemanticsOfDescendants && !mergedConfig.isClearingSemantics) {
        // Merging happens on a copy so the node's own configuration stays unchanged.
        mergedConfig = mergedConfig.copy()
        val pending = MutableVector<LayoutNode>(node.children.size)
        pending.addAll(node.children)
        // Depth-first walk that uses the vector as a stack. A child that merges its own
        // descendants is skipped along with its subtree. A child that clears semantics is merged,
        // but its children are not visited.
        while (pending.size != 0) {
            val child = pending.removeAt(pending.size - 1)
            val childConfig = child.semanticsConfiguration
            if (childConfig != null && !childConfig.isMergingSemanticsOfDescendants) {
                mergedConfig.mergeChild(childConfig)
                if (!childConfig.isClearingSemantics) {
                    pending.addAll(child.children)
                }
            }
        }
    }

    // Only Disabled and Text are read from the merged configuration, so a descendant's text can
    // become this node's text.
    var contentDescription: List<AnnotatedString>? = null
    mergedConfig?.props?.forEach { key, value ->
        when (key) {
            SemanticsProperties.Disabled -> structure.setEnabled(false)
            SemanticsProperties.Text -> contentDescription = value as List<AnnotatedString>
        }
    }

    // The root node is given -1 in place of its semantics id.
    val transparentId = if (node.parent == null) -1 else node.semanticsId

    structure.setAutofillId(id, transparentId)
    structure.setId(transparentId, virtualId, null, null)
    // A content data type sets the matching autofill type, and a SetText action alone gives type 1.
    // Type 2 is used only for a toggleable node that has neither. In every other case no autofill
    // type is set.
    val autofillType: Int? = if (contentDataType == null && !hasSetTextAction) {
        if (toggleableState != null) 2 else null
    } else {
        when (contentDataType) {
            ContentDataType.Toggle -> View.AUTOFILL_TYPE_TOGGLE
            ContentDataType.List -> View.AUTOFILL_TYPE_LIST
            ContentDataType.Date -> View.AUTOFILL_TYPE_DATE
            ContentDataType.None -> View.AUTOFILL_TYPE_NONE
            else -> 1
        }
    }
    if (autofillType != null) {
        structure.setAutofillType(autofillType)
    }
    contentType?.let { type ->
        val hints = autofillHints(type)
        if (hints != null) {
            structure.setAutofillHints(hints)
        }
    }
    // Bounds are looked up by semantics id. setDimens takes the left and top position plus width
    // and height, so a rect of 10, 20, 110, 70 gives 100 by 50.
    context.rects.withRect(node.semanticsId) { left, top, right, bottom ->
        structure.setDimens(left, top, 0, 0, right - left, bottom - top)
    }
    isSelected?.let { structure.setSelected(it) }
    val selected = isSelected
    // A toggleable state takes priority. Otherwise a Selected value makes the node checkable
    // unless its role is Tab, so a selected tab gets setSelected(true) but stays uncheckable.
    if (toggleableState != null) {
        structure.setCheckable(true)
        structure.setChecked(toggleableState == ToggleableState.On)
    } else if (selected != null && role != Role.Tab) {
        structure.setCheckable(true)
        structure.setChecked(selected)
    }

    // The password hint is the first hint of ContentType.Password, and !! throws if no hints come
    // back for it. The node is sensitive when it has the Password property or its own content
    // type's hints include that hint.
    val passwordHint = autofillHints(ContentType.Password)!!.first()
    val typeHints = contentType?.let { autofillHints(it) }
    val hasPasswordHint = typeHints != null && typeHints.contains(passwordHint)
    val isSensitive = isPassword || hasPasswordHint
    if (isSensitive) {
        structure.setDataIsSensitive(true)
    }
    // Visibility depends only on whether the outer coordinator is transparent.
    structure.setVisibility(if (!node.nodes.outerCoordinator.isTransparent()) 0 else 4)

    val texts = contentDescription
    if (texts != null) {
        // Each text is followed by a newline, so ["a", "b"] becomes "a\nb\n".
        var text = ""
        for (index in 0 until texts.size) {
            text = text + texts[index].text + '\n'
        }
        structure.setText(text)
        structure.setClassName("android.widget.TextView")
    }
    // Class names are applied in rising priority: TextView for text, then a role class name for
    // leaf nodes, then EditText for nodes with a SetText action. Each later call replaces the
    // earlier one.
    if (node.children.isEmpty()) {
        role?.let { nodeRole ->
            val className = roleClassName(nodeRole)
            if (className != null) {
                structure.setClassName(className)
            }
        }
    }
    if (hasSetTextAction) {
        structure.setClassName("android.widget.EditText")
        // ViewStructure.setMaxTextLength exists only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= 28) {
            maxTextLength?.let { structure.setMaxTextLength(it) }
        }
        // The current editable text becomes the autofill value.
        editableText?.let { structure.setAutofillValue(AutofillValue.forText(it.text)) }
        // The input type is changed only for fields that are both editable and sensitive.
        if (isSensitive) {
            structure.setInputType(129)
        }
    }
}

/**
 * Copies the whole channel into a fresh buffer and returns it. A limit of Long.MAX_VALUE means
 * copying runs until the channel ends. use closes the source afterward, also when copying fails or
 * is cancelled.
 */
suspend fun ChannelSource.awaitAndRelease(): Buffer {
    return use {
        val continuation = Buffer()
        channel.copyTo(continuation, Long.MAX_VALUE)
        continuation
    }
}

/**
 * Keeps one BackstackViewModel across saved-state restore. The first composition builds it with
 * null saved state; after a restore, the Saver passes back what saveState returned. The
 * application context is passed only when it is an Application, otherwise null. checkNotNull
 * throws when no ViewModelStoreOwner is provided.
 */
@Composable
fun rememberBackstackViewModel(backstack: Backstack): BackstackViewModel {
    val key = rememberSaveableStateHolder()
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val savedStateRegistry = LocalSavedStateRegistryOwner.current.savedStateRegistry
    val applicationContext = LocalContext.current.applicationContext
    val localContext2 = if (applicationContext is Application) applicationContext else null
    val viewModel = rememberSaveable(
        saver = Saver<BackstackViewModel, Any>(
            save = { it.saveState() },
            restore = { saved ->
                BackstackViewModel(backstack, key, viewModelStoreOwner, lifecycle, savedStateRegistry, localContext2, saved)
            },
        ),
    ) {
        BackstackViewModel(backstack, key, viewModelStoreOwner, lifecycle, savedStateRegistry, localContext2, null)
    }
    // Written on every recomposition, so the model holds the latest backstack even after it was
    // restored with an older one.
    viewModel.backstackState.value = backstack
    // Keyed on Unit, the effect starts once; dispose runs when the composable leaves composition,
    // not on recomposition.
    DisposableEffect(Unit) {
        onDispose { viewModel.dispose() }
    }
    return viewModel
}

/**
 * Returns the attribute's data only when the attribute resolves to a value of type code 16. An
 * unresolved attribute or any other type gives resolvedValueIfAbsent.
 */
fun resolveIntAttr(context: Context, @AttrRes attrRes: Int, resolvedValueIfAbsent: Int): Int {
    val typedValue = resolveAttribute(attrRes, context)
    val intValue = if (typedValue != null && typedValue.type == 16) {
        typedValue.data
    } else {
        resolvedValueIfAbsent
    }
    return intValue
}

/**
 * Turns a theme easing attribute into an interpolator. An unresolved attribute returns the given
 * fallback. A resolved value must have type code 3 and is read as a string.
 * "cubic-bezier(x1,y1,x2,y2)" builds a bezier PathInterpolator and "path(...)" builds one from
 * path data. Any other string is loaded as an interpolator resource by resource id.
 */
fun resolveMotionEasing(
    context: Context,
    @AttrRes attrRes: Int,
    interpolator: Interpolator,
): TimeInterpolator {
    val easingValue = TypedValue()
    // resolveRefs set to true follows references down to the final value.
    val successfulResolve = context.theme.resolveAttribute(attrRes, easingValue, true)
    if (!successfulResolve) {
        return interpolator
    }
    if (easingValue.type != 3) {
        throw IllegalArgumentException(
            "Motion easing theme attribute must be an @interpolator resource for " +
                "?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* " +
                "attributes."
        )
    }
    val easingString = easingValue.string.toString()
    if (!hasFunctionCall(easingString, "cubic-bezier") && !hasFunctionCall(easingString, "path")) {
        return AnimationUtils.loadInterpolator(context, easingValue.resourceId)
    }
    val pathInterpolator: PathInterpolator
    if (hasFunctionCall(easingString, "cubic-bezier")) {
        // 13 is the length of "cubic-bezier(", so "cubic-bezier(0.4,0,0.2,1)" leaves
        // "0.4,0,0.2,1", which splits into four points. All four, the y values included, must lie
        // between 0 and 1.
        val controlPoints = Pattern.compile(",").split(easingString.substring(13, easingString.length - 1))
        if (controlPoints.size != 4) {
            throw IllegalArgumentException(
                "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " +
                    controlPoints.size
            )
        }
        val x1 = parseControlPoint(0, controlPoints)
        val y1 = parseControlPoint(1, controlPoints)
        val x2 = parseControlPoint(2, controlPoints)
        val y2 = parseControlPoint(3, controlPoints)
        pathInterpolator = PathInterpolator(x1, y1, x2, y2)
    } else {
        if (!hasFunctionCall(easingString, "path")) {
            throw IllegalArgumentException("Invalid motion easing type: $easingString")
        }
        // 5 is the length of "path(", so "path(M 0,0 L 1,1)" leaves "M 0,0 L 1,1".
        val pathData = easingString.substring(5, easingString.length - 1)
        val path = Path()
        val nodes = createNodesFromPathData(pathData)
        // Errors while building the path are rethrown with the path data in the message and the
        // original error kept as the cause.
        try {
            PathDataNode.nodesToPath(nodes, path)
        } catch (e: RuntimeException) {
            throw RuntimeException("Error in parsing $pathData", e)
        }
        pathInterpolator = PathInterpolator(path)
    }
    return pathInterpolator
}

/**
 * When no serializer is found this throws through serializerNotRegistered for the type's class
 * instead of returning null.
 */
fun SerializerModule.serializerForTypeNonNull(type: KType): KSerializer<Any?> {
    return serializerByType(type, true) ?: kClassOf(type).serializerNotRegistered()
}

/**
 * Tries the generated serializer first, then the built-in map; null when neither has one.
 */
fun KClass<*>.serializerOrDefault(): KSerializer<*>? {
    return compiledSerializer() ?: builtinSerializers[this]
}

/**
 * Returns null when no serializer is found for the type.
 */
fun SerializerModule.serializerForTypeOrNull(type: KType): KSerializer<Any?>? {
    return serializerByType(type, false)
}

/**
 * Builds serializers for the type arguments in order. When isNullable is false, lookups use the
 * null-returning path, and the whole result is null as soon as one argument lacks a serializer.
 * When isNullable is true, lookups use the throwing path, so a missing serializer raises instead.
 * An empty argument list gives an empty list either way.
 */
fun SerializerModule.serializersForTypes(
    typeArguments: List<KType>,
    isNullable: Boolean,
): ArrayList<KSerializer<Any?>>? {
    if (!isNullable) {
        val serializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
        for (classRef in typeArguments) {
            val serializer = serializerForTypeOrNull(classRef) ?: return null
            serializers.add(serializer)
        }
        return serializers
    }

    val serializers = ArrayList<KSerializer<Any?>>(typeArguments.size)
    for (classRef in typeArguments) {
        serializers.add(serializerForTypeNonNull(classRef))
    }
    return serializers
}

/**
 * Applies font variation settings to a typeface through a reused per-thread Paint. A null typeface
 * gives null, and empty settings return the typeface unchanged.
 */
fun applySpans(typeface: Typeface?, variation: FontVariation.Settings, context: Context): Typeface? {
    if (typeface == null) return null
    val spans = variation.settings
    if (spans.isEmpty()) return typeface

    // Each thread creates its Paint on first use and stores it. Because calls on the same thread
    // reuse it, its state is reset below.
    val paint = PaintCache.threadLocalPaint.get() ?: Paint().also {
        PaintCache.threadLocalPaint.set(it)
    }
    // Clearing the settings before assigning the typeface keeps an earlier call's variations off
    // this one.
    paint.fontVariationSettings = null
    paint.typeface = typeface
    val density = Density(context)
    // Settings are joined as quoted axis name and value, e.g. "'wght' 700.0" per axis. Density
    // lets each setting convert its value. The typeface read back is the one the paint holds after
    // the settings were applied.
    paint.fontVariationSettings = spans.fastJoinToString { setting ->
        "'${setting.axisName}' ${setting.toVariationValue(density)}"
    }
    return paint.typeface
}

/**
 * Names an overflow code for display: 1 is Clip, 2 Ellipsis, 3 Visible, 4 StartEllipsis and 5
 * MiddleEllipsis. Any other value, e.g. 0, gives "Invalid".
 */
fun describeTextOverflow(overflow: Int): String {
    return if (overflowEquals(overflow, 1)) {
        "Clip"
    } else if (overflowEquals(overflow, 2)) {
        "Ellipsis"
    } else if (overflowEquals(overflow, 5)) {
        "MiddleEllipsis"
    } else if (overflowEquals(overflow, 3)) {
        "Visible"
    } else if (overflowEquals(overflow, 4)) {
        "StartEllipsis"
    } else {
        "Invalid"
    }
}

/**
 * Applies a request's transformations to a decoded image and returns a new result. The input
 * result comes back unchanged when there are no transformations, or when the image is not a bitmap
 * and conversion to bitmap is not allowed. The sampled flag, data source and disk cache key carry
 * over, and the new image is a BitmapImage flagged true.
 */
suspend fun decodeBitmapWithTransforms(
    result: ExecuteResult,
    request: ImageRequest,
    options: ImageOptions,
    logger: EventListener,
): ExecuteResult {
    val transformations = requestExtra(request, RequestKeys.transformations) as List<*>
    if (transformations.isEmpty()) {
        return result
    }

    val data = result.image
    val canUseExistingBitmap = data is BitmapImage
    if (!canUseExistingBitmap && !(requestExtra(request, RequestKeys.allowConversionToBitmap) as Boolean)) {
        return result
    }

    // An existing bitmap is used directly only when its config, with null treated as ARGB_8888, is
    // in the transformable set. Otherwise the image is drawn into a new bitmap using the
    // configured bitmap config and the request's size and scale. RGB_565 is permitted only at
    // inexact precision.
    val inputBitmap: Bitmap =
        if (data is BitmapImage && (data.bitmap.config ?: Bitmap.Config.ARGB_8888) in BitmapConfigs.transformable) {
            data.bitmap
        } else {
            val drawable = toDrawable(data, options.context.resources)
            val safeConfig = optionsExtra(options, OptionKeys.bitmapConfig) as Bitmap.Config
            val allowRgb565 = options.precision == Precision.INEXACT
            toBitmap(drawable, safeConfig, options.size, options.scale, allowRgb565)
        }

    var bitmap = inputBitmap
    // Transformations run in list order, each taking the previous output. Cancellation is checked
    // after each one, so a cancelled job stops between steps.
    for (index in 0 until transformations.size) {
        val transformation = transformations[index] as Transformation
        bitmap = transformation.transform(bitmap, options.size)
        coroutineContext.ensureActive()
    }
    return ExecuteResult(BitmapImage(bitmap, true), result.isSampled, result.dataSource, result.diskCacheKey)
}

/**
 * Renders a rounded card with an icon, a title row and details below; a null value renders
 * nothing.
 */
@Composable
fun CalendarSection(calendarVo: CalendarVo?) {
    if (calendarVo == null) {
        return
    }
    Column(
        modifier = Modifier
            .testTag("calendarSection")
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(Palettes.local.current.background.card),
    ) {
        // The action is attached to the header row only, so the details below are not part of its
        // click target.
        Row(
            modifier = Modifier
                .withAction(calendarVo.action)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            Image(
                painter = painterFor(AppResources.calendarIcon),
                contentDescription = null,
                modifier = Modifier.padding(end = 12.dp).width(24.dp).height(24.dp),
            )
            Column {
                Row(
                    modifier = Modifier.height(24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    LabeledText(
                        calendarVo.title,
                        Modifier.weight(1f),
                        label = "",
                        content = CalendarContents.trailing,
                    )
                }
            }
        }
        CalendarDetails(calendarVo.details)
    }
}

/**
 * Shows a 32-unit avatar for the given data. The placeholder resource depends on whether the
 * current palette is the night palette.
 */
@Composable
fun AvatarIcon(avatar: AvatarData) {
    val size = fixedImageSize(32)
    val colors = Palettes.local.current
    val placeholderRes = if (colors == Palettes.night) 2131230934 else 2131230933
    AvatarImage(
        imageRequest(size, DrawableResource(placeholderRes), null).withData(avatar),
        AvatarDefaults.shape,
        AvatarContents.content,
    )
}

/**
 * Draws a tinted icon from an IconSource; tint defaults to the current palette's primary text
 * color. A null content description leaves the icon without a spoken label.
 */
@Composable
fun painterImage(
    image: IconSource,
    modifier: Modifier,
    tint: Color = Palettes.local.current.text.primary,
) {
    Icon(
        painter = image.painter(),
        contentDescription = null,
        modifier = modifier,
        tint = tint,
    )
}

/**
 * Same as the IconSource overload, but the painter comes from painterFor.
 */
@Composable
fun painterImage(
    image: ImageResource,
    modifier: Modifier,
    tint: Color = Palettes.local.current.text.primary,
) {
    val painter = painterFor(image)
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        tint = tint,
    )
}

/**
 * Drawing is left to the source itself; the parameter named alignment is a ContentScale and
 * defaults to Fit.
 */
@Composable
fun drawImage(
    image: ImageSource,
    modifier: Modifier,
    alignment: ContentScale = ContentScale.Fit,
) {
    image.Content(modifier, alignment)
}

/**
 * Draws an untinted image with no content description.
 */
@Composable
fun iconImage(image: ImageResource, modifier: Modifier) {
    Image(
        painter = painterFor(image),
        contentDescription = null,
        modifier = modifier,
    )
}

/**
 * Creates a primitive descriptor after checking the name. Blank names throw, and so does any name
 * already used by a built-in serializer's descriptor, with the clashing serializer's simple class
 * name in the message. The name comparison is exact and case-sensitive.
 */
fun registerSerializerDescriptor(serialName: String, kind: PrimitiveKind): PrimitiveDescriptor {
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }

    for (existingSerializer in builtinSerializers.values) {
        val existingDescriptor = existingSerializer.descriptor
        if (serialName == existingDescriptor.serialName) {
            val existingName = existingSerializer.javaClass.kotlin.simpleName
            val message = (
                "\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                    serialName + " there already exists " + existingName +
                    ".\n                Please refer to SerialDescriptor documentation for additional information.\n            "
                )
            // trimIndent drops the blank first and last lines and the shared leading indentation.
            throw IllegalArgumentException(message.trimIndent())
        }
    }

    return PrimitiveDescriptor(serialName, kind)
}

/**
 * Full-screen centered error view. Connection errors get their own title, message and image; every
 * other type shares a second set.
 */
@Composable
fun errorContent(errorType: ErrorType) {
    val content = when (errorType) {
        ErrorType.CONNECTION -> ErrorContentVo(
            stringOf(AppResources.firstErrorTitle),
            stringOf(AppResources.firstErrorMessage),
            2131231771,
        )
        else -> ErrorContentVo(
            stringOf(AppResources.otherErrorTitle),
            stringOf(AppResources.otherErrorMessage),
            2131231770,
        )
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Icon
        Image(
            painter = painterResource(content.iconRes),
            contentDescription = null,
            modifier = Modifier.padding(bottom = 24.dp).width(400.dp),
            contentScale = ContentScale.FillWidth,
        )
        // Title
        Text(
            text = content.title,
            modifier = Modifier.padding(bottom = 10.dp),
            color = Palettes.local.current.text.primary,
            textAlign = TextAlign.Center,
            style = AppTypography.title,
        )
        // Description
        Text(
            text = content.message,
            color = Palettes.local.current.text.secondary,
            textAlign = TextAlign.Center,
            style = AppTypography.body,
        )
    }
}

/**
 * The spacer with weight 1 takes the remaining width, pushing the 40-unit icon to the row's end.
 */
@Composable
fun SectionHeader(vo: SectionVo) {
    Row(
        modifier = Modifier
            .withAction(vo.action)
            .padding(start = 56.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MaterialText(
            text = stringOf(AppResources.sectionTitle),
            color = Palettes.local.current.text.primary,
            style = AppTypography.label,
        )
        Spacer(Modifier.weight(1f))
        painterImage(AppResources.sectionIcon, Modifier.size(40.dp))
    }
}

/**
 * Suspends until a Main-pass event whose flags share a bit with 0x42 has every change unconsumed
 * and newly pressed, meaning pressed now but not before, then returns the first change. Any other
 * event is ignored and waiting continues.
 */
suspend fun PointerScope.awaitMainDispatcherState(): PointerChange {
    while (true) {
        val event = awaitEvent(PointerPass.Main)
        if ((event.flags and 0x42) != 0) {
            val samples = event.changes
            var allPressed = true
            for (index in 0 until samples.size) {
                val sample = samples[index]
                if (sample.isConsumed() || sample.previousPressed || !sample.pressed) {
                    allPressed = false
                    break
                }
            }
            if (allPressed) {
                return samples[0]
            }
        }
    }
}

/**
 * Gathers each entry's key and all its state values into one set, so equal values from different
 * entries appear once.
 */
fun collectAllValues(values: Set<BackstackEntry>): Set<Any?> {
    val singleValues = values.map { it.key }
    val collectionValues = values.flatMap { it.states.values }
    return (singleValues + collectionValues).toSet()
}

fun ImageResource.toWrapper(): ResourceImage {
    return ResourceImage(this)
}

/**
 * Builds a CLASS-kind descriptor. Blank names throw. The builder lambda runs on a fresh builder
 * before the element count is read, so the count equals the number of element names added in the
 * lambda.
 */
fun buildSerialDescriptor(
    serialName: String,
    vararg typeParameters: SerialDescriptor,
    builder: ClassSerialDescriptorBuilder.() -> Unit,
): SerialDescriptorImpl {
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    sdBuilder.builder()
    return SerialDescriptorImpl(serialName, StructureKind.CLASS, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}

/**
 * Same as the class overload but for any other kind; StructureKind.CLASS is rejected and must go
 * through the class overload.
 */
fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
    builder: ClassSerialDescriptorBuilder.() -> Unit,
): SerialDescriptorImpl {
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    if (kind == StructureKind.CLASS) {
        throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
    }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)

    sdBuilder.builder()
    return SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}

/**
 * Uses an empty builder, so the descriptor has zero elements.
 */
fun buildDefaultSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
): SerialDescriptorImpl {
    return buildSerialDescriptor(serialName, kind, *typeParameters) {}
}

/**
 * Throws when bits 32 to 39 are all zero. Results of the packing helpers have bit 32 set and pass,
 * e.g. 0x13F800000, while a non-negative Int widened to Long, such as 5, fails.
 */
fun checkSpecified(value: Long) {
    if ((value and 0xff00000000L) == 0L) {
        throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
    }
}

/**
 * Returns a context with the same components and default type qualifiers computed from the
 * declaration's annotations on first access. A type parameter owner gets a new lazy resolver
 * scoped to it; without one, the current resolver is kept. LazyThreadSafetyMode.NONE adds no
 * synchronization, so the lazy value must not be first read from several threads at once.
 */
fun ResolverContext.withTypeAnnotations(
    containingDeclaration: DeclarationDescriptor,
    container: JavaTypeParameterOwner? = null,
): ResolverContext {
    val retAnnotations = lazy(LazyThreadSafetyMode.NONE) {
        computeDefaultTypeQualifiers(this, containingDeclaration.annotations)
    }
    val getter = components
    val setter = if (container != null) {
        LazyTypeParameterResolver(this, containingDeclaration, container, 0)
    } else {
        typeParameterResolver
    }
    return ResolverContext(getter, setter, retAnnotations)
}

/**
 * Empty annotations return this same context. Otherwise the new context keeps the components and
 * resolver, and computes qualifiers lazily from the additional annotations only.
 */
fun ResolverContext.withAdditionalAnnotations(
    additionalAnnotations: Annotations,
): ResolverContext {
    if (additionalAnnotations.isEmpty()) {
        return this
    } else {
        val retAnnotations = lazy(LazyThreadSafetyMode.NONE) {
            computeDefaultTypeQualifiers(this, additionalAnnotations)
        }
        val info = components
        val old = typeParameterResolver
        return ResolverContext(info, old, retAnnotations)
    }
}

/**
 * Reads the Kotlin class header from a class's runtime annotations and wraps it with the class, or
 * returns null when no usable header is found.
 */
fun readKotlinMetadata(klass: Class<*>): ReflectKotlinClass? {
    // Every header field is reset explicitly before the annotations are visited.
    val header = HeaderReader()
    header.metadataVersion = null
    header.extraString = null
    header.extraInt = 0
    header.data = null
    header.strings = null
    header.incompatibleData = null
    header.kind = null
    header.serializedIrFields = null
    // Each annotation is matched by fully qualified name: the metadata and serialized IR
    // annotations get their own visitors. An old-style annotation is used only when old metadata
    // is not ignored and no kind is set yet, and it sets the kind before its visitor runs. Other
    // annotations are skipped.
    for (annotation in klass.declaredAnnotations) {
        val annotationClass = annotation.annotationClass.java
        val kind = classIdOf(annotationClass)
        val fqName = kind.asSingleFqName()
        val visitor: AnnotationArgumentVisitor? = if (fqName == JvmAnnotationNames.METADATA) {
            MetadataArgumentsVisitor(22, header)
        } else if (fqName == JvmAnnotationNames.SERIALIZED_IR) {
            SerializedIrVisitor(25, header)
        } else if (!HeaderReader.IGNORE_OLD_METADATA && header.kind == null) {
            val origKind = HeaderReader.OLD_ANNOTATION_KINDS[kind]
            if (origKind != null) {
                header.kind = origKind
                OldHeaderVisitor(header)
            } else {
                null
            }
        } else {
            null
        }
        if (visitor != null) {
            processAnnotationArguments(visitor, annotation, annotationClass)
        }
    }

    val result = run {
        val versionArray = header.metadataVersion
        // Both kind and version are required; missing either gives null.
        if (header.kind == null || versionArray == null) {
            return@run null
        }
        // Bit 3 of extraInt (mask 0x08) is passed along with the version numbers.
        val metadataVersion = JvmMetadataVersion(versionArray, (header.extraInt and 0x08) != 0)

        // With an incompatible version, the data moves to incompatibleData and the header is still
        // built. With a compatible version, class, file facade and multifile class part headers
        // that carry no data give null.
        if (!metadataVersion.isCompatible(JvmMetadataVersion.INSTANCE)) {
            header.incompatibleData = header.data
            header.data = null
        } else {
            val headerKind = header.kind
            if ((headerKind == HeaderKind.CLASS || headerKind == HeaderKind.FILE_FACADE ||
                    headerKind == HeaderKind.MULTIFILE_CLASS_PART) && header.data == null
            ) {
                return@run null
            }
        }
        header.serializedIrFields?.let { decodeBytes(it) }
        KotlinClassHeader(
            header.kind,
            metadataVersion,
            header.data,
            header.incompatibleData,
            header.strings,
            header.extraString,
            header.extraInt,
        )
    }

    if (result == null) return null
    return ReflectKotlinClass(klass, result)
}

/**
 * Maps each type parameter of from, by its type constructor, to the same-position parameter of to
 * as a projection of its default type. zip stops at the shorter list, so from<A, B> to<X> maps
 * only A to X.
 */
fun buildTypeSubstitutor(from: ClassDescriptor, to: ClassDescriptor): MapTypeSubstitution {
    from.declaredTypeParameters.size
    to.declaredTypeParameters.size

    val fromParameters = from.declaredTypeParameters.map { it.typeConstructor }
    val toParameters = to.declaredTypeParameters.map {
        asTypeProjection(it.defaultType)
    }

    val newSubstitution = fromParameters.zip(toParameters).toMap()

    return MapTypeSubstitution(newSubstitution, false)
}

fun isEqualInt(first: Int, second: Int): Boolean {
    return first == second
}

/**
 * Plain equality, used by describeTextOverflow for each code.
 */
fun overflowEquals(first: Int, second: Int): Boolean {
    return first == second
}

/**
 * Converts limited login properties into internal LoginProperties. The filter environments,
 * animation theme, uids and nested property objects are converted, and the remaining fields pass
 * through. Several argument positions are fixed to false or null, plus a fixed final integer.
 * Optional values that are absent stay null.
 */
fun toLoginProperties(passportLoginProperties: LimitedLoginProperties): LoginProperties {
    val applicationPackageName = passportLoginProperties.applicationPackageName
    val filter = passportLoginProperties.filter
    val primaryEnvironment: Environment = Environment.from(filter.primaryEnvironment)
    val secondaryTeamEnvironment = filter.secondaryTeamEnvironment
    // The secondary environment is looked up by code only when one is present.
    val secondaryEnvironment = if (secondaryTeamEnvironment != null) {
        Environment.fromCode(secondaryTeamEnvironment.code)
    } else {
        null
    }
    val includeFlags = EnumFlagHolder(filter.includeFlags)
    val internalFilter = Filter(primaryEnvironment, secondaryEnvironment, includeFlags, filter.partitions)
    val theme = passportLoginProperties.theme
    val sourceAnimationTheme = passportLoginProperties.animationTheme
    val animationTheme = if (sourceAnimationTheme != null) {
        AnimationTheme(
            sourceAnimationTheme.openEnterAnimation,
            sourceAnimationTheme.openExitAnimation,
            sourceAnimationTheme.closeForwardEnterAnimation,
            sourceAnimationTheme.closeForwardExitAnimation,
            sourceAnimationTheme.closeBackEnterAnimation,
            sourceAnimationTheme.closeBackExitAnimation,
        )
    } else {
        null
    }
    val selectedUid = passportLoginProperties.selectedUid?.let { toInternalUid(it) }
    val isAdditionOnlyRequired = passportLoginProperties.isAdditionOnlyRequired
    val isRegistrationOnlyRequired = passportLoginProperties.isRegistrationOnlyRequired
    val socialConfiguration = passportLoginProperties.socialConfiguration
    val loginHint = passportLoginProperties.loginHint
    val socialRegistrationProperties = passportLoginProperties.socialRegistrationProperties
    // The registration uid is converted only when present, but the social registration properties
    // object is always built.
    val registrationUid = socialRegistrationProperties.uid?.let { Uid.from(it) }
    val internalSocialRegistrationProperties =
        SocialRegistrationProperties(registrationUid, socialRegistrationProperties.message)
    val visualProperties = toVisualProperties(passportLoginProperties.visualProperties)
    val bindPhoneProperties = passportLoginProperties.bindPhoneProperties?.let { toBindPhoneProperties(it) }
    val source = passportLoginProperties.source
    val analyticsParams = passportLoginProperties.analyticsParams
    val turboAuthParams = passportLoginProperties.turboAuthParams?.let { TurboAuthParams(it) }
    val webAmProperties = passportLoginProperties.webAmProperties?.let { toWebAmProperties(it) }
    val isBackButtonShown = passportLoginProperties.isBackButtonShown
    val additionalActionRequest = passportLoginProperties.additionalActionRequest
    val extras = passportLoginProperties.extras
    val isFullScreen = passportLoginProperties.isFullScreen
    return LoginProperties(
        applicationPackageName,
        false,
        null,
        internalFilter,
        theme,
        animationTheme,
        selectedUid,
        isAdditionOnlyRequired,
        isRegistrationOnlyRequired,
        socialConfiguration,
        loginHint,
        false,
        null,
        internalSocialRegistrationProperties,
        visualProperties,
        bindPhoneProperties,
        source,
        analyticsParams,
        turboAuthParams,
        webAmProperties,
        isBackButtonShown,
        additionalActionRequest,
        false,
        extras,
        isFullScreen,
        8402950,
    )
}

/**
 * Builds IMAP server settings from JSON, reading host, port and login as strings and ssl as a
 * boolean. A missing key or a non-boolean ssl value throws JSONException. The last field is always
 * null.
 */
@Throws(JSONException::class)
fun parseImapSettings(obj: JSONObject): GimapServerSettings {
    return GimapServerSettings(
        obj.getString("host"),
        obj.getString("port"),
        obj.getBoolean("ssl"),
        obj.getString("login"),
        null,
    )
}

/**
 * Parses the i-th control point. Non-numeric text throws NumberFormatException. The range check is
 * inclusive, so "0" and "1" pass while "1.2" throws.
 */
fun parseControlPoint(i: Int, values: Array<String>): Float {
    val controlPoint = values[i].toFloat()
    if (controlPoint < 0.0f || controlPoint > 1.0f) {
        throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $controlPoint")
    }
    return controlPoint
}

/**
 * Narrows the double to a float first, losing extra precision, then packs it the same way as
 * intToPackedLong.
 */
fun packDoubleAsFloatBits(value: Double): Long {
    return packFloatBits(value.toFloat(), 4294967296L)
}
