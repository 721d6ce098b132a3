package dev.environment.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Environment definition annotation.
 *
 * 环境定义注解
 *
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Environment {

    /**
     * The {@code name} of field
     *
     * <p>
     * 环境名称即字段名
     *
     * @return field name
     *
     */
    String value();

    /**
     * The {@code alias} of field
     *
     * <p>
     * 环境的别名
     *
     * @return field alias
     *
     */
    String alias() default "";

    /**
     * The {@code field} of the official environment
     *
     * <p>
     * 是否为正式环境
     *
     * <p>
     * 默认非正式环境
     *
     * @return true | false
     *
     */
    boolean isRelease() default false;

}
