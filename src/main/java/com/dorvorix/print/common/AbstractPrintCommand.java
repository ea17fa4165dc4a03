/*
 * Shared base for printer command sets. It holds the Bluetooth info a command was built for and an
 * optional failure listener, and implements the parts that are the same for every printer.
 * Subclasses supply the drawing primitives and a distance ratio. The string form of
 * printTextAutoWrap splits the text with TagPrintorUtil.wrapString and hands the lines to the list
 * form. convertDistance scales a distance by the subclass ratio.
 */
package com.dorvorix.print.common;

import com.dorvorix.print.utils.DataValidator;

import java.util.List;

/**
 * 打印命令的抽象类
 */
public abstract class AbstractPrintCommand implements GeneralPrintCommand {

    private PrintorBlueToothInfo blueToothInfo = null;

    public PrintorBlueToothInfo getBlueToothInfo() {
        return blueToothInfo;
    }

    public void setBlueToothInfo(PrintorBlueToothInfo blueToothInfo) {
        this.blueToothInfo = blueToothInfo;
    }

    public AbstractPrintCommand(PrintorBlueToothInfo blueToothInfo) {
        this.blueToothInfo = blueToothInfo;
    }

    /**
     * Set after construction through setOnPrintListener. It stays null until then, and
     * invokeListener reports nothing while it is null.
     */
    protected PrintListener listener;

    public void setOnPrintListener(PrintListener listener) {
        this.listener = listener;
    }

    /**
     * 调用设置的监听器
     * @param errorType
     * @param msg
     */
    public void invokeListener(int errorType, String msg){
        // Without a listener, failures are dropped silently. A null message is converted by
        // emptyStringConverter before the listener receives it.
        if(listener != null){
            listener.fail(errorType,DataValidator.emptyStringConverter(msg));
        }
    }


    @Override
    public abstract void startPrint();

    @Override
    public abstract void cleanBuffer();


    public abstract float getDistanceRatio();

    @Override
    public abstract void printText(float x, float y, int fontType, int size, String text);

    @Override
    public abstract float printTextAutoWrap(float x, float y, int fontType, int size,
                                            List<String> strList, float gapPerLine, int limitLine);

    @Override
    public float printTextAutoWrap(float x, float y, int fontType, int size,
                                          String str, int strSplitLength, float gapPerLine, int limitLine) {
        // The returned value comes straight from the list overload. Per the interface contract,
        // that is y moved down by the gap for each printed line.
        List<String> list = TagPrintorUtil.wrapString(str,strSplitLength);
        return printTextAutoWrap(x, y, fontType, size, list, gapPerLine,  limitLine);
    }

    @Override
    public abstract boolean initPrinter(float width, float height);

    @Override
    public abstract void printBarCode(float x, float y, int barCodeType, float barCodeHeight,
                                      boolean showText, String content);

    @Override
    public abstract void printQrCode(float x, float y, int size, String content);

    @Override
    public abstract void printHorizontalLine(float x, float y, float length, float thickness);

    @Override
    public abstract void printImage(float x, float y, BitmapDataHolder bitmapInfo);

    /**
     * 根据打印尺寸转换值
     * @param distance
     * @return
     */
    public float convertDistance(float distance){
        // Example: if getDistanceRatio() returns 8, a distance of 2.5 becomes 20.0.
        return getDistanceRatio() * distance;
    }
}
