// Stand-in for Baidu location's BDLocation (com.baidu.location), which Maven Central does not serve:
// one location report; here there is no positioning, so reports carry no position or address.
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    /** No position could be found. */
    public static final int TypeNone = 0;

    private final int locType;
    private final String addrStr;

    public BDLocation(int locType, String addrStr) {
        this.locType = locType;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
