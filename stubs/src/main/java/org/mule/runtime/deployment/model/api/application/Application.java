// Stand-in for the runtime's deployed application type, which is not rebuilt here; ToolingService
// names it in signatures only.
package org.mule.runtime.deployment.model.api.application;

public interface Application {
}
