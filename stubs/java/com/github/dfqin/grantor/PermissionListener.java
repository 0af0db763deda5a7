// Stand-in for grantor (com.github.dfqin.grantor), whose served AAR needs the old support library.
package com.github.dfqin.grantor;

import androidx.annotation.NonNull;

/**
 * Stand-in for grantor's PermissionListener (the served grantor 2.5 AAR is built on the old
 * support library and cannot run beside androidx): told which of the asked permissions the user
 * granted, or which he denied.
 */
public interface PermissionListener {

    void permissionGranted(@NonNull String[] permissions);

    void permissionDenied(@NonNull String[] permissions);
}
