package com.garletia.agent.configuration;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks fields and method parameters as able to receive configurable values. For fields, the
 * {@link #method()} is used as setter. For parameters the {#link #method()} is used as getter.
 * The {@link #level()} is useful to differentiate components registered globally, or per
 * application.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
@BindingAnnotation
public @interface Configurable {
    /**
     * Value to be coerced by the configurator, passed down as String.
     *
     * @return The configurable value.
     */
    String value() default "";

    /**
     * Name of the getter/setter an object method that is associated with this attribute. If this is
     * a field, a <code>setProperty</code> method must exists. If this is a parameter, a
     * <code>getProperty</code> method must exist. See the {@link Type attribute type} to understand
     * what the configurator will do.
     *
     * @return the name of the setter or getter for this configurable member.
     */
    String method() default "";

    /**
     * {@link Type} of the attribute being marked. See the enum for more details.
     *
     * @return the {@link Type configurable type}.
     */
    Type type() default Type.STATIC;

    /**
     * The {@link ConfigurationLevel scope} to which this configurable object belongs to
     * ({@link ConfigurationLevel#GLOBAL} by default).
     *
     * @return the level of the configurable member.
     */
    ConfigurationLevel level() default ConfigurationLevel.GLOBAL;
    
    /**
     * Sets the configurable attribute's description. Empty by default. 
     *
     * @return the attribute description.
     */
    String description() default "";
}
