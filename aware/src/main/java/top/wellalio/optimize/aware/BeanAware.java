/*
 * Spring Aware callback interface whose setBean hands an implementer a bean of type T.
 */
package top.wellalio.optimize.aware;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.Aware;

public interface BeanAware<T> extends Aware {

    void setBean(T bean) throws BeansException;

}
