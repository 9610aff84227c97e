/*
 * Runtime-retained annotation that names a class through with(), defaulting to Serializer.
 */
package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface SerializeWith {
	public Class with() default Serializer.class;
}
