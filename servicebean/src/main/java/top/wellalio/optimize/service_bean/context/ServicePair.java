package top.wellalio.optimize.service_bean.context;

import java.io.Serializable;

/**
 * The class of a pair, encapsulated with two field properties: {@link #encodeServiceName} and {@link #service}.
 *
 * @param <S> the type of service
 * @see #of(String, Object)
 * @see #empty()
 * @see #exist()
 */
public final class ServicePair<S> implements Serializable {

    private static final long serialVersionUID = -7475939440268231784L;

    /**
     * One shared instance serves every type argument; since both fields are null it holds no S
     * value, so the unchecked cast in empty() cannot yield a wrong type.
     */
    private static final ServicePair EMPTY = new ServicePair(null, null);

    public final String encodeServiceName;
    public final S service;

    public ServicePair(String encodeServiceName, S service) {
        this.encodeServiceName = encodeServiceName;
        this.service = service;
    }

    /**
     * Returns the {@link ServicePair} object encapsulated by the coded name and the <B>instance</B> service object.
     *
     * @param encodeServiceName encoded name of service
     * @param service           service object
     * @param <S>               {@code <S>} the type of service
     * @return a new ServicePair
     */
    public static <S> ServicePair<S> of(String encodeServiceName, S service) {
        return new ServicePair<>(encodeServiceName, service);
    }

    /**
     * Return the shared empty {@link ServicePair}, whose name and service are both null.
     *
     * @param <S>               {@code <S>} the type of service
     * @return the empty ServicePair
     */
    public static <S> ServicePair<S> empty() {
        // Deserializing the empty pair creates a new object, so test emptiness with exist(), not
        // by identity.
        return EMPTY;
    }

    /**
     * Get encoded service names.
     *
     * @return the encodeServiceName
     */
    public String getEncodeServiceName() {
        return encodeServiceName;
    }

    /**
     * Get the instance object of service.
     *
     * @return the service
     */
    public S getService() {
        return service;
    }

    /**
     * Whether the service instance is not null.
     *
     * @return true if exists.
     */
    public boolean exist() {
        // Only the service is checked, so a pair with a name but a null service still reports
        // false.
        return getService() != null;
    }

}
