/**
 * Stores the first nlines of the given spots as new spots, in a fixed 256-slot array.
 */
class AR_poly {
    int nlines;
    AR_spot[] punto = new AR_spot[256];

    public AR_poly(int nlines, AR_spot[] lar_spots) {
        this.nlines = nlines;

        for(int i = 0; i<nlines; i++){
            // Builds fresh spots from the coordinates instead of keeping the caller's objects;
            // nlines above 256 overflows the array.
            this.punto[i] = new AR_spot(lar_spots[i].x,lar_spots[i].y,lar_spots[i].z);

        }
    }
}
