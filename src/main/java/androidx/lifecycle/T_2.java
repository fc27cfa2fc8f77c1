/*
 * Holds one int, kind, fixed once by its constructor.
 */
package androidx.lifecycle;

public class T_2 {
    public final int kind;

    public T_2(int kind) {
        this.kind = kind;
    }
}
