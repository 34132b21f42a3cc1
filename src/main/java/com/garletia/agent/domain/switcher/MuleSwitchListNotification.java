/*
 * Wraps a list of Component values, set once at construction, and exposes it through a getter
 * without copying.
 */
package com.garletia.agent.domain.switcher;

import java.util.List;

public class MuleSwitchListNotification {

  private List<Component> components;

  public MuleSwitchListNotification(List<Component> components) {
    this.components = components;
  }

  public List<Component> getComponents() {
    return components;
  }
}
