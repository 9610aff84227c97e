/*
 * Contract for turning one Sample into a boxed Double score through evaluate.
 */
package app.scoring;

import metrics.Sample;

public interface Scorer {
    Double evaluate(Sample gap);
}
