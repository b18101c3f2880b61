/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package app.listener.course;

public class EmptyMarker {
}
