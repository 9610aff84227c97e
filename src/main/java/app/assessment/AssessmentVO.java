/*
 * Holds the assessment prompt's visibility flag and its two click callbacks. Equality, hashing and
 * the string form are all value-based over these three fields.
 */
package app.assessment;

import com.yandex.passport.internal.database.b_2;

public final class AssessmentVO {
    public final b_2 onEstimateClick;
    public final b_2 onNotNowClick;
    public final boolean isVisible;

    /**
     * equals and hashCode call methods on both callbacks, so they expect non-null values.
     */
    public AssessmentVO(boolean z10, b_2 onNotNowClick, b_2 onEstimateClick) {
        this.isVisible = z10;
        this.onNotNowClick = onNotNowClick;
        this.onEstimateClick = onEstimateClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssessmentVO)) {
            return false;
        }
        AssessmentVO assessmentVO = (AssessmentVO) obj;
        boolean z10 = assessmentVO.isVisible;
        // The boolean is compared first, so a visibility mismatch returns false before either
        // callback's equals runs.
        if (this.isVisible != z10 || !this.onNotNowClick.equals(assessmentVO.onNotNowClick) || !this.onEstimateClick.equals(assessmentVO.onEstimateClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, with isVisible true, Boolean.hashCode gives 1231, so the result is
        // (hash(onNotNowClick) + 1231·31)·31 + hash(onEstimateClick).
        return ((this.onNotNowClick.hashCode() + (Boolean.hashCode(this.isVisible) * 31)) * 31) + this.onEstimateClick.hashCode();
    }

    @Override
    public final String toString() {
        return "AssessmentVO(isVisible=" + this.isVisible + ", onNotNowClick=" + this.onNotNowClick + ", onEstimateClick=" + this.onEstimateClick + ")";
    }
}
