/*
 * Contributes one post-processor bean with infrastructure role, so it is marked as internal
 * framework support rather than application code.
 */
package top.wellalio.optimize.aware;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Role;

/**
 * With proxyBeanMethods false, the bean method is not intercepted, so a direct call creates a new
 * instance instead of the container's singleton.
 */
@Configuration(proxyBeanMethods = false)
@Role(BeanDefinition.ROLE_INFRASTRUCTURE)
public class BeanAwareConfiguration {

    @Bean
    @Role(BeanDefinition.ROLE_INFRASTRUCTURE)
    public BeanAwareSupportBeanPostProcessor beanAwareSupportBeanPostProcessor(){
        return new BeanAwareSupportBeanPostProcessor();
    }
}
