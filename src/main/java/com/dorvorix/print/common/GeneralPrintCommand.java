package com.dorvorix.print.common;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 通用打印命令接口
 */
public interface GeneralPrintCommand {

    /**
     * 1D条码常数 128
     */
    public static final int BARCODE_TYPE_128 = 0;

    /**
     * 打印文字功能 常数 普通
     */
    public static final int FONT_TYPE_NORMAL = 0;

    /**
     * 打印文字功能 常数 加重
     */
    public static final int FONT_TYPE_BOLD = 1;

    /**
     * 字体大小0
     */
    public static final int TEXT_SIZE_0 = 0;

    /**
     * 字体大小1
     */
    public static final int TEXT_SIZE_1 = 1;

    /**
     * 字体大小2
     */
    public static final int TEXT_SIZE_2 = 2;

    /**
     * 字体大小3
     */
    public static final int TEXT_SIZE_3 = 3;

    /**
     * 字体大小4
     */
    public static final int TEXT_SIZE_4 = 4;

    /**
     * 字体大小5
     */
    public static final int TEXT_SIZE_5 = 5;

    /**
     * 字体大小6
     */
    public static final int TEXT_SIZE_6 = 6;

    /**
     * 字体大小7
     */
    public static final int TEXT_SIZE_7 = 7;

    /**
     * 字体大小8
     */
    public static final int TEXT_SIZE_8 = 8;

    /**
     * 字体大小9
     */
    public static final int TEXT_SIZE_9 = 9;

    /**
     * 花样字符画线粗细0（没有线）
     */
    public static final int HORIZONTAL_LINE_THICKNESS_0 = 0;

    /**
     * QRCode类型大小0
     */
    public static final int QRCODE_SIZE_0 = 0;

    /**
     * QRCode类型大小1
     */
    public static final int QRCODE_SIZE_1 = 1;

    /**
     * QRCode类型大小2
     */
    public static final int QRCODE_SIZE_2 = 2;

    /**
     * QRCode类型大小3
     */
    public static final int QRCODE_SIZE_3 = 3;

    /**
     * QRCode类型大小4
     */
    public static final int QRCODE_SIZE_4 = 4;

    /**
     * QRCode类型大小5
     */
    public static final int QRCODE_SIZE_5 = 5;

    /**
     * QRCode类型大小6
     */
    public static final int QRCODE_SIZE_6 = 6;

    /**
     * QRCode类型大小7
     */
    public static final int QRCODE_SIZE_7 = 7;

    /**
     * QRCode类型大小8
     */
    public static final int QRCODE_SIZE_8 = 8;

    /**
     * QRCode类型大小9
     */
    public static final int QRCODE_SIZE_9 = 9;

    /**
     * QRCode类型大小10
     */
    public static final int QRCODE_SIZE_10 = 10;

    /**
     * Plain holder for the image data passed to printImage. Its fields are independent: nothing
     * keeps width and height in step with the bitmap or the byte array, and any of them may be
     * unset.
     */
    class BitmapDataHolder{

        /**
         * Returns the stored array itself, so changes made through it affect the holder.
         */
        public byte[] getBinaryData() {
            return binaryData;
        }

        /**
         * Keeps a reference to the caller's array without copying it.
         */
        public void setBinaryData(byte[] binaryData) {
            this.binaryData = binaryData;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Stays zero until it is set. It is not derived from the bitmap.
         */
        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getDrawableSrcName() {
            return drawableSrcName;
        }

        public void setDrawableSrcName(String drawableSrcName) {
            this.drawableSrcName = drawableSrcName;
        }

        private byte[] binaryData;
        private Bitmap bitmap;
        private int width;
        private int height;
        private String drawableSrcName;

    }

    /**
     * 初始化打印机
     *
     * @param width  标签的宽度 （单位：公分）
     * @param height 标签的高度 （单位：公分）
     */
    public boolean initPrinter(float width, float height);

    /**
     * 清空打印缓存
     */
    public void cleanBuffer();

    /**
     * 开始打印
     */
    public void startPrint();

    /**
     * 名称：打印图片（Bitmap）
     * 功能：在指定 位置 打印一张图片
     *
     * @param x 打印图片的X座标(以mm为单位)
     * @param y 打印图片的Y座标(以mm为单位)
     * @param bitmapDataHolder 存有打印图片的数据
     */
    public void printImage(float x, float y, BitmapDataHolder bitmapDataHolder);

    /**
     * 名称：打印文字
     * 功能：在指定 位置 打印一段文字
     *
     * @param x
     *            打印文字的X座标(以mm为单位)
     * @param y
     *            打印文字的Y座标(以mm为单位)
     * @param fontType
     *            打印的字型（ FONT_TYPE_NORMAL,FONT_TYPE_BOLD）
     * @param size
     *            打印的字型大小（TEXT_SIZE_0,TEXT_SIZE_1，TEXT_SIZE_2，
     *            TEXT_SIZE_3，TEXT_SIZE_4，TEXT_SIZE_5，TEXT_SIZE_6，TEXT_SIZE_7，TEXT_SIZE_8，
     *            TEXT_SIZE_9）
     * @param text
     *            打印的字串
     */
    public void printText(float x, float y, int fontType, int size, String text);

    /**
     * 名称：打印文字
     * 功能：在指定 位置 打印一段文字
     *
     * @param x
     *            打印文字的X座标(以mm为单位)
     * @param y
     *            打印文字的Y座标(以mm为单位)
     * @param fontType
     *            打印的字型（ FONT_TYPE_NORMAL,FONT_TYPE_BOLD）
     * @param size
     *            打印的字型大小（TEXT_SIZE_0,TEXT_SIZE_1，TEXT_SIZE_2，
     *            TEXT_SIZE_3，TEXT_SIZE_4，TEXT_SIZE_5，TEXT_SIZE_6，TEXT_SIZE_7，TEXT_SIZE_8，
     *            TEXT_SIZE_9）
     * @param strList
     *            要打印的字串列表
     * @param gapPerLine
     *            要打印的换行间距(以mm为单位)
     * @param limitLine
     *            要打印的行数, 为0表示打印全部
     * @return y座标的下移的位置（y座标 + 行间距 * 实际打印的行数）
     */
    public float printTextAutoWrap(float x, float y, int fontType, int size,
                                   List<String> strList, float gapPerLine, int limitLine);

    /**
     * 名称：打印自动换行的文字
     * 功能：在指定 位置 打印一段文字
     *
     * @param x
     *            打印文字的X座标(以mm为单位)
     * @param y
     *            打印文字的Y座标(以mm为单位)
     * @param fontType
     *            打印的字型（ FONT_TYPE_NORMAL,FONT_TYPE_BOLD）
     * @param size
     *            打印的字型大小（TEXT_SIZE_0,TEXT_SIZE_1，TEXT_SIZE_2，
     *            TEXT_SIZE_3，TEXT_SIZE_4，TEXT_SIZE_5，TEXT_SIZE_6，TEXT_SIZE_7，TEXT_SIZE_8，
     *            TEXT_SIZE_9）
     * @param str
     *            要打印的字串
     * @param strSplitLength
     *            要打印的字串 分行的长度
     * @param gapPerLine
     *            要打印的换行间距(以mm为单位)
     * @param limitLine
     *            要打印的行数, 为0表示打印全部
     * @return y座标的下移的位置（y座标 + 行间距 * 实际打印的行数）
     */
    public float printTextAutoWrap(float x, float y, int fontType, int size,
                                   String str, int strSplitLength, float gapPerLine, int limitLine);

    /**
	 * 名称：打印 1D条码
     * 功能：打印直条码
     *
	 * @param x
	 *            打印文字的X座标(以mm为单位)
	 * @param y
	 *            打印文字的Y座标(以mm为单位)
	 * @param barCodeType
	 *            条码型态 （BARCODE_TYPE_128,未实现其他类型）
	 * @param barCodeHeight
	 *            条码高度(以mm为单位)
	 * @param showText
	 *            是否显示字串
	 * @param text
	 *            打印的字串
	 */
    public void printBarCode(float x, float y, int barCodeType,
                             float barCodeHeight, boolean showText, String text);
    /**
	 * 名称：打印 qr code
	 * 功能：打印 qr code
     *
	 * @param x
	 *            打印文字的X座标(以mm为单位)
	 * @param y
	 *            打印文字的Y座标(以mm为单位)
	 * @param qrCodeSize
	 *            qr code的大小 (QRCODE_SIZE_0~QRCODE_SIZE_10)
	 * @param text
	 *            打印的字串
	 */
    public void printQrCode(float x, float y, int qrCodeSize, String text);
    /**
	 * 名称：打印水平线
	 * 功能：在指定 位置 打印一段水平线
     *
	 * @param x
	 *            打印文字的X座标(以mm为单位)
	 * @param y
	 *            打印文字的Y座标(以mm为单位)
	 * @param length
	 *            线的长度(以mm为单位)
	 * @param thickness
	 *            线的粗细（HORIZONTAL_LINE_THICKNESS_0）
	 */
    public void printHorizontalLine(float x, float y, float length,
                                    float thickness);
}
