package top.wellalio.optimize.service_bean.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

import top.wellalio.optimize.aware.EnableBeanAware;
import top.wellalio.optimize.service_bean.context.AbstractServiceContext;

/**
 * Registers the service context, handed to every {@code ServiceContextAware} bean.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Import(AbstractServiceContext.ServiceContextRunListener.class)
@EnableBeanAware
@Documented
public @interface EnableServiceCollection {
}
