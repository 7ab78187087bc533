package top.wellalio.optimize.service_bean.autoconfigure;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Role;

import top.wellalio.optimize.service_bean.annotation.EnableServiceCollection;
import top.wellalio.optimize.service_bean.context.ServiceContext;

/**
 * Configuration to automatically register service context
 * post-processor beans with no additional use of settings.
 */
@Configuration(proxyBeanMethods = false)
@Role(BeanDefinition.ROLE_INFRASTRUCTURE)
@EnableServiceCollection
@ConditionalOnMissingBean(ServiceContext.class)
public class ServiceBeanAutoConfiguration {
}
