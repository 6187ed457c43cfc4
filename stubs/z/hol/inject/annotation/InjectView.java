// Stands in for the z.hol utility library: marks a field to be filled with the view of the given id.
package z.hol.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectView {

    /** The view id (callers set either value or id). */
    int value() default 0;

    int id() default 0;
}
