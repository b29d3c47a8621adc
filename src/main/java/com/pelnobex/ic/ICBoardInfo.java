/*
 * Mutable record for one board: serial and description strings, a host interface code, write and
 * read pipe ids, and the handle that IC stores after Open. IC reads these values and updates the
 * host interface, pipe ids and handle through the accessors.
 */
package com.pelnobex.ic;

public class ICBoardInfo {
    private String DeviceSerial;
    private String DeviceDescription;
    private int HostIf;
    private int PipeIdWr;
    private int PipeIdRd;
    private long FtHandle;

    public int getHostIf() {
        return HostIf;
    }

    public void setHostIf(int HostIf) {
        this.HostIf = HostIf;
    }

    public int getPipeIdWr() {
        return PipeIdWr;
    }

    public void setPipeIdWr(int PipeIdWr) {
        this.PipeIdWr = PipeIdWr;
    }
    public int getPipeIdRd() {
        return PipeIdRd;
    }

    public void setPipeIdRd(int PipeIdRd) {
        this.PipeIdRd = PipeIdRd;
    }
    public long getFtHandle() {
        return FtHandle;
    }

    public void setFtHandle(long FtHandle) {
        this.FtHandle = FtHandle;
    }

    /**
     * The description comes before the serial here, the reverse of the field order. FtHandle
     * starts at 0 until IC.Open sets it.
     */
    public ICBoardInfo(String DeviceDescription, String DeviceSerial,int HostIf,int PipeIdWr,int PipeIdRd) {

        this.DeviceSerial = DeviceSerial;
        this.DeviceDescription = DeviceDescription;
        this.HostIf=HostIf;
        this.PipeIdRd=PipeIdRd;
        this.PipeIdWr=PipeIdWr;
    }
    public String getDeviceSerial() {
        return DeviceSerial;
    }

    public void setDeviceSerial(String DeviceSerial) {
        this.DeviceSerial = DeviceSerial;
    }
    public String getDeviceDescription() {
        return DeviceDescription;
    }
    public void setDeviceDescription(String DeviceDescription) {
        this.DeviceDescription = DeviceDescription;
    }
}
