/*
 * Describes app switch settings as a result wrapper whose payload is a Model holding a version, an
 * action scope, a switch name and its string value. DefaultConfigInfo builds the built-in list of
 * settings. That list holds one entry: the switch for showing money on express tags, set to hide
 * money for every version. The constants give the legal scope numbers and switch values, so
 * callers can compare against them instead of literals.
 */
package com.dorvorix.logistics.warehouse.config.model;

import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;

import java.util.ArrayList;
import java.util.List;

public class ConfigInfo extends CommonResultDO<ConfigInfo.Model> {
    /**
     * Scope values for Model.actionScope: 0 limits a setting to the current version, and 1 applies
     * it to every version.
     */
    public static final int ACTION_SCOPE_CURRENT_VERSION = 0;//只对当前版本有效
    public static final int ACTION_SCOPE_GLOBAL = 1;//对所有版本都有效

    /**
     * Switch name and its two values. The values are strings, "0" meaning show and "1" meaning
     * hide, so callers must compare them with equals.
     */
    public static final String CONFIG_NAME_EXPRESS_TAG_DISPLAY_MONEY = "ExpressTagDisplayMoney";//是否显示金额
    public static final String CONFIG_VALUE_EXPRESS_TAG_DISPLAY_MONEY = "0";//显示
    public static final String CONFIG_VALUE_EXPRESS_TAG_HIDE_MONEY = "1";//隐藏

    /**
     * Version marker used together with the global scope; the default entry sets the same literal.
     */
    public static final String VERSION_ALL = "ALL";

    public static class Model {
        private String version;//版本信息
        private int actionScope;//作用域
        private String switchName;//开关名
        private String switchValue;//开关值
        private String switchValueExplain;//开关值含义说明

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getActionScope() {
            return actionScope;
        }

        public void setActionScope(int actionScope) {
            this.actionScope = actionScope;
        }

        public String getSwitchName() {
            return switchName;
        }

        public void setSwitchName(String switchName) {
            this.switchName = switchName;
        }

        public String getSwitchValue() {
            return switchValue;
        }

        public void setSwitchValue(String switchValue) {
            this.switchValue = switchValue;
        }

        public String getSwitchValueExplain() {
            return switchValueExplain;
        }

        public void setSwitchValueExplain(String switchValueExplain) {
            this.switchValueExplain = switchValueExplain;
        }
    }

    public static class DefaultConfigInfo {
        /**
         * Builds a new mutable list on each call, so a caller can add or remove entries without
         * affecting later calls.
         */
        public static List<Model> getDefaultConfig() {
            List<Model> configList = new ArrayList<>();
            configList.add(getExpressTagPartsListDisplayMoneyConfig());
            return configList;
        }

        private static Model getExpressTagPartsListDisplayMoneyConfig() {
            Model model = new Model();
            // The literal 1 equals ACTION_SCOPE_GLOBAL, and "ALL" below equals VERSION_ALL; keep
            // each pair in step if the constants change.
            model.setActionScope(1);//对所有版本都有效
            model.setSwitchName(CONFIG_NAME_EXPRESS_TAG_DISPLAY_MONEY);//配置名称：是否显示金额
            // The default is hide, because "1" is CONFIG_VALUE_EXPRESS_TAG_HIDE_MONEY.
            model.setSwitchValue(CONFIG_VALUE_EXPRESS_TAG_HIDE_MONEY);//配置值，0：显示金额，1：不显示金额
            model.setSwitchValueExplain("发货码是否显示金额,0为显示，1为不显示");//配置值含义
            model.setVersion("ALL");//对所有版本都有效
            return model;
        }
    }
}
