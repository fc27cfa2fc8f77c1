// Stand-in for Firebase In-App Messaging Display's component registrar (not served): the display is not rebuilt, so it makes no component.
package com.google.firebase.inappmessaging.display;

import com.google.firebase.components.ComponentContainer;

public class FirebaseInAppMessagingDisplayRegistrar {
    public static Object a(FirebaseInAppMessagingDisplayRegistrar registrar, ComponentContainer container) {
        return null;
    }
}
