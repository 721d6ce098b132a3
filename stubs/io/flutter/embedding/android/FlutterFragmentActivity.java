// Plain stand-in for the Flutter embedding's FlutterFragmentActivity (io.flutter.embedding.android),
// which no registry here serves: no Flutter engine or renderer is rebuilt, so the activity shows
// no Flutter page. Its intent builder names the cached engine the page would run on.
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public class FlutterFragmentActivity extends FragmentActivity {
    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterFragmentActivity> activityClass;
        private final String engineId;

        public CachedEngineIntentBuilder(Class<? extends FlutterFragmentActivity> activityClass, String engineId) {
            this.activityClass = activityClass;
            this.engineId = engineId;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass).putExtra("cached_engine_id", engineId);
        }
    }
}
