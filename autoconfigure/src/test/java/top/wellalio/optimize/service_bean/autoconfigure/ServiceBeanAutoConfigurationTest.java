/*
 * Boots small Spring Boot applications to check three things: that one service context instance is
 * both the ServiceContext bean and what a ServiceContextAware service receives, how services are
 * looked up by interface and bean name, and how the context's bean is named.
 */
package top.wellalio.optimize.service_bean.autoconfigure;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.annotation.FullyQualifiedAnnotationBeanNameGenerator;
import org.springframework.stereotype.Service;

import top.wellalio.optimize.service_bean.aware.ServiceContextAware;
import top.wellalio.optimize.service_bean.context.DefaultServiceContext;
import top.wellalio.optimize.service_bean.context.ServiceContext;

class ServiceBeanAutoConfigurationTest {

    @EnableAutoConfiguration
    static class App {
    }

    interface Greeting {
    }

    @Service("english")
    static class English implements Greeting, ServiceContextAware {
        ServiceContext serviceContext;

        @Override
        public void setBean(ServiceContext serviceContext) {
            this.serviceContext = serviceContext;
        }
    }

    @Test
    void collectsServicesAndHandsOverTheContext() {
        // English is registered as a component named english, taken from its @Service value.
        var context = new SpringApplication(App.class, English.class).run();
        var english = context.getBean(English.class);
        assertThat(context.getBean(ServiceContext.class)).isSameAs(english.serviceContext)
                .isSameAs(context.getBean(DefaultServiceContext.INTERNAL_SERVICE_CONTEXT_PROCESSOR_BEAN_NAME));
        // The key is the interface's binary name (nested, so joined with $) followed by #english,
        // because English is kept under each interface it implements.
        assertThat(english.serviceContext.getService(Greeting.class, "english"))
                .extracting("service", "encodeServiceName")
                .containsExactly(english, Greeting.class.getName() + "#english");
        // No bean is named french, so the lookup yields an empty pair rather than null.
        assertThat(english.serviceContext.getService(Greeting.class, "french").exist()).isFalse();
    }

    @Test
    void customBeanNameGeneratorNamesTheProcessorAndOwnContextReplacesIt() {
        SpringApplication application = new SpringApplication(App.class);
        application.setBeanNameGenerator(FullyQualifiedAnnotationBeanNameGenerator.INSTANCE);
        // With a custom generator set, the processor's name comes from that generator, here the
        // class's full name.
        assertThat(application.run().getBeanNamesForType(ServiceContext.class))
                .containsExactly(DefaultServiceContext.class.getName());
        // Registering DefaultServiceContext as a component leaves just that one ServiceContext
        // bean, under its default short name.
        assertThat(new SpringApplication(App.class, DefaultServiceContext.class).run()
                .getBeanNamesForType(ServiceContext.class)).containsExactly("defaultServiceContext");
    }
}
