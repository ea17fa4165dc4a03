/*
 * Drives a label printer over Bluetooth by sending TSC-style commands through one TSCUtil
 * connection. The connection is held in static fields, so every instance shares it. initPrinter
 * opens it once and resends page setup when the size changes. It then queries the printer status
 * and returns true only for the two accepted status strings. Each drawing method checks the
 * connection and reports a numbered failure through invokeListener when it is absent. Otherwise it
 * converts positions with convertDistance after shifting x left by xDeviation, and startPrint
 * finishes the layout.
 */
package com.dorvorix.print.printor.tsc30b;

import com.dorvorix.print.common.AbstractPrintCommand;
import com.dorvorix.print.common.GeneralPrintCommand;
import com.dorvorix.print.common.PrintorBlueToothInfo;
import com.dorvorix.print.utils.DataValidator;

import java.util.List;

public class TSC30BPrintCommander extends AbstractPrintCommand {
    /**
     * Static, so a later instance with a different Bluetooth address reuses the connection already
     * open. A new connection is made only after initPrinter clears this one on a null status.
     */
    private static TSCUtil TscDll;
    private static int preWidth;
    private static int preHeight;

    /**
     * Subtracted from every x before conversion, so an x of 10 is treated as 7 before scaling.
     */
    private float xDeviation = 3f;

    public TSC30BPrintCommander(PrintorBlueToothInfo blueToothInfo) {
        super(blueToothInfo);
    }

    @Override
    public float getDistanceRatio() {
        // Also serves as the divisor for the bitmap width in printImage.
        return 8;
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
            // Rounded ints are compared with raw floats, so a fractional size is resent on every
            // call, while a whole size is sent only when it changes.
            if (preWidth != width || preHeight != height) {
                TscDll.setup(Math.round(width), Math.round(height), 4, 4, 0, 0, 0);
                preWidth = Math.round(width);
                preHeight = Math.round(height);
            }
            String printerStatus = TscDll.status();
            // A null status means the printer did not answer. The connection is closed and all
            // static state is reset so the next call reconnects from scratch, and code 2 is
            // reported.
            if (printerStatus == null) {
                TscDll.close();
                TscDll = null;
                preWidth = 0;
                preHeight = 0;
                invokeListener(2, "未连接打印机");
            } else if ("就绪".equals(printerStatus) || "列印中".equals(printerStatus)) {
                result = true;
            } else {
                preWidth = 0;
                preHeight = 0;
                invokeListener(-1, printerStatus);
            }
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
            // Text goes through printChinese rather than a raw command, and a null string is
            // passed on as it is.
            TscDll.printChinese(DataValidator.nagetiveIntConverter(Math.round(convertDistance(x-xDeviation))),
                    DataValidator.nagetiveIntConverter(Math.round(convertDistance(y))),
                    convertTextSize(size), str);
        }
    }

    /**
     * Codes 0 to 9 map to themselves. Anything else gives 0, the same as code 0.
     */
    private int convertTextSize(int rawTextSize) {
        int convertedTextSize = 0;
        switch (rawTextSize) {
            case 0:
                convertedTextSize = 0;
                break;
            case 1:
                convertedTextSize = 1;
                break;
            case 2:
                convertedTextSize = 2;
                break;
            case 3:
                convertedTextSize = 3;
                break;
            case 4:
                convertedTextSize = 4;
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
        // Returns the y just below the last printed line, or the unchanged y when the list is null
        // or there is no connection.
        if (strList != null) {
            if (TscDll == null) {
                invokeListener(4, "打印文本失败");
            } else {
                int listLen = strList.size();
                // A limit of 0 prints every line, and a negative limit prints none. For example,
                // with y=10, gap 5 and three lines with limit 2, output goes at 10 and 15 and 20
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

            // The content is wrapped in quotes, and any quote inside it is written as \["].
            String str = String.format("QRCODE %d,%d,L,%d,A,0,M2,S7,\"%s\"\n",
                    DataValidator.nagetiveIntConverter(Math.round(convertDistance(x - xDeviation))),
                    DataValidator.nagetiveIntConverter(Math.round(convertDistance(y))),
                    convertQrCodeSize(qrCodeSize),
                    String.valueOf(content).replace("\"", "\\[\"]"));
            TscDll.sendcommand(str);
        }
    }

    /**
     * Codes 0 to 10 pass through unchanged, and any other code gives 0.
     */
    private int convertQrCodeSize(int qrCodeSize) {

        int convertedQrCodeSize = 0;

        switch (qrCodeSize) {
            case 0:
                convertedQrCodeSize = 0;
                break;
            case 1:
                convertedQrCodeSize = 1;
                break;
            case 2:
                convertedQrCodeSize = 2;
                break;
            case 3:
                convertedQrCodeSize = 3;
                break;
            case 4:
                convertedQrCodeSize = 4;
                break;
            case 5:
                convertedQrCodeSize = 5;
                break;
            case 6:
                convertedQrCodeSize = 6;
                break;
            case 7:
                convertedQrCodeSize = 7;
                break;
            case 8:
                convertedQrCodeSize = 8;
                break;
            case 9:
                convertedQrCodeSize = 9;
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

            // The height is rounded and sent as a whole number, for example 10.
            String str = String.format("BARCODE %d,%d,\"%s\",%d,%d,0,3,8,\"%s\"\n",
                    DataValidator.nagetiveIntConverter(Math.round(convertDistance(x - xDeviation))),
                    DataValidator.nagetiveIntConverter(Math.round(convertDistance(y))),
                    convertBarCodeType(barCodeType),
                    Math.round(convertDistance(barCodeHeight)),
                    (humanReadable ? 1 : 0),
                    content);

            // The command is built as text with fixed fields 0, 3 and 8 after the readable flag.
            // The content is inserted without the quote replacement that printQrCode applies.
            TscDll.sendcommand(str);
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
        if (TscDll != null && bitmapDataHolder != null) {
            // The width is divided by getDistanceRatio, which is 8, so a 384-wide image is
            // declared as 48. The header values and pixel data go to printBitmap in one call.
            TscDll.printBitmap(DataValidator.nagetiveIntConverter(Math.round(convertDistance(x-xDeviation))),
                    DataValidator.nagetiveIntConverter(Math.round(convertDistance(y))),
                    Math.round(bitmapDataHolder.getWidth()/getDistanceRatio()),
                    bitmapDataHolder.getHeight(), 0, bitmapDataHolder.getBinaryData());
        } else {
            invokeListener(7, "打印图片失败");
        }
    }

    @Override
    public void printHorizontalLine(float x, float y, float thickness, float length) {
        if (TscDll == null) {
            invokeListener(8, "打印横线失败");
        } else {
            // BAR takes width before height, so the converted length is the third field and the
            // thickness the fourth.
            String cmd = String.format("BAR %d,%d,%d,%d\n",
                    DataValidator.nagetiveIntConverter(Math.round(convertDistance(x-xDeviation))),
                    DataValidator.nagetiveIntConverter(Math.round(convertDistance(y))),
                    DataValidator.nagetiveIntConverter(Math.round(convertDistance(length))),
                    Math.round(convertHorizontalLineThickness(thickness)));
            TscDll.sendcommand(cmd);
        }
    }

    /**
     * A thickness of 0 becomes 2 directly, without conversion. Other values are converted like a
     * distance.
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
