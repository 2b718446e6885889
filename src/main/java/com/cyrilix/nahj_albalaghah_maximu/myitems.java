/*
 * Holds one list entry: a title, an id string and an int favorite flag. Only the flag can change
 * after construction, through setfavoir.
 */
package com.cyrilix.nahj_albalaghah_maximu;

public class myitems {
    private String title;
    private String myid;
    private int favorit;
    public myitems(String title,String myid,int favorit) { //intialize the varible
        this.title=title;
        this.myid = myid;
        this.favorit = favorit;
    }
    public String getMyid() {
        return this.myid;
    }
    public String gettitle() {
        return this.title;
    }
    public int getfavoir() {return this.favorit; }
    public  void setfavoir(int fav) {favorit=fav;}
}
