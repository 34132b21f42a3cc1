/*
 * Builds an AuthenticationProxyClient from an AuthenticationProxyConfiguration and a supplied
 * Jackson ObjectMapper.
 */
package com.garletia.agent.clients;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garletia.agent.configuration.common.AuthenticationProxyConfiguration;

public interface AuthenticationProxyFactory
{

  public AuthenticationProxyClient create(AuthenticationProxyConfiguration configuration, ObjectMapper mapper);

}
