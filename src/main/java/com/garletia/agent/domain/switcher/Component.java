/*
 * Empty class: it defines no state or operations.
 */
package com.garletia.agent.domain.switcher;

public class Component {
}
