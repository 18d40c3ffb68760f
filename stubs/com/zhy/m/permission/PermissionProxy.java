// Stand-in for com.zhy.m.permission.PermissionProxy of the MPermissions library, which no registry serves.
package com.zhy.m.permission;

/**
 * Implemented by the generated {@code Target$$PermissionProxy} classes, which route a request code
 * to the target's {@link PermissionGrant} or {@link PermissionDenied} method.
 */
public interface PermissionProxy<T> {

    void grant(T target, int requestCode);

    void denied(T target, int requestCode);

    void rationale(T target, int requestCode);

    boolean needShowRationale(int requestCode);
}
