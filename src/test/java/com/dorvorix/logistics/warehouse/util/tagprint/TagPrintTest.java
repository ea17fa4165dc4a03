/*
 * Runs the four label print tasks against a Robolectric Bluetooth adapter whose paired printer is
 * a pipe, and checks the command text that reaches the pipe along with the listener's events. Each
 * test pairs a printer by Bluetooth name through AppTestSupport.pairPrinter and keeps the read end
 * of its pipe. print() runs one task to its end and lets the main thread catch up, so the listener
 * has written into the shared events buffer. read() then drains the pipe and decodes it as GBK.
 * setUp sets PrinterBluetoothManager's static printer info to null before every test. The later
 * tests cover choosing the command language by device name, a link dropped mid-label, the settings
 * screen's printer choice and test print, and the ways a print ends in INIT_ERROR.
 */
package com.dorvorix.logistics.warehouse.util.tagprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.home.MainActivity_;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintCollectPackageInstoreTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintElectronicReceiptTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintProprietaryInventoryCodeTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintTransDeliveryOrderTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.CollectPackageInstoreTagDataHolder;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.ElectronicReceiptTagDataHolder;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.ProprietaryInventoryCodeTagDataHolder;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.TransDeliveryOrderTagDataHolder;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;
import com.dorvorix.print.bluetoothutils.PrinterBluetoothManager;
import com.dorvorix.print.common.PrintCommandSelector;
import com.dorvorix.print.common.PrinterTypeEnum;
import com.dorvorix.print.common.PrintorBlueToothInfo;
import com.dorvorix.print.printor.gp9134t.GP9134TPrintCommander;
import com.dorvorix.print.printor.tsc30b.TSC30BPrintCommander;
import com.dorvorix.print.printor.xt423.XT423PrintCommander;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** Labels printed through the print tasks onto a Robolectric Bluetooth printer. */
@RunWith(RobolectricTestRunner.class)
public class TagPrintTest {
    /**
     * Plain activity given to every print task as its context; the last test also reads the
     * Bluetooth-enable request from it.
     */
    private Activity activity;
    /**
     * Default adapter, switched on in setUp; only the last test turns it off.
     */
    private BluetoothAdapter adapter;
    /**
     * Log of listener calls, cleared by each print(); a good run reads "done ok
     * PRINT_ALL_SUCCESS", so onPrintDone arrives before onSuccess.
     */
    private final StringBuilder events = new StringBuilder();
    private final BlueToothPrintListener listener = new BlueToothPrintListener() {
        public void onPrintDone() { events.append("done "); }
        public void onSuccess(BlueToothPrintResultEnum r) { events.append("ok ").append(r); }
        public void onFail(BlueToothPrintResultEnum r) { events.append("fail ").append(r); }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = BluetoothAdapter.getDefaultAdapter();
        // The print tasks need Bluetooth on; with it off they ask the user to enable it instead,
        // which the last test checks.
        shadowOf(adapter).setEnabled(true);
        PrinterBluetoothManager.setBlueToothInfoInstance(null);
    }

    /**
     * statusReplies are the bytes the printer answers with; the TSC30B tests pass 0x00 to answer
     * its status query, and a TSC30B given none ends in INIT_ERROR.
     */
    private static PipedInputStream printer(String name, int... statusReplies) throws Exception {
        return AppTestSupport.pairPrinter(name, statusReplies);
    }

    @SafeVarargs
    private final <H> String print(AsyncTask<H, String, BlueToothPrintResultEnum> task, H... holders) throws Exception {
        // Cleared first so the returned string holds only this task's events.
        events.setLength(0);
        task.execute(holders).get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return events.toString();
    }

    private static String read(PipedInputStream sink) throws Exception {
        // available() counts only the bytes already in the pipe, so this reads everything written
        // so far and leaves the pipe empty for the next read.
        byte[] b = new byte[sink.available()];
        sink.read(b);
        return new String(b, "GBK");
    }

    @Test
    public void e4ElectronicReceiptPrintsTsplOnTsc30b() throws Exception {
        // The single 0x00 is the printer's answer to the ESC ! ? status query that appears before
        // CLS in the output.
        PipedInputStream sink = printer(PrinterTypeEnum.TSC30B.getBlueToothName(), 0x00);
        ElectronicReceiptTagDataHolder h = new ElectronicReceiptTagDataHolder();
        h.setQrCode("8801");
        h.setBatchNo("PC20190123001");
        h.setPlateNo("粤A12345");
        h.setPackageNum(16);
        assertEquals("done ok PRINT_ALL_SUCCESS", print(new PrintElectronicReceiptTagAsyncTask(activity, listener), h));
        String out = read(sink);
        // Label size line first, then CLS, the QR code with the holder's code, the text fields,
        // and PRINT 1,1 last.
        assertTrue(out, out.startsWith("SIZE 80 mm, 42 mm\r\n"));
        assertTrue(out, out.contains("\u001b!?CLS\r\nQRCODE 0,40,L,7,A,0,M2,S7,\"8801\"\n"));
        assertTrue(out, out.contains("TEXT 256,104,\"TSS24.BF2\",0,1,1,\"车牌:粤A12345\"\r\n"));
        assertTrue(out, out.contains("\"包裹数量:16\"") && out.endsWith("PRINT 1,1\r\n"));
    }

    @Test
    public void p6ResellAndE9CollectPackageTagsPrintTsplOnGp9134t() throws Exception {
        // The type name sits inside a longer device name here; the GP9134T is still chosen, as the
        // selector test also shows.
        PipedInputStream sink = printer("Printer_" + PrinterTypeEnum.GP9134T.getBlueToothName() + "_01");
        ProprietaryInventoryCodeTagDataHolder h = new ProprietaryInventoryCodeTagDataHolder();
        h.setSelfCoding("ZB0001");
        h.setCodeContent("QPP104*5501");
        h.setPartName("后牌照灯");
        print(new PrintProprietaryInventoryCodeTagAsyncTask(activity, listener), h);
        String out = read(sink);
        assertTrue(out, out.startsWith("SIZE 80 mm, 32 mm\r\n") && out.endsWith("PRINT 1,1\r\n"));
        // No status reply is given to this printer, yet the second print below still succeeds, so
        // this type does not need the answer that the TSC30B does.
        assertTrue(out, out.contains("QRCODE 480,60,L,9,A,0,M2,S7,\"QPP104*5501\n"));
        assertTrue(out, out.contains("TEXT 60,108,\"TSS24.BF2\",0,2,2,\"后牌照灯\n"));

        CollectPackageInstoreTagDataHolder c = new CollectPackageInstoreTagDataHolder();
        c.setWarehouse("杭州仓");
        c.setCode("2019012200634");
        assertEquals("done ok PRINT_ALL_SUCCESS", print(new PrintCollectPackageInstoreTagAsyncTask(activity, listener), c));
        // This read holds only the second label, because the first read drained the pipe.
        out = read(sink);
        // the 272x80 logo: 34 bytes a row, all dots printed (0 bits)
        assertTrue(out.startsWith("SIZE 80 mm, 64 mm\r\n") && out.contains("CLS\r\nBITMAP 0,0,34,80,0," + new String(new char[34 * 80]) + "TEXT"));
        // The code appears both as a Code 128 barcode and with the warehouse name as text.
        assertTrue(out, out.contains("\"仓库：杭州仓\n") && out.contains("BARCODE 0,516,\"128\",180,0,0,3,6,\"2019012200634\"\r\n"));
    }

    @Test
    public void e7DeliveryOrderPrintsCpclOnXt423() throws Exception {
        // A prefix before the XT423 name still selects the CPCL commander.
        PipedInputStream sink = printer("BT-" + PrinterTypeEnum.XT423.getBlueToothName());
        TransDeliveryOrderTagDataHolder h = new TransDeliveryOrderTagDataHolder();
        h.setDeliveryOrderNo("TDO1_20190123_1234");
        h.setDriver("李四");
        assertEquals("done ok PRINT_ALL_SUCCESS", print(new PrintTransDeliveryOrderTagAsyncTask(activity, listener), h));
        String out = read(sink);
        // The output opens with a CPCL page header and then a QR block that carries the delivery
        // order number.
        assertTrue(out, out.startsWith("! 0 200 200 336 1\r\nPAGE-WIDTH 640 \r\nBARCODE QR 40 40 M 2 U 7\r\nLA,TDO1_20190123_1234\r\nENDQR\r\n"));
        assertTrue(out, out.contains("T 55 0 240 184 司机：李四\r\n") && out.endsWith("PRINT\r\n"));
    }

    @Test
    public void e7PrinterPairedAfterAnEmptyLookupIsFound() throws Exception {
        PipedInputStream sink = printer(PrinterTypeEnum.XT423.getBlueToothName());
        // The static info was set to null in setUp, so this lookup happens before any print. The
        // print that follows must still find the XT423 paired above.
        PrinterBluetoothManager.getBlueToothInfoInstance(); // an empty selection, as before any printer was found
        TransDeliveryOrderTagDataHolder h = new TransDeliveryOrderTagDataHolder();
        h.setDeliveryOrderNo("TDO1_20190123_1234");
        assertEquals("done ok PRINT_ALL_SUCCESS", print(new PrintTransDeliveryOrderTagAsyncTask(activity, listener), h));
        String out = read(sink);
        assertTrue(out, out.contains("LA,TDO1_20190123_1234") && out.endsWith("PRINT\r\n"));
    }

    @Test
    public void c9c10_settingsChoosesThePrinterThenTestPrintsOnIt() throws Exception {
        PipedInputStream sink = printer(PrinterTypeEnum.XT423.getBlueToothName());
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ((RadioButton) main.findViewById(R.id.main_setting)).setChecked(true);
        main.getFragmentManager().executePendingTransactions();
        main.findViewById(R.id.change_printor_btn).performClick();
        ListView devices = ShadowDialog.getLatestDialog().findViewById(R.id.lv_bluetooth_device);
        // Builds the dialog's row views, so getChildAt(0) returns the paired printer's row.
        shadowOf(devices).populateItems();
        assertEquals(PrinterTypeEnum.XT423.getBlueToothName(),
                ((TextView) devices.getChildAt(0).findViewById(R.id.tv_bluetooth_device_name)).getText().toString());
        devices.getChildAt(0).performClick();
        // Picking the row stores the printer's address in the "config" preferences; dropLinkAfter
        // uses the same address.
        assertEquals("00:11:22:33:44:55", main.getSharedPreferences("config", 0).getString("blueToothAddress", null));

        // The test print sends a delivery-order label with a fixed order number to the chosen
        // printer.
        main.findViewById(R.id.btn_print_test).performClick();
        String out = AppTestSupport.printed(sink);
        assertTrue(out, out.contains("LA,TDO1_20190123_1234") && out.endsWith("PRINT\r\n"));
        // The test only ends once the latest dialog, the print progress, has closed.
        AppTestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the progress closes when done
    }

    /** Makes the printer's link drop once it has been sent a byte of value lastByte (any byte if negative). */
    private static void dropLinkAfter(int lastByte) throws Exception {
        // Swaps the output stream of an RFCOMM socket to the printer's address for the wrapper
        // below.
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
                .createRfcommSocketToServiceRecord(UUID.randomUUID());
        // The 64 KiB buffer holds a whole label, so writes do not block even though nothing reads
        // this pipe.
        shadowOf(socket).setOutputStream(new PipedOutputStream(new PipedInputStream(1 << 16)) {
            // A negative lastByte makes the very first write fail.
            boolean lost = lastByte < 0;
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                if (lost) throw new IOException("link lost");
                // Only the last byte of each write is checked. The write ending in lastByte still
                // goes through, and the next write throws; with '?' the ESC ! ? status query is
                // sent and the label after it fails.
                lost = b[off + len - 1] == lastByte;
                super.write(b, off, len);
            }
        });
    }

    @Test
    public void e4e7ALinkLostDuringTheLabelIsReported() throws Exception {
        printer(PrinterTypeEnum.TSC30B.getBlueToothName(), 0x00);
        dropLinkAfter('?'); // after the status query is answered
        print(new PrintElectronicReceiptTagAsyncTask(activity, listener), new ElectronicReceiptTagDataHolder());
        // A link lost after the status answer surfaces as this toast.
        assertEquals("开始打印失败", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        printer(PrinterTypeEnum.XT423.getBlueToothName());
        // On the XT423 the first write fails, and the toast is the same.
        dropLinkAfter(-1);
        TransDeliveryOrderTagDataHolder h = new TransDeliveryOrderTagDataHolder();
        h.setDeliveryOrderNo("TDO1_20190123_1234");
        print(new PrintTransDeliveryOrderTagAsyncTask(activity, listener), h);
        assertEquals("开始打印失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectorPicksTheCommandLanguageByBluetoothName() {
        // Each row is device name, expected printer type, and expected commander class. Extra text
        // around the GP9134T and XT423 names still matches, but TSC30B with an "X" appended does
        // not. Unknown names and null fall back to the TSC30B commander with type UNKNOWE.
        Object[][] cases = {
                {PrinterTypeEnum.TSC30B.getBlueToothName(), PrinterTypeEnum.TSC30B, TSC30BPrintCommander.class},
                {PrinterTypeEnum.TSC30BDEV.getBlueToothName(), PrinterTypeEnum.TSC30BDEV, TSC30BPrintCommander.class},
                {"A-" + PrinterTypeEnum.GP9134T.getBlueToothName() + "-2", PrinterTypeEnum.GP9134T, GP9134TPrintCommander.class},
                {PrinterTypeEnum.XT423.getBlueToothName() + "_B1", PrinterTypeEnum.XT423, XT423PrintCommander.class},
                {PrinterTypeEnum.TSC30B.getBlueToothName() + "X", PrinterTypeEnum.UNKNOWE, TSC30BPrintCommander.class},
                {"HC-05", PrinterTypeEnum.UNKNOWE, TSC30BPrintCommander.class},
                {null, PrinterTypeEnum.UNKNOWE, TSC30BPrintCommander.class}};
        for (Object[] c : cases) {
            PrintorBlueToothInfo info = new PrintorBlueToothInfo();
            info.setBlueToothName((String) c[0]);
            // select() runs before the type is read, since select is what stores the type in info.
            assertEquals(c[2], PrintCommandSelector.select(info).getClass());
            assertEquals(c[1], info.getPrinterTypeEnum());
        }
    }

    @Test
    public void noPrinterBluetoothOffOrSilentPrinterEndInInitError() throws Exception {
        // An empty holder is enough, because each case here fails before any label is sent.
        TransDeliveryOrderTagDataHolder h = new TransDeliveryOrderTagDataHolder();
        // Bluetooth on, nothing paired
        assertEquals("done fail INIT_ERROR", print(new PrintTransDeliveryOrderTagAsyncTask(activity, listener), h));

        // a TSC printer that does not answer the status query
        PrinterBluetoothManager.setBlueToothInfoInstance(null);
        // A TSC30B with no status replies stays silent when its status is queried.
        printer(PrinterTypeEnum.TSC30B.getBlueToothName());
        assertEquals("done fail INIT_ERROR", print(new PrintTransDeliveryOrderTagAsyncTask(activity, listener), h));
        assertEquals("未连接打印机", ShadowToast.getTextOfLatestToast());

        // Bluetooth off: the app asks to turn it on
        shadowOf(adapter).setEnabled(false);
        assertEquals("done fail INIT_ERROR", print(new PrintTransDeliveryOrderTagAsyncTask(activity, listener), h));
        // With Bluetooth off the task starts the system enable request from the activity and still
        // reports INIT_ERROR.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
