/*
 * Immutable value naming a data service by component id, facet name and facet IOR; the test builds
 * keys that leave either the id or the IOR null, so lookup must work from either one alone.
 */
package obritix.openbus.data_service;

import scs.core.ComponentId;

/**
 * Chave de um dado: componente, faceta e IOR do seu serviço.
 */
public final class DataKey {

  private final ComponentId serviceComponentId;
  private final String serviceFacetName;
  private final String serviceFacetIOR;

  /**
   * Stores the arguments with no null checks, so any field may be null.
   */
  public DataKey(ComponentId serviceComponentId, String serviceFacetName, String serviceFacetIOR) {
    this.serviceComponentId = serviceComponentId;
    this.serviceFacetName = serviceFacetName;
    this.serviceFacetIOR = serviceFacetIOR;
  }

  public ComponentId getServiceComponentId() {
    return serviceComponentId;
  }

  public String getServiceFacetName() {
    return serviceFacetName;
  }

  public String getServiceFacetIOR() {
    return serviceFacetIOR;
  }
}
