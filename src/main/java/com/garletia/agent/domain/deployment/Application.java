/*
 * Class with no members; nothing is stored or computed here.
 */
package com.garletia.agent.domain.deployment;

public class Application {
}
