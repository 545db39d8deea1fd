package obritix.openbus.exception;

/**
 * Exceção quando não é possível acessar um serviço do barramento.
 */
@SuppressWarnings("serial")
public class ServiceUnavailableException extends Exception {

}
