// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served for the support library): only what this app calls.
package com.tbruyelle.rxpermissions2;

import java.util.List;

/** The outcome of requesting one permission (or, combined, several). */
public class Permission {
    public final String name;
    public final boolean granted;
    /** True when denied but the system would still show the dialog again (not "don't ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted) { this(name, granted, false); }

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    /** Combined result: granted only if all are; rationale if any denied one still has it. */
    Permission(List<Permission> permissions) {
        StringBuilder names = new StringBuilder();
        boolean allGranted = true, anyRationale = false;
        for (Permission p : permissions) {
            if (names.length() > 0) names.append(", ");
            names.append(p.name);
            allGranted &= p.granted;
            anyRationale |= !p.granted && p.shouldShowRequestPermissionRationale;
        }
        name = names.toString();
        granted = allGranted;
        shouldShowRequestPermissionRationale = anyRationale;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof Permission)) return false;
        Permission p = (Permission) o;
        return granted == p.granted && shouldShowRequestPermissionRationale == p.shouldShowRequestPermissionRationale
                && (name == null ? p.name == null : name.equals(p.name));
    }

    @Override public int hashCode() { return (name == null ? 0 : name.hashCode()) * 31 + (granted ? 2 : 0) + (shouldShowRequestPermissionRationale ? 1 : 0); }

    @Override public String toString() {
        return "Permission{name='" + name + "', granted=" + granted + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
