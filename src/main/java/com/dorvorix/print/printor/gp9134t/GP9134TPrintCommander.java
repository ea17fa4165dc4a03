/*
 * Drives a label printer over Bluetooth by turning layout calls into TSC-style command text and
 * sending it through a TSCUtil connection. initPrinter must succeed first. It opens the connection
 * once and sends the page setup, then remembers the size so later calls resend setup only when the
 * size changes. Each drawing method checks the connection and reports a numbered failure through
 * invokeListener if it is absent. Otherwise it converts positions with convertDistance, shifts x
 * by xDeviation and maps abstract size codes to printer values. startPrint ends a layout by asking
 * the printer to print the label.
 */
package com.dorvorix.print.printor.gp9134t;

import com.dorvorix.print.common.AbstractPrintCommand;
import com.dorvorix.print.common.GeneralPrintCommand;
import com.dorvorix.print.common.PrintorBlueToothInfo;
import com.dorvorix.print.printor.tsc30b.TSCUtil;
import com.dorvorix.print.utils.DataValidator;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class GP9134TPrintCommander extends AbstractPrintCommand {
    /**
     * Last page size sent by setup, rounded to whole units. It is static, so it is shared by every
     * instance even though each instance holds its own connection.
     */
    private static int preWidth;
    private static int preHeight;
    /**
     * Created lazily in initPrinter. Null means not connected, and every drawing method checks it
     * before sending anything.
     */
    private TSCUtil TscDll;
    /**
     * Subtracted from x before conversion. It is zero here, so x passes through unchanged.
     */
    private float xDeviation = 0f;

    public GP9134TPrintCommander(PrintorBlueToothInfo blueToothInfo) {
        super(blueToothInfo);
    }

    @Override
    public float getDistanceRatio() {
        return 12;
    }

    @Override
    public boolean initPrinter(float width, float height) {
        boolean result = false;

        if (TscDll == null) {
            try {
                TscDll = new TSCUtil(getBlueToothInfo().getBlueToothAddress());
                TscDll.setup(Math.round(width), Math.round(height), 4, 4, 0, 0, 0);
                preWidth = Math.round(width);
                preHeight = Math.round(height);
            } catch (Exception e) {
                invokeListener(1, "连接到非打印设备");
                TscDll = null;
                preWidth = 0;
                preHeight = 0;
            }
        }
        if (TscDll != null) {
            // The rounded ints are compared with the raw floats, so a fractional width such as
            // 40.4 (stored as 40) never matches and setup is resent on every call. Whole-number
            // sizes are sent once until they change.
            if (preWidth != width || preHeight != height) {
                TscDll.setup(Math.round(width), Math.round(height), 4, 4, 0, 0, 0);
                preWidth = Math.round(width);
                preHeight = Math.round(height);
            }

            result = true;
        }

        return result;
    }

    @Override
    public void cleanBuffer() {
        if (TscDll == null) {
            invokeListener(3, "清空缓存失败");
        } else {
            TscDll.clearbuffer();
        }
    }

    @Override
    public void printText(float x, float y, int fontType, int size, String str) {
        if (TscDll == null) {
            invokeListener(4, "打印文本失败");
        } else {
            if (str != null) {
                // Uses font TSS24.BF2, rotation 0 and the same mapped value for both x and y
                // scale. The command is then encoded as GBK so Chinese characters can be sent.
                String cmd = String.format("TEXT %d,%d,\"TSS24.BF2\",0,%d,%d,\"%s\n",
                        DataValidator.nagetiveIntConverter(Math.round(convertDistance(x - xDeviation))),
                        DataValidator.nagetiveIntConverter(Math.round(convertDistance(y))),
                        convertTextSize(size), convertTextSize(size), str);
                // If GBK is unavailable, the stack trace is printed and this empty array is still
                // sent.
                byte[] b = new byte[0];
                try {
                    b = cmd.getBytes("GBK");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                TscDll.sendcommand(b);
            }
        }
    }

    /**
     * Low codes map in pairs: 0 and 1 give 1, 2 and 3 give 2, and 4 gives 3. Codes 5 to 9 map to
     * themselves, and any other code gives 0.
     */
    private int convertTextSize(int rawTextSize) {
        int convertedTextSize = 0;
        switch (rawTextSize) {
            case 0:
                convertedTextSize = 1;
                break;
            case 1:
                convertedTextSize = 1;
                break;
            case 2:
                convertedTextSize = 2;
                break;
            case 3:
                convertedTextSize = 2;
                break;
            case 4:
                convertedTextSize = 3;
                break;
            case 5:
                convertedTextSize = 5;
                break;
            case 6:
                convertedTextSize = 6;
                break;
            case 7:
                convertedTextSize = 7;
                break;
            case 8:
                convertedTextSize = 8;
                break;
            case 9:
                convertedTextSize = 9;
                break;
            default:
                break;
        }
        return convertedTextSize;
    }

    @Override
    public float printTextAutoWrap(float x, float y, int fontType, int size, List<String> strList, float gapPerLine, int limitLine) {
        // Returns the y just below the last printed line. It returns the unchanged y when the list
        // is null or there is no connection, and a null list reports nothing.
        if (strList != null) {
            if (TscDll == null) {
                invokeListener(4, "打印文本失败");
            } else {
                int listLen = strList.size();
                // A limit of 0 means every line is printed, and a negative limit prints none. For
                // example, with y=10, gap 5, three lines and limit 2, lines go at 10 and 15 and 20
                // is returned.
                if (limitLine == 0) {
                    limitLine = listLen;
                }
                for (int i = 0; i < listLen && i < limitLine; i++) {
                    printText(x, y, fontType, size, strList.get(i));
                    y += gapPerLine;
                }
            }
        }

        return y;
    }

    @Override
    public void printQrCode(float x, float y, int qrCodeSize, String content) {
        if (TscDll == null) {
            invokeListener(5, "打印二维码失败");
        } else {

            // String.valueOf turns null content into the text null, and each quote is replaced by
            // \["] before insertion.
            String str = String.format("QRCODE %d,%d,L,%d,A,0,M2,S7,\"%s\n",
                    DataValidator.nagetiveIntConverter(Math.round(convertDistance(x-xDeviation))),
                    DataValidator.nagetiveIntConverter(Math.round(convertDistance(y))),
                    convertQrCodeSize(qrCodeSize),
                    String.valueOf(content).replace("\"", "\\[\"]"));
            TscDll.sendcommand(str);
        }
    }

    /**
     * Codes are offset by two, so 0 gives 2 up to 7 giving 9. Codes 8, 9 and 10 all give 10, and
     * other codes give 0.
     */
    private int convertQrCodeSize(int qrCodeSize) {

        int convertedQrCodeSize = 0;

        switch (qrCodeSize) {
            case 0:
                convertedQrCodeSize = 2;
                break;
            case 1:
                convertedQrCodeSize = 3;
                break;
            case 2:
                convertedQrCodeSize = 4;
                break;
            case 3:
                convertedQrCodeSize = 5;
                break;
            case 4:
                convertedQrCodeSize = 6;
                break;
            case 5:
                convertedQrCodeSize = 7;
                break;
            case 6:
                convertedQrCodeSize = 8;
                break;
            case 7:
                convertedQrCodeSize = 9;
                break;
            case 8:
                convertedQrCodeSize = 10;
                break;
            case 9:
                convertedQrCodeSize = 10;
                break;
            case 10:
                convertedQrCodeSize = 10;
                break;

            default:
                break;
        }

        return convertedQrCodeSize;
    }

    @Override
    public void printBarCode(float x, float y, int barCodeType, float barCodeHeight, boolean humanReadable, String content) {
        if (TscDll == null) {
            invokeListener(6, "打印条形码失败");
        } else {
            // Delegates to TSCUtil.barcode with fixed trailing arguments 0, 3 and 6. The height is
            // converted like a distance and rounded.
            TscDll.barcode(DataValidator.nagetiveIntConverter(Math.round(convertDistance(x-xDeviation))),
                    DataValidator.nagetiveIntConverter(Math.round(convertDistance(y))),
                    convertBarCodeType(barCodeType), Math.round(convertDistance(barCodeHeight)), (humanReadable ? 1 : 0), 0, 3, 6, content);
        }
    }

    /**
     * Always returns 128 whatever code is passed, because the only listed case sets the same value
     * as the default.
     */
    private String convertBarCodeType(int barCodeType) {

        String convertedBarCodeType = "128";
        switch (barCodeType) {
            case 0:
                convertedBarCodeType= "128";
                break;
            default:
                break;
        }
        return convertedBarCodeType;
    }

    @Override
    public void printImage(float x, float y, GeneralPrintCommand.BitmapDataHolder bitmapDataHolder) {
        // A missing bitmap and a missing connection both report code 7.
        if (TscDll != null && bitmapDataHolder != null) {
            try {
                // Header and pixel data go out as two separate sends. The width is divided by 8,
                // so a 384-wide image is declared as 48, and the last field is 0. Any exception is
                // only printed.
                String cmd = String.format("BITMAP %d,%d,%d,%d,%d,",
                        DataValidator.nagetiveIntConverter(Math.round(convertDistance(x-xDeviation))),
                        DataValidator.nagetiveIntConverter(Math.round(convertDistance(y))),
                        Math.round(bitmapDataHolder.getWidth()/8),
                        bitmapDataHolder.getHeight(),
                        0);
                TscDll.sendcommand(cmd.getBytes());
                TscDll.sendcommand(bitmapDataHolder.getBinaryData());

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            invokeListener(7, "打印图片失败");
        }
    }

    @Override
    public void printHorizontalLine(float x, float y, float thickness, float length) {
        if (TscDll == null) {
            invokeListener(8, "打印横线失败");
        } else {
            // BAR takes width before height, so the length fills the third field and the thickness
            // the fourth, which draws a horizontal line.
            String cmd = String.format("BAR %d,%d,%d,%d\n",
                    DataValidator.nagetiveIntConverter(Math.round(convertDistance(x-xDeviation))),
                    DataValidator.nagetiveIntConverter(Math.round(convertDistance(y))),
                    DataValidator.nagetiveIntConverter(Math.round(convertDistance(length))),
                    Math.round(convertHorizontalLineThickness(thickness)));
            TscDll.sendcommand(cmd);
        }
    }

    /**
     * A thickness of 0 becomes 2 directly, without distance conversion. Any other value is
     * converted like a coordinate.
     */
    private float convertHorizontalLineThickness(float thickness) {
        float convertedHorizontalLineThickness;
        if (0 == thickness) {
            convertedHorizontalLineThickness = 2;
        } else {
            convertedHorizontalLineThickness = convertDistance(thickness);
        }
        return convertedHorizontalLineThickness;
    }

    @Override
    public void startPrint() {
        if (TscDll == null) {
            invokeListener(0, "开始打印失败");
        } else if (!TscDll.printlabel(1, 1)) {
            invokeListener(0, "开始打印失败");
        }
    }
}
