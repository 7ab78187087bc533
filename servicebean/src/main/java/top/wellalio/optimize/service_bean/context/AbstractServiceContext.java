/*
 * As a bean post-processor, it records each bean whose class carries @Service once that bean is
 * initialized. Each bean goes into a concurrent map under one encoded key per interface it
 * implements, and lookups re-encode the requested type and name the same way; subclasses choose
 * the encoding. The nested registrar adds a DefaultServiceContext infrastructure bean, named by a
 * statically kept bean name generator or by the fixed internal name when none is kept. It reads
 * that field at registration time, so the field must be set beforehand for a custom name to apply.
 */
package top.wellalio.optimize.service_bean.context;

import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanNameGenerator;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.AnnotationConfigUtils;
import org.springframework.context.annotation.ImportBeanDefinitionRegistrar;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.core.type.AnnotationMetadata;
import org.springframework.stereotype.Service;
import org.springframework.util.ClassUtils;

/**
 * Collects every {@link Service} bean under an encoded name for each of its interfaces.
 */
public abstract class AbstractServiceContext implements ServiceContext, BeanPostProcessor {

    /**
     * The bean name of the internal service context processor.
     */
    public static final String INTERNAL_SERVICE_CONTEXT_PROCESSOR_BEAN_NAME =
            "top.wellalio.optimize.service_bean.context.internalServiceContextProcessor";

    private final ConcurrentHashMap<String, Object> services = new ConcurrentHashMap<>();

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) {
        // Unwraps a CGLIB subclass to its declared class so that class's annotations and
        // interfaces are read.
        Class<?> userClass = ClassUtils.getUserClass(bean);
        if (AnnotatedElementUtils.hasAnnotation(userClass, Service.class)) {
            // Covers superinterfaces and interfaces inherited from superclasses. English gets keys
            // for Greeting and ServiceContextAware, while a service with no interface gets none.
            for (Class<?> serviceType : ClassUtils.getAllInterfacesForClassAsSet(userClass)) {
                // Keyed by bean name, so a later put with an equal key replaces the earlier bean.
                services.put(encodeServiceName(serviceType, beanName), bean);
            }
        }
        return bean;
    }

    @Override
    public <S> ServicePair<S> getService(Class<S> serviceType, String serviceName) {
        String encodeServiceName = encodeServiceName(serviceType, serviceName);
        Object service = services.get(encodeServiceName);
        return service == null ? ServicePair.empty() : ServicePair.of(encodeServiceName, serviceType.cast(service));
    }

    /**
     * Encodes the name that a service is kept under.
     */
    protected abstract String encodeServiceName(Class<?> serviceType, String serviceName);

    /**
     * Registers the service context processor.
     */
    public static class ServiceContextRunListener implements ImportBeanDefinitionRegistrar {

        /**
         * Static, so it is shared by every context in the JVM and kept between runs until set
         * again.
         */
        private static BeanNameGenerator beanNameGenerator;

        /**
         * Keeps the context's custom {@link BeanNameGenerator}, or null where it has none.
         */
        public static void setForApplicationContextCustomBeanNameGenerator(ConfigurableApplicationContext context) {
            // getSingleton yields null when no generator was registered under this name, which
            // SpringApplication does only when a custom one is set.
            beanNameGenerator = (BeanNameGenerator) context.getBeanFactory()
                    .getSingleton(AnnotationConfigUtils.CONFIGURATION_BEAN_NAME_GENERATOR);
        }

        @Override
        public void registerBeanDefinitions(AnnotationMetadata metadata, BeanDefinitionRegistry registry) {
            RootBeanDefinition definition = new RootBeanDefinition(DefaultServiceContext.class);
            definition.setRole(BeanDefinition.ROLE_INFRASTRUCTURE);
            // With FullyQualifiedAnnotationBeanNameGenerator set, the name becomes
            // DefaultServiceContext's full class name.
            String beanName = beanNameGenerator == null ? INTERNAL_SERVICE_CONTEXT_PROCESSOR_BEAN_NAME
                    : beanNameGenerator.generateBeanName(definition, registry);
            registry.registerBeanDefinition(beanName, definition);
        }
    }
}
