package androidx.appcompat.widget;

/** Holds the dependencies and components a service bundle is built from. */
public class j1_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object f;
    public Object g;
    public Object h;
    public Object i_3;
}
