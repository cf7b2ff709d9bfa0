/**
 * Holds one mutable integer x, y, z point, which AR_drops and AR_stars copy into their own arrays.
 */
class AR_spot {
    int x, y, z;

    public AR_spot(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
