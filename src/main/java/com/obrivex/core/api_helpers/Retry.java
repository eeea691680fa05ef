/*
 * A method-only annotation kept at runtime so reflection can read it, carrying an int max that
 * defaults to 3.
 */
package com.obrivex.core.api_helpers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Retry {
    int max() default 3;
}
