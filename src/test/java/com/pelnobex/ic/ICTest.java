/*
 * JUnit 4 tests that check IC against exactly two boards: library versions, enumeration,
 * per-object settings, open and close state, and write-then-read round trips for double words,
 * CSRs, bursts and byte blocks. Every test builds its own IC objects, mostly through open, so
 * tests share no state.
 */
package com.pelnobex.ic;

import static org.junit.Assert.*;

import org.junit.Test;

public class ICTest {
    /**
     * Returns an IC for Index that is already opened; tests that need an unopened object call the
     * constructor directly.
     */
    private static IC open(int Index){
        IC ic=new IC(Index);
        ic.Open();
        return ic;
    }

    @Test
    public void libInfo(){
        ICLibInfo info=IC.GetLibInfo();
        assertEquals(0x0100,info.getLibVersion());
        assertEquals(0x0200,info.getIC_USB2_Version());
        assertEquals(0x0300,info.getIC_USB3_Version());
    }

    @Test
    public void boardCountAndInfo(){
        assertEquals(2,IC.GetBoardCount());
        // Board 0 must be the host-interface-3 board with write pipe 0x02 and read pipe 0x82;
        // board 1 uses host interface 2.
        ICBoardInfo usb3=IC.GetBoardInfo(0), usb2=IC.GetBoardInfo(1);
        assertEquals(3,usb3.getHostIf());
        assertEquals(0x02,usb3.getPipeIdWr());
        assertEquals(0x82,usb3.getPipeIdRd());
        assertEquals(2,usb2.getHostIf());
        assertNotEquals(usb3.getDeviceSerial(),usb2.getDeviceSerial());
        assertNotEquals(usb3.getDeviceDescription(),usb2.getDeviceDescription());
    }

    @Test
    public void fromIndexWithSetters(){
        IC ic=new IC(1);
        assertEquals(1,ic.getIndex());
        assertEquals(IC.GetBoardInfo(1).getDeviceSerial(),ic.GetDeviceSerial());
        assertEquals(IC.GetBoardInfo(1).getDeviceDescription(),ic.GetDeviceName());
        assertEquals(2,ic.GetDeviceHostIf());
        ic.SetDeviceHostIf(3);
        ic.SetDevicePipeIdWrRd(0x02,0x82);
        assertEquals(3,ic.GetDeviceHostIf());
        assertEquals(0x02,ic.GetDevicePipeIdWr());
        assertEquals(0x82,ic.GetDevicePipeIdRd());
    }

    @Test
    public void fromBoardRecordOpensThatBoard(){
        // The DNA check opens a second object for index 1, so the record constructor must address
        // the same board as the index constructor.
        IC ic=new IC(IC.GetBoardInfo(1));
        ic.Open();
        assertTrue(ic.Ping());
        assertEquals(open(1).GetDeviceDNA(),ic.GetDeviceDNA());
    }

    @Test
    public void openAndClose(){
        IC ic=open(0);
        assertNotEquals(0,ic.GetDeviceFTHandle());
        assertTrue(ic.Ping());
        ic.Close();
        assertFalse(ic.Ping());
    }

    @Test
    public void ping(){
        // Ping must report false before Open, not only after Close.
        assertFalse(new IC(0).Ping());
        assertTrue(open(0).Ping());
    }

    @Test
    public void deviceDNA(){
        assertNotEquals(open(0).GetDeviceDNA(),open(1).GetDeviceDNA());
    }

    @Test
    public void dwWriteRead(){
        IC ic=open(0);
        ic.WriteDW(0,0x12345678);
        // 0xCAFEBABE is a negative int literal, so the check passes only if ReadDW returns that
        // same signed value.
        ic.WriteDW(8,0xCAFEBABE);
        assertEquals(0x12345678,ic.ReadDW(0));
        assertEquals(0xCAFEBABE,ic.ReadDW(8));
    }

    @Test
    public void csrWriteRead(){
        IC ic=open(0);
        ic.WriteCSR(1,7);
        ic.WriteCSR(255,-1);
        assertEquals(7,ic.ReadCSR(1));
        assertEquals(-1,ic.ReadCSR(255));
    }

    @Test
    public void burstWriteRead(){
        IC ic=open(0);
        byte[] data={1,2,3,4,5,6,7,8};
        ic.BurstWrite(0x100,data);
        assertArrayEquals(data,ic.BurstRead(0x100,8));
    }

    @Test
    public void byteBlockWriteRead(){
        IC ic=open(1);
        byte[] data={9,-8,7};
        ic.Write(0x200,data);
        assertArrayEquals(data,ic.Read(0x200,3));
    }
}
