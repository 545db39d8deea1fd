package obritix.openbus.data_service;

import openbusidl.rs.IRegistryService;
import openbusidl.rs.Property;
import openbusidl.rs.ServiceOffer;

import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

import scs.core.ComponentId;
import scs.core.IComponent;
import scs.core.IComponentHelper;

import obritix.openbus.Openbus;

/**
 * Localiza serviços de dados.
 */
public final class DataServiceFinder {

  /**
   * Procura por um serviço de dados disponível
   * @param dataKey chave do dado cujo serviço deve ser localizado.
   * @throws DataServiceUnavailableException caso o serviço não exista ou esteja indisponível.
   * @return referência própria do serviço.
   * 
   */
  public static IComponent find(DataKey dataKey) throws DataServiceUnavailableException {
    Openbus bus = Openbus.getInstance();
    // procura o próprio servidor
    String serviceFacetIOR = dataKey.getServiceFacetIOR();
    if (serviceFacetIOR != null) {
      ORB orb = bus.getORB();
      org.omg.CORBA.Object obj = orb.string_to_object(serviceFacetIOR);
      IComponent component = IComponentHelper.narrow(obj);
      // The stored reference is used only if it narrows to IComponent and answers a call;
      // otherwise the registry is searched.
      if ((component != null) && isReachable(component)) {
        return component;
      }
    }
    
    // procura outro offer
    IRegistryService registryService = bus.getRegistryService();

    // procura por uma faceta suportada
    String[] facets = { dataKey.getServiceFacetName() };
    
    // procura pelo mesmo componente
    ComponentId componentId = dataKey.getServiceComponentId();
    // Without a component id the registry is never searched.
    if (componentId == null) {
      throw new DataServiceUnavailableException();
    }
    // The version parts are joined with ".", so component "X" at version 1.0.2 gives the
    // value "X:1.0.2".
    String componentIdString = componentId.name +
        ":" +
        componentId.major_version + "." + componentId.minor_version + "." + componentId.patch_version;
    Property property = new Property("component_id", new String[] { componentIdString });

    // procura no serviço de registro uma oferta que contenha a faceta
    ServiceOffer[] serviceOffers = registryService.findByCriteria(facets, new Property[] { property });
    if (serviceOffers.length < 1) {
      throw new DataServiceUnavailableException();
    }
    // If several offers match, the first one is returned.
    return serviceOffers[0].member;
  }

  /**
   * Any CORBA SystemException from a test call counts as unreachable; other exceptions propagate.
   */
  private static boolean isReachable(IComponent component) {
    try {
      component.getComponentId();
      return true;
    }
    catch (SystemException e) {
      return false;
    }
  }
  
}
