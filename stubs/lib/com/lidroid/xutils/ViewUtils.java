// Stand-in for xUtils' ViewUtils (xUtils is not served by any registry): written from its callers.
package com.lidroid.xutils;

import android.app.Activity;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public class ViewUtils {

    /** Fills each field marked @ViewInject with the activity's view of that id. */
    public static void inject(Activity activity) {
        // Wires no @OnClick-style events and reads no @ContentView, which xUtils' inject also
        // handles.
        for (Field field : activity.getClass().getDeclaredFields()) {
            ViewInject inject = field.getAnnotation(ViewInject.class);
            if (inject != null) {
                try {
                    field.setAccessible(true);
                    field.set(activity, activity.findViewById(inject.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
