/*
 * An empty abstract base that adds nothing to its superclass, so subclasses inherit only what that
 * superclass provides.
 */
package car;

import androidx.car.app.f_2;

public abstract class BaseCarScreen extends f_2 {
}
