/*
 * Checks that a BeanAware bean receives the context's bean of its type argument, and that context
 * startup fails when there is none.
 */
package top.wellalio.optimize.aware;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import org.junit.jupiter.api.Test;

import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class BeanAwareSupportBeanPostProcessorTest {

    /**
     * This annotation is the only thing that brings the aware processor into these bare contexts,
     * which are built from the listed classes alone.
     */
    @EnableBeanAware
    static class BuilderAware implements BeanAware<StringBuilder> {
        StringBuilder bean;

        @Override
        public void setBean(StringBuilder bean) {
            this.bean = bean;
        }
    }

    @Test
    void handsTheBeanOfItsTypeOrFailsWithoutOne() {
        var context = new AnnotationConfigApplicationContext(BuilderAware.class, StringBuilder.class);
        assertThat(context.getBean(BuilderAware.class).bean).isSameAs(context.getBean(StringBuilder.class));
        // With no StringBuilder bean the refresh throws, and the missing bean is the root cause.
        assertThatThrownBy(() -> new AnnotationConfigApplicationContext(BuilderAware.class))
                .hasRootCauseInstanceOf(NoSuchBeanDefinitionException.class);
    }
}
