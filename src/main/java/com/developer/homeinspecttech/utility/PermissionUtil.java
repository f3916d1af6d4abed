/*
 * Runs a permission request as a chain of calls. doRequestForPermission collects the permissions
 * not yet granted, may wait for the rationale dialog, and then hands the list to startRequest.
 * startRequest adds a PermissionFragment that holds a reference back to this object. The fragment
 * launches the system request in onCreate, and its result callback passes the answer map to
 * onResult. onResult sorts the answers and calls the listener through onPermissionGranted or
 * onDenied.
 */
package com.developer.homeinspecttech.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks for a set of runtime permissions and reports the answer to the listener. Already granted
 * permissions report at once. Otherwise the rationale message (when not empty and the system asks
 * for one) is shown first, the system dialog follows, and a denial shows the denied message.
 * The request runs in a small fragment added to the calling activity, so callers need no
 * onRequestPermissionsResult of their own.
 */
public class PermissionUtil {

    private static final String FRAGMENT_TAG = "PermissionUtilFragment";

    /**
     * May be null; every call to it is guarded, so a null listener still gets the toasts.
     */
    private final onRequestPermissionListener mListener;
    private final Context mContext;
    private final String rationaleMessage;
    private final String deniedMessage;
    private final String[] permissions;

    public PermissionUtil(onRequestPermissionListener listener, Context context, String rationaleMessage,
                          String deniedMessage, String[] permissions) {
        this.mListener = listener;
        this.mContext = context;
        this.rationaleMessage = rationaleMessage;
        this.deniedMessage = deniedMessage;
        this.permissions = permissions;
    }

    public void doRequestForPermission() {
        // The list is checked now, so a later grant or revoke before the dialog closes is not
        // noticed.
        List<String> deniedPermissions = getDeniedPermissions();
        if (deniedPermissions.isEmpty()) {
            if (mListener != null) {
                mListener.onPermissionGranted();
            }
            return;
        }

        // Only an activity can ask the system.
        if (!(mContext instanceof FragmentActivity)) {
            // A plain Context cannot show a system dialog, so everything still missing is reported
            // as denied right away.
            onDenied(deniedPermissions);
            return;
        }

        FragmentActivity activity = (FragmentActivity) mContext;
        boolean isRationaleRequired = false;
        for (String permission : deniedPermissions) {
            // One permission that needs a rationale is enough to show the message for the whole
            // set.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                isRationaleRequired = true;
                break;
            }
        }

        if (isRationaleRequired && rationaleMessage != null && !rationaleMessage.isEmpty()) {
            new MaterialDialog.Builder(activity)
                    .content(rationaleMessage)
                    .cancelable(false)
                    .positiveText(android.R.string.ok)
                    .onPositive((dialog, which) -> startRequest(activity, deniedPermissions))
                    .show();
        } else {
            startRequest(activity, deniedPermissions);
        }
    }

    private List<String> getDeniedPermissions() {
        List<String> deniedPermissions = new ArrayList<>();
        // A null array yields an empty list, which doRequestForPermission reports as granted.
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
        }
        return deniedPermissions;
    }

    private void startRequest(FragmentActivity activity, List<String> deniedPermissions) {
        // Committing once state is saved would throw, so the request is dropped and the listener
        // is not called.
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        // Passed straight to the instance fields; these are not saved in the fragment's arguments.
        fragment.permissionUtil = this;
        fragment.requestedPermissions = deniedPermissions.toArray(new String[0]);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commit();
    }

    private void onResult(Map<String, Boolean> result) {
        List<String> deniedPermissions = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            // Boolean.TRUE.equals treats a null answer as a denial, e.g. {CAMERA=true,
            // STORAGE=false} gives [STORAGE].
            if (!Boolean.TRUE.equals(entry.getValue())) {
                deniedPermissions.add(entry.getKey());
            }
        }
        // An empty map also lands in the else branch, where the denied list is rebuilt from the
        // current grant state.
        if (deniedPermissions.isEmpty() && !result.isEmpty()) {
            if (mListener != null) {
                mListener.onPermissionGranted();
            }
        } else {
            // An empty result means the request was cancelled; it counts as a denial.
            onDenied(deniedPermissions.isEmpty() ? getDeniedPermissions() : deniedPermissions);
        }
    }

    private void onDenied(List<String> deniedPermissions) {
        if (deniedMessage != null && !deniedMessage.isEmpty()) {
            // The toast needs DataTypeUtil's singleton; it is shown before the listener runs.
            DataTypeUtil.getInstance().showToast(mContext, deniedMessage);
        }
        if (mListener != null) {
            mListener.onPermissionDenied(deniedPermissions);
        }
    }

    public interface onRequestPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(List<String> deniedPermissions);
    }

    /**
     * Holds the system request and removes itself once answered. Recreated after a configuration
     * change it has no request left, and removes itself at once.
     */
    public static class PermissionFragment extends Fragment {

        private PermissionUtil permissionUtil;
        private String[] requestedPermissions;

        /**
         * Runs as a field initializer during construction, which is early enough to register the
         * launcher, since registration has to happen before the fragment is started.
         */
        private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // The reference is cleared before anything else, so a second callback finds
                    // null and does nothing.
                    PermissionUtil util = permissionUtil;
                    permissionUtil = null;
                    remove();
                    if (util != null) {
                        util.onResult(result);
                    }
                });

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissionUtil == null || requestedPermissions == null) {
                remove();
            } else {
                // Launches the request for only the permissions still missing, not the full set
                // given to the constructor.
                permissionLauncher.launch(requestedPermissions);
            }
        }

        private void remove() {
            // Skipped if the fragment is detached or its state is already saved;
            // commitAllowingStateLoss keeps a late removal from throwing.
            if (isAdded() && !getParentFragmentManager().isStateSaved()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
