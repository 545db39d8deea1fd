// Stand-in for the bus's registry service.
package stubs;

import java.util.Arrays;

import openbusidl.rs.IRegistryServicePOA;
import openbusidl.rs.Property;
import openbusidl.rs.ServiceOffer;

public final class RegistryServiceStub extends IRegistryServicePOA {

  /**
   * Searched on every call and kept as passed, not copied.
   */
  private final ServiceOffer[] offers;

  public RegistryServiceStub(ServiceOffer... offers) {
    this.offers = offers;
  }

  public ServiceOffer[] findByCriteria(String[] facets, Property[] criteria) {
    // Facets become one more wanted property named facets, so they are matched like any other
    // criterion.
    Property[] wanted = Arrays.copyOf(criteria, criteria.length + 1);
    wanted[criteria.length] = new Property("facets", facets);
    // An offer passes only if, for every wanted property, it has a property of the same name whose
    // values include all wanted values, e.g. facets IDataService matches.
    return Arrays.stream(offers).filter(offer -> Arrays.stream(wanted).allMatch(want -> Arrays.stream(offer.properties)
        .anyMatch(has -> has.name.equals(want.name) && Arrays.asList(has.value).containsAll(Arrays.asList(want.value)))))
        .toArray(ServiceOffer[]::new);
  }
}
