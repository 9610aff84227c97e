/*
 * Adapts one of an AssessmentVO's two click callbacks to a no-argument function. Kind 0 runs
 * onNotNowClick, any other kind runs onEstimateClick, and both paths return Unit.
 */
package app.assessment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AssessmentClickAction implements Function0 {
    public final int kind;
    public final AssessmentVO state;

    public AssessmentClickAction(AssessmentVO assessmentVO, int i) {
        this.kind = i;
        this.state = assessmentVO;
    }

    @Override
    public final Object invoke() {
        // Only 0 picks the "not now" callback; 1, -1 or any other value falls to the estimate
        // callback.
        switch (this.kind) {
            case 0:
                this.state.onNotNowClick.invoke();
                return Unit.a;
            default:
                this.state.onEstimateClick.invoke();
                return Unit.a;
        }
    }
}
