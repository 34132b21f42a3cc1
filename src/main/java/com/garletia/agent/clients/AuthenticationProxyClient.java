package com.garletia.agent.clients;

import com.ning.http.client.Response;

import java.util.Collection;
import java.util.Map;

/**
 * Sends an entity by POST or PUT with an id. The header overloads take several values per header
 * name.
 */
public interface AuthenticationProxyClient {

    /**
     * POSTs the entity passed and returns the response.
     *
     * @param body T
     * @return Response
     */
    public <T> Response post(String id, T body, Map<String, Collection<String>> headers);

    /**
     * POSTs the entity passed and returns the response.
     *
     * @param body T
     * @return Response
     */
    public <T> Response post(String id, T body);

    /**
     * PUTs the given entity and returns the response.
     *
     * @param entity entity to put.
     * @return the put response.
     */
    public <T> Response put(String id, T entity, Map<String, Collection<String>> headers);

    /**
     * PUTs the given entity and returns the response.
     *
     * @param entity entity to put.
     * @return the put response.
     */
    <T> Response put(String id, T entity);

}
