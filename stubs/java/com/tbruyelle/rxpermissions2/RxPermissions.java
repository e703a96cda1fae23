// Stand-in for RxPermissions 2 (on the real RxJava): asks Android for the permissions not granted yet, one Permission per answer.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(ObservableEmitter<Permission> emitter) {
                List<String> asked = new ArrayList<>();
                for (String name : permissions) {
                    if (activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) {
                        emitter.onNext(new Permission(name, true, false));
                    } else {
                        asked.add(name);
                    }
                }
                if (asked.isEmpty()) {
                    emitter.onComplete();
                    return;
                }
                Asker asker = new Asker();
                asker.emitter = emitter;
                activity.getFragmentManager().beginTransaction().add(asker, Asker.class.getName()).commitNow();
                asker.requestPermissions(asked.toArray(new String[0]), 42);
            }
        });
    }

    /** Receives Android's answer to the request. */
    public static class Asker extends Fragment {

        ObservableEmitter<Permission> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            for (int i = 0; i < names.length; i++) {
                emitter.onNext(new Permission(names[i], results[i] == PackageManager.PERMISSION_GRANTED,
                        shouldShowRequestPermissionRationale(names[i])));
            }
            emitter.onComplete();
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
