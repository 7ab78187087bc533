/*
 * Specializes the generic BeanAware callback so that implementers receive a ServiceContext through
 * setBean.
 */
package top.wellalio.optimize.service_bean.aware;

import top.wellalio.optimize.aware.BeanAware;
import top.wellalio.optimize.service_bean.context.ServiceContext;

public interface ServiceContextAware extends BeanAware<ServiceContext> {

    @Override
    void setBean(ServiceContext serviceContext);
}
