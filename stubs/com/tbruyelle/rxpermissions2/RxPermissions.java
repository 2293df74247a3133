// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served for the support library): only what this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.ReplaySubject;

/**
 * Runtime permissions as Observables. Already-granted permissions answer at once (from
 * ContextCompat.checkSelfPermission); the others are asked through the system dialog via a
 * headless fragment, whose onRequestPermissionsResult emits the answers. Call on the main thread.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";
    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) { this.activity = activity; }

    public boolean isGranted(String permission) {
        // Below API 23 RxPermissions reports every permission as granted, while this stub returns
        // what checkSelfPermission says, which depends on the manifest.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Boolean: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override public Boolean apply(List<Permission> list) {
                for (Permission p : list) if (!p.granted) return false;
                return true;
            }
        }).toObservable();
    }

    /** One Permission per requested name, in order. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new java.util.concurrent.Callable<ObservableSource<Permission>>() {
            @Override public ObservableSource<Permission> call() { return requestNow(permissions); }
        });
    }

    /** A single Permission summing up all of them (granted only if all are). */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Permission>() {
            @Override public Permission apply(List<Permission> list) { return new Permission(list); }
        }).toObservable();
    }

    private Observable<Permission> requestNow(String... permissions) {
        if (permissions == null || permissions.length == 0)
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        List<Observable<Permission>> results = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        ResultFragment fragment = null;
        for (String permission : permissions) {
            // No policy-revoked check is made here: RxPermissions answers a permission that device
            // policy has revoked as denied at once, while this stub still sends it to the system
            // dialog.
            if (isGranted(permission) || Build.VERSION.SDK_INT < 23) {
                results.add(Observable.just(new Permission(permission, isGranted(permission))));
                continue;
            }
            if (fragment == null) fragment = getResultFragment();
            ReplaySubject<Permission> subject = fragment.subjects.get(permission);
            if (subject == null) {
                subject = ReplaySubject.create();
                fragment.subjects.put(permission, subject);
                toAsk.add(permission);
            }
            results.add(subject);
        }
        if (!toAsk.isEmpty()) fragment.requestPermissions(toAsk.toArray(new String[0]), ResultFragment.REQUEST_CODE);
        return Observable.concat(results);
    }

    private ResultFragment getResultFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that receives the system dialog's answers. */
    public static class ResultFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        final Map<String, ReplaySubject<Permission>> subjects = new HashMap<>();

        public ResultFragment() { setRetainInstance(true); }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            for (int i = 0; i < permissions.length; i++) {
                ReplaySubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) continue;
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                boolean rationale = !granted && getActivity() != null
                        && ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i]);
                subject.onNext(new Permission(permissions[i], granted, rationale));
                subject.onComplete();
            }
        }
    }
}
