// Stand-in for grantor (com.github.dfqin.grantor), whose served AAR needs the old support library.
package com.github.dfqin.grantor;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for grantor's PermissionsUtil (the served grantor 2.5 AAR is built on the old support
 * library, android.support.v7 AppCompatActivity and support-v4 PermissionChecker, and cannot run
 * beside androidx). It checks runtime permissions and asks for the missing ones through the
 * platform's request path (a headless fragment added to the caller's Activity receives the result),
 * then tells the listener whether all were granted or which were denied.
 */
public class PermissionsUtil {
    private static final String FRAGMENT_TAG = "grantor.PermissionsUtil";
    private static final int REQUEST_CODE = 0x6772;

    public static boolean hasPermission(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("deprecation")
    public static void requestPermission(Activity activity, PermissionListener listener, String[] permissions) {
        if (hasPermission(activity, permissions)) {
            listener.permissionGranted(permissions);
            return;
        }
        FragmentManager manager = activity.getFragmentManager();
        if (manager.isStateSaved() || manager.findFragmentByTag(FRAGMENT_TAG) != null) {
            // A request is already showing (onResume asks again each time), or the state is saved.
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.permissions = permissions;
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
    }

    /** Asks once when attached, reports the answer and removes itself. */
    @SuppressWarnings("deprecation")
    public static class RequestFragment extends Fragment {
        PermissionListener listener;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without its listener: nothing to report to.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
            if (requestCode != REQUEST_CODE || listener == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(asked[i]);
                }
            }
            if (asked.length > 0 && denied.isEmpty()) {
                listener.permissionGranted(asked);
            } else {
                listener.permissionDenied(denied.isEmpty() ? permissions : denied.toArray(new String[0]));
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
