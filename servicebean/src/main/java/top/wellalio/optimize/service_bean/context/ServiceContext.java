package top.wellalio.optimize.service_bean.context;

/**
 * Holds the collected services.
 */
public interface ServiceContext {

    /**
     * Returns the service of that type and bean name with its encoded name, or {@link ServicePair#empty()}.
     */
    <S> ServicePair<S> getService(Class<S> serviceType, String serviceName);
}
