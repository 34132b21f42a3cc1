/*
 * Empty class: no fields, constructors or methods of its own.
 */
package com.garletia.agent.domain.flows;

public class Flow {
}
