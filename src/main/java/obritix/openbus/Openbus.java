package obritix.openbus;

import openbusidl.rs.IRegistryService;
import openbusidl.rs.IRegistryServiceHelper;
import org.omg.CORBA.ORB;

/**
 * Acesso ao barramento: ORB e serviço de registro.
 */
public final class Openbus {

  private static final Openbus instance = new Openbus();
  /**
   * Created once per process with no arguments or properties; every caller shares this ORB.
   */
  private final ORB orb = ORB.init(new String[0], null);

  public static Openbus getInstance() {
    return instance;
  }

  public ORB getORB() {
    return orb;
  }

  /** IOR ou corbaloc do registro em openbus.registry. */
  public IRegistryService getRegistryService() {
    // The property is read on every call, so setting it later redirects subsequent lookups.
    return IRegistryServiceHelper.narrow(orb.string_to_object(System.getProperty("openbus.registry")));
  }
}
