/*
 * Draws warehouse labels on a tag printer and reports whether a print job was started. Each public
 * method takes one data holder and runs the same sequence on the inherited printCommand:
 * initPrinter(width, height) sizes the label, cleanBuffer empties the buffer, text, rules,
 * barcodes, QR codes and images are placed at fixed coordinates, and startPrint sends the job. A
 * method returns true once initPrinter has succeeded, and false for a null holder, a missing
 * printCommand or a failed initialisation. Three methods first add up the row heights their
 * content will need and pass that total to initPrinter.
 */
package com.dorvorix.logistics.warehouse.util.tagprint;

import static com.dorvorix.logistics.warehouse.util.DataValidator.emptyStringConverter;
import static com.dorvorix.logistics.warehouse.util.DataValidator.emptyStringValidate;
import static com.dorvorix.logistics.warehouse.util.DataValidator.nagetiveIntConverter;
import static com.dorvorix.print.common.TagPrintorUtil.wrapString;

import android.app.Activity;

import com.dorvorix.logistics.warehouse.login.model.UserInfo;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;
import com.dorvorix.logistics.warehouse.util.UserUtil;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.CenterWareHouseReturnGoodsTagDataHolder;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.CollectPackageInstoreTagDataHolder;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.ElectronicReceiptTagDataHolder;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.ImageDataHolderFactory;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.PackingExpressTagDataHolder;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.ProprietaryInventoryCodeTagDataHolder;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.PurchaseInStoreTagDataHolder;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.PurchaseInstoreTagV2DataHolder;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.REGoodsInstoreTagDataHolder;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.SamplingReturnSupplierTagDataHolder;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.SamplingUnqualifiedListTagDataHolder;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.TransDeliveryOrderTagDataHolder;
import com.dorvorix.print.TagPrintor;
import com.dorvorix.print.common.PrintListener;
import com.dorvorix.print.common.TagPrintorUtil;

import java.util.List;

/**
 * Adds one drawing method per label layout to TagPrintor, which supplies printCommand. Calls on
 * one instance share that command and its buffer, so each method clears the buffer before it
 * draws.
 */
public class TagPrint extends TagPrintor {
	/**
	 * Origin offset used only by printNewDeviceTag; each coordinate there is written as start plus
	 * a distance.
	 */
	private static final float start = 13;

	/**
	 * Passes the activity to TagPrintor and lets its PrintorUnknownException through, so a caller
	 * cannot get an instance when the printer cannot be set up.
	 */
	public TagPrint(Activity activity) throws PrintListener.PrintorUnknownException {
		super(activity);
	}

	/**
	 * Same as the one-argument constructor, but also hands mListener to TagPrintor.
	 */
	public TagPrint(Activity activity, PrintListener mListener) throws PrintListener.PrintorUnknownException {
		super(activity, mListener);
	}

	/**
	 * Prints an 80 x 75 return/exchange label whose contents are all fixed literals, so it needs
	 * no data holder; its layout hangs off the start offset of 13.
	 */
	public boolean printNewDeviceTag() {
		boolean result = false;
		// 判断打印头是否初始化成功
		if (printCommand != null && printCommand.initPrinter(80, 75)) {
			// The result turns true as soon as the printer is initialised, before anything is
			// drawn, and nothing below can turn it back to false.
			result = true;
			// 先清空缓存区
			printCommand.cleanBuffer();

			// 打印Logo
			printCommand.printImage(3, 2, ImageDataHolderFactory.getBaturuBigLogoDataHolder());

			// 打印标签标题
			printCommand.printText(start + 15, start, 0, 1, "退换货标签");
			// The QR code sits at (48, 23), in the right-hand part of the label beside the title
			// and number lines.
			printCommand.printQrCode(start + 35, start + 10, 5, "QPP201*22880");

			// 单据号
			printCommand.printText(start, start + 6, 0, 1, "退换号：" + "E20207");

			printCommand.printText(start, start + 11, 0, 2, "订单号：" + "O5054803");

			printCommand.printText(start, start + 15, 0, 0, "流水号：" + 1 + "/" + 1);

			printCommand.printText(start, start + 19, 0, 2, "供应商：");
			// 多行打印编码
			printCommand.printTextAutoWrap(start, start + 24, 0, 2,
					"编码：hlx1都是港服的双方各得d,gf火防盗sdf，。,hlx1都是港服的双方各得d,gf火防盗sdfhlx1都是港服的双方各得d,gf火防盗sdf", 15, 4, 2);

			printCommand.printText(start, start + 32, 0, 2, "配件名：后牌照灯板灯罩");

			printCommand.printText(start, start + 36, 0, 2, "品牌：原厂原装");

			printCommand.printBarCode(start, start + 41, 0, 10, false, "20122880");

			printCommand.printHorizontalLine(start, start + 53, 3, 50);

			// Sends everything placed since cleanBuffer; nothing reaches the paper without this
			// call.
			printCommand.startPrint();
		}
		// False only when printCommand is null or initPrinter(80, 75) fails.
		return result;
	}

	/**
	 * Chooses between the two express-tag layouts; a null holder is rejected here, before either
	 * layout touches the printer.
	 */
	public boolean printExpressTag(PackingExpressTagDataHolder dataHolder) {
		if (dataHolder == null) return false;
		// Offline orders get the 107-high layout with a remarks box and text markers; all other
		// orders get the 108-high layout with image badges.
		if (dataHolder.isOfflineOrder()) {
			return printExpressTagForOfflineOrder(dataHolder);
		} else {
			return printExpressTagForNormalOrder(dataHolder);
		}
	}

	/**
	 * Builds an 80 x 108 express label as a grid of boxed rows starting at y 2, 12, 18, 24, 30,
	 * 36, 42, 61, 82 and 91, closed by a rule at 103. In each row the call with a zero third
	 * argument and length 68 draws the row's top rule, and the calls with the row height as third
	 * argument and 0.2 as fourth draw its column borders at x + 0, x + 34, x + 69 and so on.
	 */
	private boolean printExpressTagForNormalOrder(PackingExpressTagDataHolder dataHolder) {
		boolean result = false;
		// The printer is initialised before the holder is checked, so a null holder still leaves
		// the printer initialised but returns false.
		if (printCommand != null && printCommand.initPrinter(80, 108)) {
			if (dataHolder == null) {
				return result;
			}
			result = true;
			printCommand.cleanBuffer();

			// x is the left edge of the grid, so the right border always lands at x + 69 = 71; y
			// is reassigned to each row's top before that row is drawn.
			int x = 2, y = 2, gapPerLine = 4;
			float horizonLineLength = 68;
			float verticalLineLength = 0.2f;
			int verticalLineThinkness1 = 10;

			//收货网点
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			// Only city types 1, 2 and 3 pick a badge image at x + 62; any other value leaves that
			// corner blank.
			if(dataHolder.getCityType()>=1&&dataHolder.getCityType()<=3){
				switch (dataHolder.getCityType()){
					case 1:
						printCommand.printImage(x+62,y+2, ImageDataHolderFactory.getMainLineTagDataHolder());
						break;
					case 2:
						printCommand.printImage(x+62,y+2, ImageDataHolderFactory.getSpecialLineTagDataHolder());
						break;
					case 3:
						printCommand.printImage(x+62,y+2, ImageDataHolderFactory.getWorryPackageTagDataHolder());
						break;
				}
			}
			// The receiving point name uses size 3, the largest text on this label, at a fixed y
			// of 5 inside the first 10-high row.
			printCommand.printText(x + 0.5f, 5, 0, 3, emptyStringConverter(dataHolder.getReceivePointName()));
			printCommand.printHorizontalLine(x, y, verticalLineThinkness1, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness1, verticalLineLength);

			//首站营业部-末站营业部
			y = 12;
			// First and last station names share one row split at x + 34, with the second name
			// starting just right of that border at x + 35.
			int verticalLineThinkness2_1 = 6;
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			printCommand.printText(x + 0.5f, y + 0.5f, 0, 3, emptyStringConverter(dataHolder.getFirstWarehouseName()));
			printCommand.printText(x + 35f, y + 0.5f, 0, 3, emptyStringConverter(dataHolder.getLastWarehouseName()));
			printCommand.printHorizontalLine(x, y, verticalLineThinkness2_1, verticalLineLength);
			printCommand.printHorizontalLine(x + 34, y, verticalLineThinkness2_1, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness2_1, verticalLineLength);

			//首站城市-末站城市
			y = 18;
			int verticalLineThinkness2_2 = 6;
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			printCommand.printText(x + 0.5f, y + 1, 0, 2, emptyStringConverter(dataHolder.getFirstCityName()));
			printCommand.printText(x + 35f, y + 1, 0, 2, emptyStringConverter(dataHolder.getLastCityName()));
			printCommand.printHorizontalLine(x, y, verticalLineThinkness2_2, verticalLineLength);
			printCommand.printHorizontalLine(x + 34, y, verticalLineThinkness2_2, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness2_2, verticalLineLength);

			//代发-发货方式
			y = 24;
			int verticalLineThinkness3 = 6;
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			// The carrier name sits left of the border at x + 45 and the dispatch method right of
			// it at x + 50.
			printCommand.printText(x + 5f, y + 1f, 0, 2, emptyStringConverter(dataHolder.getCarrierCustName()));
			printCommand.printText(x + 50f, y + 1f, 0, 2, emptyStringConverter(dataHolder.getDispatchMethod()));
			printCommand.printHorizontalLine(x, y, verticalLineThinkness3, verticalLineLength);
			printCommand.printHorizontalLine(x + 45, y, verticalLineThinkness3, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness3, verticalLineLength);

			//订单号:配件数
			y = 30;
			// This row has four boxed cells, label and value for the order number and for the part
			// count, plus a fifth cell from x + 55 that only holds the OQC image when that flag is
			// set.
			printCommand.printText(x + 0.5f, y + 1, 0, 2, "订单号");
			printCommand.printText(x + 13f, y + 1, 0, 2, emptyStringConverter(dataHolder.getOrderNo()));
			printCommand.printText(x + 35f, y + 1, 0, 2, "配件数");
			// nagetiveIntConverter turns the part count into what is printed, and the empty string
			// forces string concatenation for printText.
			printCommand.printText(x + 48f, y + 1, 0, 2, nagetiveIntConverter(dataHolder.getPartsNum()) + "");
			if (dataHolder.isOQC()) {
				printCommand.printImage(x + 55, y, ImageDataHolderFactory.getOQCTagDataHolder());
			}
			int verticalLineThinkness4 = 6;
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			printCommand.printHorizontalLine(x, y, verticalLineThinkness4, verticalLineLength);
			printCommand.printHorizontalLine(x + 12, y, verticalLineThinkness4, verticalLineLength);
			printCommand.printHorizontalLine(x + 34, y, verticalLineThinkness4, verticalLineLength);
			printCommand.printHorizontalLine(x + 47, y, verticalLineThinkness4, verticalLineLength);
			printCommand.printHorizontalLine(x + 55, y, verticalLineThinkness4, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness4, verticalLineLength);

			//包裹码
			y = 36;
			printCommand.printText(x + 0.5f, y + 1, 0, 2, "包裹码");
			// The package code cell spans from x + 12 to x + 55, leaving the last cell for the
			// nail box image.
			printCommand.printText(x + 13f, y + 1f, 0, 2, emptyStringConverter(dataHolder.getPackageNo()));
			if(dataHolder.isNailBox()){
				printCommand.printImage(x + 55, y, ImageDataHolderFactory.getNailBoxTagDataHolder());
			}
			int verticalLineThinkness5 = 6;
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			printCommand.printHorizontalLine(x, y, verticalLineThinkness5, verticalLineLength);
			printCommand.printHorizontalLine(x + 12, y, verticalLineThinkness5, verticalLineLength);
			printCommand.printHorizontalLine(x + 55, y, verticalLineThinkness5, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness5, verticalLineLength);

			//条形码
			y = 42;
			float verticalLineThinkness6 = 19.5f;
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			// The barcode is placed at absolute (10, 45), three units below the row top of 42, and
			// is 13 high, inside the 19.5-high box.
			printCommand.printBarCode(10, 45, 0, 13, false, emptyStringConverter(dataHolder.getBarCodeContent()));
			printCommand.printHorizontalLine(x, y, verticalLineThinkness6, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness6, verticalLineLength);

			//收货人-客户信息
			y = 61;
			float verticalLineThinkness7 = 21f;
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			printCommand.printText(x + 0.3f, y + 0.5f, 0, 2, "收货人：");
			// The receiver name starts at x + 15, after the label at x + 0.3.
			printCommand.printText(x + 13f + 2, y + 0.5f, 0, 2, emptyStringConverter(dataHolder.getReceiverName()));
			// The customer phone is drawn, in parentheses at x + 33, only when it is not empty, so
			// an empty phone leaves no bare "()".
			if (!emptyStringValidate(dataHolder.getCustomerPhone()))
				printCommand.printText(x + 31f + 2, y + 0.5f, 0, 2, "(" + emptyStringConverter(dataHolder.getCustomerPhone()) + ")");
			printCommand.printText(x + 0.3f, y + 4.5f, 0, 2, "客户:");
			// Customer name and address wrap at 14 characters per line, gapPerLine (4) apart,
			// capped by the last argument of 2.
			int strSplitLength = 14;
			// When the no-problem image is drawn at x + 57, the wrap width drops to 11 so wrapped
			// text stops short of the image.
			if(dataHolder.isNoProblemTag()){
				strSplitLength = 11;
				printCommand.printImage(x + 57f, y + 4.5f, ImageDataHolderFactory.getNoProblemTagDataHolder());
			}
			// The customer name starts at y + 4.5 and the address at y + 13, so with a 4 gap two
			// name lines end before the address block.
			printCommand.printTextAutoWrap(x + 10f, y + 4.5f, 0, 2, emptyStringConverter(dataHolder.getCustomerName()), strSplitLength, gapPerLine, 2);
			printCommand.printText(x + 0.3f, y + 13f, 0, 2, "地址:");
			printCommand.printTextAutoWrap(x + 10f, y + 13f, 0, 2, emptyStringConverter(dataHolder.getReceiveAddress()), strSplitLength, gapPerLine, 2);
			printCommand.printHorizontalLine(x, y, verticalLineThinkness7, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness7, verticalLineLength);

			//配送商
			y = 82;
			float verticalLineThinkness8 = 9;
			printCommand.printText(x + 0.3f, y + 0.5f, 0, 2, "配送商:");
			printCommand.printText(x + 14f, y + 0.5f, 0, 2, emptyStringConverter(dataHolder.getDispatcherName()));
			// Contact person and dispatcher phone are joined into one line, for example person "A"
			// and phone "123" give "A(123)"; a missing person leaves "(123)" and a missing phone
			// leaves "A".
			String contectPersonAndPhone = "";
			if (!emptyStringValidate(dataHolder.getContectPerson())) {
				contectPersonAndPhone += dataHolder.getContectPerson();
			}
			if (!emptyStringValidate(dataHolder.getDispatcherPhone())) {
				contectPersonAndPhone += "(" + emptyStringConverter(dataHolder.getDispatcherPhone()) + ")";
			}
			// If both parts are empty the second line of the dispatcher row is not drawn at all.
			if (!emptyStringValidate(contectPersonAndPhone)) {
				printCommand.printText(x + 0.3f, y + 5f, 0, 2, contectPersonAndPhone);
			}

			// The rocket image and the inspection text share the right side of the dispatcher row;
			// the rocket starts at x + 50 and the text at x + 58.
			if (dataHolder.isShowRocketTag()) {
				printCommand.printImage(x + 50, y - 0.5f, ImageDataHolderFactory.getRocketTagDataHolder());
			}

			if (dataHolder.isInspection()) {
				printCommand.printText(x + 58, y + 2, 0, 3, "验货");
			}

			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			printCommand.printHorizontalLine(x, y, verticalLineThinkness8, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness8, verticalLineLength);

			//温馨提示
			y = 91;
			float verticalLineThinkness9 = 12f;
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			// The footer row holds a logo image at the left, with the notice lines indented to x +
			// 13 and x + 15 beside it.
			printCommand.printImage(x + 1, y + 0.3f, ImageDataHolderFactory.getNewLogoTagDataHolder());
			printCommand.printText(x + 13, y + 1f, 0, 2, "【温馨提示】");
			printCommand.printText(x + 35, y + 2f, 0, 0, "（电话：400-000-0000）");
			printCommand.printText(x + 15, y + 5.5f, 0, 0, "请小心拆开并妥善保护配件包装、标签及实物");
			printCommand.printText(x + 15, y + 7.5f, 0, 0, "如人为损坏/丢失会导致无法进行退换货");
			// The print line reads the user name from the UserUtil singleton's info data, cast to
			// UserInfo.Data, and appends the current time as yyyy-MM-dd HH:mm:ss.
			printCommand.printText(x + 15, y + 9.5f, 0, 0, "打印:" + ((UserInfo.Data) UserUtil.getInstance().info.getData()).userName + "/" +
					DateTimeUtil.ConvertLongToDateTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
			printCommand.printHorizontalLine(x, y, verticalLineThinkness9, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness9, verticalLineLength);

			y = 103;
			// Closing rule for the 12-high footer box that starts at 91, drawn at 91 + 12 = 103,
			// inside the 108-high label.
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);

			// One startPrint sends the whole label after every row has been placed in the buffer.
			printCommand.startPrint();
		}
		// True once initPrinter(80, 108) succeeded and the holder was non-null.
		return result;
	}

	/**
	 * Builds the 80 x 107 offline-order label with rows at y 2, 12, 25, 30, 35, 43, 64, 73 and 84
	 * and a closing rule at 103. Unlike the normal layout, it marks OQC and nail box with text
	 * instead of images, always prints the phone fields, and adds an empty remarks box.
	 */
	public boolean printExpressTagForOfflineOrder(PackingExpressTagDataHolder dataHolder) {

		boolean result = false;
		// As in the normal layout, a null holder is only detected after initPrinter has run.
		if (printCommand != null && printCommand.initPrinter(80, 107)) {
			if (dataHolder == null) {
				return result;
			}

			result = true;
			printCommand.cleanBuffer();

			int x = 2, y = 2, gapPerLine = 4;
			float horizonLineLength = 68;
			float verticalLineLength = 0.2f;
			int verticalLineThinkness1 = 10;
			//零担标签
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			// The warehouse name is drawn in the right half of the first row at x + 34, at a fixed
			// y of 5, in size 3.
			printCommand.printText(x + 34, 5, 0, 3, emptyStringConverter(dataHolder.getWareHouseName()));
			printCommand.printHorizontalLine(x, y, verticalLineThinkness1, verticalLineLength);
			printCommand.printHorizontalLine(x + 34, y, verticalLineThinkness1, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness1, verticalLineLength);

			// start 分割线
			y = 12;
			int verticalLineThinkness2 = 13;
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			// City and receiving point are wrapped 5 characters per line, at a line gap of
			// gapPerLine + 1 = 5, inside a row 13 high.
			printCommand.printTextAutoWrap(x + 0.5f, y + verticalLineLength, 0, 3, emptyStringConverter(dataHolder.getCityName()), 5, gapPerLine + 1, 2);
			printCommand.printTextAutoWrap(x + 35f, y + verticalLineLength, 0, 3, emptyStringConverter(dataHolder.getReceivePointName()), 5, gapPerLine + 1, 2);
			printCommand.printHorizontalLine(x, y, verticalLineThinkness2, verticalLineLength);
			printCommand.printHorizontalLine(x + 34, y, verticalLineThinkness2, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness2, verticalLineLength);


			// start 分割线
			y = 25;
			int verticalLineThinkness3 = 5;
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			printCommand.printText(x + 5f, y + 0.5f, 0, 2, emptyStringConverter(dataHolder.getCarrierCustName()));
			// The right half of this row always carries the fixed text "代发", unlike the normal
			// layout, which prints the dispatch method there.
			printCommand.printText(x + 46, y + 0.5f, 0, 2, "代发");
			printCommand.printHorizontalLine(x, y, verticalLineThinkness3, verticalLineLength);
			printCommand.printHorizontalLine(x + 34, y, verticalLineThinkness3, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness3, verticalLineLength);


			// start 分割线

			y = 30;
			int verticalLineThinkness4 = 6;
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			// This row holds only column headings, and the row below at y = 35 holds the matching
			// values, in cells with borders at x + 20, x + 40.5 and x + 55.
			printCommand.printText(x + 5f, y + 1, 0, 2, "订单号");
			printCommand.printText(x + 20f + 6, y + 1f, 0, 2, "包裹码");
			printCommand.printText(x + 37f + 6, y + 1f, 0, 2, "配件数");
			// The OQC marker is text in the last header cell, lined up with the nail box text that
			// may appear below it.
			if(dataHolder.isOQC()){
				printCommand.printText(x + 48f + 6, y + 1f, 0, 2, "【OQC】");
			}
			printCommand.printHorizontalLine(x, y, verticalLineThinkness4, verticalLineLength);
			printCommand.printHorizontalLine(x + 20, y, verticalLineThinkness4, verticalLineLength);
			printCommand.printHorizontalLine(x + 40.5f, y, verticalLineThinkness4, verticalLineLength);
			printCommand.printHorizontalLine(x + 55, y, verticalLineThinkness4, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness4, verticalLineLength);

			// start 包裹码

			y = 35;
			int verticalLineThinkness5 = 8;
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			// Order and package numbers wrap 5 characters per line with gap 4 inside the 8-high
			// cell, so two lines fit.
			printCommand.printTextAutoWrap(x + 0.5f, y + 0.5f, 0, 2, emptyStringConverter(dataHolder.getOrderNo()), 5, gapPerLine, 2);
			printCommand.printTextAutoWrap(x + 20.5f, y + 0.5f, 0, 2, emptyStringConverter(dataHolder.getPackageNo()), 5, gapPerLine, 2);
			// The part count is drawn at y + 3, centred vertically in the 8-high cell instead of
			// at its top.
			printCommand.printText(x + 45f, y + 3f, 0, 2, nagetiveIntConverter(dataHolder.getPartsNum()) + "");
			if(dataHolder.isNailBox()){
				printCommand.printText(x + 48f + 6, y + 3f, 0, 2, "【钉箱】");
			}
			printCommand.printHorizontalLine(x, y, verticalLineThinkness5, verticalLineLength);
			printCommand.printHorizontalLine(x + 20, y, verticalLineThinkness5, verticalLineLength);
			printCommand.printHorizontalLine(x + 40.5f, y, verticalLineThinkness5, verticalLineLength);
			printCommand.printHorizontalLine(x + 55, y, verticalLineThinkness5, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness5, verticalLineLength);


			// start 收货人-客户信息
			y = 43;
			float verticalLineThinkness6 = 21f;
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			printCommand.printText(x + 0.3f, y + 0.5f, 0, 2, "收货人:");
			printCommand.printText(x + 13f + 2, y + 0.5f, 0, 2, emptyStringConverter(dataHolder.getReceiverName()));
			// Here the customer phone is printed without parentheses and even when empty, in which
			// case emptyStringConverter decides what appears.
			printCommand.printText(x + 31f + 2, y + 0.5f, 0, 2, emptyStringConverter(dataHolder.getCustomerPhone()));
			printCommand.printText(x + 0.3f, y + 4.5f, 0, 2, "客户:");
			int strSplitLength = 14;
			// With the no-problem image the wrap width drops from 14 to 12, one character more
			// than in the normal layout.
			if(dataHolder.isNoProblemTag()){
				strSplitLength = 12;
				printCommand.printImage(x + 57f, y + 4.5f, ImageDataHolderFactory.getNoProblemTagDataHolder());
			}
			printCommand.printTextAutoWrap(x + 10f, y + 4.5f, 0, 2, emptyStringConverter(dataHolder.getCustomerName()), strSplitLength, gapPerLine, 2);
			printCommand.printText(x + 0.3f, y + 13f, 0, 2, "地址:");
			printCommand.printTextAutoWrap(x + 10f, y + 13f, 0, 2, emptyStringConverter(dataHolder.getReceiveAddress()), strSplitLength, gapPerLine, 2);
			printCommand.printHorizontalLine(x, y, verticalLineThinkness6, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness6, verticalLineLength);
			//end 收货人-客户信息

			// start  配送商
			y = 64;
			float verticalLineThinkness7 = 9;
			// The dispatcher row prints name and phone on two fixed lines with their labels,
			// instead of the combined contact line of the normal layout.
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			printCommand.printText(x + 0.3f, y + 0.5f, 0, 2, "配送商:");
			printCommand.printText(x + 14f, y + 0.5f, 0, 2, emptyStringConverter(dataHolder.getDispatcherName()));
			printCommand.printText(x + 0.3f, y + 5f, 0, 2, "电话:");
			printCommand.printText(x + 14f, y + 5f, 0, 2, emptyStringConverter(dataHolder.getDispatcherPhone()));
			if (dataHolder.isInspection()) {
				printCommand.printText(x + 58, y + 2, 0, 3, "验货");
			}
			printCommand.printHorizontalLine(x, y, verticalLineThinkness7, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness7, verticalLineLength);
			//end  配送商

			// start  备注
			y = 73;
			float verticalLineThinkness8 = 11;
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			// The remarks box only gets its heading; its 11-high space is left blank.
			printCommand.printText(x + 1, y + 1f, 0, 2, "备注：");
			printCommand.printHorizontalLine(x, y, verticalLineThinkness8, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness8, verticalLineLength);
			//end  备注

			// start 条形码
			y = 84;
			float verticalLineThinkness9 = 19.5f;
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);
			// The barcode is placed at absolute (10, 87), three units below the row top of 84.
			printCommand.printBarCode(10, 87, 0, 13, false, emptyStringConverter(dataHolder.getBarCodeContent()));
			printCommand.printHorizontalLine(x, y, verticalLineThinkness9, verticalLineLength);
			printCommand.printHorizontalLine(x + 69, y, verticalLineThinkness9, verticalLineLength);
			//end  条形码

			y = 103;
			// Closes the barcode box: 84 + 19.5 = 103.5, so this rule falls just inside the box's
			// side borders.
			printCommand.printHorizontalLine(x, y, 0, horizonLineLength);

			printCommand.startPrint();
		}

		return result;
	}

	// 打印寄售供应商退回标签
	public boolean printSamplingReturnSupplierTag(SamplingReturnSupplierTagDataHolder dataHolder) {
		// Prints a 75 x 52 label with a barcode at the top and then text lines that flow downward
		// from y = 20.
		boolean result = false;
		if (dataHolder != null) {
			// The result stays false until initPrinter succeeds below.
			result = false;
			int width = 75; // 标签纸宽度
			int height = 52;// 标签纸高度
			int textHeight = 2;
			float startX = 2;
			float startY = 0; // 起始y坐标
			float lineGap = 4;
			if (printCommand != null && printCommand.initPrinter(width, height)) {
				result = true;
				printCommand.cleanBuffer();// 先清空缓存区
				// 0.条形码
				printCommand.printBarCode(startX, startY, 0, 13, false, emptyStringConverter(dataHolder.getBarCode()));
				printCommand.printText(startX, startY + 16, 0, textHeight, emptyStringConverter(dataHolder.getBarCode()));
				// 1.配件名
				startY = startY + 20;
				// Each wrapped field passes its start y and takes back the returned value as the
				// next y, so a part name of two 12-character lines pushes the supplier down by one
				// more line.
				startY = printCommand.printTextAutoWrap(startX, startY, 0, textHeight, String.format("配件名:%s",
						emptyStringConverter(dataHolder.getPartName())), 12, lineGap, textHeight);
				// 2.供应商
				startY = printCommand.printTextAutoWrap(startX, startY, 0, textHeight, String.format("供应商:%s",
						emptyStringConverter(dataHolder.getSupplierName())), 12, lineGap, textHeight);
				// 3.电话
				printCommand.printText(startX, startY, 0, textHeight, String.format("电话:%s", emptyStringConverter(dataHolder.getSupplierMobile())));
				// Plain printText lines do not move the y, so the code adds lineGap (4) after each
				// of them.
				startY += lineGap;
				// 4.包裹号
				printCommand.printText(startX, startY, 0, textHeight, String.format("包裹号：%s", emptyStringConverter(dataHolder.getPackageNo())));
				startY += lineGap;
				// 5.状态
				printCommand.printText(startX, startY, 0, textHeight, emptyStringConverter(dataHolder.getStatusDesc()));
				printCommand.startPrint();
			}
		}
		return result;
	}

	// 打印集中中心仓退货标签
	public boolean printCenterWareHouseReturnGoodsTag(CenterWareHouseReturnGoodsTagDataHolder dataHolder) {
		// Same layout as the consignment return label, but the barcode carries the return number,
		// the left margin is 4, and the last line is fixed text.
		boolean result = false;
		if (dataHolder != null) {
			result = false;
			int width = 75; // 标签纸宽度
			int height = 52;// 标签纸高度
			int textHeight = 2;
			float startX = 4;
			float startY = 0; // 起始y坐标
			float lineGap = 4;
			if (printCommand != null && printCommand.initPrinter(width, height)) {
				result = true;
				printCommand.cleanBuffer();// 先清空缓存区
				// 0.条形码
				printCommand.printBarCode(startX, startY, 0, 13, false, emptyStringConverter(dataHolder.getReturnNo()));
				printCommand.printText(startX, startY + 16, 0, textHeight, emptyStringConverter(dataHolder.getReturnNo()));
				// 3.供应商
				startY = startY + 20;
				// The supplier name wraps at 12 characters per line; the phone line starts at
				// whatever y the wrap returns.
				startY = printCommand.printTextAutoWrap(startX, startY, 0, textHeight, String.format("供应商:%s",
						emptyStringConverter(dataHolder.getSupplierName())), 12, lineGap, textHeight);
				// 4.电话
				printCommand.printText(startX, startY, 0, textHeight, String.format("电话:%s", emptyStringConverter(dataHolder.getSupplierPhone())));
				startY += lineGap;
				// 5.订单号
				printCommand.printText(startX, startY, 0, textHeight, String.format("订单号：%s", emptyStringConverter(dataHolder.getOrderNo())));
				startY += lineGap;
				// 6.包裹号
				printCommand.printText(startX, startY, 0, textHeight, String.format("包裹号：%s", emptyStringConverter(dataHolder.getPackageNo())));
				startY += lineGap;
				// 7.货返中心仓
				printCommand.printText(startX, startY, 0, textHeight, "货返中心仓");
				printCommand.startPrint();
			}
		}
		return result;
	}

	// 打印逆向采购退货入库标签
	public boolean printREGoodsInstoreTag(REGoodsInstoreTagDataHolder dataHolder) {
		// Prints a 60 x 52 reverse-instore label; the left column lists numbers and location while
		// a QR code sits at x = 40.
		boolean result = false;
		if (dataHolder == null) return false;
		int width = 60; // 标签纸宽度
		int height = 52;// 标签纸高度
		int textHeight = 2;
		float startX = 5;
		float startY = 5; // 起始y坐标
		float lineGap = 4;
		// Unlike the express tags, the null check comes before initPrinter, so a null holder never
		// touches the printer.
		if (printCommand != null && printCommand.initPrinter(width, height)) {
			result = true;
			printCommand.cleanBuffer();// 先清空缓存区
			// 0.0*****逆向入库码********
			printCommand.printText(startX, startY, 0, 3, "逆向入库码");
			// 0.1*****id********
			printCommand.printText(40, startY + 1, 0, 2, String.format("RS_%s", emptyStringConverter(dataHolder.getId())));
			// 0.2*****二维码********
			startY = startY + 5f + 0.25f;
			// After the title the y moves by 5.25, to 10.25, so the size-3 title's extra height is
			// cleared.
			printCommand.printText(startX, startY, 0, textHeight, String.format("单据号:%s", emptyStringConverter(dataHolder.getReturnNo())));
			// The QR code starts at the same y as the document number line and extends beside the
			// following lines at x = 40.
			printCommand.printQrCode(40, startY, 7, dataHolder.getQrCodeContent());
			// 1.1订单号
			startY += lineGap;
			printCommand.printText(startX, startY, 0, textHeight, String.format("订单号:%s", emptyStringConverter(dataHolder.getOrderNo())));
			// 1.2流水号
			startY += lineGap;
			printCommand.printText(startX, startY, 0, textHeight, String.format("流水号:%s", emptyStringConverter(dataHolder.getFlowNo())));
			// 1.3仓位
			startY += lineGap;
			// The location code is drawn in size 3; the next step adds 5.25 instead of lineGap to
			// clear that larger text.
			printCommand.printText(startX, startY, 0, 3, emptyStringConverter(dataHolder.getLocationCode()));
			// 2.0*****供应商********
			startY = startY + 5f + 0.25f;
			// The supplier name is wrapped at 12 characters per line and the returned y positions
			// the part code line.
			startY = printCommand.printTextAutoWrap(startX, startY, 0, textHeight, dataHolder.getSupplierName(), 12, lineGap, textHeight);
			// 2.1编码
			printCommand.printText(startX, startY, 0, textHeight, dataHolder.getPartCode());
			// 2.2配件名
			startY += lineGap;
			startY = printCommand.printTextAutoWrap(startX, startY, 0, textHeight, dataHolder.getPartName(), 12, lineGap, textHeight);
			// 2.3品牌
			printCommand.printText(startX, startY, 0, textHeight, dataHolder.getBrand());
			printCommand.startPrint();
		}
		return result;
	}

	// 不同组合，标签高尺寸不同
	public boolean printPurchaseInStoreTagWrapHeight(PurchaseInStoreTagDataHolder dataHolder) {
		// Prints an 85-wide purchase instore label whose height grows with the number of change
		// orders and return rows. The height is added up first, using the same steps as the
		// drawing below, because initPrinter needs the final size before anything is placed.
		boolean result = false;
		if (dataHolder == null) return false;

		int width = 85; // 标签纸宽度
		int height = 0;// 标签纸高度
		int textHeight = 2;
		int startY = 2; // 起始y坐标
		int lineGap = 4;// 每行间距
		int twoMillimeter = 2;
		float verticalLineLength = 0.5f;
		float horizonLineLength = 69;
		int changeOrderStartPosition = lineGap + 2;
		int companyNameStartPosition = lineGap + 6;
		//计算标签实际长度
		height += 10;// 标题
		height += twoMillimeter;
		height += 18;// 批号高度
		// Only non-null entries add a 4-high line, matching the loop below that also skips null
		// entries.
		if (dataHolder.getChangeOrderTagList() != null && dataHolder.getChangeOrderTagList().size() > 0) {
			for (PurchaseInStoreTagDataHolder.ChangeOrderTag changeOrderTagItem : dataHolder.getChangeOrderTagList()) {
				if (changeOrderTagItem != null) {
					height += lineGap;// 换单高度
				}
			}
		}
		;
		// Together with the next two additions this reserves three lines for company, area and
		// discount, although area is only drawn when a location is present.
		height += lineGap;
		height += lineGap; //公司行
		height += lineGap; //折扣行
		height += twoMillimeter;
		height += lineGap;   // 表格标题
		if (dataHolder.getRegoodsList() != null && dataHolder.getRegoodsList().size() > 0) {
			for (PurchaseInStoreTagDataHolder.REGoods reGoodsItem : dataHolder.getRegoodsList()) {
				if (reGoodsItem != null) {
					height += lineGap; //Table列表
				}
			}
		}
		;
		// Final 8 units of space below the last table row.
		height += 8;

		// Both width and the computed height go to initPrinter, so a miscount here clips or pads
		// the label.
		if (printCommand != null && printCommand.initPrinter(width, height)) {
			result = true;
			printCommand.cleanBuffer();// 先清空缓存区
			//0.标题
			printCommand.printText(0, startY, 0, textHeight, "采购入库码");
			startY += lineGap;
			printCommand.printText(0, startY, 0, textHeight, "(" + emptyStringConverter(dataHolder.getFromOrgName()) + ")");
			// Jumps to y = 10, the fixed position of the first rule, regardless of how far the
			// title lines advanced.
			startY = companyNameStartPosition;
			printCommand.printHorizontalLine(0, startY, verticalLineLength, horizonLineLength);
			startY += twoMillimeter;
			//1.入库码
			printCommand.printBarCode(0, startY, 0, 12, false, emptyStringConverter(dataHolder.getBatchNo()));
			float y = startY + 14;
			printCommand.printText(0, y, 0, textHeight, emptyStringConverter(dataHolder.getBatchNo()));// 批号
			startY += 18;
			//2.换单
			if (dataHolder.getChangeOrderTagList() != null && dataHolder.getChangeOrderTagList().size() > 0) {
				int index = 1;
				for (PurchaseInStoreTagDataHolder.ChangeOrderTag changeOrderTagItem : dataHolder.getChangeOrderTagList()) {
					if (changeOrderTagItem != null) {
						printCommand.printText(0, startY, 0, textHeight, "换单" + index + "：" + emptyStringConverter(changeOrderTagItem.getChangeCompanyName()));
						startY += lineGap;
						index++;
					}
				}
			}
			printCommand.printText(0, startY, 0, textHeight, "公司:" + emptyStringConverter(dataHolder.getOrgName()));// 公司
			startY += lineGap;
			// The area line, and its 4-unit advance, appear only when the location is not empty.
			if (!emptyStringValidate(dataHolder.getLocation())){
				printCommand.printText(0, startY, 0, textHeight, "区域:" + emptyStringConverter(dataHolder.getLocation()));// 区域
				startY += lineGap;
			}
			// The discount is passed through nagetiveIntConverter before being appended.
			printCommand.printText(0, startY, 0, textHeight, "折扣:" + nagetiveIntConverter(dataHolder.getDiscount()));// 折扣
			startY += lineGap;
			// This rule separates the header block from the table; the table columns start at x =
			// 0, 25 and about 55.
			printCommand.printHorizontalLine(0, startY, verticalLineLength, horizonLineLength);
			startY += twoMillimeter;
			// 3.退换货列表
			printCommand.printText(0, startY, 0, textHeight, "订单号");// 订单号
			printCommand.printText(25, startY, 0, textHeight, "退换货单号");// 退换货单号
			printCommand.printText(25 + 28, startY, 0, textHeight, "数量");// 数量
			startY += lineGap; // 表格标题

			//Table列表
			if (dataHolder.getRegoodsList() != null && dataHolder.getRegoodsList().size() > 0) {
				for (PurchaseInStoreTagDataHolder.REGoods reGoodsItem : dataHolder.getRegoodsList()) {
					if (reGoodsItem != null) {
						printCommand.printText(0, startY, 0, textHeight, emptyStringConverter(reGoodsItem.getOrderNo()));// 订单号
						printCommand.printText(25, startY, 0, textHeight, emptyStringConverter(reGoodsItem.getReturnNo()));// 退换货单号
						printCommand.printText(55, startY, 0, textHeight, nagetiveIntConverter(reGoodsItem.getNum()) + "");// 数量
						startY += lineGap; //Table列表
					}
				}
			}
			;
			// 打印
			printCommand.startPrint();
		}

		return result;
	}

	// 采购入库码v2标签
	public boolean printPurchaseInstoreTagV2(PurchaseInstoreTagV2DataHolder dataHolder) {
		boolean result = false;
		if (dataHolder == null) return false;
		int width = 60; // 标签纸宽度
		float height = 56;// 标签纸高度
		int textHeight = 2;
		float startX = 5;
		float startY = 5; // 起始y坐标
		float lineGap = 4;

		// 调整单号超过一行时加高标签
		List<String> lines = wrapString(dataHolder.getBatchNo(), 5);
		// When the batch number wraps into more than one 5-character line the label grows by one
		// lineGap, to 60.
		if (lines.size() > 1) {
			height += lineGap;
		}

		// The wrapped lines computed above are reused in the drawing, so the height check and the
		// drawn batch number agree.
		if (printCommand != null && printCommand.initPrinter(width, height)) {
			result = true;
			printCommand.cleanBuffer();// 先清空缓存区
			// 0.0*****采购入库码********
			printCommand.printText(startX, startY, 0, 3, "采购入库码");
			// 0.1*****id********
			printCommand.printText(40, startY, 0, textHeight, "RS_" + dataHolder.getId());
			// 0.2*****二维码********
			startY = startY + 5f + 1.25f;
			printCommand.printText(startX, startY, 0, textHeight, String.format("单据号:%s", emptyStringConverter(dataHolder.getReturnCode())));
			// The QR code is set 1 unit above the document number line at x = 40.
			printCommand.printQrCode(40, startY - 1f, 7, dataHolder.getQrCodeContent());
			// 1.1调整单号
			startY += lineGap;
			printCommand.printText(startX, startY, 0, textHeight, "调整单:");
			// The batch lines are printed from x + 14, beside the label, and the returned y
			// becomes the order number line.
			startY = printCommand.printTextAutoWrap(startX + 14, startY, 0, textHeight, lines, lineGap, textHeight);
			// 1.2订单号
			printCommand.printText(startX, startY, 0, textHeight, String.format("订单号:%s", emptyStringConverter(dataHolder.getOrderNo())));
			// 1.3仓位
			startY += lineGap;
			// Location code in size 3, followed by a 6.25 advance to clear its larger text.
			printCommand.printText(startX, startY, 0, 3, emptyStringConverter(dataHolder.getLocationCode()));
			// 2.0*****供应商********
			startY = startY + 5f + 1.25f;
			// Supplier and part name each wrap at 12 characters per line; the part code and brand
			// lines sit at the y each wrap returns.
			startY = printCommand.printTextAutoWrap(startX, startY, 0, textHeight, dataHolder.getSupplierName(), 12, lineGap, textHeight);
			// 2.1编码
			printCommand.printText(startX, startY, 0, textHeight, dataHolder.getPartCode());
			// 2.2配件名
			startY += lineGap;
			startY = printCommand.printTextAutoWrap(startX, startY, 0, textHeight, dataHolder.getPartName(), 12, lineGap, textHeight);
			// 2.3品牌
			printCommand.printText(startX, startY, 0, textHeight, dataHolder.getBrand());
			printCommand.startPrint();
		}

		return result;
	}

	// 集包入库码标签
	public boolean printCollectPackageInstoreTag(CollectPackageInstoreTagDataHolder dataHolder) {
		// Prints an 80 x 64 collect-package label: logo and title on top, five size-3 lines, then
		// a barcode.
		boolean result = false;
		if (dataHolder == null) return result;
		int width = 80; // 标签纸宽度
		int height = 64;// 标签纸高度
		float startX = 0;
		// Text starts at 13 to clear the logo drawn at y = 0, and lines are 6 apart because they
		// are size 3.
		float startY = 13f; // 起始y坐标
		float lineGap = 6;
		if (printCommand != null && printCommand.initPrinter(width, height)) {
			result = true;
			printCommand.cleanBuffer();// 先清空缓存区
			// 0.0LOGO
			printCommand.printImage(startX, 0, ImageDataHolderFactory.getBtlTextLogoTagDataHolder());
			// 0.1*****集包入库码********
			printCommand.printText(38, 3, 0, 3, "集包入库码");
			// 1.1仓库
			printCommand.printText(startX, startY, 0, 3, "仓库：" + dataHolder.getWarehouse());
			// 1.2仓位
			startY += lineGap;
			printCommand.printText(startX, startY, 0, 3, "仓位：" + dataHolder.getLocation());
			// 1.3类型
			startY += lineGap;
			printCommand.printText(startX, startY, 0, 3, "类型：" + dataHolder.getType());
			// 2.1配送商
			startY += lineGap;
			printCommand.printText(startX, startY, 0, 3, "配送商：" + dataHolder.getDispatcher());
			// 2.2电话
			startY += lineGap;
			printCommand.printText(startX, startY, 0, 3, "电话：" + dataHolder.getMobile());
			// 3.入库码
			startY += lineGap;
			// After five lines the barcode starts at 13 + 5 * 6 = 43, is 15 high, and its text is
			// printed at 59.
			printCommand.printBarCode(startX, startY, 0, 15, false, emptyStringConverter(dataHolder.getCode()));
			printCommand.printText(startX, startY + 16, 0, 2, emptyStringConverter(dataHolder.getCode()));
			printCommand.startPrint();
		}
		return result;
	}

	// 存电子联单标签
	public boolean printElectronicReceiptTag(ElectronicReceiptTagDataHolder dataHolder) {
		boolean result = false;
		// Prints an 80 x 42 electronic receipt label with a QR code and batch number on the left
		// and details from x = 35.
		if (dataHolder == null) return result;
		int width = 80; // 标签纸宽度
		int height = 42;// 标签纸高度
		float startX = 35f;
		float startY = 5.0f; // 起始y坐标
		float lineGap = 4;
		if (printCommand != null && printCommand.initPrinter(width, height)) {
			result = true;
			printCommand.cleanBuffer();// 先清空缓存区
			float y = startY;
			// 0.0二维码
			printCommand.printQrCode(0, y, 7, dataHolder.getQrCode());
			// The batch number is printed at fixed y = 25, under the QR code.
			printCommand.printText(0, 25, 0, 2, emptyStringConverter(dataHolder.getBatchNo()));
			// 1.1发货日期
			printCommand.printText(startX, y, 0, 2, "发货日期：");
			// The detail lines then step by 4 from 9 to 25, ending with the signature line for the
			// receiver.
			startY = y + lineGap;
			printCommand.printText(startX, startY, 0, 2, String.format("%s", emptyStringConverter(dataHolder.getExpressDate())));
			// 1.2车牌
			startY += lineGap;
			printCommand.printText(startX, startY, 0, 2, String.format("车牌:%s", emptyStringConverter(dataHolder.getPlateNo())));
			// 1.3包裹数量
			startY += lineGap;
			printCommand.printText(startX, startY, 0, 2, String.format("包裹数量:%s", nagetiveIntConverter(dataHolder.getPackageNum())));
			// 1.5司机
			startY += lineGap;
			printCommand.printText(startX, startY, 0, 2, String.format("司机:%s", emptyStringConverter(dataHolder.getDriver())));
			// 1.4收货人签名
			startY = startY + lineGap;
			printCommand.printText(startX, startY, 0, 2, "收货人签名：");
			printCommand.startPrint();
		}
		return result;
	}

	// 自编码标签
	public boolean printProprietaryInventoryCodeTag(ProprietaryInventoryCodeTagDataHolder dataHolder) {
		boolean result = false;
		// Prints an 80 x 32 self-coding label: code text and QR code on the top line, part details
		// below.
		if (dataHolder == null) return result;
		int width = 80; // 标签纸宽度
		int height = 32;// 标签纸高度
		float startX = 5;
		float startY = 5f; // 起始y坐标
		float lineGap = 4;
		// The QR code at x = 40 sits on the same line as the self code.
		if (printCommand != null && printCommand.initPrinter(width, height)) {
			result = true;
			printCommand.cleanBuffer();// 先清空缓存区
			float y = startY;
			// 0.1自编码
			printCommand.printText(startX, y, 0, 2, emptyStringConverter(dataHolder.getSelfCoding()));
			// 0.2二维码
			printCommand.printQrCode(40, y, 7, dataHolder.getCodeContent());
			// 2.1配件名称
			startY += lineGap;
			// The part name wraps at 10 characters per line from y = 9, and the part code line
			// sits at the y the wrap returns.
			startY = printCommand.printTextAutoWrap(startX, startY, 0, 2, emptyStringConverter(dataHolder.getPartName()), 10, lineGap, 0);
			// 2.2配件编码
			printCommand.printText(startX, startY, 0, 2, emptyStringConverter(dataHolder.getPartCode()));
			// 2.3配件品质
			startY += lineGap;
			// Part quality wraps at 8 characters per line; its return value is not used because
			// nothing follows it.
			printCommand.printTextAutoWrap(startX, startY, 0, 2, emptyStringConverter(dataHolder.getPartQuality()), 8, lineGap, 2);
			printCommand.startPrint();
		}
		return result;
	}

	// 干线单据号标签
	public boolean printDeliveryOrderTag(TransDeliveryOrderTagDataHolder dataHolder) {
		boolean result = false;
		// Prints an 80 x 42 trunk delivery label with a QR code and number on the left and a
		// right-hand column from x = 30.
		if (dataHolder == null) return result;
		int width = 80; // 标签纸宽度
		int height = 42;// 标签纸高度
		float startX = 5;
		float startY = 5f; // 起始y坐标
		float lineGap = 4;
		if (printCommand != null && printCommand.initPrinter(width, height)) {
			result = true;
			printCommand.cleanBuffer();// 先清空缓存区
			float y = startY;
			// 0.0二维码
			printCommand.printQrCode(startX, y, 7, dataHolder.getDeliveryOrderNo());
			// 0.1干线单据号
			startY += 22f;
			// The delivery number is printed under the QR code at y = 27, wrapped 6 characters per
			// line.
			printCommand.printTextAutoWrap(startX, startY, 0, 2, emptyStringConverter(dataHolder.getDeliveryOrderNo()), 6, lineGap, 2);
			// 1.1发货日期
			startX = 30;
			startY = y;
			printCommand.printText(startX, startY, 0, 2, "发货日期：");
			startY += lineGap;
			printCommand.printText(startX, startY, 0, 2, emptyStringConverter(dataHolder.getDeliveryTime()));
			// 1.2包裹数量
			startY += lineGap;
			printCommand.printText(startX, startY, 0, 2, String.format("包裹数量：%d", nagetiveIntConverter(dataHolder.getPackageNum())));
			// 1.3提货人签名
			startY += lineGap;
			printCommand.printText(startX, startY, 0, 2, "提货人签名：");
			// 1.4司机、车牌
			startY += 2 + lineGap;
			printCommand.printText(startX, startY, 0, 2, String.format("司机：%s", emptyStringConverter(dataHolder.getDriver())));
			startY += lineGap;
			printCommand.printText(startX, startY, 0, 2, String.format("车牌：%s", emptyStringConverter(dataHolder.getPlateNo())));
			printCommand.startPrint();
		}
		return result;
	}

	// 寄售不合格配件交接清单
	public boolean printSamplingUnqualifiedListTag(SamplingUnqualifiedListTagDataHolder dataHolder) {
		// Prints an 80-wide handover list of unqualified parts whose height depends on how many
		// lines each row wraps into. The height is added up first, using the same steps as the
		// drawing below, because initPrinter needs the final size.
		boolean result = false;
		if (dataHolder == null) return result;
		int width = 80; // 标签纸宽度
		float height = 0;// 标签纸高度
		float startX = 0;
		float startY = 2f; // 起始y坐标
		float lineGap = 7f;
		float smallGapPerLine = 4;
		float verticalLineLength = 0.5f;
		float horizonLineLength = 69;

		// Part codes wrap at 4 characters per line; part names use packageNoWrapTextLength, 5 per
		// line.
		int partNameWrapTextLength = 4;
		int packageNoWrapTextLength = 5;
		int twoMillimeter = 2;

		// 计算标签实际长度
		height = startY;// 起始位置
		// Header height so far is 2 + 7 + 7 + 2 + 4 + 2 = 24, which is exactly where the drawing
		// loop below starts its first row.
		height = height + lineGap;// 标题高度
		height = height + lineGap;// 供应商名称高度
		height = height + twoMillimeter + smallGapPerLine; //标题行高度
		height += twoMillimeter;
		// Only non-null entries add height, matching the drawing loop that skips null entries.
		if (dataHolder.getPartDetailList() != null && dataHolder.getPartDetailList().size() > 0) {
			for (SamplingUnqualifiedListTagDataHolder.PartDetail dataHolderItem : dataHolder.getPartDetailList()) {
				if (dataHolderItem != null) {
					List<String> partNameLines = wrapString(dataHolderItem.getPartName(), packageNoWrapTextLength);
					List<String> partCodeLines = wrapString(dataHolderItem.getPartCode(), partNameWrapTextLength);
					// Each row is sized by whichever gives more lines: the part name wrapped at 5
					// or the part code wrapped at 4, as they are drawn below.
					if (partCodeLines.size() > partNameLines.size()) {
						partNameLines = partCodeLines;
					}
					// The row height comes from TagPrintorUtil.calculateYPosition for that line
					// count at a gap of 4, followed by 2 units for the separator rule.
					height = TagPrintorUtil.calculateYPosition(height, partNameLines, smallGapPerLine, 0);//配件行高度
					height += twoMillimeter;
				}
			}
			;
		}
		;

		// Footer adds 4 + 4 + 2 + 13 = 23: print user, time, a rule, and space for the supplier
		// signature.
		height = height + smallGapPerLine;//打印人
		height = height + smallGapPerLine;//开单时间
		height = height + twoMillimeter + (lineGap + 6);//供应商签名
		//end-计算标签实际长度

		if (printCommand != null && printCommand.initPrinter(width, height)) {
			// As elsewhere, true only means the job was set up and sent.
			result = true;
			printCommand.cleanBuffer();// 先清空缓存区
			// 0.供应商名称
			startY = 2f;
			printCommand.printText(startX, startY, 0, 3, String.format("不合格配件交接"));
			startY += lineGap;
			printCommand.printText(startX, startY, 0, 3, emptyStringConverter(dataHolder.getSupplierName()));
			// 1.标题行
			startY += lineGap;
			printCommand.printHorizontalLine(startX, startY, verticalLineLength, horizonLineLength);
			startY += twoMillimeter;
			// Columns: package number at 0, part name at 24, part code at 43, quantity at 66; the
			// quantity heading is moved 1.25 left.
			float packageNoStartXPosition = 0f;
			float partNameStartXPosition = 24f;
			float partCodeStartXPosition = 43f;
			float numStartXPosition = 66f;
			printCommand.printText(packageNoStartXPosition, startY, 0, 2, "包裹号");// 包裹号
			printCommand.printText(partNameStartXPosition, startY, 0, 2, "配件名称");// 配件名称
			printCommand.printText(partCodeStartXPosition, startY, 0, 2, "配件编码");// 配件编码
			printCommand.printText(numStartXPosition - 1.25f, startY, 0, 2, "数量");// 配件数量
			// After the heading line and a 2-unit gap the first row starts at 24, the same value
			// reached in the height total.
			startY += smallGapPerLine; //标题行高度
			printCommand.printHorizontalLine(startX, startY, verticalLineLength, horizonLineLength);
			startY += twoMillimeter; //两行level
			//2.不合格配件列表
			if (dataHolder.getPartDetailList() != null && dataHolder.getPartDetailList().size() > 0) {
				for (SamplingUnqualifiedListTagDataHolder.PartDetail dataHolderItem : dataHolder.getPartDetailList()) {
					if (dataHolderItem != null) {
						//2.1包裹号
						printCommand.printText(packageNoStartXPosition, startY, 0, 2, dataHolderItem.getPackageNo());// 包裹号
						//2.2配件名
						float tempPartNameHeight = printCommand.printTextAutoWrap(partNameStartXPosition, startY, 0, 2, dataHolderItem.getPartName(), packageNoWrapTextLength, smallGapPerLine, 0);
						//2.3配件编码
						float tempPartCodeHeight = printCommand.printTextAutoWrap(partCodeStartXPosition, startY, 0, 2, dataHolderItem.getPartCode(), partNameWrapTextLength, smallGapPerLine, 0);
						//2.4数量
						printCommand.printText(numStartXPosition, startY, 0, 2, nagetiveIntConverter(dataHolderItem.getNum()) + "");// 数量
						//2.5自增y
						startY = Math.max(tempPartNameHeight, tempPartCodeHeight);
						// The row ends at the lower of the two wrapped columns, since each
						// printTextAutoWrap returns its own end y; the rule is drawn there.
						printCommand.printHorizontalLine(startX, startY, verticalLineLength, horizonLineLength);
						startY += twoMillimeter; //两行level
					}
				}
			}
			;
			// Footer lines are printed at the y left after the last row, each followed by a 4-unit
			// advance.
			printCommand.printText(startX, startY, 0, 2, "打印人：" + emptyStringConverter(dataHolder.getPrintUserName()));
			startY += smallGapPerLine; //打印人行高度
			// The time is taken when the label is drawn, formatted as yyyy-MM-dd HH:mm:ss.
			printCommand.printText(startX, startY, 0, 2, "开单时间：" + DateTimeUtil.ConvertLongToDateTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
			startY += smallGapPerLine; //时间行高度
			printCommand.printHorizontalLine(startX, startY, verticalLineLength, horizonLineLength);
			startY += twoMillimeter; //两行level

			// The signature heading is the last item; the 13 units reserved after it in the height
			// total leave blank space to sign.
			printCommand.printText(startX, startY, 0, 3, "供应商签名：");
			// 打印
			printCommand.startPrint();
		}
		return result;
	}
}
