/*
 * Declares an abstract class with no fields, methods or behavior of its own.
 */
package app.animation;

public abstract class StaggerAnimator {
}
