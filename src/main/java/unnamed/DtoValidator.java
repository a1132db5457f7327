/*
 * Validates parsed network results by reflection. process turns the value into a stream of Dto
 * objects, expands each one into itself plus every non-null nested Dto field, and checks the
 * declared fields of each. A Response is unwrapped to its body, a List is flattened one level, and
 * anything else is treated as one element. Null elements and ResponseBody instances are skipped. A
 * broken rule, or an element that is not a Dto, ends in a JsonParsingException, so process returns
 * its input unchanged only when everything passes.
 */
package unnamed;

import de.bravara.pvplus.commons.exceptions.JsonParsingException;
import de.bravara.pvplus.data.commons.entities.Dto;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class DtoValidator<T> {

    public static boolean isNotIgnored(Field field) {
        return field.getAnnotation(IgnoredField.class) == null;
    }

    public static boolean isDtoField(Field field) {
        return Dto.class.isAssignableFrom(field.getType());
    }

    public static boolean isSerialVersionField(Field field) {
        return field.getName().equals("serialVersionUID");
    }

    /**
     * checks each field of a dto which is not marked as [IgnoredField] for primitive and empty (null) fields
     */
    public final void validate(Dto dto) {
        // Only fields declared on the runtime class are checked, not inherited ones; synthetic
        // fields and serialVersionUID are skipped.
        Stream
                .of(dto.getClass().getDeclaredFields())
                .filter(DtoValidator::isNotIgnored)
                .filterNot(Field::isSynthetic)
                .filterNot(DtoValidator::isSerialVersionField)
                .forEach(field -> this.validateField(dto, field));
    }


    private void validateField(Dto dto, Field field) {
        checkField(field, dto);
    }

    /**
     * The primitive check comes first, so a primitive field fails as unboxed even though its value
     * can never be null.
     */
    public final void checkField(Field field, Dto dto) {
        checkNotPrimitive(field, dto);
        checkNotNull(field, dto);
    }

    public final Dto asDto(Object parsedValue) {
        if (parsedValue instanceof Dto) {
            return (Dto) parsedValue;
        } else {
            throw new JsonParsingException(String.format("%s needs to implement %s", parsedValue.getClass().getName(), Dto.class.getName()));
        }
    }

    public final void checkNotNull(Field field, Dto dto) {
        if (readFieldValue(field, dto) == null) {
            fail("Required field was null", field, dto);
        }
    }

    public final void checkNotPrimitive(Field field, Dto dto) {
        if (field.getType().isPrimitive()) {
            fail("Required field must be boxed", field, dto);
        }
    }

    public final Stream<Dto> fromList(List<?> list) {
        return Stream.of(list)
                .filter(Predicate.Util.notNull())
                .filterNot(DtoValidator.this::isResponseBody)
                .map(DtoValidator.this::asDto);
    }

    public final Stream<Dto> fromSource(Response<?> apiResponse) {
        Object a = apiResponse.body();
        List<?> list;
        // A null body takes the singleton branch and is later dropped by the notNull filter in
        // fromList.
        list = a instanceof List ? (List<?>) a : Collections.singletonList(a);
        return fromList(list);
    }

    /**
     * Yields the given Dto first, then each descendant depth-first; for example, A holding Dto
     * field b, which holds c, gives A, b, c.
     */
    public final Stream<Dto> expandDto(Dto dto) {
        return Stream.concat(Stream.of(new Dto[]{dto}),
                childrenOf(dto)
        );
    }

    public final Stream<Dto> childrenOf(Dto dto) {
        // Fields are picked by their declared type, so a Dto stored in a field typed Object is not
        // expanded. IgnoredField is not consulted here, so an ignored Dto field is still expanded
        // and validated.
        return Stream.of(dto.getClass().getDeclaredFields())
                .filter(DtoValidator::isDtoField)
                .map(field -> readField(dto, field))
                .map(Dto.class::cast)
                .filter(Predicate.Util.notNull())
                .flatMap(DtoValidator.this::expandDto);
    }

    private Object readField(Dto dto, Field field) {
        return readFieldValue(field, dto);
    }

    public final Object readFieldValue(Field field, Dto dto) {
        Object value = null;
        try {
            field.setAccessible(true);
            value = field.get(dto);
        } catch (IllegalAccessException | SecurityException e) {
            // fail always throws, so null is returned only when the field really holds null.
            fail("Could not read field", field, dto);
        }
        return value;
    }

    public final boolean isResponseBody(Object obj) {
        return obj instanceof ResponseBody;
    }

    public final Stream<Dto> toDtos(T parsedValue) {
        if (parsedValue instanceof Response) {
            return fromSource((Response<?>) parsedValue);
        } else if (parsedValue instanceof List) {
            return fromList((List<?>) parsedValue);
        }
        return fromList(Collections.singletonList(parsedValue));
    }

    public final void fail(String message, Field field, Dto dto) {
        // The message reads as the text, the Dto's class and the field name, for example "Required
        // field was null: class X.name".
        throw new JsonParsingException(String.format("%s: %s.%s", message, dto.getClass(), field.getName()));
    }

    public T process(T parsedValue) {
        toDtos(parsedValue)
                .flatMap(DtoValidator.this::expandDto)
                .forEach(DtoValidator.this::validate);
        return parsedValue;
    }
}
