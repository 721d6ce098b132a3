package dev.environment.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Module definition annotation.
 *
 * 模块定义注解
 *
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Module {

    /**
     * The {@code alias} of module
     *
     * <p>
     * 模块的别名
     *
     * @return module alias
     *
     */
    String alias() default "";

}
