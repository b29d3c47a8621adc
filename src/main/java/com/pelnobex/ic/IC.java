/*
 * Java front end to a native board library. Static methods list boards and report library info.
 * Each instance wraps one board's ICBoardInfo and forwards register, CSR and byte-array transfers
 * to native methods. Build an instance from a board index or a ready ICBoardInfo, call Open to get
 * the handle, do transfers, then Close with that same handle.
 */
package com.pelnobex.ic;

public class IC{
    static
    {
    	// Native library name carries the JVM's data model (32 or 64)
    	String arch=System.getProperty("sun.arch.data.model");
        // On a 64-bit JVM this asks for "libIC64", which the platform maps to a file name such as
        // libIC64.dll. If the property is absent, the name becomes "libICnull". A missing library
        // fails class initialization with UnsatisfiedLinkError.
        System.loadLibrary("libIC"+arch);
    }
    /**
     * Stays 0 until Open assigns it, and Close passes this value to the native library.
     */
    private long FtHandle;
    private int Index;
    private ICBoardInfo BoardInfo;
    private int address;
    private int counter;

    private static native ICLibInfo ICGetLibInfo();
    private static native int ICGetBoardCount();
    private static native ICBoardInfo ICGetBoardInfo(int index);

    private native long ICOpen();
    private native  long ICClose(long ftHandle);
    private native  boolean  ICPing();
    private native  long  ICGetDeviceDNA();
    private native  int  ICReadDW(int address);
    private native  void ICWriteDW(int address,int data);
    private native  int  ICReadCSR(int address);
    private native  void ICWriteCSR(int address, int data);
    private native  byte[] ICBurstRead(int address, int length);
    private native  void  ICBurstWrite(int address,byte[] data);
    private native  byte[] ICRead(int address, int length);
    private native  void  ICWrite(int address,byte[] data);

    public IC(int Index){
        this.Index=Index;
        // Board info is fetched once here, and the device getters and setters below work on this
        // object.
        this.BoardInfo=ICGetBoardInfo(Index);
    }
    /**
     * Index keeps its default of 0 here, so getIndex and the instance GetBoardInfo() refer to
     * board 0.
     */
    public IC(ICBoardInfo BoardInfo){
        this.BoardInfo=BoardInfo;
    }
    public int getIndex(){
        return this.Index;
    }

    public static ICLibInfo GetLibInfo(){
        return  ICGetLibInfo();
    }
    public static int GetBoardCount(){
        return  ICGetBoardCount();
    }
    public static ICBoardInfo GetBoardInfo(int Index){
        return  ICGetBoardInfo(Index);
    }
    public ICBoardInfo GetBoardInfo(){
        // This asks the native library again instead of returning the stored BoardInfo, so changes
        // made through the setters below do not show here.
        return  ICGetBoardInfo(this.Index);
    }
    public String GetDeviceSerial(){
        return  this.BoardInfo.getDeviceSerial();
    }
    public String GetDeviceName(){
        return  this.BoardInfo.getDeviceDescription();
    }
    public long GetDeviceFTHandle(){
        return  this.BoardInfo.getFtHandle();
    }
    public int GetDeviceHostIf(){
        return  this.BoardInfo.getHostIf();
    }
    public int GetDevicePipeIdWr(){
        return  this.BoardInfo.getPipeIdWr();
    }
    public int GetDevicePipeIdRd(){
        return  this.BoardInfo.getPipeIdRd();
    }
    public void SetDeviceHostIf(int hostIf){
        this.BoardInfo.setHostIf(hostIf);
    }
    public void SetDevicePipeIdWrRd(int PipeIdWr,int PipeIdRd){
        this.BoardInfo.setPipeIdWr(PipeIdWr);
        this.BoardInfo.setPipeIdRd(PipeIdRd);
    }
    public void  Open(){
        // The handle is copied into BoardInfo so that GetDeviceFTHandle returns it after Open.
        this.FtHandle=ICOpen();
        this.BoardInfo.setFtHandle(this.FtHandle);
    }
    public void  Close(){
        // The native return value is dropped and FtHandle is not cleared, so GetDeviceFTHandle
        // keeps reporting the old handle.
        ICClose(this.FtHandle);
    }
    public boolean Ping(){
        return ICPing();
    }
    public long GetDeviceDNA(){
        return ICGetDeviceDNA();
    }
    public  int  ReadDW(int Address){
        return ICReadDW(Address);
    }
    public void WriteDW(int Address,int Data){
        ICWriteDW(Address,Data);
    }
    public  int  ReadCSR(int Address){
        return  ICReadCSR(Address);
    }
    public void WriteCSR(int Address, int Data){
        ICWriteCSR(Address,Data);
    }
    public byte[] BurstRead(int Address, int Length){
        return ICBurstRead(Address,Length);
    }
    public   void  BurstWrite(int Address,byte[] Data){
        ICBurstWrite(Address,Data);
    }
    public byte[] Read(int Address, int Length){
        return ICRead(Address,Length);
    }
    public void  Write(int Address,byte[] Data){
        ICWrite(Address,Data);
    }
}
