/*
 * Collects the integer codes and Chinese display strings shared by the sampling inspection screens
 * and requests. These are an intent extra key, codes for check results, packaging, tags, security
 * codes and part condition, exception-type codes and unqualified-degree codes. Several numbers
 * recur in different groups (for example 9, 10 and 12 to 14), so a code can only be read together
 * with the field or group it came from. Each *_DESC or *_DSC string pairs with the code declared
 * beside it.
 */
package com.dorvorix.logistics.warehouse.sampling;

public class Const {

    /**
     * Key "shipCode"; the screen that puts the ship code in and the screen that reads it must both
     * use this constant.
     */
    public final static String INTENT_KEY_SAMPLING_SHIP_CODE = "shipCode";

    //客户抽检不合格余品入库
    public static final int CHECK_STATUS_UNSAMPLING_INSTORE = 6677;

    /**
     * Overall sampling verdict: 6 passed, 7 failed.
     */
    public final static int CHECK_STATUS_SAMPLING_PASS = 6;
    public final static int CHECK_STATUS_SAMPLING_FAIL = 7;
    /**
     * Paired yes/no codes: packaging is 8/9, original tag is 4/5 and security code is 10/11.
     */
    public final static int CHECK_STATUS_HAS_PACK = 8;
    public final static int CHECK_STATUS_NO_PACK = 9;
    public final static int CHECK_STATUS_HAS_TAG = 4;
    public final static int CHECK_STATUS_NO_TAG = 5;
    public final static int CHECK_STATUS_HAS_SECURITY_CODE = 10;
    public final static int CHECK_STATUS_NO_SECURITY_CODE = 11;
    /**
     * Part-problem codes 13, 14, 20 and 19, each followed by the text shown for it.
     */
    public final static int CHECK_STATUS_LACK_OF_PART = 13;
    public final static String CHECK_STATUS_LACK_OF_PART_DESC = "少给配件";
    public final static int CHECK_STATUS_WRONG_PART = 14;
    public final static String CHECK_STATUS_WRONG_PART_DESC = "给错配件";
    public final static int CHECK_STATUS_PACKAGE_BROKEN = 20;
    public final static String CHECK_STATUS_PACKAGE_BROKEN_DESC = "包装破烂";
    public final static int CHECK_STATUS_HAS_FLAW = 19;
    public final static String CHECK_STATUS_HAS_FLAW_DESC = "有瑕疵";
    public final static String CHECK_STATUS_PART_STATUS_HAs_PACKING_NO_TAG_DSC = "无原厂原装";
    /**
     * This shares 9 with CHECK_STATUS_NO_PACK, and the next constant shares 10 with
     * CHECK_STATUS_HAS_SECURITY_CODE, so these part-status codes must not be compared against the
     * packaging or security-code group.
     */
    public final static int CHECK_STATUS_PART_STATUS_HAs_PACKING_NO_TAG = 9;
    public final static String CHECK_STATUS_PART_STATUS_NO_PACKING_NO_TAG_DSC= "无原厂标签";
    public final static int CHECK_STATUS_PART_STATUS_NO_PACKING_NO_TAG = 10;
    public final static String CHECK_STATUS_PACKAGE_STATUS_NO_DSC= "无打包";
    public final static String CHECK_STATUS_PACKAGE_STATUS_YES_DSC= "有打包";
    /**
     * Package check result: 16 is pass, 17 is not pass and 18 means neither was chosen.
     */
    public static final int CHECK_STATUS_PACKAGE_STATUS_PASS = 16;
    public static final int CHECK_STATUS_PACKAGE_STATUS_NOT_PASS = 17;
    public static final int CHECK_STATUS_PACKAGE_STATUS_SELECTED_NONE = 18;
    public static final int CHECK_STATUS_PART_STATUS_PLUG_HAS_INSTALLATION_TRACES = 12;
    public final static String CHECK_STATUS_PART_STATUS_PLUG_HAS_INSTALLATION_TRACES_DSC= "有安装痕迹";
    /**
     * Part-status codes run from 0 to 8 here, plus 9, 10 and 12 above; 0 means no abnormality, 1 a
     * generic abnormality, and 2 to 8 each name a specific defect.
     */
    public static final int CHECK_STATUS_PART_STATUS_NORMAL = 0;//无异常
    public static final String CHECK_STATUS_PART_STATUS_NORMAL_DSC = "无异常";

    public static final int CHECK_STATUS_PART_STATUS_ERROR = 1;
    public static final String CHECK_STATUS_PART_STATUS_ERROR_DSC = "异常";


    public static final int CHECK_STATUS_PART_STATUS_SURFACE_SCRAPING = 2;//样品件表面刮花
    public static final String CHECK_STATUS_PART_STATUS_SURFACE_SCRAPING_DSC = "表面刮花";
    public static final int CHECK_STATUS_PART_STATUS_BROKEN_LEG = 3;//断脚
    public static final String CHECK_STATUS_PART_STATUS_BROKEN_LEG_DSC = "断脚";
    public static final int CHECK_STATUS_PART_STATUS_DEFORMATION = 4;//变形
    public static final String CHECK_STATUS_PART_STATUS_DEFORMATION_DSC = "变形";
    public static final int CHECK_STATUS_PART_STATUS_ABRASION = 5;//磨损
    public static final String CHECK_STATUS_PART_STATUS_ABRASION_DSC = "磨损";
    public static final int CHECK_STATUS_PART_STATUS_CRACK = 6;//开裂
    public static final String CHECK_STATUS_PART_STATUS_CRACK_DSC = "开裂";
    public static final int CHECK_STATUS_PART_STATUS_SURFACE_CONTAMINATIED = 7;//表面有污迹
    public static final String CHECK_STATUS_PART_STATUS_SURFACE_CONTAMINATIED_DSC = "表面有污迹";
    public static final int CHECK_STATUS_PART_STATUS_SURFACE_BUMP = 8;//表面凹凸
    public static final String CHECK_STATUS_PART_STATUS_SURFACE_BUMP_DSC = "表面凹凸";

    /**********异常件类型 start*************/
    // 供应商
    public static final int EXCEPTION_TYPE_SUPPLIER = 21;
    // 承运人
    public static final int EXCEPTION_TYPE_CARRIERS = 22;
    // 仓管
    public static final int EXCEPTION_TYPE_WAREHOUSE = 23;
    /**********异常件类型 end*************/

    // 不合格程度
    public static final int UNQUALIFIED_DEGREE_LIGHT = 12;
    /**
     * Degrees run 12, 13 and 14 for light, medium and serious; 13 and 14 equal
     * CHECK_STATUS_LACK_OF_PART and CHECK_STATUS_WRONG_PART.
     */
    public static final int UNQUALIFIED_DEGREE_MEDIUM = 13;
    public static final int UNQUALIFIED_DEGREE_SERIOUS = 14;


    /**
     * Every other code in this class is zero or positive, so -999 can mark an unset choice without
     * colliding with any of them.
     */
    public static final int SELECTED_NONE=-999;//客户抽检异常件和不合格程度 该异常件 都没有选定状态
}
