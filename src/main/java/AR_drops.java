class AR_drops {
    int ndrops;
    AR_spot[] drop;

    public AR_drops(int ndrops, AR_spot[] lar_spots) {
        this.ndrops = ndrops;
        this.drop = new AR_spot[ndrops];

        for(int i = 0; i<ndrops; i++){
            // Copies coordinates, so AR_rain moves these drops and not the caller's spots.
            this.drop[i] = new AR_spot(lar_spots[i].x,lar_spots[i].y,lar_spots[i].z);
        }
    }
}
