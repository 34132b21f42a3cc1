/*
 * Class with no fields or methods; instances carry only their type.
 */
package com.garletia.agent.domain;

public class RuntimeEnvironment {
}
