/*
 * Groups unrelated static helpers in one abstract base class. They cover typeface choice and
 * loading, packing and unpacking indexed account entries in a flat Bundle, decoding a bit-packed
 * mesh payload, theme attribute lookups, SQLite insert and replace wrappers, immutable collection
 * copies, and parsing an access token from JSON. It also holds several Compose screens: a banner,
 * an item card, an info dialog, a titled screen, an expandable section and a selection list.
 * packSsoAccounts and ensureLazyInitializedCommand both build their keys with
 * getValueOfPressedKey, so their key names must stay in step. Each composable runs the same steps:
 * build a dirty mask from changed and the arguments, then either call composer.N() or emit its
 * content, and finally store a restart object built from the same arguments on whatever
 * composer.r() returns.
 */
package app.core4

import A0.H_2
import O.c0_2
import Pc.T_2
import Q0.M_2
import T0.p0_2
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.glance.appwidget.protobuf.D_2
import appres.AppResources
import b0.q1_2
import banner.BannerCardRestart
import banner.BannerUiModel
import clicks.ClickActions
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.yandex.passport.internal.entities.u_2
import com.yandex.passport.internal.entities.v_2
import composables.ButtonsLambda
import onboarding.ui.ContentLambda
import dialogs.DialogButton
import dialogs.DialogSingletons
import dialogs.DismissButtonContent
import dialogs.InfoDialogRestart
import app.ui.screen.L0_2
import app.ui.screen.x1_2
import h0.Q0_2
import h0.S_2
import h0.W_2
import h0.d0_2
import h0.f0_2
import app.unsigned.C_2
import ic.w_2
import images.AppImages
import itemui.ItemCardRestart
import itemui.ItemContent
import itemui.ItemContentWithState
import itemui.ItemMeasurePolicy
import items.GridItem
import lambdas.ConstraintsLambda
import lambdas.NoOpLambda
import lambdas.ParametersLambda
import optionui.OptionClick
import options.OptionRows
import org.json.JSONObject
import p3.A_2
import restarts.ComposableRestart
import screens.OnBackReference
import screens.ScreenComponent
import screens.ScreenRestart
import selectionmodel.SectionVo
import selectionmodel.SelectionOption
import selectionmodel.SelectionState
import selectionui.SectionBody
import selectionui.SelectedClick
import selectionvm.SelectionViewModel
import semantics.MeasurerSemantics
import texts.TextLambda
import theme.AppColors
import theme.AppTypography
import theme.ThemeLocals
import u7.I_2
import u7.x
import uikit.ClickListenerAdapter
import uikit.Scaffolds
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.Inflater

/**
 * Subclasses supply typeface creation and string encoding and decoding. The defaults here throw,
 * return null or an empty list, or pick a font by score. Everything in the companion is static and
 * never touches instance state.
 */
abstract class CommonBase {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(mode: Int)

    /**
     * buildClient only forwards to createClient, so a subclass may override either one. If it
     * overrides neither, the first call fails with the UnsupportedOperationException thrown below.
     */
    open fun buildClient(context: Context, looper: Looper, settings: H7.d_2, options: Any?, callbacks: F7.j_2, listener: F7.k): F7.c_2 {
        return createClient(context, looper, settings, options, callbacks, listener)
    }

    open fun createClient(context: Context, looper: Looper, settings: H7.d_2, options: Any?, callbacks: F7.j_2, listener: F7.k): F7.c_2 {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    /**
     * Implementations return null when no typeface can be built from the entry for the requested
     * style.
     */
    abstract fun createTypefaceFromEntry(context: Context, entry: H1.e_2, resources: Resources, style: Int): Typeface?

    abstract fun createTypefaceFromInfos(context: Context, fonts: Array<N1.i_2>, style: Int): Typeface?

    open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>, style: Int): Typeface? {
        // This default throws unconditionally. Only a subclass override can make this call
        // succeed.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun createTypefaceFromResource(context: Context, resources: Resources, id: Int, path: String?, style: Int): Typeface? {
        // Returns null when yc.a_2.G gives no file. It also returns null when yc.a_2.r reports
        // false, or when Typeface.createFromFile throws a RuntimeException. Errors that are not
        // RuntimeException subclasses are not caught here.
        val file = yc.a_2.G(context) ?: return null
        // the temporary copy is removed on every path
        try {
            if (!yc.a_2.r(file, resources, id)) {
                return null
            }
            // The font is loaded from the file before the finally block runs, so deleting the file
            // afterwards does not affect the returned Typeface.
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    /**
     * Implementations may throw D_2 for input they cannot decode between index and index + size.
     */
    @Throws(D_2::class)
    abstract fun decodeString(bytes: ByteArray, index: Int, size: Int): String

    abstract fun encodeString(text: String, out: ByteArray, offset: Int, length: Int): Int

    /**
     * Bit 1 of style selects a target of 700 instead of 400, and bit 2 sets the italic flag. The
     * score is twice the distance between font.c and the target, plus 1 when font.d differs from
     * the italic flag. Example: style 3 gives target 700 and italic true. A font with c=600 and
     * d=true scores 200, and one with c=700 and d=false scores 1, so the second wins. An empty
     * array returns null.
     */
    open fun pickBestFont(fonts: Array<N1.i_2>, style: Int): N1.i_2? {
        G8.e_2(8)
        val weight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0
        var best: N1.i_2? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            val score = Math.abs(font.c - weight) * 2 + (if (font.d == italic) 0 else 1)
            // The strict comparison keeps the earlier font when two fonts tie on score.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    /**
     * The options argument is ignored, and the base always returns an empty list.
     */
    open fun scopesFor(options: GoogleSignInOptions?): List<*> {
        return Collections.emptyList<Any>()
    }

    companion object {
        const val NO_FLAGS = 0
        const val NO_OPTIONS = 0

        @JvmStatic
        fun getValueOfPressedKey(index: Int, key: String): String {
            return "$key-$index"
        }

        @JvmStatic
        fun ensureLazyInitializedCommand(bundle: Bundle): ArrayList<com.yandex.passport.internal.sso.b_2> {
            val bVarArr = ArrayList<com.yandex.passport.internal.sso.b_2>()
            // Bundle.getInt returns 0 for an absent key, so a Bundle without "size" yields an
            // empty list.
            val size = bundle.getInt("size")
            for (i in 0 until size) {
                val metaInfo = bundle.getString(getValueOfPressedKey(i, "uid"))
                // An absent timestamp also reads as 0 and passes the check below. Only a stored
                // negative value rejects the entry.
                val eventTimestamp = bundle.getInt(getValueOfPressedKey(i, "last-action-timestamp"))
                val action = bundle.getString(getValueOfPressedKey(i, "last-action"))
                val bundleAction = bundle.getLong(getValueOfPressedKey(i, "last-action-local-timestamp"))
                var value: com.yandex.passport.internal.sso.a_2? = null
                // The last-action part needs a uid string, an action string and a timestamp of at
                // least 0. A uid that u_2.d cannot turn into a value leaves it null as well.
                if (metaInfo != null && action != null && eventTimestamp >= 0) {
                    val uid: v_2? = u_2.d(metaInfo)
                    if (uid != null) {
                        // An action name that the parser rejects with IllegalArgumentException
                        // drops only this entry's last-action part. It does not abort the whole
                        // unpack.
                        val actionType = try {
                            com.yandex.passport.internal.features.a_2.x(action)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                        if (actionType != null) {
                            value = com.yandex.passport.internal.sso.a_2(uid, eventTimestamp, actionType, bundleAction)
                        }
                    }
                }
                var aVar: com.yandex.passport.internal.a_2?
                // the account is only restored when every account key is present
                val samp1 = (com.yandex.passport.internal.sso.b_2.c as Iterable<*>).iterator()
                // Every name in b_2.c must be present under its indexed key. A present key
                // continues to the next name. A missing one falls out of the if to the assignment
                // aVar = null and the break. Only after the iterator is exhausted is the account
                // object built.
                while (true) {
                    if (samp1.hasNext()) {
                        val keyTemp = samp1.next() as String
                        if (bundle.containsKey(getValueOfPressedKey(i, keyTemp))) {
                            continue
                        }
                    } else {
                        // If "name" is missing at this point, the IllegalStateException is not
                        // caught in this method, so it ends the whole call rather than skipping
                        // one entry.
                        val credentialKeyValue = bundle.getString(getValueOfPressedKey(i, "name"))
                            ?: throw IllegalStateException("no account name for " + getValueOfPressedKey(i, "name"))
                        val accountRequest7 = bundle.getString(getValueOfPressedKey(i, "token"))
                        // The account's uid is read from the same "uid-i" key that already
                        // supplied the last-action uid, because packSsoAccounts writes that key
                        // only once.
                        val accountData8 = bundle.getString(getValueOfPressedKey(i, "uid"))
                        val string = bundle.getString(getValueOfPressedKey(i, "user-info-body"))
                        val configData = bundle.getString(getValueOfPressedKey(i, "user-info-meta"))
                        val accountUriBuilder = bundle.getString(getValueOfPressedKey(i, "stash-body"))
                        // When a() returns null, the loop leaves with aVar still null, and the
                        // entry keeps only its last-action part.
                        val accountObserver1 = com.yandex.passport.internal.a_2(credentialKeyValue, accountRequest7, accountData8, string, configData, accountUriBuilder, null, null, null).a()
                        if (accountObserver1 != null) {
                            aVar = accountObserver1.l()
                            break
                        }
                    }
                    aVar = null
                    break
                }
                // An entry without a last-action value is dropped even if its account data was
                // complete.
                val sVar = if (value == null) null else com.yandex.passport.internal.sso.b_2(value, aVar)
                if (sVar == null) {
                    // The log call runs only when the logger reports itself enabled. The loop
                    // moves on to the next index either way.
                    if (R4.a_2.a.isEnabled()) {
                        R4.a_2.c(2, null, 8, "Error while unpacking bundle, continue")
                    }
                } else {
                    bVarArr.add(sVar)
                }
            }
            return bVarArr
        }

        @JvmStatic
        fun packSsoAccounts(bVars: ArrayList<com.yandex.passport.internal.sso.b_2>): Bundle {
            val bundle = Bundle()
            bundle.putInt("size", bVars.size)
            for ((index, ssoAccount) in bVars.withIndex()) {
                val bundle1 = Bundle()
                val lastAction = ssoAccount.a
                bundle1.putString(getValueOfPressedKey(index, "uid"), lastAction.a.b())
                bundle1.putInt(getValueOfPressedKey(index, "last-action-timestamp"), lastAction.b)
                bundle1.putString(getValueOfPressedKey(index, "last-action"), com.yandex.passport.internal.features.a_2.o(lastAction.c))
                bundle1.putLong(getValueOfPressedKey(index, "last-action-local-timestamp"), lastAction.d)
                val accountRequest = ssoAccount.b
                if (accountRequest != null) {
                    bundle1.putString(getValueOfPressedKey(index, "name"), accountRequest.a)
                    bundle1.putString(getValueOfPressedKey(index, "token"), accountRequest.b)
                    bundle1.putString(getValueOfPressedKey(index, "user-info-body"), accountRequest.d)
                    bundle1.putString(getValueOfPressedKey(index, "user-info-meta"), accountRequest.e)
                    bundle1.putString(getValueOfPressedKey(index, "stash-body"), accountRequest.f)
                }
                // Each entry is written into its own small Bundle and then merged into the outer
                // one. The index suffix keeps the merged keys distinct.
                bundle.putAll(bundle1)
            }
            return bundle
        }

        @JvmStatic
        fun bundleKeyIsIsString(token: String, token0: String): String {
            val diff = token.length - token0.length
            if (diff < 0 || diff > 1) throw IllegalArgumentException("Invalid input received")
            val builder = java.lang.StringBuilder(token.length + token0.length)
            for (i in token.indices) {
                builder.append(token[i])
                // When the first string is one longer, its last character has no partner, and this
                // guard skips the second read.
                if (token0.length > i) {
                    builder.append(token0[i])
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun addClickListener(handler: View, listener: wc.k?) {
            handler.setOnClickListener(ClickListenerAdapter(handler, listener))
        }

        @JvmStatic
        fun allocCommand(value: x): ArrayList<v7.e_2>? {
            var data = value
            if (value.t() != 0) {
                return null
            }
            value.F(7)
            val type = value.f()
            if (type == 1684433976) {
                // compressed payload
                data = x()
                // With nowrap true, the Inflater expects raw deflate data without a zlib header.
                // end() in the finally block frees its native memory even if I_2.M throws.
                val inflater = Inflater(true)
                val inflated = try {
                    I_2.M(value, data, inflater)
                } finally {
                    inflater.end()
                }
                if (!inflated) {
                    return null
                }
            } else if (type != 1918990112) {
                return null
            }
            val meshes = ArrayList<v7.e_2>()
            var position = data.b
            val limit = data.c
            while (position < limit) {
                // A block's end is its length field plus its start. Requiring end to be strictly
                // greater than position and no greater than limit rejects zero or negative lengths
                // and blocks that run past the data, which also keeps the loop moving forward.
                val end = data.f() + position
                if (end <= position || end > limit) {
                    return null
                }
                if (data.f() != 1835365224) {
                    data.E(end)
                    position = end
                    continue
                }
                val vertexCount = data.f()
                // The caps of 10000 vertices, 32000 coordinates and 128000 indices per sub-mesh
                // are checked before the arrays are allocated, so an oversized count cannot force
                // a huge allocation.
                if (vertexCount > 10000) {
                    return null
                }
                val vertices = FloatArray(vertexCount)
                for (i in 0 until vertexCount) {
                    vertices[i] = Float.fromBits(data.f())
                }
                val coordinateCount = data.f()
                if (coordinateCount > 32000) {
                    return null
                }
                val log2 = Math.log(2.0)
                // The width is ceil(log2(vertexCount * 2)), which leaves one bit for the zigzag
                // sign. Example: 100 vertices give log2(200) ≈ 7.64, so each index takes 8 bits.
                val indexBits = Math.ceil(Math.log(vertexCount * 2.0) / log2).toInt()
                val bytes = data.a
                val bits = i7.f_2(bytes.size, bytes)
                bits.p(data.b * 8)
                val coordinates = FloatArray(coordinateCount * 5)
                // Each of the five components keeps its own previous index, starting at 0, so
                // deltas are relative per component and not across components.
                val lastIndices = IntArray(5)
                var out = 0
                for (c in 0 until coordinateCount) {
                    for (k in 0 until 5) {
                        // zigzag-encoded delta to the previous index of this component
                        val encoded = bits.i(indexBits)
                        // Zigzag decoding maps even codes to non-negative deltas and odd codes to
                        // negative ones. Encoded 4 gives 2, and encoded 5 gives 2 xor -1 = -3.
                        // With a previous index of 10, code 5 yields index 7.
                        val index = ((encoded shr 1) xor -(encoded and 1)) + lastIndices[k]
                        if (index >= vertexCount || index < 0) {
                            return null
                        }
                        // Each coordinate stores five floats, each copied from the vertex table at
                        // its decoded index. The first three later become a position and the last
                        // two a uv pair.
                        coordinates[out] = vertices[index]
                        lastIndices[k] = index
                        out++
                    }
                }
                // Rounds the bit position up to a multiple of 8. For example, 13 becomes 16, and
                // 16 stays at 16.
                bits.p((bits.g() + 7) and 7.inv())
                val subMeshCount = bits.i(32)
                val subMeshes = arrayOfNulls<L8.o_2>(subMeshCount)
                for (m in 0 until subMeshCount) {
                    val textureId = bits.i(8)
                    val mode = bits.i(8)
                    val count = bits.i(32)
                    if (count > 128000) {
                        return null
                    }
                    // Uses the same width rule as the vertex indices, but sized by
                    // coordinateCount. Example: 300 coordinates give ceil(log2(600)) = 10 bits.
                    val coordinateBits = Math.ceil(Math.log(coordinateCount * 2.0) / log2).toInt()
                    val positions = FloatArray(count * 3)
                    val uvs = FloatArray(count * 2)
                    // The running index restarts at 0 for each sub-mesh, and each delta is added
                    // to the previous decoded index in that sub-mesh.
                    var index = 0
                    for (n in 0 until count) {
                        val encoded = bits.i(coordinateBits)
                        index = ((encoded shr 1) xor -(encoded and 1)) + index
                        if (index < 0 || index >= coordinateCount) {
                            return null
                        }
                        val positionOffset = n * 3
                        val coordinateOffset = index * 5
                        positions[positionOffset] = coordinates[coordinateOffset]
                        positions[positionOffset + 1] = coordinates[coordinateOffset + 1]
                        positions[positionOffset + 2] = coordinates[coordinateOffset + 2]
                        val uvOffset = n * 2
                        uvs[uvOffset] = coordinates[coordinateOffset + 3]
                        uvs[uvOffset + 1] = coordinates[coordinateOffset + 4]
                    }
                    subMeshes[m] = L8.o_2(textureId, mode, positions, uvs)
                }
                meshes.add(v7.e_2(subMeshes))
                // The reader jumps to the block's declared end whatever the bit reader consumed,
                // so trailing bytes inside a block are ignored.
                data.E(end)
                position = end
            }
            return meshes
        }

        @JvmStatic
        fun getTypedValue(webElement: Int, trimString: Context): TypedValue? {
            val method = TypedValue()
            return if (trimString.theme.resolveAttribute(webElement, method, true)) {
                method
            } else {
                null
            }
        }

        @JvmStatic
        fun enumValue(charset: Context, cDate: Int, tExpires: Boolean): Boolean {
            var aset = tExpires
            val object1 = getTypedValue(cDate, charset)
            if (object1 != null && object1.type == 18) {
                if (object1.data != 0) {
                    aset = true
                } else {
                    aset = false
                }
            }
            return aset
        }

        @JvmStatic
        fun valueOfNavigation(lengthConst: Context, value: Int, tag: String): TypedValue {
            val tValue = getTypedValue(value, lengthConst)
                ?: throw IllegalArgumentException(String.format("%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    tag, lengthConst.resources.getResourceName(value)))
            return tValue
        }

        @JvmStatic
        fun insertAsValue(rHandler: SQLiteDatabase, tagValue3: String?, typeValues: String?, value5: ContentValues?): Long {
            return try {
                rHandler.insertOrThrow(tagValue3, typeValues, value5)
            } catch (e: SQLException) {
                if (R4.a_2.a.isEnabled()) {
                    R4.a_2.b(5, null, "Error inserting", e)
                }
                -1L
            }
        }

        @JvmStatic
        fun canCheck(bd: SQLiteDatabase, vinterface: String?, vString: ContentValues?): Long {
            return try {
                bd.replaceOrThrow(vinterface, null, vString)
            } catch (e: SQLException) {
                if (R4.a_2.a.isEnabled()) {
                    R4.a_2.b(5, null, "Error replacing", e)
                }
                -1L
            }
        }

        @JvmStatic
        fun put(
            handler: View,
            colorInt: Int
        ) {
            // colorInt is a color resource id, not an ARGB value. Passing null as the theme means
            // theme attributes inside the color resource are not resolved.
            val context = handler.resources
            handler.setBackgroundColor(context.getColor(colorInt, null))
        }

        @JvmStatic
        fun attachTypeface(fontRes: Int, textView: TextView) {
            textView.typeface = H1.l_2.a(fontRes, textView.context)
        }

        @JvmStatic
        fun attachFontSize(view: TextView, addSize: Float) {
            // Sets the extra line spacing to addSize and keeps the view's current multiplier. Text
            // size is not changed.
            view.setLineSpacing(addSize, view.lineSpacingMultiplier)
        }

        @JvmStatic
        fun attachColor(themeResID: Int, inset: TextView) {
            // The argument is a color resource id, resolved without a theme before being applied
            // as the text color.
            var value2: Int = inset.context.resources.getColor(themeResID, null)
            inset.setTextColor(value2)
        }

        @JvmStatic
        fun addValueFocusObjectWork(
            arrValues: Int,
            positionExp: TextView
        ) {
            // The Int overload of setText treats the value as a string resource id, not as a
            // number to display.
            positionExp.setText(arrValues)
        }

        @JvmStatic
        fun stringResource(resource: pb.b_2, composer: h0.o_2): String {
            composer.V(-1721486386)
            composer.V(823880019)
            composer.k(AndroidCompositionLocals_androidKt.a)
            val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            val resources = context.resources
            val string = resources.getString(resource.a)
            composer.p(false)
            composer.p(false)
            return string
        }

        @JvmStatic
        fun addActionI(resource: pb.b_2, args: Array<Any?>, composer: h0.o_2): String {
            composer.V(498858465)
            val argsCopy = Arrays.copyOf(args, args.size)
            val formatted = w5.j_2.v(rb.b_2(resource, ic.l_2.Z(argsCopy)), composer)
            composer.p(false)
            return formatted
        }

        @JvmStatic
        fun toContentValues(account: com.yandex.passport.internal.a_2): ContentValues {
            val values = ContentValues()
            values.put("name", account.a)
            values.put("master_token_value", account.b)
            values.put("uid", account.c)
            values.put("user_info_body", account.d)
            values.put("user_info_meta", account.e)
            values.put("stash_body", account.f)
            values.put("legacy_account_type", account.g)
            values.put("legacy_affinity", account.h)
            values.put("legacy_extra_data_body", account.i)
            return values
        }

        @JvmStatic
        fun immutableListCopy(list: List<Any?>): List<Any?> {
            val size = list.size
            return if (size != 0) {
                if (size != 1) Collections.unmodifiableList(ArrayList(list))
                else Collections.singletonList(ic.n_2.z0(list))
            } else {
                ic.v_2.a
            }
        }

        @JvmStatic
        fun immutableMapCopy(map: Map<Any?, Any?>): Map<Any?, Any?> {
            val size = map.size
            val copy: Map<Any?, Any?>
            if (size != 0) {
                if (size != 1) {
                    copy = Collections.unmodifiableMap(LinkedHashMap(map))
                } else {
                    val entry = ic.n_2.y0(map.entries as Iterable<*>) as Map.Entry<*, *>
                    copy = Collections.singletonMap(entry.key, entry.value)
                }
            } else {
                copy = w_2.a
            }
            return copy
        }

        @JvmStatic
        fun adjustedTimeUs(base: Long, time: Long, start: Long, scale: Int): Long {
            return base + I_2.X(time - start, 1000000L, scale)
        }

        @JvmStatic
        fun BannerCard(banner: BannerUiModel?, composer: h0.o_2, changed: Int) {
            composer.W(1443052409)
            // When the low bits of changed are 0, composer.g(banner) decides the banner's slot: 4
            // when it reports true, 2 otherwise. Example: changed 0 and g false give dirty 2. Then
            // (2 and 3) == 2, and N() is called if composer.x() is true.
            val dirty = if ((changed and 6) == 0) (if (composer.g(banner)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.x()) {
                composer.N()
            } else {
                // A null banner returns before any layout node is opened. It leaves a restart
                // object tagged 0 in place of the usual tag 1.
                if (banner == null) {
                    val scope = composer.r()
                    if (scope != null) {
                        scope.d = BannerCardRestart(banner, changed, 0)
                    }
                    return
                }
                val modifier = t0.n_2.a
                val vertical = 12f
                val horizontal = 16f
                val padded = androidx.compose.foundation.layout.b_2.j(modifier, horizontal, vertical)
                val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                val filled = padded.j0(fillMaxWidth)
                composer.U(-1225912578)
                // bannerChanged holds when the banner's slot is 4. In that case ClickActions(13,
                // banner) is rebuilt and stored. Otherwise the value from composer.H() is reused,
                // unless it equals the marker h0.k.a.
                val bannerChanged = (dirty and 0xe) == 4
                var clickObj = composer.H()
                if (bannerChanged || clickObj == h0.k.a) {
                    clickObj = ClickActions(13, banner)
                    composer.f0(clickObj)
                }
                val onClick = clickObj as wc.a_2
                composer.p(false)
                val clickable = K0.c_2.y(filled, onClick)
                val boxPolicy = O.q_2.d(t0.c_2.a, false)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxModifier = t0.a_2.d(composer, clickable)
                val nodeFactory = S0.j_2.b
                // Each layout node here (box, column, row) repeats one sequence. It calls Y, then
                // l(nodeFactory) or i0() depending on composer.O, then sets the policy, locals,
                // hash and modifier. The later p(true) calls close these nodes in reverse order:
                // row, column, box.
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = S0.j_2.g
                h0.b_2.y(composer, boxPolicy, setMeasurePolicy)
                val setLocals = S0.j_2.f
                h0.b_2.y(composer, boxLocals, setLocals)
                val setHash = S0.j_2.j
                // The hash setter runs only when composer.O is set or the stored value differs
                // from boxHash. The policy, locals and modifier setters run every time.
                if (composer.O || composer.H() != boxHash) {
                    A1.f_2.t(boxHash, composer, boxHash, setHash)
                }
                val setModifier = S0.j_2.d
                h0.b_2.y(composer, boxModifier, setModifier)
                val imageModifier = androidx.compose.foundation.layout.c_2.g(z0.e_2.b(androidx.compose.foundation.layout.a_2.a.a(modifier,
                    t0.c_2.g), V.e_2.a), 44f)
                AppImages.Image(banner.icon, imageModifier, null, composer, 0, 4)
                // A start padding of 56 leaves room for the 44-unit icon plus a 12-unit gap before
                // the bubble (44 + 12 = 56).
                val startPadded = androidx.compose.foundation.layout.b_2.m(modifier, 56f, 0.0f, 0.0f, 0.0f, 14)
                val bubbleColor = H_2.d(4283848058L)
                val corner = 20f
                val smallCorner = 4f
                // The bubble shape has three corners of 20 and one of 4. Its padding is 20 on one
                // side and 12 on the other three, and it fills the width.
                val bubble = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.a(startPadded, bubbleColor,
                    V.d_2(V.b_2(corner), V.b_2(corner), V.b_2(corner), V.b_2(smallCorner))), corner, vertical, vertical, vertical).j0(fillMaxWidth)
                val columnPolicy = O.x.a(O.m_2.c, t0.c_2.m, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = t0.a_2.d(composer, bubble)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, columnPolicy, setMeasurePolicy)
                h0.b_2.y(composer, columnLocals, setLocals)
                if (composer.O || composer.H() != columnHash) {
                    A1.f_2.t(columnHash, composer, columnHash, setHash)
                }
                h0.b_2.y(composer, columnModifier, setModifier)
                val rowPolicy = c0_2.a(O.m_2.a, t0.c_2.j, composer, 0)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowModifier = t0.a_2.d(composer, modifier)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, rowPolicy, setMeasurePolicy)
                h0.b_2.y(composer, rowLocals, setLocals)
                if (composer.O || composer.H() != rowHash) {
                    A1.f_2.t(rowHash, composer, rowHash, setHash)
                }
                h0.b_2.y(composer, rowModifier, setModifier)
                val title = banner.title.a(composer)
                val titleStyle = AppTypography.subtitle
                composer.U(94377234)
                val colorsLocal = ThemeLocals.colors
                val titleColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                val titleColor = titleColors.content.primary
                val iconSize = 24f
                val titleModifier = androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.b(modifier,
                    iconSize), 0.0f, 0.0f, horizontal, 0.0f, 11), null, 3)
                if (!(1.0f > 0.0)) {
                    P.a_2.a("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill true lets the title take the row's remaining width,
                // which pushes the close icon to the row's end.
                x1_2.b(title, titleModifier.j0(LayoutWeightElement(hf.l_2.t(1.0f, Float.MAX_VALUE), true)), titleColor, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 1572864, 65528)
                val closeIcon = AppResources.closeIcon
                // The close icon has its own click handler, banner.onClose, separate from the
                // card-wide ClickActions handler.
                val closeModifier = K0.c_2.y(androidx.compose.foundation.layout.c_2.g(modifier, iconSize), banner.onClose)
                composer.U(94377234)
                val iconColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                AppImages.Icon(closeIcon, closeModifier, iconColors.content.primary, composer, 0, 0)
                // This closes the title row. The next two p(true) calls close the column and then
                // the outer box.
                composer.p(true)
                val subtitle = banner.subtitle.a(composer)
                val subtitleStyle = AppTypography.caption
                composer.U(94377234)
                val subtitleColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                val subtitleColor = subtitleColors.content.primary
                x1_2.b(subtitle, androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, smallCorner, 0.0f, 0.0f, 13), subtitleColor, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 1572864, 65528)
                composer.p(true)
                composer.p(true)
            }
            // This line is reached both after N() and after full composition, so the restart
            // object tagged 1 is stored in both cases.
            val scope = composer.r()
            if (scope != null) {
                scope.d = BannerCardRestart(banner, changed, 1)
            }
        }

        @JvmStatic
        fun ItemCard(item: GridItem, position: Int, total: Int, fraction: Float, highlighted: Boolean, composer: h0.o_2, changed: Int) {
            composer.W(1220650243)
            // Each parameter has its own bit slot. item uses 0x6, position 0x30, total 0x180,
            // fraction 0xc00 and highlighted 0x6000. A slot receives the larger value when its
            // check reports true and the smaller one otherwise, and only when the caller left that
            // slot 0.
            var dirty = if ((changed and 6) == 0) (if (composer.i(item)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.e(position)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.e(total)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.d(fraction)) 2048 else 1024)
            }
            val fullDirty = if ((changed and 0x6000) == 0) dirty or (if (composer.h(highlighted)) 16384 else 8192) else dirty
            // 9362 is 2 + 16 + 128 + 1024 + 8192, the smaller value in all five slots with bit 0
            // clear. N() can only be reached when every argument's slot holds that smaller value.
            if ((fullDirty and 0x2493) == 9362 && composer.x()) {
                composer.N()
            } else {
                composer.U(-197215227)
                val itemChanged = composer.i(item)
                var descriptionObj = composer.H()
                val empty = h0.k.a
                if (itemChanged || descriptionObj == empty) {
                    // The description lambda is rebuilt only when item is reported changed, so
                    // constraintSet stays the same object across recompositions with the same
                    // item.
                    descriptionObj = ConstraintsLambda(13, item)
                    composer.f0(descriptionObj)
                }
                val description = descriptionObj as wc.k
                composer.p(false)
                val constraintSet = w1.q_2(description)
                val modifier = t0.n_2.a
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val colors = item.colors
                val shape = H_2.a
                val background = androidx.compose.foundation.a_2.a(fillMaxSize, colors.background, shape)
                composer.U(1274984307)
                composer.U(-1998700423)
                composer.U(212619016)
                var tickObj = composer.H()
                if (tickObj == empty) {
                    // The d0_2 and the f0_2 state are created only when the slot is empty. Later
                    // recompositions reuse them regardless of the arguments.
                    tickObj = d0_2(0L)
                    composer.f0(tickObj)
                }
                tickObj as d0_2
                var stateObj = M0.k.l(composer, false, 212621146)
                if (stateObj == empty) {
                    val initialState = f0_2(C_2.a, S_2.c)
                    composer.f0(initialState)
                    stateObj = initialState
                }
                val layoutState = stateObj as W_2
                composer.p(false)
                val density = composer.k(p0_2.h) as q1.c_2
                composer.U(212624963)
                var measurerObj = composer.H()
                if (measurerObj == empty) {
                    // The measurer is built from the density read above, but only once. Later
                    // density values do not replace the cached instance.
                    measurerObj = w1.s_2(density)
                    composer.f0(measurerObj)
                }
                val measurer = measurerObj as w1.s_2
                composer.p(false)
                composer.U(212626289)
                val constraintSetChanged = composer.g(constraintSet)
                var flagObj = composer.H()
                if (constraintSetChanged || flagObj == empty) {
                    flagObj = true
                    composer.f0(flagObj)
                }
                flagObj as Boolean
                composer.p(false)
                composer.U(212631050)
                // The measure policy is rebuilt when the measurer or constraintSet is reported
                // changed, or when the check on the constant 257 reports true.
                val policyChanged = composer.i(measurer) or composer.g(constraintSet) or composer.e(257)
                var policyObj = composer.H()
                if (policyChanged || policyObj == empty) {
                    policyObj = ItemMeasurePolicy(layoutState, measurer, constraintSet, 0)
                    composer.f0(policyObj)
                }
                val measurePolicy = policyObj as M_2
                composer.p(false)
                val scale = measurer.h
                // A non-NaN measurer.h takes the scaled path. It scales the background by that
                // value, uses ItemContent and semantics variant 1, then calls measurer.b with the
                // same value. A NaN value uses the unscaled background, ItemContentWithState with
                // layoutState, and semantics variant 2.
                if (!scale.isNaN()) {
                    composer.U(-1997585384)
                    val scaled = z0.g_2.b(background, measurer.h)
                    val boxPolicy = O.q_2.d(t0.c_2.a, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = t0.a_2.d(composer, modifier)
                    val nodeFactory = S0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    h0.b_2.y(composer, boxPolicy, S0.j_2.g)
                    h0.b_2.y(composer, boxLocals, S0.j_2.f)
                    val setHash = S0.j_2.j
                    if (composer.O || composer.H() != boxHash) {
                        A1.f_2.t(boxHash, composer, boxHash, setHash)
                    }
                    h0.b_2.y(composer, boxModifier, S0.j_2.d)
                    composer.U(-1729483899)
                    val measurerChanged = composer.i(measurer)
                    var semanticsObj = composer.H()
                    if (measurerChanged || semanticsObj == empty) {
                        semanticsObj = MeasurerSemantics(measurer, 1)
                        composer.f0(semanticsObj)
                    }
                    val semanticsBlock = semanticsObj as wc.k
                    composer.p(false)
                    Q0.e0_2.a(a1.k.a(scaled, false, semanticsBlock), p0.c_2.e(-1368997460, composer, ItemContent(measurer, item, highlighted, fraction, position, total)), measurePolicy, composer,
                        48)
                    composer.U(-1729475399)
                    measurer.b(scale, composer, 6)
                    com.yandex.passport.internal.features.a_2.l(composer, false, true, false)
                } else {
                    composer.U(-1997032313)
                    composer.U(212677414)
                    val measurerChanged = composer.i(measurer)
                    var semanticsObj = composer.H()
                    if (measurerChanged || semanticsObj == empty) {
                        semanticsObj = MeasurerSemantics(measurer, 2)
                        composer.f0(semanticsObj)
                    }
                    val semanticsBlock = semanticsObj as wc.k
                    composer.p(false)
                    Q0.e0_2.a(a1.k.a(background, false, semanticsBlock), p0.c_2.e(-147025937, composer, ItemContentWithState(layoutState, measurer, item, highlighted, fraction, position, total)), measurePolicy,
                        composer, 48)
                    composer.p(false)
                }
                composer.p(false)
                composer.p(false)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = ItemCardRestart(item, position, total, fraction, highlighted, changed)
            }
        }

        @JvmStatic
        fun InfoDialog(visible: Boolean, title: String, dismissText: String, onDismiss: wc.a_2, primaryButton: DialogButton?, secondaryButton: DialogButton?, composer: h0.o_2, changed: Int,
            defaults: Int) {
            composer.W(-1315022938)
            var dirty = if ((changed and 6) == 0) (if (composer.h(visible)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(dismissText)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(onDismiss)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(primaryButton)) 16384 else 8192)
            }
            val secondaryDefault = defaults and 0x20
            var secondary: DialogButton?
            if (secondaryDefault != 0) {
                // A defaulted secondary button marks both bits of its slot, 0x30000, without
                // checking the passed value.
                dirty = dirty or 0x30000
                secondary = secondaryButton
            } else if ((0x30000 and changed) == 0) {
                secondary = secondaryButton
                dirty = dirty or (if (composer.g(secondaryButton)) 131072 else 65536)
            } else {
                secondary = secondaryButton
            }
            // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the smaller value in all six slots.
            if ((0x12493 and dirty) == 74898 && composer.x()) {
                composer.N()
            } else {
                if (secondaryDefault != 0) {
                    // When the default bit is set, secondary is null whatever was passed. That
                    // sends composition into the single-button branch.
                    secondary = null
                }
                if (!visible) {
                    val scope = composer.r()
                    if (scope != null) {
                        scope.d = InfoDialogRestart(visible, title, dismissText, onDismiss, primaryButton, secondary, changed, defaults, 0)
                    }
                    return
                }
                composer.U(553438891)
                if (secondary == null) {
                    L0_2.a(onDismiss, p0.c_2.e(-1560589476, composer, ContentLambda(7, primaryButton)), null,
                        p0.c_2.e(-1568588450, composer, DismissButtonContent(0, dismissText, onDismiss)), null,
                        p0.c_2.e(-1576587424, composer, TextLambda(title, 3)), null, null, 0L, 0L, 0L, 0L, 0.0f, null, composer,
                        ((dirty shr 9) and 0xe) or 0x30c30, 0, 16340)
                    composer.p(false)
                    val scope = composer.r()
                    if (scope != null) {
                        scope.d = InfoDialogRestart(visible, title, dismissText, onDismiss, primaryButton, secondary, changed, defaults, 1)
                    }
                    return
                }
                // With a secondary button, the first argument becomes a cached NoOpLambda(2).
                // onDismiss is passed only inside DismissButtonContent(1, ...), so only that
                // button invokes it.
                var dismissObj = M0.k.l(composer, false, 553456857)
                if (dismissObj == h0.k.a) {
                    dismissObj = NoOpLambda(2)
                    composer.f0(dismissObj)
                }
                val onDismissRequest = dismissObj as wc.a_2
                composer.p(false)
                L0_2.a(onDismissRequest, DialogSingletons.emptyConfirm, null, p0.c_2.e(-648536336, composer, DismissButtonContent(1, dismissText, onDismiss)), null,
                    p0.c_2.e(-121142286, composer, TextLambda(title, 4)), p0.c_2.e(142554739, composer, ButtonsLambda(8, primaryButton, secondary)),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 0, 16276)
            }
            // The restart object tagged 2 is also stored after N(). Tags 0 and 1 are used by the
            // two early returns above.
            val scope = composer.r()
            if (scope != null) {
                scope.d = InfoDialogRestart(visible, title, dismissText, onDismiss, primaryButton, secondary, changed, defaults, 2)
            }
        }

        @JvmStatic
        fun TitledScreen(component: ScreenComponent, composer: h0.o_2, changed: Int) {
            composer.W(-1622330656)
            val dirty = if ((changed and 6) == 0) (if (composer.g(component)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.x()) {
                composer.N()
            } else {
                val title = stringResource(AppResources.screenTitle, composer)
                composer.U(1921372360)
                val componentChanged = (dirty and 0xe) == 4
                var onBackObj = composer.H()
                if (componentChanged || onBackObj == h0.k.a) {
                    onBackObj = OnBackReference(0, component, ScreenComponent::class.java, "onBack", "onBack()V", 0, 7)
                    composer.f0(onBackObj)
                }
                val onBack = onBackObj as Dc.g_2
                composer.p(false)
                Scaffolds.TitledScaffold(title, null, onBack as wc.a_2, null, null, p0.c_2.e(-955164678, composer, ContentLambda(13, component)), composer, 196608, 26)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = ScreenRestart(component, changed, 3)
            }
        }

        @JvmStatic
        fun ExpandableSection(vo: SectionVo, composer: h0.o_2, changed: Int) {
            composer.W(1446321755)
            if ((((if ((changed and 6) == 0) (if (composer.g(vo)) 4 else 2) or changed else changed) and 3) == 2) && composer.x()) {
                composer.N()
            } else {
                composer.U(-433793011)
                var expandedObj = composer.H()
                if (expandedObj == h0.k.a) {
                    expandedObj = h0.b_2.t(vo.expanded)
                    composer.f0(expandedObj)
                }
                val expanded: Q0_2 = expandedObj as W_2
                composer.p(false)
                val arrowRotation: Q0_2 = H.j_2.b(if (expanded.value as Boolean) 180.0f else 0.0f, null, "arrowRotation", null,
                    composer, 3072, 22)
                composer.U(94377234)
                val colors = composer.k(ThemeLocals.colors) as AppColors
                composer.p(false)
                val cardColor = colors.container.card
                val contentColor = A0.s_2.k
                val shape = V.e_2.a(20)
                val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                val padding = 12f
                // The card fills the width, with a 12-unit horizontal padding and a 12-unit bottom
                // padding, and a rounded shape of 20. SectionBody receives vo, the expanded flag
                // and the rotation, so it can toggle and draw the arrow.
                C5.g_2.h(androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.b_2.k(fillMaxWidth, padding, 0.0f, 2),
                    0.0f, 0.0f, 0.0f, padding, 7), shape, cardColor, contentColor, null, 0,
                    p0.c_2.e(-1604807208, composer, SectionBody(vo, expanded, arrowRotation, 0)), composer, 1772544, 0)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = ComposableRestart(vo, changed, 5)
            }
        }

        @JvmStatic
        fun SelectionContent(viewModel: SelectionViewModel, composer: h0.o_2, changed: Int) {
            composer.W(-1104286733)
            if ((((if ((changed and 6) == 0) (if (composer.g(viewModel)) 4 else 2) or changed else changed) and 3) == 2) && composer.x()) {
                composer.N()
            } else {
                val state = h0.b_2.l(viewModel.stateFlow, composer)
                val enabled: Q0_2 = h0.b_2.l(viewModel.enabledFlow, composer)
                val noSpacing = 0f
                val arrangement = O.m_2.g(noSpacing)
                val modifier = t0.n_2.a
                val start = t0.c_2.m
                val columnPolicy = O.x.a(arrangement, start, composer, 6)
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnModifier = t0.a_2.d(composer, modifier)
                val nodeFactory = S0.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = S0.j_2.g
                h0.b_2.y(composer, columnPolicy, setMeasurePolicy)
                val setLocals = S0.j_2.f
                h0.b_2.y(composer, columnLocals, setLocals)
                val setHash = S0.j_2.j
                if (composer.O || composer.H() != columnHash) {
                    A1.f_2.t(columnHash, composer, columnHash, setHash)
                }
                val setModifier = S0.j_2.d
                h0.b_2.y(composer, columnModifier, setModifier)
                val centerVertically = t0.c_2.k
                val small = 8f
                val topPadded = androidx.compose.foundation.layout.b_2.m(modifier, 0.0f, small, 0.0f, 0.0f, 13)
                val large = 20f
                val headerModifier = androidx.compose.foundation.layout.b_2.k(topPadded, large, 0.0f, 2)
                val rowPolicy = c0_2.a(O.m_2.a, centerVertically, composer, 48)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowModifier = t0.a_2.d(composer, headerModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, rowPolicy, setMeasurePolicy)
                h0.b_2.y(composer, rowLocals, setLocals)
                if (composer.O || composer.H() != rowHash) {
                    A1.f_2.t(rowHash, composer, rowHash, setHash)
                }
                h0.b_2.y(composer, rowModifier, setModifier)
                val title = stringResource(AppResources.selectionTitle, composer)
                val titleStyle = AppTypography.heading
                composer.U(94377234)
                val colorsLocal = ThemeLocals.colors
                val titleColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                val titleColor = titleColors.content.accent
                if (!(1.0f > 0.0)) {
                    P.a_2.a("invalid weight; must be greater than zero")
                }
                q1_2.b(title, LayoutWeightElement(hf.l_2.t(1.0f, Float.MAX_VALUE), true), titleColor, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 1572864, 65528)
                composer.p(true)
                O.d_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, small))
                val listArrangement = O.m_2.g(noSpacing)
                // The list column adds 20 units of horizontal padding, on top of the modifier that
                // u5.o_2.E and u5.o_2.v build over the background.
                val listModifier = androidx.compose.foundation.layout.b_2.k(u5.o_2.E(androidx.compose.foundation.a_2.a(modifier,
                    A0.s_2.k, H_2.a), u5.o_2.v(composer)), large, 0.0f, 2)
                val listPolicy = O.x.a(listArrangement, start, composer, 6)
                val listHash = composer.P
                val listLocals = composer.m()
                val listNodeModifier = t0.a_2.d(composer, listModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, listPolicy, setMeasurePolicy)
                h0.b_2.y(composer, listLocals, setLocals)
                if (composer.O || composer.H() != listHash) {
                    A1.f_2.t(listHash, composer, listHash, setHash)
                }
                h0.b_2.y(composer, listNodeModifier, setModifier)
                val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
                composer.U(1778135593)
                val stateChanged = composer.g(state)
                var selectedClickObj = composer.H()
                val empty = h0.k.a
                // SelectedClick is rebuilt when the state holder is reported changed. Clicks on
                // the selected row then go to the current holder.
                if (stateChanged || selectedClickObj == empty) {
                    selectedClickObj = SelectedClick(state, 1)
                    composer.f0(selectedClickObj)
                }
                val onSelectedClick = selectedClickObj as wc.a_2
                composer.p(false)
                val selectedModifier = K0.c_2.y(fillMaxWidth, onSelectedClick)
                val topStart = t0.c_2.a
                val selectedPolicy = O.q_2.d(topStart, false)
                val selectedHash = composer.P
                val selectedLocals = composer.m()
                val selectedNodeModifier = t0.a_2.d(composer, selectedModifier)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.i0()
                }
                h0.b_2.y(composer, selectedPolicy, setMeasurePolicy)
                h0.b_2.y(composer, selectedLocals, setLocals)
                if (composer.O || composer.H() != selectedHash) {
                    A1.f_2.t(selectedHash, composer, selectedHash, setHash)
                }
                h0.b_2.y(composer, selectedNodeModifier, setModifier)
                // state.value is cast to SelectionState, so a flow emitting any other type fails
                // here with ClassCastException. enabled.value may be null, as the Boolean? cast
                // allows.
                OptionRows.OptionItem(viewModel.toItem((state.value as SelectionState).selected), enabled.value as Boolean?, composer, 0)
                composer.p(true)
                O.d_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, large))
                val optionsTitle = stringResource(AppResources.optionsTitle, composer)
                val optionsStyle = AppTypography.caption
                composer.U(94377234)
                val optionsColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                q1_2.b(optionsTitle, null, optionsColors.content.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, optionsStyle, composer, 0,
                    1572864, 65530)
                O.d_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, small))
                composer.U(1778152566)
                // One row per option, in list order. Each row has 20 units of bottom padding and
                // its own OptionClick, which is rebuilt only when that option is reported changed.
                for (option in (state.value as SelectionState).options as List<SelectionOption>) {
                    val optionPadding = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.a, 0.0f,
                        0.0f, 0.0f, large, 7)
                    composer.U(-1150826755)
                    val optionChanged = composer.g(option)
                    var optionClickObj = composer.H()
                    if (optionChanged || optionClickObj == empty) {
                        optionClickObj = OptionClick(option, 1)
                        composer.f0(optionClickObj)
                    }
                    val onOptionClick = optionClickObj as wc.a_2
                    composer.p(false)
                    val optionModifier = K0.c_2.y(optionPadding, onOptionClick)
                    val optionPolicy = O.q_2.d(topStart, false)
                    val optionHash = composer.P
                    val optionLocals = composer.m()
                    val optionNodeModifier = t0.a_2.d(composer, optionModifier)
                    val optionNodeFactory = S0.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(optionNodeFactory)
                    } else {
                        composer.i0()
                    }
                    h0.b_2.y(composer, optionPolicy, S0.j_2.g)
                    h0.b_2.y(composer, optionLocals, S0.j_2.f)
                    val optionSetHash = S0.j_2.j
                    if (composer.O || composer.H() != optionHash) {
                        A1.f_2.t(optionHash, composer, optionHash, optionSetHash)
                    }
                    h0.b_2.y(composer, optionNodeModifier, S0.j_2.d)
                    OptionRows.OptionItem(viewModel.toItem(option), enabled.value as Boolean?, composer, 0)
                    composer.p(true)
                }
                com.yandex.passport.internal.features.a_2.l(composer, false, true, true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = ComposableRestart(viewModel, changed, 14)
            }
        }

        @JvmStatic
        fun SelectionScreen(state: SelectionState, composer: h0.o_2, changed: Int) {
            composer.W(-1165956033)
            val dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.x()) {
                composer.N()
            } else {
                val key = state.hashCode().toString()
                composer.U(101717126)
                val stateChanged = (dirty and 0xe) == 4
                var parametersObj = composer.H()
                if (stateChanged || parametersObj == h0.k.a) {
                    parametersObj = ParametersLambda(10, state)
                    composer.f0(parametersObj)
                }
                val parameters = parametersObj as wc.a_2
                composer.p(false)
                composer.V(-924953623)
                val owner = H2.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = m3.a_2.r(owner)
                val koinScope = Pe.a_2.a(composer)
                val viewModel = A_2.G(SelectionViewModel::class, owner.viewModelStore, key, extras, koinScope, parameters)
                composer.p(false)
                // The ViewModel is passed on with changed 0, so SelectionContent makes its own
                // check on it.
                SelectionContent(viewModel as SelectionViewModel, composer, 0)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = ComposableRestart(state, changed, 13)
            }
        }

        @JvmStatic
        fun appendAll(target: Vb.q_2, builder: Vb.q_2) {
            for (entry in builder.h() as Set<Map.Entry<*, *>>) {
                target.x0(entry.key as String, entry.value as List<String>)
            }
        }

        @JvmStatic
        fun checkCDelta(aTrue: Boolean, eventValue: String, vararg args: Any?) {
            if (!aTrue) {
                throw IllegalStateException(String.format(eventValue, *args))
            }
        }

        @JvmStatic
        fun copyValueParameters(list: List<*>, oldValueParameters: Collection<*>, owner: Mc.u_2): ArrayList<T_2> {
            list.size
            oldValueParameters.size
            val pairs = ic.n_2.r1(list as Iterable<*>, oldValueParameters as Iterable<*>)
            val result = ArrayList<T_2>(ic.p_2.h0(pairs, 10))
            for (pair in pairs as ArrayList<hc.l_2>) {
                val newType = pair.a as Bd.x
                val oldParameter = pair.b as T_2
                val index = oldParameter.g
                val annotations = (oldParameter as H4.c_2).annotations
                val name = (oldParameter as Pc.m_2).name
                val declaresDefault = oldParameter.B1()
                // A vararg element type is recomputed from the new type only when the old
                // parameter's k is non-null. Otherwise it stays null.
                val varargElementType = if (oldParameter.k != null) rd.d_2.j(owner).p().f(newType) else null
                val source = (oldParameter as Pc.n_2).e()
                val isCrossinline = oldParameter.i
                val isNoinline = oldParameter.j
                result.add(T_2(owner, null, index, annotations, name, newType, declaresDefault, isCrossinline, isNoinline, varargElementType, source))
            }
            return result
        }

        @JvmStatic
        fun accessTokenFromJson(jsonObject: JSONObject): com.facebook.b_2 {
            if (jsonObject.getInt("version") > 1) {
                throw com.facebook.m_2("Unknown AccessToken serialization format.")
            }
            val token = jsonObject.getString("token")
            // Every timestamp key is converted with Date(Long), so the stored values must be
            // milliseconds since the epoch.
            val expiresAt = Date(jsonObject.getLong("expires_at"))
            val permissionsArray = jsonObject.getJSONArray("permissions")
            val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
            val expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
            val lastRefresh = Date(jsonObject.getLong("last_refresh"))
            // valueOf throws IllegalArgumentException for a source name that is not one of the
            // enum's constants.
            val source = com.facebook.f_2.valueOf(jsonObject.getString("source"))
            val applicationId = jsonObject.getString("application_id")
            val userId = jsonObject.getString("user_id")
            // A missing data_access_expiration_time becomes Date(0), the epoch, and a missing
            // graph_domain becomes null.
            val dataAccessExpirationTime = Date(jsonObject.optLong("data_access_expiration_time", 0L))
            val graphDomain = jsonObject.optString("graph_domain", null)
            val permissions = H5.M_2.F(permissionsArray)
            val declinedPermissions = H5.M_2.F(declinedPermissionsArray)
            // expired_permissions is optional, and its absence gives an empty list rather than an
            // error.
            val expiredPermissions = if (expiredPermissionsArray == null) ArrayList<String>() else H5.M_2.F(expiredPermissionsArray)
            return com.facebook.b_2(token, applicationId, userId, permissions, declinedPermissions, expiredPermissions, source, expiresAt, lastRefresh,
                dataAccessExpirationTime, graphDomain)
        }

        @JvmStatic
        fun EventObjParamsUpdate(lParam: Any?, rParam: Any?): Boolean {
            return lParam === rParam || lParam != null && lParam == rParam
        }

        @JvmStatic
        fun getBoolean(cursor: Cursor, column: String): Boolean {
            return cursor.getInt(cursor.getColumnIndexOrThrow(column)) > 0
        }

        @JvmStatic
        fun currentAccessToken(): com.facebook.b_2? {
            return com.facebook.e_2.g.k().a
        }

        @JvmStatic
        fun parentStaticScope(descriptor: Mc.e_2): Zc.C_2? {
            val iterator = descriptor.v().q().r().iterator()
            var superClass: Mc.e_2? = null
            // first supertype that is a class or an enum class
            while (iterator.hasNext()) {
                val type = iterator.next() as Bd.x
                if (Jc.i_2.x(type)) {
                    continue
                }
                val classifier = type.q().q()
                if (nd.d_2.n(classifier, Mc.f_2.CLASS) || nd.d_2.n(classifier, Mc.f_2.ENUM_CLASS)) {
                    superClass = classifier as Mc.e_2
                    break
                }
            }
            if (superClass == null) {
                return null
            }
            val staticScope = superClass.Z() as? Zc.C_2
            return staticScope ?: parentStaticScope(superClass)
        }

        @JvmStatic
        fun isCurrentAccessTokenActive(): Boolean {
            // A token counts as active unless the current time is strictly after token.a, so a
            // token expiring at this exact millisecond is still active. A missing token gives
            // false.
            val token = com.facebook.e_2.g.k().a
            return token != null && !Date().after(token.a)
        }
    }
}
