package app.barcode.detector;

public class Point2 {
    private final int posY;
    private final int posX;

    public Point2(int posX, int posY) {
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
        if (!(o instanceof Point2)) {
            return false;
        }
        Point2 podsdsNumber = (Point2) o;
        return this.posX == podsdsNumber.posX && this.posY == podsdsNumber.posY;
    }

    @Override
    public final int hashCode() {
        return posX ^ posY;
    }

    @Override
    public final String toString() {
        return posX + "(" + posY + ")";
    }
}
