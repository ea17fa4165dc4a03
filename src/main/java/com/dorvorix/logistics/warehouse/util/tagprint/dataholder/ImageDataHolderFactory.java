/*
 * Lazily decodes a fixed set of mipmap images into ImageDataHolder objects and caches each one in
 * its own static field, so the decode and binary conversion run only while that field is still
 * null. Each BinaryData method checks its field and, when it is null, decodes the resource with
 * RGB_565 preferred. It then records the decoded bitmap's width and height, converts the bitmap
 * with BitmapUtil.getBinary and stores a fixed srcName. Each DataHolder method calls its matching
 * BinaryData method and passes the cached holder to getTagDataHolder, which builds a new
 * BitmapDataHolder for the print command layer. No code in this class clears the caches.
 */
package com.dorvorix.logistics.warehouse.util.tagprint.dataholder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorvorix.logistics.warehouse.MyApplication;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.util.BitmapUtil;
import com.dorvorix.print.common.GeneralPrintCommand.BitmapDataHolder;

public class ImageDataHolderFactory {

    /**
     * Cache for the 600x80 logo. It is null until getBaturuBigLogoBinaryData first fills it, and
     * afterwards that same instance is returned to every caller, so a change one caller makes to
     * its public fields is seen by all later callers.
     */
    private static ImageDataHolder baturuLogoDataHolder = null;

    private static ImageDataHolder baturuSmallLogoDataHolder = null;

    /**
     * Like the logo caches, each remaining field is filled by its own BinaryData method on first
     * use and is then handed out as a shared instance.
     */
    private static ImageDataHolder noProblemTagDataHolder = null;

    private static ImageDataHolder OQCTagDataHolder = null;

    private static ImageDataHolder nailBoxTagDataHolder = null;

    private static ImageDataHolder mainLineTagDataHolder = null;

    private static ImageDataHolder specialLineTagDataHolder = null;

    private static ImageDataHolder worryPackageTagDataHolder = null;

    private static ImageDataHolder newLogoTagDataHolder = null;

    private static ImageDataHolder btlTextLogoTagDataHolder = null;

    private static ImageDataHolder rocketDataHolder = null;

    /**
     * Returns the cached holder for the 600x80 logo resource and decodes it only while the cache
     * is null. Resources are read through MyApplication.getAppContext(), so the first call depends
     * on that context being available.
     */
    public static ImageDataHolder getBaturuBigLogoBinaryData() {
        if (baturuLogoDataHolder == null) {
            baturuLogoDataHolder = new ImageDataHolder();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // Requests RGB_565 (16 bits per pixel, no alpha) instead of the default ARGB_8888,
            // which halves the pixel memory held by the cached bitmap for the life of the process.
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bmp = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                    R.mipmap.tag_logo_600x80, opt);
            baturuLogoDataHolder.bitmap = bmp;
            // Width and height come from the decoded bitmap, not from the numbers in the resource
            // name, so the holder reports whatever size the decoder actually produced.
            baturuLogoDataHolder.width = bmp.getWidth();
            baturuLogoDataHolder.height = bmp.getHeight();
            // The binary form is built once here and reused by every later caller through the
            // cache, instead of being rebuilt for each print.
            baturuLogoDataHolder.binaryData = BitmapUtil.getBinary(bmp);
            // srcName is a fixed label typed in by hand; it is not derived from the resource id,
            // so changing the resource does not change this name.
            baturuLogoDataHolder.srcName = "tag_baturu_logo_600x80.bmp";
        }

        return baturuLogoDataHolder;
    }

    /**
     * Applies the same lazy steps to the 272x80 logo resource, with its own cache field that is
     * separate from the big logo cache.
     */
    public static ImageDataHolder getBaturuSmallLogoBinaryData() {
        if (baturuSmallLogoDataHolder == null) {
            baturuSmallLogoDataHolder = new ImageDataHolder();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bmp = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                    R.mipmap.tag_logo_272x80, opt);
            baturuSmallLogoDataHolder.bitmap = bmp;
            baturuSmallLogoDataHolder.width = bmp.getWidth();
            baturuSmallLogoDataHolder.height = bmp.getHeight();
            baturuSmallLogoDataHolder.binaryData = BitmapUtil.getBinary(bmp);
            baturuSmallLogoDataHolder.srcName = "tag_baturu_logo_272x80.bmp";
        }

        return baturuSmallLogoDataHolder;
    }

    /**
     * Wraps the cached big logo in a new BitmapDataHolder on each call; once the cache is set, the
     * decode is not repeated.
     */
    public static BitmapDataHolder getBaturuBigLogoDataHolder() {
        ImageDataHolder imageDataHolder = getBaturuBigLogoBinaryData();
        return getTagDataHolder(imageDataHolder);
    }

    /**
     * Same wrapping as the big logo, using the small logo cache.
     */
    public static BitmapDataHolder getBaturuSmallLogoDataHolder() {
        ImageDataHolder imageDataHolder = getBaturuSmallLogoBinaryData();
        return getTagDataHolder(imageDataHolder);
    }

    /**
     * Lazily decodes the 96x96 no-problem tag resource into its cache, using the same steps and
     * RGB_565 preference as the logos.
     */
    public static ImageDataHolder getNoProblemTagBinaryData() {
        if (noProblemTagDataHolder == null) {
            noProblemTagDataHolder = new ImageDataHolder();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bmp = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                    R.mipmap.tag_no_problem_org_tag_96x96, opt);
            noProblemTagDataHolder.bitmap = bmp;
            noProblemTagDataHolder.width = bmp.getWidth();
            noProblemTagDataHolder.height = bmp.getHeight();
            noProblemTagDataHolder.binaryData = BitmapUtil.getBinary(bmp);
            noProblemTagDataHolder.srcName = "tag_no_problem_org_tag_96x96.bmp";
        }

        return noProblemTagDataHolder;
    }

    /**
     * Returns a new print-side wrapper around the cached no-problem tag image.
     */
    public static BitmapDataHolder getNoProblemTagDataHolder() {
        ImageDataHolder imageDataHolder = getNoProblemTagBinaryData();
        return getTagDataHolder(imageDataHolder);
    }

    /**
     * Lazily decodes the 112x48 OQC tag resource. The nail box tag below has the same size in its
     * name but uses its own resource and cache field.
     */
    public static ImageDataHolder getOQCTagBinaryData() {
        if (OQCTagDataHolder == null) {
            OQCTagDataHolder = new ImageDataHolder();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bmp = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                    R.mipmap.tag_oqc_112x48, opt);
            OQCTagDataHolder.bitmap = bmp;
            OQCTagDataHolder.width = bmp.getWidth();
            OQCTagDataHolder.height = bmp.getHeight();
            OQCTagDataHolder.binaryData = BitmapUtil.getBinary(bmp);
            OQCTagDataHolder.srcName = "tag_oqc_112x48.bmp";
        }

        return OQCTagDataHolder;
    }

    /**
     * Wraps the cached OQC image through getTagDataHolder, so each call gets a separate
     * BitmapDataHolder.
     */
    public static BitmapDataHolder getOQCTagDataHolder() {
        ImageDataHolder imageDataHolder = getOQCTagBinaryData();
        return getTagDataHolder(imageDataHolder);
    }

    /**
     * Lazily decodes the 112x48 nail box tag resource into its own cache, following the same steps
     * as the other images.
     */
    public static ImageDataHolder getNailBoxTagBinaryData() {
        if (nailBoxTagDataHolder == null) {
            nailBoxTagDataHolder = new ImageDataHolder();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bmp = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                    R.mipmap.tag_nailbox_112x48, opt);
            nailBoxTagDataHolder.bitmap = bmp;
            nailBoxTagDataHolder.width = bmp.getWidth();
            nailBoxTagDataHolder.height = bmp.getHeight();
            nailBoxTagDataHolder.binaryData = BitmapUtil.getBinary(bmp);
            nailBoxTagDataHolder.srcName = "tag_nailbox_112x48.bmp";
        }

        return nailBoxTagDataHolder;
    }

    /**
     * Returns a new wrapper around the cached nail box image.
     */
    public static BitmapDataHolder getNailBoxTagDataHolder() {
        ImageDataHolder imageDataHolder = getNailBoxTagBinaryData();
        return getTagDataHolder(imageDataHolder);
    }

    /**
     * Lazily decodes the 48x48 main line tag resource; the special line and worry package tags
     * below follow the same steps with their own 48x48 resources.
     */
    public static ImageDataHolder getMainLineTagBinaryData() {
        if (mainLineTagDataHolder == null) {
            mainLineTagDataHolder = new ImageDataHolder();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bmp = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                    R.mipmap.tag_mainline_48x48, opt);
            mainLineTagDataHolder.bitmap = bmp;
            mainLineTagDataHolder.width = bmp.getWidth();
            mainLineTagDataHolder.height = bmp.getHeight();
            mainLineTagDataHolder.binaryData = BitmapUtil.getBinary(bmp);
            mainLineTagDataHolder.srcName = "tag_mainline_48x48.bmp";
        }

        return mainLineTagDataHolder;
    }

    /**
     * Returns a new wrapper around the cached main line image.
     */
    public static BitmapDataHolder getMainLineTagDataHolder() {
        ImageDataHolder imageDataHolder = getMainLineTagBinaryData();
        return getTagDataHolder(imageDataHolder);
    }

    /**
     * Lazily decodes the 48x48 special line tag resource into its own cache field.
     */
    public static ImageDataHolder getSpecialLineTagBinaryData() {
        if (specialLineTagDataHolder == null) {
            specialLineTagDataHolder = new ImageDataHolder();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bmp = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                    R.mipmap.tag_specialline_48x48, opt);
            specialLineTagDataHolder.bitmap = bmp;
            specialLineTagDataHolder.width = bmp.getWidth();
            specialLineTagDataHolder.height = bmp.getHeight();
            specialLineTagDataHolder.binaryData = BitmapUtil.getBinary(bmp);
            specialLineTagDataHolder.srcName = "tag_specialline_48x48.bmp";
        }

        return specialLineTagDataHolder;
    }

    /**
     * Returns a new wrapper around the cached special line image.
     */
    public static BitmapDataHolder getSpecialLineTagDataHolder() {
        ImageDataHolder imageDataHolder = getSpecialLineTagBinaryData();
        return getTagDataHolder(imageDataHolder);
    }

    /**
     * Lazily decodes the 48x48 worry package tag resource. Its wrapper method appears further
     * down, after the new logo methods.
     */
    public static ImageDataHolder getWorryPackageTagBinaryData() {
        if (worryPackageTagDataHolder == null) {
            worryPackageTagDataHolder = new ImageDataHolder();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bmp = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                    R.mipmap.tag_worrypackage_48x48, opt);
            worryPackageTagDataHolder.bitmap = bmp;
            worryPackageTagDataHolder.width = bmp.getWidth();
            worryPackageTagDataHolder.height = bmp.getHeight();
            worryPackageTagDataHolder.binaryData = BitmapUtil.getBinary(bmp);
            worryPackageTagDataHolder.srcName = "tag_worrypackage_48x48.bmp";
        }

        return worryPackageTagDataHolder;
    }

    /**
     * Wraps the cached 88x88 new logo image. This method is declared before the BinaryData method
     * it calls, which Java allows for methods in any order.
     */
    public static BitmapDataHolder getNewLogoTagDataHolder() {
        ImageDataHolder imageDataHolder = getNewLogoTagBinaryData();
        return getTagDataHolder(imageDataHolder);
    }

    /**
     * Lazily decodes the 88x88 new logo resource into its own cache field, using the same steps as
     * the other images.
     */
    public static ImageDataHolder getNewLogoTagBinaryData() {
        if (newLogoTagDataHolder == null) {
            newLogoTagDataHolder = new ImageDataHolder();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bmp = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                    R.mipmap.tag_new_logo_88x88, opt);
            newLogoTagDataHolder.bitmap = bmp;
            newLogoTagDataHolder.width = bmp.getWidth();
            newLogoTagDataHolder.height = bmp.getHeight();
            newLogoTagDataHolder.binaryData = BitmapUtil.getBinary(bmp);
            newLogoTagDataHolder.srcName = "tag_new_logo_88x88.bmp";
        }

        return newLogoTagDataHolder;
    }

    /**
     * Returns a new wrapper around the cached worry package image.
     */
    public static BitmapDataHolder getWorryPackageTagDataHolder() {
        ImageDataHolder imageDataHolder = getWorryPackageTagBinaryData();
        return getTagDataHolder(imageDataHolder);
    }

    /**
     * Copies binaryData, bitmap, width, height and srcName from the given image into a freshly
     * created BitmapDataHolder, so each caller gets its own wrapper object. A null argument would
     * throw NullPointerException at the first field read. Every caller here passes the value its
     * BinaryData method has just returned, and that value is never null.
     */
    private static BitmapDataHolder getTagDataHolder(ImageDataHolder imageDataHolder) {
        BitmapDataHolder tagData = new BitmapDataHolder();
        tagData.setBinaryData(imageDataHolder.binaryData);
        tagData.setBitmap(imageDataHolder.bitmap);
        tagData.setWidth(imageDataHolder.width);
        tagData.setHeight(imageDataHolder.height);
        tagData.setDrawableSrcName(imageDataHolder.srcName);
        return tagData;
    }

    /**
     * Returns a new wrapper around the cached 272x80 text logo image.
     */
    public static BitmapDataHolder getBtlTextLogoTagDataHolder() {
        ImageDataHolder imageDataHolder = getBtlTextLogoTagBinaryData();
        return getTagDataHolder(imageDataHolder);
    }

    /**
     * Lazily decodes the 272x80 text logo resource. It has the same nominal size as the small logo
     * but a separate resource and cache field.
     */
    public static ImageDataHolder getBtlTextLogoTagBinaryData() {
        if (btlTextLogoTagDataHolder == null) {
            btlTextLogoTagDataHolder = new ImageDataHolder();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bmp = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                    R.mipmap.icon_btl_text_logo_272x80, opt);
            btlTextLogoTagDataHolder.bitmap = bmp;
            btlTextLogoTagDataHolder.width = bmp.getWidth();
            btlTextLogoTagDataHolder.height = bmp.getHeight();
            btlTextLogoTagDataHolder.binaryData = BitmapUtil.getBinary(bmp);
            btlTextLogoTagDataHolder.srcName = "icon_btl_text_logo_272x80.bmp";
        }

        return btlTextLogoTagDataHolder;
    }

    /**
     * Returns a new wrapper around the cached rocket tag image.
     */
    public static BitmapDataHolder getRocketTagDataHolder() {
        ImageDataHolder imageDataHolder = getRocketTagBinaryData();
        return getTagDataHolder(imageDataHolder);
    }

    /**
     * Lazily decodes the 80x80 rocket tag resource into its own cache field, using the same
     * RGB_565 decode, size, binary and name steps as the other images.
     */
    public static ImageDataHolder getRocketTagBinaryData() {
        if (rocketDataHolder == null) {
            rocketDataHolder = new ImageDataHolder();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bmp = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                    R.mipmap.tag_rocket_80x80, opt);
            rocketDataHolder.bitmap = bmp;
            rocketDataHolder.width = bmp.getWidth();
            rocketDataHolder.height = bmp.getHeight();
            rocketDataHolder.binaryData = BitmapUtil.getBinary(bmp);
            rocketDataHolder.srcName = "tag_rocket_80x80.bmp";
        }

        return rocketDataHolder;
    }
}
