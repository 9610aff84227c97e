/*
 * Gathers the app's drawable, string and view resource refs into one Kotlin object, so screens
 * read a shared ref instead of building their own. The refs come in two forms: a numbered set
 * built from literal int ids, and a named set whose ids come from the generated app.R class. Each
 * ref is a plain val fixed when the object is initialised, so the table holds no changing state
 * and needs no call order. Two launchCollect helpers sit alongside the table and start collecting
 * a Flow in a coroutine of a caller's scope; the plain-function form forwards to the extension
 * form.
 */
package ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import resources.DrawableResourceRef
import resources.StringResourceRef
import app.core3.ViewResourceRef
import app.R

object UiResources {
    /**
     * The numbered refs pass literal ints rather than app.R constants, so nothing in the build
     * links them to an R entry. If a resource id changes, these numbers stay as written and must
     * be edited by hand. The number in each name counts declarations within one kind, so viewId1
     * to viewId3 here continue as viewId4 onward further down.
     */
    val viewId1 = ViewResourceRef(viewId = 2131296284)
    val viewId2 = ViewResourceRef(viewId = 2131296288)
    val viewId3 = ViewResourceRef(viewId = 2131296290)

    /**
     * Drawable refs are numbered in declaration order, which is not id order. For example,
     * drawableRef27 holds 2131231430, while drawableRef28, declared right after it, holds the
     * smaller 2131230870. A suffix says where a ref was declared, not how its id compares with the
     * others.
     */
    val drawableRef1 = DrawableResourceRef(drawableId = 2131230863)

    val drawableRef2 = DrawableResourceRef(drawableId = 2131230864)

    val drawableRef3 = DrawableResourceRef(drawableId = 2131230887)

    val drawableRef4 = DrawableResourceRef(drawableId = 2131230931)

    val drawableRef5 = DrawableResourceRef(drawableId = 2131231033)

    val drawableRef6 = DrawableResourceRef(drawableId = 2131231042)

    val drawableRef7 = DrawableResourceRef(drawableId = 2131231142)

    /**
     * drawableRef8 through drawableRef24 form a stretch where suffix and id rise together:
     * seventeen consecutive ids, 2131231147 through 2131231163, each one above the last. Inserting
     * a ref inside this run without keeping that step would be the first break in it.
     */
    val drawableRef8 = DrawableResourceRef(drawableId = 2131231147)

    val drawableRef9 = DrawableResourceRef(drawableId = 2131231148)

    val drawableRef10 = DrawableResourceRef(drawableId = 2131231149)

    val drawableRef11 = DrawableResourceRef(drawableId = 2131231150)

    val drawableRef12 = DrawableResourceRef(drawableId = 2131231151)

    val drawableRef13 = DrawableResourceRef(drawableId = 2131231152)

    val drawableRef14 = DrawableResourceRef(drawableId = 2131231153)

    val drawableRef15 = DrawableResourceRef(drawableId = 2131231154)

    val drawableRef16 = DrawableResourceRef(drawableId = 2131231155)

    val drawableRef17 = DrawableResourceRef(drawableId = 2131231156)

    val drawableRef18 = DrawableResourceRef(drawableId = 2131231157)

    val drawableRef19 = DrawableResourceRef(drawableId = 2131231158)

    val drawableRef20 = DrawableResourceRef(drawableId = 2131231159)

    val drawableRef21 = DrawableResourceRef(drawableId = 2131231160)

    val drawableRef22 = DrawableResourceRef(drawableId = 2131231161)

    val drawableRef23 = DrawableResourceRef(drawableId = 2131231162)

    val drawableRef24 = DrawableResourceRef(drawableId = 2131231163)

    val drawableRef25 = DrawableResourceRef(drawableId = 2131231393)

    val drawableRef26 = DrawableResourceRef(drawableId = 2131231414)

    val drawableRef27 = DrawableResourceRef(drawableId = 2131231430)

    val drawableRef28 = DrawableResourceRef(drawableId = 2131230870)

    val drawableRef29 = DrawableResourceRef(drawableId = 2131230872)

    val drawableRef30 = DrawableResourceRef(drawableId = 2131230874)

    val drawableRef31 = DrawableResourceRef(drawableId = 2131230930)

    val drawableRef32 = DrawableResourceRef(drawableId = 2131230936)

    val drawableRef33 = DrawableResourceRef(drawableId = 2131231783)

    val drawableRef34 = DrawableResourceRef(drawableId = 2131231444)

    val drawableRef35 = DrawableResourceRef(drawableId = 2131231543)

    val drawableRef36 = DrawableResourceRef(drawableId = 2131231756)

    val drawableRef37 = DrawableResourceRef(drawableId = 2131231778)

    val drawableRef38 = DrawableResourceRef(drawableId = 2131231779)

    val drawableRef39 = DrawableResourceRef(drawableId = 2131231787)

    val drawableRef40 = DrawableResourceRef(drawableId = 2131231789)

    val drawableRef41 = DrawableResourceRef(drawableId = 2131231794)

    val drawableRef42 = DrawableResourceRef(drawableId = 2131231817)

    @JvmField val drawableRef43 = DrawableResourceRef(drawableId = 2131231822)

    val drawableRef44 = DrawableResourceRef(drawableId = 2131231824)

    val drawableRef45 = DrawableResourceRef(drawableId = 2131231825)

    val drawableRef46 = DrawableResourceRef(drawableId = 2131231826)

    val drawableRef47 = DrawableResourceRef(drawableId = 2131231827)

    val drawableRef48 = DrawableResourceRef(drawableId = 2131231828)

    val drawableRef49 = DrawableResourceRef(drawableId = 2131231829)

    val drawableRef50 = DrawableResourceRef(drawableId = 2131231830)

    val drawableRef51 = DrawableResourceRef(drawableId = 2131231831)

    val drawableRef52 = DrawableResourceRef(drawableId = 2131231837)

    val drawableRef53 = DrawableResourceRef(drawableId = 2131231838)

    val drawableRef54 = DrawableResourceRef(drawableId = 2131231839)

    /**
     * viewId4 to viewId11 are again out of id order. viewId8 holds 2131820551, the smallest of the
     * eight, and viewId11 holds 2131820560, the largest. viewId7 (2131820553) falls by value
     * between viewId4 (2131820552) and viewId5 (2131820554).
     */
    val viewId4 = ViewResourceRef(viewId = 2131820552)

    val viewId5 = ViewResourceRef(viewId = 2131820554)

    val viewId6 = ViewResourceRef(viewId = 2131820555)

    val viewId7 = ViewResourceRef(viewId = 2131820553)

    val viewId8 = ViewResourceRef(viewId = 2131820551)

    val viewId9 = ViewResourceRef(viewId = 2131820556)

    val viewId10 = ViewResourceRef(viewId = 2131820557)

    val viewId11 = ViewResourceRef(viewId = 2131820560)

    /**
     * stringRef1 to stringRef16 carry sixteen ids, covering every value from 2131952802 to
     * 2131952817 once with none repeated, but shuffled. stringRef12 holds the lowest and
     * stringRef9 the highest, so neither the first nor the last name marks an end of the range.
     */
    val stringRef1 = StringResourceRef(textId = 2131952814)

    val stringRef2 = StringResourceRef(textId = 2131952815)

    val stringRef3 = StringResourceRef(textId = 2131952807)

    val stringRef4 = StringResourceRef(textId = 2131952808)

    val stringRef5 = StringResourceRef(textId = 2131952809)

    val stringRef6 = StringResourceRef(textId = 2131952803)

    val stringRef7 = StringResourceRef(textId = 2131952813)

    val stringRef8 = StringResourceRef(textId = 2131952816)

    val stringRef9 = StringResourceRef(textId = 2131952817)

    val stringRef10 = StringResourceRef(textId = 2131952805)

    val stringRef11 = StringResourceRef(textId = 2131952806)

    val stringRef12 = StringResourceRef(textId = 2131952802)

    val stringRef13 = StringResourceRef(textId = 2131952812)

    val stringRef14 = StringResourceRef(textId = 2131952810)

    val stringRef15 = StringResourceRef(textId = 2131952804)

    val stringRef16 = StringResourceRef(textId = 2131952811)

    @JvmField val stringRef17 = StringResourceRef(textId = 2131951981)

    @JvmField val stringRef18 = StringResourceRef(textId = 2131951913)

    @JvmField val stringRef19 = StringResourceRef(textId = 2131952119)

    @JvmField val stringRef20 = StringResourceRef(textId = 2131951712)

    @JvmField val stringRef21 = StringResourceRef(textId = 2131952142)

    @JvmField val stringRef22 = StringResourceRef(textId = 2131951983)

    @JvmField val stringRef23 = StringResourceRef(textId = 2131951982)

    @JvmField val stringRef24 = StringResourceRef(textId = 2131951716)

    @JvmField val stringRef25 = StringResourceRef(textId = 2131952671)

    @JvmField val stringRef26 = StringResourceRef(textId = 2131952223)

    @JvmField val stringRef27 = StringResourceRef(textId = 2131952222)

    @JvmField val stringRef28 = StringResourceRef(textId = 2131951822)

    val stringRef29 = StringResourceRef(textId = 2131952777)

    val stringRef30 = StringResourceRef(textId = 2131951934)

    val stringRef31 = StringResourceRef(textId = 2131951942)

    val stringRef32 = StringResourceRef(textId = 2131951944)

    val stringRef33 = StringResourceRef(textId = 2131951947)

    val stringRef34 = StringResourceRef(textId = 2131951938)

    val stringRef35 = StringResourceRef(textId = 2131951940)

    val stringRef36 = StringResourceRef(textId = 2131951946)

    val stringRef37 = StringResourceRef(textId = 2131951941)

    val stringRef38 = StringResourceRef(textId = 2131951945)

    val stringRef39 = StringResourceRef(textId = 2131951943)

    val stringRef40 = StringResourceRef(textId = 2131952752)

    val stringRef41 = StringResourceRef(textId = 2131951837)

    val stringRef42 = StringResourceRef(textId = 2131952866)

    val stringRef43 = StringResourceRef(textId = 2131952869)

    val stringRef44 = StringResourceRef(textId = 2131952867)

    val stringRef45 = StringResourceRef(textId = 2131952868)

    val stringRef46 = StringResourceRef(textId = 2131951714)

    val stringRef47 = StringResourceRef(textId = 2131951984)

    val stringRef48 = StringResourceRef(textId = 2131951702)

    val stringRef49 = StringResourceRef(textId = 2131951961)

    val stringRef50 = StringResourceRef(textId = 2131952646)

    val stringRef51 = StringResourceRef(textId = 2131952647)

    val stringRef52 = StringResourceRef(textId = 2131952213)

    val stringRef53 = StringResourceRef(textId = 2131952224)

    val stringRef54 = StringResourceRef(textId = 2131951819)

    val stringRef55 = StringResourceRef(textId = 2131952650)

    val stringRef56 = StringResourceRef(textId = 2131951829)

    val stringRef57 = StringResourceRef(textId = 2131952144)

    val stringRef58 = StringResourceRef(textId = 2131952820)

    val stringRef59 = StringResourceRef(textId = 2131952837)

    val stringRef60 = StringResourceRef(textId = 2131952768)

    val stringRef61 = StringResourceRef(textId = 2131951933)

    val stringRef62 = StringResourceRef(textId = 2131952649)

    val stringRef63 = StringResourceRef(textId = 2131952760)

    val stringRef64 = StringResourceRef(textId = 2131952669)

    val stringRef65 = StringResourceRef(textId = 2131951797)

    val stringRef66 = StringResourceRef(textId = 2131952838)

    val stringRef67 = StringResourceRef(textId = 2131951745)

    val stringRef68 = StringResourceRef(textId = 2131951746)

    val stringRef69 = StringResourceRef(textId = 2131952819)

    val stringRef70 = StringResourceRef(textId = 2131952822)

    val stringRef71 = StringResourceRef(textId = 2131951820)

    val stringRef72 = StringResourceRef(textId = 2131952651)

    val stringRef73 = StringResourceRef(textId = 2131951831)

    val stringRef74 = StringResourceRef(textId = 2131951741)

    val stringRef75 = StringResourceRef(textId = 2131951747)

    val stringRef76 = StringResourceRef(textId = 2131951743)

    val stringRef77 = StringResourceRef(textId = 2131951742)

    val stringRef78 = StringResourceRef(textId = 2131951744)

    val stringRef79 = StringResourceRef(textId = 2131952818)

    val stringRef80 = StringResourceRef(textId = 2131952887)

    val stringRef81 = StringResourceRef(textId = 2131952214)

    val stringRef82 = StringResourceRef(textId = 2131951740)

    val stringRef83 = StringResourceRef(textId = 2131951713)

    val stringRef84 = StringResourceRef(textId = 2131951830)

    val stringRef85 = StringResourceRef(textId = 2131952226)

    val stringRef86 = StringResourceRef(textId = 2131952767)

    val stringRef87 = StringResourceRef(textId = 2131951935)

    val stringRef88 = StringResourceRef(textId = 2131951937)

    val stringRef89 = StringResourceRef(textId = 2131951936)

    val stringRef90 = StringResourceRef(textId = 2131952216)

    val stringRef91 = StringResourceRef(textId = 2131952221)

    val stringRef92 = StringResourceRef(textId = 2131951962)

    val stringRef93 = StringResourceRef(textId = 2131951753)

    val stringRef94 = StringResourceRef(textId = 2131951979)

    val stringRef95 = StringResourceRef(textId = 2131951978)

    val stringRef96 = StringResourceRef(textId = 2131952218)

    val stringRef97 = StringResourceRef(textId = 2131952217)

    val stringRef98 = StringResourceRef(textId = 2131951721)

    val stringRef99 = StringResourceRef(textId = 2131951720)

    val stringRef100 = StringResourceRef(textId = 2131952642)

    val stringRef101 = StringResourceRef(textId = 2131951996)

    val stringRef102 = StringResourceRef(textId = 2131951994)

    val stringRef103 = StringResourceRef(textId = 2131951997)

    val stringRef104 = StringResourceRef(textId = 2131952836)

    val stringRef105 = StringResourceRef(textId = 2131952832)

    val stringRef106 = StringResourceRef(textId = 2131952834)

    val stringRef107 = StringResourceRef(textId = 2131952833)

    val stringRef108 = StringResourceRef(textId = 2131952076)

    val stringRef109 = StringResourceRef(textId = 2131952077)

    val stringRef110 = StringResourceRef(textId = 2131952088)

    val stringRef111 = StringResourceRef(textId = 2131952083)

    val stringRef112 = StringResourceRef(textId = 2131952082)

    val stringRef113 = StringResourceRef(textId = 2131952085)

    val stringRef114 = StringResourceRef(textId = 2131952084)

    val stringRef115 = StringResourceRef(textId = 2131952087)

    val stringRef116 = StringResourceRef(textId = 2131952086)

    val stringRef117 = StringResourceRef(textId = 2131952072)

    val stringRef118 = StringResourceRef(textId = 2131952070)

    val stringRef119 = StringResourceRef(textId = 2131952071)

    val stringRef120 = StringResourceRef(textId = 2131952080)

    val stringRef121 = StringResourceRef(textId = 2131952078)

    val stringRef122 = StringResourceRef(textId = 2131952074)

    val stringRef123 = StringResourceRef(textId = 2131952686)

    val stringRef124 = StringResourceRef(textId = 2131952703)

    val stringRef125 = StringResourceRef(textId = 2131952681)

    val stringRef126 = StringResourceRef(textId = 2131952673)

    val stringRef127 = StringResourceRef(textId = 2131952734)

    val stringRef128 = StringResourceRef(textId = 2131952741)

    val stringRef129 = StringResourceRef(textId = 2131952689)

    val stringRef130 = StringResourceRef(textId = 2131952685)

    val stringRef131 = StringResourceRef(textId = 2131952715)

    val stringRef132 = StringResourceRef(textId = 2131952684)

    val stringRef133 = StringResourceRef(textId = 2131952732)

    val stringRef134 = StringResourceRef(textId = 2131952716)

    val stringRef135 = StringResourceRef(textId = 2131952719)

    val stringRef136 = StringResourceRef(textId = 2131952709)

    val stringRef137 = StringResourceRef(textId = 2131952696)

    val stringRef138 = StringResourceRef(textId = 2131952723)

    val stringRef139 = StringResourceRef(textId = 2131952722)

    val stringRef140 = StringResourceRef(textId = 2131952721)

    val stringRef141 = StringResourceRef(textId = 2131952697)

    val stringRef142 = StringResourceRef(textId = 2131952731)

    val stringRef143 = StringResourceRef(textId = 2131952695)

    val stringRef144 = StringResourceRef(textId = 2131952718)

    val stringRef145 = StringResourceRef(textId = 2131952711)

    val stringRef146 = StringResourceRef(textId = 2131952688)

    val stringRef147 = StringResourceRef(textId = 2131952694)

    val stringRef148 = StringResourceRef(textId = 2131952690)

    val stringRef149 = StringResourceRef(textId = 2131952691)

    val stringRef150 = StringResourceRef(textId = 2131952693)

    val stringRef151 = StringResourceRef(textId = 2131952704)

    val stringRef152 = StringResourceRef(textId = 2131952683)

    val stringRef153 = StringResourceRef(textId = 2131952726)

    val stringRef154 = StringResourceRef(textId = 2131952735)

    val stringRef155 = StringResourceRef(textId = 2131952738)

    val stringRef156 = StringResourceRef(textId = 2131952737)

    val stringRef157 = StringResourceRef(textId = 2131952736)

    val stringRef158 = StringResourceRef(textId = 2131952708)

    val stringRef159 = StringResourceRef(textId = 2131952707)

    val stringRef160 = StringResourceRef(textId = 2131952705)

    val stringRef161 = StringResourceRef(textId = 2131952706)

    val stringRef162 = StringResourceRef(textId = 2131951708)

    val stringRef163 = StringResourceRef(textId = 2131951707)

    val stringRef164 = StringResourceRef(textId = 2131951706)

    val stringRef165 = StringResourceRef(textId = 2131951975)

    val stringRef166 = StringResourceRef(textId = 2131952662)

    val stringRef167 = StringResourceRef(textId = 2131952655)

    val stringRef168 = StringResourceRef(textId = 2131952654)

    val stringRef169 = StringResourceRef(textId = 2131952657)

    val stringRef170 = StringResourceRef(textId = 2131952656)

    val stringRef171 = StringResourceRef(textId = 2131952661)

    val stringRef172 = StringResourceRef(textId = 2131952664)

    val stringRef173 = StringResourceRef(textId = 2131952665)

    val stringRef174 = StringResourceRef(textId = 2131952652)

    val stringRef175 = StringResourceRef(textId = 2131952659)

    val stringRef176 = StringResourceRef(textId = 2131952674)

    val stringRef177 = StringResourceRef(textId = 2131952678)

    val stringRef178 = StringResourceRef(textId = 2131952677)

    val stringRef179 = StringResourceRef(textId = 2131952680)

    val stringRef180 = StringResourceRef(textId = 2131952830)

    val stringRef181 = StringResourceRef(textId = 2131952827)

    val stringRef182 = StringResourceRef(textId = 2131952825)

    /**
     * stringRef183 to stringRef194 cover each id from 2131951921 to 2131951932 exactly once. They
     * are listed mostly in falling order, with stringRef194 (2131951930) out of step at the end,
     * so the next suffix does not imply the next id.
     */
    val stringRef183 = StringResourceRef(textId = 2131951922)

    val stringRef184 = StringResourceRef(textId = 2131951921)

    val stringRef185 = StringResourceRef(textId = 2131951932)

    val stringRef186 = StringResourceRef(textId = 2131951931)

    val stringRef187 = StringResourceRef(textId = 2131951929)

    val stringRef188 = StringResourceRef(textId = 2131951928)

    val stringRef189 = StringResourceRef(textId = 2131951927)

    val stringRef190 = StringResourceRef(textId = 2131951926)

    val stringRef191 = StringResourceRef(textId = 2131951925)

    val stringRef192 = StringResourceRef(textId = 2131951924)

    val stringRef193 = StringResourceRef(textId = 2131951923)

    val stringRef194 = StringResourceRef(textId = 2131951930)

    val stringRef195 = StringResourceRef(textId = 2131952889)

    val stringRef196 = StringResourceRef(textId = 2131952888)

    val stringRef197 = StringResourceRef(textId = 2131952772)

    val stringRef198 = StringResourceRef(textId = 2131952776)

    val stringRef199 = StringResourceRef(textId = 2131952774)

    val stringRef200 = StringResourceRef(textId = 2131952793)

    val stringRef201 = StringResourceRef(textId = 2131952781)

    val stringRef202 = StringResourceRef(textId = 2131952798)

    val stringRef203 = StringResourceRef(textId = 2131952797)

    val stringRef204 = StringResourceRef(textId = 2131952796)

    val stringRef205 = StringResourceRef(textId = 2131952791)

    val stringRef206 = StringResourceRef(textId = 2131952785)

    val stringRef207 = StringResourceRef(textId = 2131952801)

    val stringRef208 = StringResourceRef(textId = 2131952792)

    val stringRef209 = StringResourceRef(textId = 2131952782)

    val stringRef210 = StringResourceRef(textId = 2131952786)

    val stringRef211 = StringResourceRef(textId = 2131952784)

    val stringRef212 = StringResourceRef(textId = 2131952783)

    val stringRef213 = StringResourceRef(textId = 2131952800)

    val stringRef214 = StringResourceRef(textId = 2131952799)

    val stringRef215 = StringResourceRef(textId = 2131952780)

    val stringRef216 = StringResourceRef(textId = 2131952794)

    val stringRef217 = StringResourceRef(textId = 2131952795)

    val stringRef218 = StringResourceRef(textId = 2131952788)

    val stringRef219 = StringResourceRef(textId = 2131952787)

    val stringRef220 = StringResourceRef(textId = 2131952789)

    val stringRef221 = StringResourceRef(textId = 2131952790)

    /**
     * All these refs are vals of one object, so each is built once, when the object is first used.
     * All later reads share that single instance.
     */
    val stringRef222 = StringResourceRef(textId = 2131951973)

    // Collects this flow into the collector in a new coroutine of the given scope.
    fun <T> Flow<T>.launchCollect(coroutineScope: CoroutineScope, collector: FlowCollector<T>) {
        // this@launchCollect names the Flow receiver, because inside the launch block a bare this
        // is the new CoroutineScope. launch returns at once and its Job is not handed back, so the
        // caller cannot cancel this one collection on its own. It ends when the flow completes,
        // when collect throws, or when the scope is cancelled, and a thrown exception reaches the
        // scope like any failing launched child. On the JVM both forms take (Flow, CoroutineScope,
        // FlowCollector), which is why the plain-function form carries @JvmName.
        coroutineScope.launch { this@launchCollect.collect(collector) }
    }

    /** The same with the flow as the first argument, as callers that read it as a plain function write it. */
    @JvmName("launchCollectOf")
    fun <T> launchCollect(flow: Flow<T>, coroutineScope: CoroutineScope, collector: FlowCollector<T>) =
        flow.launchCollect(coroutineScope, collector)

    // Named refs that the screens read.
    @JvmField val aboutLabel = StringResourceRef(textId = R.string.ui_about_label)
    @JvmField val absenceIcon = DrawableResourceRef(drawableId = R.drawable.ui_absence_icon)
    @JvmField val absenceTitle = StringResourceRef(textId = R.string.ui_absence_title)
    @JvmField val anyApproverGroup = StringResourceRef(textId = R.string.ui_any_approver_group)
    @JvmField val atLabel = StringResourceRef(textId = R.string.ui_at_label)
    @JvmField val checkIcon = DrawableResourceRef(drawableId = R.drawable.ui_check_icon)
    @JvmField val clearLabel = StringResourceRef(textId = R.string.ui_clear_label)
    @JvmField val copiedToast = StringResourceRef(textId = R.string.ui_copied_toast)
    @JvmField val createErrorTitle = StringResourceRef(textId = R.string.ui_create_error_title)
    @JvmField val customHostsLabel = StringResourceRef(textId = R.string.ui_custom_hosts_label)
    /**
     * daysAgo wraps R.plurals.ui_days_ago in a ViewResourceRef, as do hoursAgo, minutesAgo,
     * monthsAgo and yearsAgo. These five are the only named refs built from R.plurals. justNow,
     * next to them in meaning, is a StringResourceRef built from R.string.
     */
    @JvmField val daysAgo = ViewResourceRef(viewId = R.plurals.ui_days_ago)
    @JvmField val debugHeader = StringResourceRef(textId = R.string.ui_debug_header)
    /**
     * The snake_case names here and below (the debug_, subtitle_ and title_ groups and ic_vpn) are
     * the exact names Java sees for these static fields. Renaming one means editing every Java
     * reference to it as well as the Kotlin ones.
     */
    @JvmField val debug_app_version = StringResourceRef(textId = R.string.ui_debug_app_version)
    @JvmField val debug_build_number = StringResourceRef(textId = R.string.ui_debug_build_number)
    @JvmField val debug_device_id = StringResourceRef(textId = R.string.ui_debug_device_id)
    @JvmField val debug_reset_clear_webview = StringResourceRef(textId = R.string.ui_debug_reset_clear_webview)
    @JvmField val debug_reset_cookie = StringResourceRef(textId = R.string.ui_debug_reset_cookie)
    @JvmField val debug_reset_resetassessment = StringResourceRef(textId = R.string.ui_debug_reset_resetassessment)
    @JvmField val debug_reset_resetlm = StringResourceRef(textId = R.string.ui_debug_reset_resetlm)
    @JvmField val debug_reset_resetonboarding = StringResourceRef(textId = R.string.ui_debug_reset_resetonboarding)
    @JvmField val debug_reset_toast = StringResourceRef(textId = R.string.ui_debug_reset_toast)
    @JvmField val deleteErrorMessage = StringResourceRef(textId = R.string.ui_delete_error_message)
    @JvmField val deleteErrorTitle = StringResourceRef(textId = R.string.ui_delete_error_title)
    @JvmField val dismissText = StringResourceRef(textId = R.string.ui_dismiss_text)
    @JvmField val doneMessage = StringResourceRef(textId = R.string.ui_done_message)
    @JvmField val errorAction = StringResourceRef(textId = R.string.ui_error_action)
    @JvmField val errorGlyph = DrawableResourceRef(drawableId = R.drawable.ui_error_glyph)
    @JvmField val errorIcon = DrawableResourceRef(drawableId = R.drawable.ui_error_icon)
    @JvmField val errorIllustration = DrawableResourceRef(drawableId = R.drawable.ui_error_illustration)
    @JvmField val errorMessage = StringResourceRef(textId = R.string.ui_error_message)
    @JvmField val errorPageCode = StringResourceRef(textId = R.string.ui_error_page_code)
    @JvmField val errorPageSubtitle = StringResourceRef(textId = R.string.ui_error_page_subtitle)
    @JvmField val errorPageTitle = StringResourceRef(textId = R.string.ui_error_page_title)
    @JvmField val errorTitle = StringResourceRef(textId = R.string.ui_error_title)
    @JvmField val errorTrigger = StringResourceRef(textId = R.string.ui_error_trigger)
    @JvmField val eventToastMessage = StringResourceRef(textId = R.string.ui_event_toast_message)
    @JvmField val experimentalLabel = StringResourceRef(textId = R.string.ui_experimental_label)
    @JvmField val externalAccountAction = StringResourceRef(textId = R.string.ui_external_account_action)
    @JvmField val externalAccountMessage = StringResourceRef(textId = R.string.ui_external_account_message)
    @JvmField val externalAccountTitle = StringResourceRef(textId = R.string.ui_external_account_title)
    @JvmField val featureHeader = StringResourceRef(textId = R.string.ui_feature_header)
    @JvmField val featureSwitchLabel = StringResourceRef(textId = R.string.ui_feature_switch_label)
    @JvmField val firstActionLabel = StringResourceRef(textId = R.string.ui_first_action_label)
    @JvmField val gapCreatedMessage = StringResourceRef(textId = R.string.ui_gap_created_message)
    @JvmField val gapDeletedMessage = StringResourceRef(textId = R.string.ui_gap_deleted_message)
    @JvmField val gapSavedMessage = StringResourceRef(textId = R.string.ui_gap_saved_message)
    @JvmField val hoursAgo = ViewResourceRef(viewId = R.plurals.ui_hours_ago)
    @JvmField val ic_vpn = DrawableResourceRef(drawableId = R.drawable.ui_ic_vpn)
    @JvmField val illnessTitle = StringResourceRef(textId = R.string.ui_illness_title)
    @JvmField val invalidEndDateMessage = StringResourceRef(textId = R.string.ui_invalid_end_date_message)
    @JvmField val invalidEndDateTitle = StringResourceRef(textId = R.string.ui_invalid_end_date_title)
    @JvmField val itemTitle = StringResourceRef(textId = R.string.ui_item_title)
    @JvmField val justNow = StringResourceRef(textId = R.string.ui_just_now)
    @JvmField val learningIcon = DrawableResourceRef(drawableId = R.drawable.ui_learning_icon)
    @JvmField val learningTitle = StringResourceRef(textId = R.string.ui_learning_title)
    @JvmField val loginButtonText = StringResourceRef(textId = R.string.ui_login_button_text)
    @JvmField val logoutLabel = StringResourceRef(textId = R.string.ui_logout_label)
    @JvmField val logsLabel = StringResourceRef(textId = R.string.ui_logs_label)
    @JvmField val minutesAgo = ViewResourceRef(viewId = R.plurals.ui_minutes_ago)
    @JvmField val monthsAgo = ViewResourceRef(viewId = R.plurals.ui_months_ago)
    @JvmField val noConnectionIcon = DrawableResourceRef(drawableId = R.drawable.ui_no_connection_icon)
    @JvmField val noConnectionIllustration = DrawableResourceRef(drawableId = R.drawable.ui_no_connection_illustration)
    @JvmField val noConnectionTitle = StringResourceRef(textId = R.string.ui_no_connection_title)
    @JvmField val noSlotsMessage = StringResourceRef(textId = R.string.ui_no_slots_message)
    @JvmField val noSlotsTitle = StringResourceRef(textId = R.string.ui_no_slots_title)
    @JvmField val notificationsLabel = StringResourceRef(textId = R.string.ui_notifications_label)
    @JvmField val officeBookingTitle = StringResourceRef(textId = R.string.ui_office_booking_title)
    @JvmField val officeWorkIcon = DrawableResourceRef(drawableId = R.drawable.ui_office_work_icon)
    @JvmField val officeWorkTitle = StringResourceRef(textId = R.string.ui_office_work_title)
    @JvmField val paidDayOffIcon = DrawableResourceRef(drawableId = R.drawable.ui_paid_day_off_icon)
    @JvmField val paidDayOffTitle = StringResourceRef(textId = R.string.ui_paid_day_off_title)
    @JvmField val quorumApproverGroup = StringResourceRef(textId = R.string.ui_quorum_approver_group)
    @JvmField val registrationIdHeader = StringResourceRef(textId = R.string.ui_registration_id_header)
    @JvmField val relocationIcon = DrawableResourceRef(drawableId = R.drawable.ui_relocation_icon)
    @JvmField val relocationTitle = StringResourceRef(textId = R.string.ui_relocation_title)
    @JvmField val remoteWorkIcon = DrawableResourceRef(drawableId = R.drawable.ui_remote_work_icon)
    @JvmField val remoteWorkTitle = StringResourceRef(textId = R.string.ui_remote_work_title)
    @JvmField val saveErrorTitle = StringResourceRef(textId = R.string.ui_save_error_title)
    @JvmField val screenTitle = StringResourceRef(textId = R.string.ui_screen_title)
    @JvmField val secondActionLabel = StringResourceRef(textId = R.string.ui_second_action_label)
    @JvmField val settingsHeader = StringResourceRef(textId = R.string.ui_settings_header)
    @JvmField val settingsSwitchIcon = DrawableResourceRef(drawableId = R.drawable.ui_settings_switch_icon)
    @JvmField val settingsSwitchLabel = StringResourceRef(textId = R.string.ui_settings_switch_label)
    /**
     * Three of the four subtitle_ refs share their suffix with a title_ ref, for example
     * subtitle_your_vpn_is_active and title_your_vpn_is_active.
     * subtitle_check_internet_connections pairs with no title_ name of the same suffix. Each ref
     * is a separate StringResourceRef with its own R.string id.
     */
    @JvmField val subtitle_check_internet_connections = StringResourceRef(textId = R.string.ui_subtitle_check_internet_connections)
    @JvmField val subtitle_notification_access_disabled = StringResourceRef(textId = R.string.ui_subtitle_notification_access_disabled)
    @JvmField val subtitle_smth_went_wrong = StringResourceRef(textId = R.string.ui_subtitle_smth_went_wrong)
    @JvmField val subtitle_your_vpn_is_active = StringResourceRef(textId = R.string.ui_subtitle_your_vpn_is_active)
    @JvmField val testingGroundLabel = StringResourceRef(textId = R.string.ui_testing_ground_label)
    @JvmField val thirdActionLabel = StringResourceRef(textId = R.string.ui_third_action_label)
    @JvmField val timezonesLabel = StringResourceRef(textId = R.string.ui_timezones_label)
    @JvmField val title_enable = StringResourceRef(textId = R.string.ui_title_enable)
    @JvmField val title_go_to_settings = StringResourceRef(textId = R.string.ui_title_go_to_settings)
    @JvmField val title_got_it = StringResourceRef(textId = R.string.ui_title_got_it)
    @JvmField val title_load_again = StringResourceRef(textId = R.string.ui_title_load_again)
    @JvmField val title_no_internet_button = StringResourceRef(textId = R.string.ui_title_no_internet_button)
    @JvmField val title_no_internet_connections = StringResourceRef(textId = R.string.ui_title_no_internet_connections)
    @JvmField val title_notification_access_disabled = StringResourceRef(textId = R.string.ui_title_notification_access_disabled)
    @JvmField val title_smth_went_wrong = StringResourceRef(textId = R.string.ui_title_smth_went_wrong)
    @JvmField val title_your_vpn_is_active = StringResourceRef(textId = R.string.ui_title_your_vpn_is_active)
    @JvmField val tokensLabel = StringResourceRef(textId = R.string.ui_tokens_label)
    @JvmField val trayTitle = StringResourceRef(textId = R.string.ui_tray_title)
    @JvmField val tripIcon = DrawableResourceRef(drawableId = R.drawable.ui_trip_icon)
    @JvmField val tripTitle = StringResourceRef(textId = R.string.ui_trip_title)
    @JvmField val tryAgainText = StringResourceRef(textId = R.string.ui_try_again_text)
    @JvmField val userIdHeader = StringResourceRef(textId = R.string.ui_user_id_header)
    @JvmField val vacationIcon = DrawableResourceRef(drawableId = R.drawable.ui_vacation_icon)
    @JvmField val vacationTitle = StringResourceRef(textId = R.string.ui_vacation_title)
    /**
     * yearsAgo is the last ref the initialiser builds. Any ref added here is created with the rest
     * on first access to the object. If a constructor throws during that pass, the object fails to
     * initialise, and every later access to UiResources throws too.
     */
    @JvmField val yearsAgo = ViewResourceRef(viewId = R.plurals.ui_years_ago)
}
