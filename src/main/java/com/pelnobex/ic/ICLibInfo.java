/*
 * Holds the three integers that IC.GetLibInfo returns: the library version and the two interface
 * versions. Each one has a plain getter and setter.
 */
package com.pelnobex.ic;

public class ICLibInfo {
    private  int LibVersion;
    private  int IC_USB2_Version;
    private  int IC_USB3_Version;
    /**
     * Arguments are stored as given, with no check on range or format.
     */
    public ICLibInfo(int LibVersion, int IC_USB2_Version, int IC_USB3_Version){
        this.LibVersion=LibVersion;
        this.IC_USB2_Version=IC_USB2_Version;
        this.IC_USB3_Version=IC_USB3_Version;
    }

    public int getLibVersion() {
        return LibVersion;
    }

    public void setLibVersion(int LibVersion) {
        this.LibVersion = LibVersion;
    }

    public int getIC_USB2_Version() {
        return IC_USB2_Version;
    }

    public void setIC_USB2_Version(int IC_USB2_Version) {
        this.IC_USB2_Version = IC_USB2_Version;
    }

    public int getIC_USB3_Version() {
        return IC_USB3_Version;
    }

    public void setIC_USB3_Version(int IC_USB3_Version) {
        this.IC_USB3_Version = IC_USB3_Version;
    }
}
