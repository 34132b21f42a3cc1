// Stand-in for the runtime's event context service, which is not rebuilt here; ApplicationService
// names its FlowStackEntry in signatures only.
package org.mule.runtime.core.api.event;

public interface EventContextService {

    interface FlowStackEntry {
    }
}
