/*
 * Wraps an AssessmentVO as a two-argument composable function of a Composer and an integer.
 * Invoking it passes the state and composer to ContextChecks.Assessment, together with the stored
 * changed value ORed with 1 and passed through h0.b_2.B.
 */
package app.assessment;

import h0.Composer;

import kotlin.Unit;

import p3.ContextChecks;

import kotlin.jvm.functions.Function2;

public final class AssessmentContent implements Function2 {

    public final int kind;
    public final int changed;
    public final AssessmentVO state;

    public AssessmentContent(AssessmentVO assessmentVO, int i, int i10) {
        this.kind = i10;
        this.state = assessmentVO;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AssessmentVO assessmentVO = this.state;
        int i10 = this.changed;
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches make the same call, so kind does not change what is drawn.
        switch (i) {
            case 0:
                // i10 | 1 sets the lowest bit: a stored 4 becomes 5, and a stored 5 stays 5.
                ContextChecks.Assessment(assessmentVO, composer, h0.b_2.B(i10 | 1));
                return Unit.a;
            default:
                ContextChecks.Assessment(assessmentVO, composer, h0.b_2.B(i10 | 1));
                return Unit.a;
        }
    }
}
