package com.garletia.agent.services;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Edits the Java additional properties in the Mule wrapper config file that is passed in. Every
 * operation has a single key and value form and a map form. Removal takes the value as well as the
 * key. File failures surface as IOException.
 */
public interface MuleConfigurationService {

    /**
     * Adds a new wrapper configuration property to the mule wrapper config file.
     * @param  wrapperConfigFile to be updated
     * @param  key of the property to set
     * @param  val value of the property to set
     * @throws IOException
     */
    void addWrapperJavaAdditionalProperty(File wrapperConfigFile, String key, String val) throws IOException;

    /**
     * Adds new properties contained in the mulesoftProperties map to the mule wrapper config file.
     * @param  wrapperConfigFile to be updated
     * @param  mulesoftProperties map with the property keys and values
     * @throws IOException
     */
    void addWrapperJavaAdditionalProperties(File wrapperConfigFile, Map<String, String> mulesoftProperties) throws IOException;

    /**
     * Removes a existing wrapper configuration property from the mule wrapper config file.
     * @param wrapperConfigFile to be updated
     * @param  key of the property to remove
     * @param  val value of the property to remove
     * @throws IOException
     */
    void removeWrapperJavaAdditionalProperty(File wrapperConfigFile, String key, String val) throws IOException;

    /**
     * Removes existing properties contained in the mulesoftProperties map from the mule wrapper config file.
     * @param  wrapperConfigFile to be updated
     * @param  mulesoftProperties map with the property keys and values
     * @throws IOException
     */
    void removeWrapperJavaAdditionalProperties(File wrapperConfigFile, Map<String, String> mulesoftProperties) throws IOException;
}
