/*
 * Lays out a column whose modifier combines a fill, padding built from the insets that content
 * returns, and a layer block rebuilt only when state changes. Inside it, an optional wrapper is
 * emitted first in a box whose semantics come from request, onBack, scope and three resource
 * labels. config is then called with the column scope. Each node sets values in the same order:
 * measure policy, locals, hash, then modifier.
 */
package app.ui.screen

import app.ui.screen.a1_2
import app.ui.screen.x0_2
import h0.o_2

class ScreenContentLambda(
  val content: Function2<Any?, Any?, Any?>,
  val state: H.e_2,
  val wrapper: Function2<Any?, Any?, Any?>?,
  val request: a1_2,
  val onBack: Function0<Any?>,
  val scope: Sd.C_2,
  val config: p0.b_2
) : Function2<Any?, Any?, Any?> {

  override fun invoke(composer: Any?, changed: Any?): Any? {
    val c = composer as o_2
    val _changed = (changed as Number).toInt()
    // The body is skipped only when the low two flag bits equal 2 and c.x() returns true, e.g.
    // changed 2 with c.x() true goes to c.N(), while changed 0 always lays out.
    if (((_changed and 3) != 2 || !c.x())) {
      val baseModifier = t0.n_2.a
      val fill = androidx.compose.foundation.layout.c_2.a
      val insets = content.invoke(c, 0) as O.m0_2
      val insetsLine = O.p0_2.a
      val padded = t0.a_2.b(fill, T0.o_2.m, G.e_2(4, insets))
      val sheetState = state
      val stateChanged = c.i(sheetState)
      var layerBlock = c.H()
      val emptyMarker = h0.k.a
      // The block cached in c.H() is reused unless sheetState reports a change or the slot still
      // holds the empty marker; in either of those cases a new x0_2 is built and stored through
      // c.f0.
      if (stateChanged || layerBlock == emptyMarker) {
        layerBlock = x0_2(0, sheetState)
        c.f0(layerBlock)
      }
      val layered = androidx.compose.ui.graphics.a_2.a(padded, layerBlock as Function1<Any?, Any?>)
      val columnPolicy = O.x.a(O.m_2.c, t0.c_2.m, c, 0)
      val columnHash = c.P
      val columnLocals = c.m()
      val columnModifier = t0.a_2.d(c, layered)
      val constructor = S0.j_2.b
      c.Y()
      if (c.O) {
        c.l(constructor)
      } else {
        c.i0()
      }
      val setMeasurePolicy = S0.j_2.g
      h0.b_2.y(c, columnPolicy, setMeasurePolicy)
      val setLocals = S0.j_2.f
      h0.b_2.y(c, columnLocals, setLocals)
      val setHash = S0.j_2.j
      // The hash is written only when c.O is set or the stored value differs from columnHash.
      if (c.O || c.H() != columnHash) {
        A1.f_2.t(columnHash, c, columnHash, setHash)
      }
      val setModifier = S0.j_2.d
      h0.b_2.y(c, columnModifier, setModifier)
      val column = O.z_2.a
      c.U(-1636564008)
      val handle = wrapper
      if (handle != null) {
        // The optional wrapper is placed in its own box with semantics actions
        val firstLabel = C5.g_2.D(2131952013, c)
        val secondLabel = C5.g_2.D(2131952014, c)
        val thirdLabel = C5.g_2.D(2131952016, c)
        val handleModifier = column.a(baseModifier, t0.c_2.n)
        val changedFirst = c.g(request) or c.g(secondLabel)
        val changedSecond = changedFirst or c.g(onBack) or c.g(thirdLabel)
        // A change reported through c.g or c.i for any of the six inputs forces a new O.s_2
        // semantics block.
        val changedThird = changedSecond or c.i(scope) or c.g(firstLabel)
        var semanticsBlock = c.H()
        if (changedThird || semanticsBlock == emptyMarker) {
          semanticsBlock = O.s_2(request, secondLabel, thirdLabel, firstLabel, onBack, scope, 1)
          c.f0(semanticsBlock)
        }
        val semanticModifier = a1.k.a(handleModifier, true, semanticsBlock as Function1<Any?, Any?>)
        val boxPolicy = O.q_2.d(t0.c_2.a, false)
        val boxHash = c.P
        val boxLocals = c.m()
        val boxModifier = t0.a_2.d(c, semanticModifier)
        c.Y()
        if (c.O) {
          c.l(constructor)
        } else {
          c.i0()
        }
        h0.b_2.y(c, boxPolicy, setMeasurePolicy)
        h0.b_2.y(c, boxLocals, setLocals)
        if (c.O || c.H() != boxHash) {
          A1.f_2.t(boxHash, c, boxHash, setHash)
        }
        h0.b_2.y(c, boxModifier, setModifier)
        handle.invoke(c, 0)
        c.p(true)
      }
      // This call pairs with c.U(-1636564008), so it runs whether or not wrapper is null; the
      // final c.p(true) matches the column's c.Y().
      c.p(false)
      config.invoke(column, c, 6)
      c.p(true)
    } else {
      c.N()
    }
    return Unit
  }
}
