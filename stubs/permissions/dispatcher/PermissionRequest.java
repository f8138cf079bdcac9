// Stand-in for PermissionsDispatcher (not served): the pending request a rationale goes on with.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
