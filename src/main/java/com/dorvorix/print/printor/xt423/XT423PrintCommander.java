/*
 * Turns the generic print calls of AbstractPrintCommand into printer commands queued on one
 * XTPrinterUtil connection, which is held in a static field so every instance of this class shares
 * the same connection and queue. initPrinter opens the connection on first use and, on every call,
 * resets the queue with a new page header sized from width and height. The print methods then
 * append text, QR, barcode, image and line commands, and startPrint sends the whole queue in one
 * write. Positions and sizes go through convertDistance, are rounded, and pass through
 * DataValidator.nagetiveIntConverter before formatting. When there is no connection, most methods
 * report a code through invokeListener instead of printing.
 */
package com.dorvorix.print.printor.xt423;

import com.dorvorix.print.common.AbstractPrintCommand;
import com.dorvorix.print.common.GeneralPrintCommand;
import com.dorvorix.print.common.PrintorBlueToothInfo;
import com.dorvorix.print.utils.DataValidator;

import java.io.UnsupportedEncodingException;
import java.nio.ShortBuffer;
import java.util.List;

/**
 * XT423打印设备.
 */
public class XT423PrintCommander extends AbstractPrintCommand {

	/**
	 * Static, so the connection and its command queue outlive any one commander. It is set back to
	 * null after a failed connect or a null status, so the next initPrinter builds a new
	 * connection.
	 */
	private static XTPrinterUtil TscDll;

	public XT423PrintCommander(PrintorBlueToothInfo blueToothInfo) {
		super(blueToothInfo);
	}

	@Override
	public float getDistanceRatio() {
		// Ratio the base class uses for convertDistance; every distance sent below is that result
		// rounded to an int.
		return 8.0f;
	}

	@Override
	public boolean initPrinter(float width, float height) {
		// 初始化蓝牙连接
		boolean result = false;
		// Only the first successful call connects; later calls reuse the shared instance. If the
		// constructor or setup throws, listener code 1 is raised and the field is cleared so a
		// later call retries.
		if(TscDll == null) {
			try {
				TscDll = new XTPrinterUtil(this.getBlueToothInfo().getBlueToothAddress());
				TscDll.setup(Math.round(this.convertDistance(width)), Math.round(this.convertDistance(height)));
			} catch(Exception e) {
				this.invokeListener(1, "连接到非打印设备");
				TscDll = null;
			}
		}

		if(TscDll == null) {
			// 未初始化成功
		} else {
			// 初始化成功，进行打印机状态检测
			TscDll.setup(Math.round(this.convertDistance(width)), Math.round(this.convertDistance(height)));
			String printerStatus = TscDll.status();
			// Only the exact normal-status string yields true. A null status drops the connection
			// with code 2; any other string goes to the listener with code -1.
			if(printerStatus == null) {
				// 未连接或未通电
				TscDll = null;
				this.invokeListener(2, "未连接打印机");
			} else {
				if("打印机正常".equals(printerStatus)) {
					// 状态正常
					result = true;
				} else {
					// 其他状态
					this.invokeListener(-1, printerStatus);
				}
			}
		}

		return result;
	}

	@Override
	public void cleanBuffer() {
		// 清空缓存
		if(TscDll == null) {
			this.invokeListener(3, "清空缓存失败");
		} else {
			// This call leaves the queued commands in place; only setup, reached through
			// initPrinter, empties them.
			TscDll.clearbuffer();
		}
	}

	@Override
	public void printText(float x, float y, int fontType, int size, String text) {
		// 打印文本
		if(TscDll == null) {
			this.invokeListener(4, "打印文本失败");
		} else {
			// x and y are converted as distances, but size goes through convertTextSize only, and
			// fontType is not used.
			TscDll.printChinese(DataValidator.nagetiveIntConverter(Math.round(this.convertDistance(x))), 
					DataValidator.nagetiveIntConverter(Math.round(this.convertDistance(y))), this.convertTextSize(size), text);
		}
	}

	/**
	 * 打印文本大小转换
	 * @param rawTextSize 打印文本大小常量
	 * @return 本打印设备用常量
	 */
	private int convertTextSize(int rawTextSize) {
		// Values 0 to 9 pass through unchanged; any other value, such as 12 or -1, falls to the
		// initial 0.
		int convertedTextSize = 0;
		switch(rawTextSize) {
		case 0 : convertedTextSize = 0; break;
		case 1 : convertedTextSize = 1; break;
		case 2 : convertedTextSize = 2; break;
		case 3 : convertedTextSize = 3; break;
		case 4 : convertedTextSize = 4; break;
		case 5 : convertedTextSize = 5; break;
		case 6 : convertedTextSize = 6; break;
		case 7 : convertedTextSize = 7; break;
		case 8 : convertedTextSize = 8; break;
		case 9 : convertedTextSize = 9; break;
		}
		return convertedTextSize;
	}

	@Override
	public float printTextAutoWrap(float x, float y, int fontType, int size, List<String> strList, 
			float gapPerLine, int limitLine) {
		// 打印文本(自动换行)
		if(strList != null) {
			if(TscDll == null) {
				this.invokeListener(4, "打印文本失败");
			} else {
				int listLen = strList.size();
				// A limitLine of 0 means every line is printed, and a negative limit prints none.
				if(limitLine == 0) {
					limitLine = listLen;
				}
				for(int i = 0; i < listLen && i < limitLine; i ++) {
					this.printText(x, y, fontType, size, strList.get(i));
					y += gapPerLine;
				}
			}
		}
		// Returns the y below the last printed line: y 10, gap 5, three strings and limit 2 print
		// at 10 and 15 and return 20. With a null list or no connection, y comes back unchanged.
		return y;
	}

	@Override
	public void printQrCode(float x, float y, int qrCodeSize, String content) {
		// 打印二维码
		if(TscDll == null) {
			this.invokeListener(5, "打印二维码失败");
		} else {
			// The QR code is queued as four pieces: the header line, the LA, prefix, the content
			// in GBK, and the closing ENDQR line. They are joined only when printlabel
			// concatenates the queue.
			String cmd = String.format("BARCODE QR %d %d M %d U %d\r\n", 
					DataValidator.nagetiveIntConverter(Math.round(this.convertDistance(x))), 
					DataValidator.nagetiveIntConverter(Math.round(this.convertDistance(y))), 
					2, this.convertQrCodeSize(qrCodeSize));
			TscDll.sendcommand(cmd);
			TscDll.sendcommand("LA,".getBytes());
			try {
				TscDll.sendcommand(content.getBytes("gbk"));
			} catch(UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			TscDll.sendcommand("\r\nENDQR\r\n".getBytes());
		}
	}

	private int convertQrCodeSize(int qrCodeSize) {
		// Sizes 0 to 10 pass through, and anything else becomes 0.
		int convertedQrCodeSize = 0;
		switch(qrCodeSize) {
		case 0 : convertedQrCodeSize = 0; break;
		case 1 : convertedQrCodeSize = 1; break;
		case 2 : convertedQrCodeSize = 2; break;
		case 3 : convertedQrCodeSize = 3; break;
		case 4 : convertedQrCodeSize = 4; break;
		case 5 : convertedQrCodeSize = 5; break;
		case 6 : convertedQrCodeSize = 6; break;
		case 7 : convertedQrCodeSize = 7; break;
		case 8 : convertedQrCodeSize = 8; break;
		case 9 : convertedQrCodeSize = 9; break;
		case 10 : convertedQrCodeSize = 10; break;
		}
		return convertedQrCodeSize;
	}

	@Override
	public void printBarCode(float x, float y, int barCodeType, float barCodeHeight, boolean humanReadable,
			String content) {
		// 打印条形码
		// FIXME humanReadable未实现
		if(TscDll == null) {
			this.invokeListener(6, "打印条形码失败");
		} else {
			// The fields follow in this order: type, two fixed 1 values, converted height, then x,
			// y and the raw content.
			String cmd = String.format("BARCODE %s 1 1 %d %d %d %s\r\n", 
					this.convertBarCodeType(barCodeType), 
					DataValidator.nagetiveIntConverter(Math.round(this.convertDistance(barCodeHeight))), 
					DataValidator.nagetiveIntConverter(Math.round(this.convertDistance(x))), 
					DataValidator.nagetiveIntConverter(Math.round(this.convertDistance(y))), 
					content);
			TscDll.sendcommand(cmd);
		}
	}

	private String convertBarCodeType(int barCodeType) {
		// Every input, including 0, yields "128".
		String convertedBarCodeType = "128";
		switch(barCodeType) {
		case 0 : convertedBarCodeType = "128"; break;
		}
		return convertedBarCodeType;
	}

	@Override
	public void printImage(float x, float y, GeneralPrintCommand.BitmapDataHolder bitmapDataHolder) {
		// 打印图片
		if(TscDll == null || bitmapDataHolder == null) {
			this.invokeListener(7, "打印图片失败");
		} else {
			// Row width in bytes, rounded up: a 20-pixel-wide bitmap needs (20+7)/8 = 3 bytes per
			// row, leaving 4 pad bits.
			int nByteWidth = (bitmapDataHolder.getBitmap().getWidth() + 7) / 8;
			byte[] bmpBuf = new byte[bitmapDataHolder.getBitmap().getHeight() * nByteWidth];
			// One short per pixel, so copyPixelsToBuffer fits only a bitmap that stores 16 bits
			// per pixel.
			short[] buf = new short[bitmapDataHolder.getBitmap().getWidth() * bitmapDataHolder.getBitmap().getHeight()];
			ShortBuffer shortBuffer = ShortBuffer.wrap(buf);
			bitmapDataHolder.getBitmap().copyPixelsToBuffer(shortBuffer);
			for (int xx = 0; xx < bitmapDataHolder.getBitmap().getWidth(); xx++) {
				for (int yy = 0; yy < bitmapDataHolder.getBitmap().getHeight(); yy++) {
					// Only pixels whose raw value is exactly 0 set a bit. For x = 10 the bit goes
					// to byte 1 of the row with mask 0x80 >> 2 = 0x20, with the most significant
					// bit leftmost.
					if (buf[yy * bitmapDataHolder.getBitmap().getWidth() + xx] == 0) {
						bmpBuf[yy * nByteWidth + xx / 8] |= (0x80 >> (xx % 8));
					}
				}
			}

			// Width is given in bytes and height in pixel rows, neither converted; only x and y go
			// through convertDistance.
			String strCmdHeader = String.format("CG %d %d %d %d \n", 
					nByteWidth, bitmapDataHolder.getBitmap().getHeight(), 
					DataValidator.nagetiveIntConverter(Math.round(this.convertDistance(x))), 
					DataValidator.nagetiveIntConverter(Math.round(this.convertDistance(y))));
			TscDll.sendcommand(strCmdHeader);
			TscDll.sendcommand(bmpBuf); 
			TscDll.sendcommand("\r\n".getBytes());
		}
	}

	@Override
	public void printHorizontalLine(float x, float y, float thickness, float length) {
		// 打印横线
		if(TscDll == null) {
			this.invokeListener(8, "打印横线失败");
		} else {
			// The end x is the converted start plus the converted length, added before rounding. y
			// is the same at both ends, so the line is horizontal.
			String cmd = String.format("LINE %d %d %d %d %d\r\n", 
					DataValidator.nagetiveIntConverter(Math.round(this.convertDistance(x))), 
					DataValidator.nagetiveIntConverter(Math.round(this.convertDistance(y))), 
					DataValidator.nagetiveIntConverter(Math.round(this.convertDistance(x) + this.convertDistance(length))), 
					DataValidator.nagetiveIntConverter(Math.round(this.convertDistance(y))), 
					Math.round(this.convertHorizontalLineThickness(thickness)));
			TscDll.sendcommand(cmd);
		}
	}

	
	private float convertHorizontalLineThickness(float thickness) {
		// A thickness of 0 means a default width of 2 output units, used as is; any other value is
		// converted like a distance.
		return 0 == thickness ? 2 : this.convertDistance(thickness);
	}
	
	@Override
	public void startPrint() {
		// 开始打印
		if(TscDll == null) {
			// A missing connection reports the same code 0 as a failed write.
			this.invokeListener(0, "开始打印失败");
		} else if (!TscDll.printlabel()) {
			// Nothing reaches the printer until here: printlabel sends the whole buffered label in
			// one write, and a failed write is reported.
			this.invokeListener(0, "开始打印失败");
		}
	}
}
