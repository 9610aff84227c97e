/*
 * Works in two steps. getMcc reads a three-digit country code from the SIM operator, then the
 * network operator, then the resource configuration. The fixed CODES table then maps that code to
 * a dialing code, and several MCCs may share one. An MCC without an entry yields null all the way
 * up.
 */
package com.yandex.passport.internal.util

import android.content.Context
import android.telephony.TelephonyManager

/**
 * The international dialing code of the country the device's SIM (or, without one, its network
 * or resource configuration) belongs to, found by the mobile country code (MCC).
 */
object MccDialingCodes {

    /** "+" and the dialing code of the device's country, or null when the MCC is unknown. */
    @JvmStatic
    fun getDialingCodePrefix(context: Context): String? = getDialingCode(getMcc(context))?.let { "+$it" }

    /**
     * A plain map lookup: any MCC absent from CODES, including 0, gives null.
     */
    @JvmStatic
    fun getDialingCode(mcc: Int): Int? = CODES[mcc]

    /**
     * The first operator string that is at least three characters long and whose first three
     * characters parse as an integer wins. For example, "25001" gives 250, which CODES maps to 7,
     * so getDialingCodePrefix returns "+7".
     */
    private fun getMcc(context: Context): Int {
        // Without a telephony service, both operator strings are null, so the loop finds nothing
        // and falls through to the configuration.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // The operator strings start with the three digits of the MCC.
        for (operator in listOf(telephony?.simOperator, telephony?.networkOperator)) {
            // A shorter or non-numeric operator, such as "" or "ab1", is skipped rather than
            // failing, and the next source is tried.
            operator?.takeIf { it.length >= 3 }?.substring(0, 3)?.toIntOrNull()?.let { return it }
        }
        // Configuration.mcc is 0 when the resources carry no MCC, and 0 has no entry in CODES, so
        // the prefix is then null.
        return context.resources.configuration.mcc
    }

    /**
     * Keyed by MCC. Since put overwrites, an MCC given to two add calls would keep the code from
     * the later call.
     */
    private val CODES: Map<Int, Int> = buildMap {
        // Maps every MCC passed in to the same dialing code: add(44, 234, 235) makes both 234 and
        // 235 give 44.
        fun add(code: Int, vararg mccs: Int) = mccs.forEach { put(it, code) }
        add(7, 250, 401)
        // Every MCC on this line resolves to the same code, 1.
        add(1, 302, 310, 311, 312, 313, 314, 315, 316, 330, 338, 342, 344, 346, 348, 352, 354, 356, 358, 360, 365, 370, 374, 376)
        add(20, 602); add(27, 655); add(30, 202); add(31, 204); add(32, 206); add(33, 208); add(34, 214)
        add(36, 216); add(39, 222); add(40, 226); add(41, 228); add(43, 232); add(44, 234, 235); add(45, 238)
        add(46, 240); add(47, 242); add(48, 260); add(49, 262); add(51, 716); add(52, 334); add(53, 368)
        add(54, 722); add(55, 724); add(56, 730); add(57, 732); add(58, 734); add(60, 502); add(61, 505)
        add(62, 510); add(63, 515); add(64, 530); add(65, 525); add(66, 520); add(81, 440, 441); add(82, 450)
        add(84, 452); add(86, 460, 461); add(90, 286); add(91, 404, 405, 406); add(92, 410); add(93, 412)
        add(94, 413); add(95, 414); add(98, 432); add(211, 659); add(212, 604); add(213, 603); add(216, 605)
        add(218, 606); add(220, 607); add(221, 608); add(222, 609); add(223, 610); add(224, 611); add(225, 612)
        add(226, 613); add(227, 614); add(228, 615); add(229, 616); add(230, 617); add(231, 618); add(232, 619)
        add(233, 620); add(234, 621); add(235, 622); add(236, 623); add(237, 624); add(238, 625); add(239, 626)
        add(240, 627); add(241, 628); add(242, 629); add(243, 630); add(244, 631); add(245, 632); add(248, 633)
        add(249, 634); add(250, 635); add(251, 636); add(252, 637); add(253, 638); add(254, 639); add(255, 640)
        add(256, 641); add(257, 642); add(258, 643); add(260, 645); add(261, 646); add(262, 647); add(263, 648)
        add(264, 649); add(265, 650); add(266, 651); add(267, 652); add(268, 653); add(269, 654); add(290, 658)
        add(291, 657); add(297, 363); add(298, 288); add(299, 290); add(350, 266); add(351, 268); add(352, 270)
        add(353, 272); add(354, 274); add(355, 276); add(356, 278); add(357, 280); add(358, 244); add(359, 284)
        add(370, 246); add(371, 247); add(372, 248); add(373, 259); add(374, 283); add(375, 257); add(376, 213)
        add(377, 212); add(378, 292); add(380, 255); add(381, 220); add(382, 297); add(385, 219); add(386, 293)
        add(387, 218); add(389, 294); add(420, 230); add(421, 231); add(423, 295); add(501, 702); add(502, 704)
        add(503, 706); add(504, 708); add(505, 710); add(506, 712); add(507, 714); add(509, 372); add(591, 736)
        add(592, 738); add(593, 740); add(594, 742); add(595, 744); add(597, 746); add(598, 748); add(673, 528)
        add(675, 537); add(676, 539); add(679, 542); add(852, 454); add(853, 455); add(855, 456); add(856, 457)
        add(880, 470); add(886, 466); add(960, 472); add(961, 415); add(962, 416); add(963, 417); add(964, 418)
        // The last call maps three MCCs, 424, 430 and 431, to 971.
        add(965, 419); add(966, 420); add(967, 421); add(968, 422); add(971, 424, 430, 431)
        add(972, 425); add(973, 426); add(974, 427); add(975, 402); add(976, 428); add(977, 429); add(992, 436)
        add(993, 438); add(994, 400); add(995, 282); add(996, 437); add(998, 434)
    }
}
