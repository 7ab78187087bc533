package top.wellalio.optimize.service_bean.context;

/**
 * Encodes a service's name as its type's name, {@code #}, then its bean name.
 */
public class DefaultServiceContext extends AbstractServiceContext {

    @Override
    protected String encodeServiceName(Class<?> serviceType, String serviceName) {
        return serviceType.getName() + "#" + serviceName;
    }
}
