/*
 * Value object that pairs an index with a position and compares them field by field.
 */
package app.grid;

public final class GridPosition {


    public final int position;
    public GridPosition(int index, int position) {
        this.index = index;
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof GridPosition)) {
            return false;
        } else {
            GridPosition gridposition = (GridPosition) o;

            if (!(this.index == gridposition.index)) {
                return false;
            } else {
                return this.position == gridposition.position;
            }
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so this is 31 * index + position, e.g. index
        // 2 and position 3 give 65.
        int i = Integer.hashCode(this.index) * 31;
        return Integer.hashCode(this.position) + i;
    }

    @Override
    public String toString() {
        // The labels are fixed text.
        return "Punto(indice=" + this.index + ", posicion=" + this.position + ")";
    }

    public final int index;
}
