/*
 * Immutable point with x and y positions, compared by value.
 */
package app.barcode.detector;

public class DataCharacter {
    private final int posY;
    private final int posX;

    public DataCharacter(int posX, int posY) {
        this.posX = posX;
        this.posY = posY;
    }

    public final int getY() {
        return posY;
    }

    public final int getX() {
        return posX;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof DataCharacter)) {
            return false;
        }
        DataCharacter other = (DataCharacter) o;
        return this.posX == other.posX && this.posY == other.posY;
    }

    @Override
    public final int hashCode() {
        // XOR makes swapped points collide: (1,2) and (2,1) both hash to 3, while equals still
        // tells them apart.
        return posX ^ posY;
    }

    @Override
    public final String toString() {
        // Example: x 3 and y 7 print as 3(7).
        return posX + "(" + posY + ")";
    }
}
