package obritix.openbus.data_service;

import obritix.openbus.exception.ServiceUnavailableException;

/**
 * Exceção quando não é possível acessar o serviço de dados.
 *
 */
@SuppressWarnings("serial")
public final class DataServiceUnavailableException extends ServiceUnavailableException {

}
