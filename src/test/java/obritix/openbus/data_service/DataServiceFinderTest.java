/*
 * Checks that DataServiceFinder returns the Weather component in two ways. The first key has a
 * component id and facet name and goes through a registry whose stringified reference is put in
 * the openbus.registry system property. The second key has only the facet name and the component's
 * own IOR.
 */
package obritix.openbus.data_service;

import static org.junit.Assert.assertEquals;

import obritix.openbus.Openbus;
import openbusidl.rs.Property;
import openbusidl.rs.ServiceOffer;
import org.junit.Test;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.POAHelper;
import scs.core.ComponentId;
import scs.core.IComponent;
import scs.core.IComponentPOA;
import stubs.RegistryServiceStub;

public class DataServiceFinderTest {

  @Test
  public void findsByRegistryAndByIOR() throws Exception {
    ORB orb = Openbus.getInstance().getORB();
    // Without activation the root POA manager stays in the holding state and requests to these
    // servants stay queued.
    POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
    ComponentId weatherId = new ComponentId("Weather", (byte) 1, (byte) 0, (byte) 2);
    IComponent weather = new IComponentPOA() {
      public ComponentId getComponentId() {
        return weatherId;
      }
    }._this(orb);
    // The offer's component_id value Weather:1.0.2 corresponds to name Weather and version bytes
    // 1, 0 and 2 of weatherId.
    ServiceOffer offer = new ServiceOffer(new Property[] { new Property("facets", new String[] { "IDataService" }),
        new Property("component_id", new String[] { "Weather:1.0.2" }) }, weather);
    // Must be set before find, since Openbus.getRegistryService reads this property on each call;
    // it is global to the JVM.
    System.setProperty("openbus.registry", orb.object_to_string(new RegistryServiceStub(offer)._this(orb)));
    assertEquals("Weather", DataServiceFinder.find(new DataKey(weatherId, "IDataService", null)).getComponentId().name);
    // The id is null here, so the component can only come from the IOR.
    assertEquals("Weather", DataServiceFinder.find(new DataKey(null, "IDataService", orb.object_to_string(weather))).getComponentId().name);
  }
}
