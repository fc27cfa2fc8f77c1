// Stand-in for Firebase In-App Messaging's component registrar (not served): in-app messaging is not rebuilt, so it makes no component.
package com.google.firebase.inappmessaging;

import com.google.firebase.components.ComponentContainer;

public class FirebaseInAppMessagingRegistrar {
    public static Object a(FirebaseInAppMessagingRegistrar registrar, ComponentContainer container) {
        return null;
    }
}
