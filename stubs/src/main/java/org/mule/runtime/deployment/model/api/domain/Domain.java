// Stand-in for the runtime's deployed domain type, which is not rebuilt here; ToolingService
// names it in signatures only.
package org.mule.runtime.deployment.model.api.domain;

public interface Domain {
}
