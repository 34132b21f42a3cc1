package com.garletia.agent.services;

import com.garletia.agent.domain.properties.MuleProperty;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * API that handles all related with overrides of properties coming from configuration.xml
 *
 */
public interface PropertiesService
{
    /**
     * Gets a property not defined in configuration.xml
     *
     * @param name property name
     * @return MuleProperty
     * @throws IllegalArgumentException if the property name is not valid
     * @throws NoSuchElementException if the property is not defined
     */
    MuleProperty getProperty(String name) throws IllegalArgumentException, NoSuchElementException;

    /**
     * Adds a new extra property
     *
     * @param name property name
     * @param value property value
     * @param persistent if the property should be persisted
     * @return MuleProperty
     * @throws IllegalArgumentException if the property name is not valid
     */
    MuleProperty setProperty(String name, String value, boolean persistent) throws IllegalArgumentException;

    /**
     * Removes a property not defined in configuration.xml
     *
     * @param name property name
     * @throws IllegalArgumentException if the property name is not valid
     * @throws NoSuchElementException if the property is not defined
     */
    void clearProperty(String name) throws IllegalArgumentException, NoSuchElementException;

    /**
     * Retrieves a list of all the overrides properties
     *
     * @return a list with the properties that override configuration.xml
     */
    List<MuleProperty> getProperties();

    /**
     * Sets a custom set of extra properties
     *
     * @param props map with the properties to be set
     * @param persistent if the properties should be persisted
     * @return the list of properties added
     * @throws IllegalArgumentException if a property name is not valid
     */
    List<MuleProperty> setProperties(Map<String, String> props, boolean persistent) throws IllegalArgumentException;

    /**
     * @return a map with all the system and environment properties
     */
    Map<String, String> getSystemProperties();
}
