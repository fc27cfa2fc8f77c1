package functions;

import kotlin.jvm.functions.Function0;

/** A lazy initializer. */
public interface Action extends Function0<Object> {
}
