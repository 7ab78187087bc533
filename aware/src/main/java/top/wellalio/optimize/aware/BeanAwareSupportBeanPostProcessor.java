/*
 * Before each bean's init callbacks run, a bean that implements BeanAware is given the factory's
 * bean of the class resolved from its BeanAware type argument.
 */
package top.wellalio.optimize.aware;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.core.ResolvableType;

/**
 * Hands every {@link BeanAware} bean the context's bean of its type argument.
 */
public class BeanAwareSupportBeanPostProcessor implements BeanPostProcessor, BeanFactoryAware {

    private BeanFactory beanFactory;

    @Override
    public void setBeanFactory(BeanFactory beanFactory) {
        this.beanFactory = beanFactory;
    }

    @Override
    public Object postProcessBeforeInitialization(Object bean, String beanName) {
        if (bean instanceof BeanAware) {
            // For BuilderAware implements BeanAware<StringBuilder>, this resolves StringBuilder,
            // and getBean fails when the factory has no bean of that type.
            Class<?> type = ResolvableType.forInstance(bean).as(BeanAware.class).resolveGeneric(0);
            ((BeanAware) bean).setBean(beanFactory.getBean(type));
        }
        return bean;
    }
}
