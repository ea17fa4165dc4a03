/*
 * Holds one RFCOMM Bluetooth socket to a printer and offers two ways of sending to it. sendcommand
 * and the helpers built on it (setup, printChinese, the auto-wrap overloads, printBitmap,
 * printBar, reverse) only append byte arrays to totalCommandByteList. printlabel then adds a PRINT
 * line and writes the whole list to the socket in one call. barcode, printerfont, formfeed,
 * nobackfeed, sendfile and the download methods instead write straight to the output stream, so
 * their bytes reach the printer ahead of anything still queued. setup empties the queue and must
 * run before each label's commands, while printlabel leaves the queue as it is.
 */
package com.dorvorix.print.printor.xt423;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;
import android.widget.Button;

import com.dorvorix.print.utils.StringUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class XTPrinterUtil {
	// Debugging
	private static final String TAG = "THINBTCLIENT";
	/**
	 * Gates the error log in finalCheckStatus.
	 */
	private static final boolean D = true;

	// Layout Views
	private Button b1,b2;
	
	// Local Bluetooth adapter
	private BluetoothAdapter mBluetoothAdapter = null;

	// UUID of the serial port profile
	private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private BluetoothSocket btSocket = null;		// This is the object you use for opening a communication link.
	private OutputStream OutStream = null;			// This will be used to write to the BT serial port.
	private InputStream InStream  = null;			// This will be used to read from the BT serial port.
	private byte[] buffer = new byte[1024];
	
	/**
	 * finalCheckStatus replaces this with a fresh 4-byte array on each read; before the first
	 * check it holds 1024 zero bytes.
	 */
	private byte[] readBuf = new byte[1024];
	
	/**
	 * Holds the last string produced by status or finalCheckStatus.
	 */
	private String printerstatus = "";

	/**
	 * 将需要发送的总指令字节放入到本集合中缓存，最后执行打印时，打包发送给打印机
	 */
	private List<byte[]> totalCommandByteList = new ArrayList<byte[]>();
	
	/**
	 * getRemoteDevice rejects a malformed address with IllegalArgumentException, which reaches the
	 * caller just as a connect failure does. On an IOException from connect, the socket is closed
	 * and the same exception is rethrown. So a constructed instance always has both streams taken
	 * from a connected socket.
	 */
	public XTPrinterUtil(String address )throws Exception {
		// Get local Bluetooth adapter
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		
	    BluetoothDevice device  = mBluetoothAdapter.getRemoteDevice(address);
	    // Create a socket object
	    btSocket = device.createRfcommSocketToServiceRecord(MY_UUID);
	    //2.  Avoid the device discovery overhead
	    mBluetoothAdapter.cancelDiscovery();
	    try {
	        btSocket.connect();
	    } catch (IOException e) {
	        try {
	            btSocket.close();
	        } catch (IOException e2) {
	        }
	        throw e;
	    }
	    //3.  Get output stream to write to open socket
	    OutStream = btSocket.getOutputStream();
		//4.  Get input stream to read from open socket
	    InStream = btSocket.getInputStream();
	}
	
	
	/**
	 * 缓存一个字符串指令，执行打印时发送给打印机
	 * @param message
	 */
	public void sendcommand(String message) {
		//5.  Convert message string into a byte array
		byte[] msgBuffer = message.getBytes();
		// 缓存指令
		sendcommand(msgBuffer);
	}
	
	/**
	 * 缓存一个字节数组指令，执行打印时发送给打印机
	 * @param message
	 */
	public void sendcommand(byte[] message) {
		// 放入到缓存发送集合
		totalCommandByteList.add(message);
	}
	
	/**
	 * Returns the fixed normal string without any I/O and records it in printerstatus.
	 */
	public String status() {
		printerstatus = "打印机正常";
		return printerstatus;
	}
	
	/**
	 * Writes a four-byte request straight to the socket, waits two seconds, then reads any waiting
	 * reply four bytes at a time, so readBuf ends with the last four bytes read. A write failure
	 * returns null. The reply must match the request in bytes 0 and 1 and carry -1 in byte 3, or
	 * the result is the error string.
	 */
	private String finalCheckStatus() {
		//status instruction
		byte[] status = new byte[4];
		try {
			
			status[0]=0x1D;
			status[1]=-103;
			status[2]=0;
			status[3]=0;
			
			OutStream.write(status);
			
			
			} 
		catch (IOException e)
		{
			if (D) Log.e(TAG, "ON RESUME: Exception during write.", e);
			return null;
		}
		
		
		try {
				Thread.sleep(2000);
		}
		catch (InterruptedException e1) {
				e1.printStackTrace();
		}	
				
				try {
					while (InStream.available() > 0) {
						
						
						readBuf = new byte[4];
						InStream.read(readBuf);
						
						}
				} catch(IOException e) {
				      e.printStackTrace();
				      }

			printerstatus ="打印机正常";
			if (readBuf[0]!=0x1D) {
				printerstatus ="获取状态异常";
			} else if (readBuf[1]!=-103) {
				printerstatus ="获取状态异常";
			} else if (readBuf[3]!=-1) {
				printerstatus ="获取状态异常";
			} else {
				//coverstatus & paperstatus
				byte stutusvalue= (byte)readBuf[2];
				//paper
				if ((stutusvalue & 0x01)!=0) {
					 printerstatus ="缺纸";
					
				}
				//cover
				if ((stutusvalue & 0x02)!=0) {
					printerstatus ="开盖";
				}
			}
			// A fresh zero array means a later check that gets no reply fails the byte-0 test
			// instead of reusing this reply.
			readBuf = new byte[4];
			return printerstatus;
	}

	
	public void closeport() {
		   //8.  Close port & socket
        try {
                // Closes the socket, after which its streams are no longer usable; the queue is
                // left untouched.
                btSocket.close();
                        } catch (IOException e2) {
                        	e2.printStackTrace();
                        }
	}
	public void setup( int width, int height) {
      // Set label height and page width
		totalCommandByteList.clear();
		// Height is formatted before width, the reverse of the parameter order: setup(400, 240)
		// queues ! 0 200 200 240 1 and PAGE-WIDTH 400.
		String message = String.format("! 0 200 200 %d 1\r\nPAGE-WIDTH %d \r\n",height,width);
			sendcommand(message);
		}
	/**
	 * Empty, so queued commands stay until setup clears them.
	 */
	public void clearbuffer() {
		}
	
	public void barcode(int x, int y, String type, int height, int human_readable, int rotation, int narrow, int wide, String string) {
		//22.  Create and send 1D barcode data
		String barcode = "BARCODE ";
		String position = x+","+y;
		String mode = "\"" + type + "\"";
		String height_value = "" + height;
		String human_value = "" + human_readable;
		String rota = "" + rotation;
		String narrow_value = "" + narrow;
		String wide_value = "" + wide;
		String string_value = "\""+string+"\"";
		// Fields are joined by " ," with type and data in double quotes, ending in a newline. The
		// bytes use the platform default charset and are written at once; an IOException is
		// printed and swallowed.
		final byte[] msgBuffer = (barcode + position + " ," + mode + " ," + height_value + " ," + human_value + 
							" ," + rota + " ," + narrow_value + " ," + wide_value + " ,"+string_value+"\n").getBytes();
		try {
			OutStream.write(msgBuffer);
	    	} catch (IOException e) {
	    		e.printStackTrace();
	    	}
	
		}	
	
	public void printerfont(int x, int y, String size,int rotation,int x_multiplication,int y_multiplication,String string) {
		//23.  Create and send text data.
		String text = "TEXT ";
		String position = x+","+y;
		String size_value = "\"" + size + "\"";
		String rota = "" + rotation;
		String x_value = "" + x_multiplication;
		String y_value = "" + y_multiplication;
		String string_value = "\""+string+"\"";
		// Same layout and immediate write as barcode, with size and text quoted.
		final byte[] msgBuffer = (text + position + " ," + size_value + " ," + rota + " ," + x_value + 
							" ," + y_value + " ," + string_value + "\n").getBytes();
    	try {
    		OutStream.write(msgBuffer);
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
	
	}

	public boolean printlabel() {
		//24.  Send print instruction
		sendcommand(String.format("PRINT\r\n"));
		
		//需要发送的命令字节长度
		int totalByteSize = 0;
		// Concatenates all queued arrays, in queue order, into one array so the label leaves in a
		// single write.
		for(byte[] byteArray : totalCommandByteList) {
			totalByteSize += byteArray.length;
		}
		if(totalByteSize > 0) {
			int pos = 0;
			byte[] realSendCommandBytes = new byte[totalByteSize];
			for(byte[] byteArray : totalCommandByteList) {
				System.arraycopy(byteArray, 0, realSendCommandBytes, pos, byteArray.length);
				pos += byteArray.length;
			}
			try {
        		OutStream.write(realSendCommandBytes);
	    	} catch (IOException e) {
	    		e.printStackTrace();
	    		// Returns false only when the write throws. The queue is not cleared, so a second
	    		// call resends the label with an extra PRINT line.
	    		return false;
	    	}
		}
		return true;
	}
	
	public void formfeed() {
		// Written immediately, bypassing the queue.
		final byte[] msgBuffer = ("FORMFEED\n").getBytes();
	    	try {
	    		OutStream.write(msgBuffer);
	    	} catch (IOException e) {
	    		e.printStackTrace();
	    	}
	}
	
	public void nobackfeed() {
		// Written immediately, bypassing the queue.
		final byte[] msgBuffer = ("SET TEAR OFF\n").getBytes();
	    	try {
	    		OutStream.write(msgBuffer);
	    	} catch (IOException e) {
	    		e.printStackTrace();
	    	}
	}
	
	public void sendfile(String filename) {
		FileInputStream  fis = null;
		try {
			// Reads the named file from /sdcard/Download into a buffer sized by available() on the
			// opened stream, then sends its bytes to the socket without a header. Any exception is
			// printed and swallowed, and the stream is closed in finally.
			fis = new FileInputStream("/sdcard/Download/"+filename);
			byte[] data = new byte[fis.available()]; 
			int[] is = new int [data.length];
			
			while(data.length > 0 && fis.read(data)!=-1){	
			}
	
				OutStream.write(data);
	
			fis.close();	
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fis);
		}
	}
	
	
	public void downloadpcx(String filename){
		FileInputStream  fis = null;
		try {
			fis = new FileInputStream("/sdcard/Download/"+filename);
			byte[] data = new byte[fis.available()]; 
			int[] is = new int [data.length];
			
			// The header carries the quoted file name and the buffer's byte count; the raw file
			// bytes follow in a second write.
			String download = "DOWNLOAD F,\"" + filename + "\"," + data.length + ",";
			byte[] download_head = download.getBytes();
			
			while(data.length > 0 && fis.read(data)!=-1){
				
			}
			OutStream.write(download_head);
			OutStream.write(data);
	
			fis.close();	
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fis);
		}
	}
	
	public void downloadbmp(String filename){
		FileInputStream  fis = null;
		try {
			fis = new FileInputStream("/sdcard/Download/"+filename);
			byte[] data = new byte[fis.available()]; 
	
			// Same framing as downloadpcx.
			String download = "DOWNLOAD F,\"" + filename + "\"," + data.length + ",";
			byte[] download_head = download.getBytes();
			
			while(data.length > 0 && fis.read(data)!=-1){
				
			}
			OutStream.write(download_head);
			OutStream.write(data);
	
			fis.close();	
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fis);
		}
	}

	public void downloadttf(String filename) {
		FileInputStream  fis = null;
		try {
			fis = new FileInputStream("/sdcard/Download/"+filename);
			byte[] data = new byte[fis.available()]; 
			int[] is = new int [data.length];
			
			// Same framing as downloadpcx.
			String download = "DOWNLOAD F,\"" + filename + "\"," + data.length + ",";
			byte[] download_head = download.getBytes();
			
			while(data.length > 0 && fis.read(data)!=-1){
				
			}
			OutStream.write(download_head);
			OutStream.write(data);
	
			fis.close();	
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fis);
		}
	}
	
	
	public void printChinese(int x, int y, int size, String text) {
		// A null text queues nothing.
		if(text != null) {
			try {
				// Each call queues five commands: underline and bold off, magnification set to
				// size in both directions, the T line, then magnification back to 0; size 2 gives
				// SETMAG 2 2. Only the T line is encoded as GBK, and the others use the default
				// charset.
				sendcommand("UNDERLINE OFF\r\n");
				sendcommand("SETBOLD 0\r\n");
				sendcommand(String.format("SETMAG %d %d\r\n", size, size));
				sendcommand(String.format("T %s %s %d %d %s\r\n", 55, 0, x, y, text).getBytes("gbk"));
				sendcommand("SETMAG 0 0 \r\n".getBytes());
			} catch(UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	
	public int printChineseAutoWrap(int x, int y, int size, String text, int strSplitLength, 
			int gapPerLine, int limitLine) {
		// Splits the text with wrapString, then prints the pieces like the list overload.
		List<String> list = wrapString(text, strSplitLength);
		return printChineseAutoWrap(x, y, size, list, gapPerLine, limitLine);
	}
	
	public int printChineseAutoWrap(int x, int y, int size, List<String> strList, 
			int gapPerLine, int limitLine) {
		if(strList != null) {
			int listLen = strList.size();
			if(limitLine == 0) {
				limitLine = listLen;
			}
			// Same limit rule and return value as calculateYPosition, but each counted line is
			// also queued through printChinese.
			for(int i = 0; i < listLen && i < limitLine; i ++) {
				this.printChinese(x, y, size, strList.get(i));
				y += gapPerLine;
			}
		}
		return y;
	}
	
	public static List<String> wrapString(String text, int strSplitLength) {
		// 文本自动折行，标准是 strSplitLength 个字符放一行，适用于中英文混合
		List<String> list = new ArrayList<String>();
		// A null text gives an empty list. A text no longer than strSplitLength, including an
		// empty one, gives a single entry.
		if(text != null) {
			int len = text.length();
			if(len <= strSplitLength) {
				list.add(text);
			} else {
				int tempStrSplitLength;
				for(int i = 0; i < len; i += tempStrSplitLength) {
					tempStrSplitLength = strSplitLength;
					if(i + tempStrSplitLength > len) {
						tempStrSplitLength = len - i;
					}
					String s = text.substring(i, i + tempStrSplitLength);
					// 半角字符计算
					int halfWidthCount = StringUtil.getHalfWidthCount(s);
					// When getHalfWidthCount reports h > 0 for the chunk, up to h more characters
					// are taken from the text after it, and a character for which isHalfWidth is
					// false uses two of those slots. With strSplitLength 4 and h = 2, either the
					// next two half-width characters or a single other character is appended;
					// taking stops at the end of the text.
					if(halfWidthCount > 0) {
						int getCharCount = 0;
						for(int j = 0; j < halfWidthCount; j ++) {
							if(i + tempStrSplitLength + getCharCount < len) {
								Character c = text.charAt(i + tempStrSplitLength + getCharCount);
								getCharCount ++;
								s += c;
								if(StringUtil.isHalfWidth(c) == false) {
									// 半角抵消
									j ++;
								}
							} else {
								break;
							}
						}
						// The next chunk starts after the appended characters, so none of them is
						// repeated.
						tempStrSplitLength += getCharCount;
					}
					
					list.add(s);
				}
			}
		}
		return list;
	}
	
	/**
	 * 设置指定文本的Y方向位置
	 * @param y
	 * @param strList
	 * @param gapPerLine
	 * @param limitLine
	 * @return
	 */
	public static int calculateYPosition(int y, List<String> strList, 
			int gapPerLine, int limitLine) {
		// Adds gapPerLine once per counted line, giving y + gap * min(size, limit): y 100, gap 30,
		// five strings and limit 3 give 190. limitLine 0 counts all strings, a negative limit
		// counts none, and a null list returns y.
		if(strList != null) {
			int listLen = strList.size();
			if(limitLine == 0) {
				limitLine = listLen;
			}
			for(int i = 0; i < listLen && i < limitLine; i ++) {
				y += gapPerLine;
			}
		}
		return y;
	}
	
	/**
	 * 打印点阵图
	 */
	public void printBitmap(int x, int y, int width, int height, int mode, 
			byte[] imgData) {
		try {
			// Queues the header and the image bytes as two entries with no separator between them.
			// imgData is stored by reference, so changing the array before printlabel changes what
			// is sent.
			String s = String.format("BITMAP %d,%d,%d,%d,%d,", x, y, width, height, mode);
			byte[] buf = s.getBytes();
			sendcommand(buf);
			sendcommand(imgData);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 画实心矩形
	 */
	private static void closeQuietly(FileInputStream fis) {
		// Closes the stream if present and ignores any IOException from close.
		if (fis != null) {
			try {
				fis.close();
			} catch (IOException e) {
			}
		}
	}

	public void printBar(int x, int y, int width, int height) {
		// Queued, with the values comma-separated and a CRLF ending.
		String s = String.format("BAR %d,%d,%d,%d\r\n", x, y, width, height);
		sendcommand(s);
	}
	
	/**
	 * 画反色区域
	 */
	public void reverse(int x, int y, int width, int height) {
		// The header and its newline are queued as two entries, which printlabel joins.
		String s = String.format("REVERSE %d,%d,%d,%d", x, y, width, height);
		sendcommand(s);
		sendcommand("\n");
	}
	
	
}
