package com.lansavik.baseui.framework.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that ModuleOperator.inject fills with the module registered under this name and
 * the field's type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Inject {

    String name() default "";

    /**
     * Same as name(); read when name() is empty.
     */
    String value() default "";
}
