package androidx.appcompat.app;

import android.view.Window;

/** The window callback an action bar reports its menu panel to. */
public interface x_2 extends Window.Callback {
}
