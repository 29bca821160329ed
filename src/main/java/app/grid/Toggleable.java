/*
 * Declares one query for whether the implementing object is currently checked.
 */
package app.grid;

public interface Toggleable {
    boolean isChecked();
}
