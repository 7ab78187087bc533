/*
 * Put on a configuration type to import BeanAwareConfiguration and register its post-processor;
 * runtime retention lets Spring read it during configuration parsing.
 */
package top.wellalio.optimize.aware;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Import(BeanAwareConfiguration.class)
@Documented
public @interface EnableBeanAware {
}
