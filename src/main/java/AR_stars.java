class AR_stars {
    int nstars;
    AR_spot[] star;

    public AR_stars(int nstars, AR_spot[] lar_spots) {
        this.nstars = nstars;
        this.star = new AR_spot[nstars];

        for(int i = 0; i<nstars; i++){
            // Copies coordinates, so WM_Starscroll.AR_stars moves these stars and not the caller's spots.
            this.star[i] = new AR_spot(lar_spots[i].x,lar_spots[i].y,lar_spots[i].z);
        }
    }
}
