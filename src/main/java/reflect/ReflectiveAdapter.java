/*
 * Base Gson type adapter that reads and writes an object as a JSON object using a fixed set of
 * bound fields. read creates an instance, hands each known name to the subclass's readField and
 * passes the instance to finish. write emits every bound field in list order. Subclasses supply
 * only instance creation, per-field reading and the final step.
 */
package reflect;

import com.google.gson.TypeAdapter;
import java.util.Map;
import jsonstream.TokenReader;
import jsonstream.TokenWriter;

public abstract class ReflectiveAdapter extends TypeAdapter {
    public final BoundFields fields;

    public ReflectiveAdapter(BoundFields fields) {
        this.fields = fields;
    }

    @Override
    public final Object read(TokenReader in) {
        // token 9 marks a JSON null
        if (in.peekToken() == 9) {
            // The null token is consumed before returning, so the reader is past it.
            in.readNull();
            return null;
        }

        // The instance is created before the object is opened, so a failing factory fails before
        // any entry is read.
        Object accumulator = createInstance();
        Map<String, BoundField> fieldsMap = this.fields.byName;

        try {
            in.openObject();
            while (in.hasNextEntry()) {
                String name = in.readName();
                BoundField field = fieldsMap.get(name);
                // Names with no bound field are skipped, so extra JSON keys are ignored and never
                // cause an error.
                if (field == null) {
                    in.skipEntry();
                    continue;
                }

                readField(accumulator, in, field);
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from the reader or a field adapter is rethrown as a Gson
            // exception that wraps it.
            throw new com.google.gson.t_2(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e);
        }
        // closeObject is reached only when every entry was handled; if an exception is thrown, the
        // object is left open.
        in.closeObject();
        return finish(accumulator);
    }

    @Override
    public final void write(TokenWriter out, Object value) {
        // A null value is written as a JSON null, not as an empty object.
        if (value == null) {
            out.writeNull();
            return;
        }

        out.openObject();
        try {
            // Output follows the order of the boundFields list, not the name map.
            for (BoundField boundField : fields.boundFields) {
                boundField.write(out, value);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e);
        }
        out.closeObject();
    }

    public abstract Object createInstance();

    public abstract void readField(Object accumulator, TokenReader in, BoundField field) throws IllegalAccessException;

    public abstract Object finish(Object accumulator);
}
