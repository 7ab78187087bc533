package top.wellalio.optimize.service_bean.autoconfigure;

import org.springframework.context.ApplicationContextInitializer;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.lang.NonNull;

import top.wellalio.optimize.service_bean.context.AbstractServiceContext;

/**
 * Allow custom {@link org.springframework.beans.factory.support.BeanNameGenerator} to set the bean name
 * of the internal service context processor as early as possible.
 */
public class EarlyAllowCustomBeanNameGeneratorInitializer
        implements ApplicationContextInitializer<ConfigurableApplicationContext> {

    @Override
    public void initialize(@NonNull ConfigurableApplicationContext context) {
        // Initializers run before the context is refreshed, so the context is handed over here,
        // ahead of any bean definition being registered or named.
        AbstractServiceContext.ServiceContextRunListener.setForApplicationContextCustomBeanNameGenerator(context);
    }
}
