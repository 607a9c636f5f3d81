// Stand-in for the push-notification SDK (shrunk names): a start-up builder that records its
// settings; nothing is sent or received.
package b.f;

import android.content.Context;

public class Ra {
    public static boolean initialized;
    public static j inFocusDisplay;
    public static boolean unsubscribeWhenNotificationsDisabled;

    /** startInit */
    public static b_2 e(Context context) {
        return new b_2();
    }

    /** In-focus display options. */
    public enum j {
        Notification
    }

    public static class b_2 {
        private j display;
        private boolean unsubscribe;

        /** inFocusDisplaying */
        public b_2 a(j display) {
            this.display = display;
            return this;
        }

        /** unsubscribeWhenNotificationsAreDisabled */
        public b_2 a(boolean unsubscribe) {
            this.unsubscribe = unsubscribe;
            return this;
        }

        /** init */
        public void a() {
            inFocusDisplay = display;
            unsubscribeWhenNotificationsDisabled = unsubscribe;
            initialized = true;
        }
    }
}
