/*
 * Calls exactly one of the owner's reject, approve or postpone callbacks, chosen by kind, with no
 * arguments.
 */
package app.calendar.widget

import app.tray.ConsentDialog

class CallbackInvoker(
    @JvmField val owner: ConsentDialog,
    @JvmField val kind: Int,
) : wc.a_2<Any?> {
    override fun invoke(): Any? {
        // Callbacks only fire while no handle is set on the owner.
        when (kind) {
            0 -> if (owner.handle == null) {
                owner.onReject!!.invoke()
            }
            1 -> if (owner.handle == null) {
                owner.onApprove!!.invoke()
            }
            else -> if (owner.handle == null) {
                owner.onPostpone!!.invoke()
            }
        }
        return hc.C_2.a
    }
}
