/*
 * Memberless class: it stores nothing and defines no operations of its own.
 */
package com.garletia.agent.domain.administration;

public class AddressInfo {
}
