// Stand-in for OneSignal, the push-notification SDK: a start-up builder that records its
// settings; nothing is sent or received.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static boolean initialized;
    public static OSInFocusDisplayOption inFocusDisplay;
    public static boolean unsubscribeWhenNotificationsDisabled;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** In-focus display options. */
    public enum OSInFocusDisplayOption {
        Notification
    }

    public static class Builder {
        private OSInFocusDisplayOption display;
        private boolean unsubscribe;

        public Builder inFocusDisplaying(OSInFocusDisplayOption display) {
            this.display = display;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribe = unsubscribe;
            return this;
        }

        /**
         * Only copies the settings into the static fields; the real init starts the SDK with them.
         */
        public void init() {
            inFocusDisplay = display;
            unsubscribeWhenNotificationsDisabled = unsubscribe;
            initialized = true;
        }
    }
}
