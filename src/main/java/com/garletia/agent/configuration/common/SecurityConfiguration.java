/*
 * Holds key store and trust store settings: passwords, the key alias with its password, and
 * optional store file names. The file getters turn stored names into paths under the folder named
 * by the mule.agent.configuration.folder system property, using fixed default names when a name is
 * null. Equality and hashing use the five raw fields, not the resolved paths.
 */
package com.garletia.agent.configuration.common;

import java.io.File;

public class SecurityConfiguration
{

  /**
   * Default trust store file name, used by getTrustStoreFile when no name was given.
   */
  private static final String TRUSTSTORE_JKS = "truststore.jks";
  private static final String MULE_AGENT_JKS = "mule-agent.jks";

  // These are bean properties. Modify then with caution.
  private String keyStorePassword;
  private String keyStoreAlias;
  private String keyStoreAliasPassword;
  private String keyStoreFileName;
  private String trustStoreFileName;

  public SecurityConfiguration(String keyStorePassword,
                               String keyStoreAlias,
                               String keyStoreAliasPassword,
                               String keystoreFileName,
                               String truststoreFileName)
  {
    // Values are stored as given with no checks; a null file name later selects the default in the
    // matching getter.
    this.keyStorePassword = keyStorePassword;
    this.keyStoreAlias = keyStoreAlias;
    this.keyStoreAliasPassword = keyStoreAliasPassword;
    this.keyStoreFileName = keystoreFileName;
    this.trustStoreFileName = truststoreFileName;
  }

  public String getKeyStorePassword()
  {
    return keyStorePassword;
  }

  public String getKeyStoreAlias()
  {
    return keyStoreAlias;
  }

  public String getKeyStoreAliasPassword()
  {
    return keyStoreAliasPassword;
  }

  public String getTrustStoreFile()
  {
    // The property is read on each call, not cached. Example: folder /opt/agent/conf, a null name
    // and a Unix separator give /opt/agent/conf/truststore.jks.
    return System.getProperty("mule.agent.configuration.folder") + File.separator + (trustStoreFileName != null ? trustStoreFileName : TRUSTSTORE_JKS);
  }

  public String getKeyStoreFile()
  {
    // Same resolution as getTrustStoreFile, with mule-agent.jks as the default name.
    return System.getProperty("mule.agent.configuration.folder") + File.separator + (keyStoreFileName != null ? keyStoreFileName : MULE_AGENT_JKS);
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
      return true;
    if (!(o instanceof SecurityConfiguration))
      return false;

    SecurityConfiguration that = (SecurityConfiguration) o;

    if (getKeyStorePassword() != null ? !getKeyStorePassword()
        .equals(that.getKeyStorePassword()) : that.getKeyStorePassword() != null)
      return false;
    if (getKeyStoreAlias() != null ? !getKeyStoreAlias().equals(that.getKeyStoreAlias()) : that.getKeyStoreAlias() != null)
      return false;
    if (getKeyStoreAliasPassword() != null ? !getKeyStoreAliasPassword().equals(that.getKeyStoreAliasPassword()) : that
        .getKeyStoreAliasPassword() != null)
      return false;
    // Raw names are compared, so a null name and an explicit default name are unequal even though
    // both resolve to the same file.
    if (keyStoreFileName != null ? !keyStoreFileName.equals(that.keyStoreFileName) : that.keyStoreFileName != null)
      return false;
    return trustStoreFileName != null ? trustStoreFileName.equals(that.trustStoreFileName) : that.trustStoreFileName == null;

  }

  @Override
  public int hashCode()
  {
    int result = getKeyStorePassword() != null ? getKeyStorePassword().hashCode() : 0;
    result = 31 * result + (getKeyStoreAlias() != null ? getKeyStoreAlias().hashCode() : 0);
    result = 31 * result + (getKeyStoreAliasPassword() != null ? getKeyStoreAliasPassword().hashCode() : 0);
    // Mixes the same five fields in the same order as equals, with null counting as 0, so equal
    // objects hash alike.
    result = 31 * result + (keyStoreFileName != null ? keyStoreFileName.hashCode() : 0);
    result = 31 * result + (trustStoreFileName != null ? trustStoreFileName.hashCode() : 0);
    return result;
  }
}
