/*
 * Lists the library and USB versions and every enumerated board, then opens the board picked by
 * the first argument and runs one write-then-read round trip over each access path before closing
 * it.
 */
import com.pelnobex.ic.*;
import java.util.Arrays;

/** Short example of the library: lists the boards, then drives the chosen one (index argument, default 0). */
public class ICExample {
    public static void main(String[] args) {
        // A non-numeric argument makes parseInt throw NumberFormatException; with no argument,
        // board 0 is used.
        int index = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ICLibInfo lib = IC.GetLibInfo();
        System.out.printf("libIC 0x%x, USB2 0x%x, USB3 0x%x%n", lib.getLibVersion(), lib.getIC_USB2_Version(), lib.getIC_USB3_Version());
        for (int i = 0; i < IC.GetBoardCount(); i++) {
            ICBoardInfo b = IC.GetBoardInfo(i);
            System.out.printf("board %d: %s, serial %s, host interface %d, pipes 0x%x/0x%x%n", i, b.getDeviceDescription(),
                    b.getDeviceSerial(), b.getHostIf(), b.getPipeIdWr(), b.getPipeIdRd());
        }
        IC ic = new IC(index);
        ic.Open();
        System.out.println("Open: handle " + ic.GetDeviceFTHandle());
        System.out.println("Ping: " + ic.Ping());
        System.out.printf("DNA: 0x%x%n", ic.GetDeviceDNA());
        ic.WriteDW(0x10, 0x12345678);
        System.out.printf("DW 0x10: 0x%x%n", ic.ReadDW(0x10));
        ic.WriteCSR(3, 42);
        System.out.println("CSR 3: " + ic.ReadCSR(3));
        ic.BurstWrite(0x100, new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
        System.out.println("burst 0x100: " + Arrays.toString(ic.BurstRead(0x100, 8)));
        // getBytes and new String both use the platform default charset, so the ASCII text comes
        // back intact and its five bytes match the read length.
        ic.Write(0x200, "hello".getBytes());
        System.out.println("block 0x200: " + new String(ic.Read(0x200, 5)));
        ic.Close();
        System.out.println("Close: Ping " + ic.Ping());
    }
}
