/*
 * Reflective adapter that builds the target with an InstanceFactory and sets each read value
 * directly on it through java.lang.reflect.Field. finish returns the object unchanged, so the
 * instance created before reading is the final result.
 */
package reflect;

import app.di3.KeyFactory2;
import constructors.InstanceFactory;
import java.lang.reflect.Field;
import jsonstream.TokenReader;
import reflection.ReflectionUtils;

public final class FieldAdapter extends ReflectiveAdapter {
    public final InstanceFactory constructorFactory;

    public FieldAdapter(InstanceFactory constructorFactory, BoundFields fields) {
        super(fields);
        this.constructorFactory = constructorFactory;
    }

    @Override
    public final Object createInstance() {
        return constructorFactory.newInstance();
    }

    @Override
    public final void readField(Object accumulator, TokenReader in, BoundField field) throws IllegalAccessException {
        Object fieldValue = field.typeAdapter.read(in);
        // A JSON null read for a primitive field is skipped, and the field keeps whatever value
        // the new instance already had.
        if (fieldValue != null || !field.isPrimitive) {
            Field f = field.field;
            // When blockInaccessible is set, AvatarAccountData.checkAccess runs first and the
            // static final check is skipped; otherwise a static final field is rejected with a
            // Gson exception that names it.
            if (field.blockInaccessible) {
                AvatarAccountData.checkAccess(accumulator, f);
            } else if (field.isStaticFinal) {
                String fieldDescription = ReflectionUtils.describeField(f, false);
                throw new com.google.gson.o_2(KeyFactory2.concat("Cannot set value of 'static final' ", fieldDescription));
            }
            // set can still throw IllegalAccessException, which read in ReflectiveAdapter rethrows
            // as a RuntimeException.
            f.set(accumulator, fieldValue);
        }
    }

    @Override
    public final Object finish(Object o) {
        return o;
    }
}
