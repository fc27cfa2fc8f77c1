/*
 * A single-method callback that is told when something is dismissed.
 */
package androidx.appcompat.widget;

public interface b1_2 {
    void onDismissed();
}
