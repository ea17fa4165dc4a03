/*
 * Keeps one shared, mutable list of named switches that starts from the default config, answers
 * lookups by switch name, and merges a remote config into it. getInstance creates the single
 * instance on first call, so getConfigValue and getConfigList read the same list that
 * setConfigValues changes. A merge overwrites matching local entries in place, subject to their
 * action scope and the app's version name, and appends remote switches whose names are not yet
 * known.
 */
package com.dorvorix.logistics.warehouse.util;

import com.dorvorix.logistics.warehouse.MyApplication;
import com.dorvorix.logistics.warehouse.config.model.ConfigInfo;

import java.util.List;

public class ConfigUtil {
    private static ConfigUtil instance ;
    private List<ConfigInfo.Model> configList = ConfigInfo.DefaultConfigInfo.getDefaultConfig();

    public static ConfigUtil getInstance(){
        if(instance == null){
            instance = new ConfigUtil();
        }
        return instance ;
    }

    public List<ConfigInfo.Model> getConfigList(){
        return configList ;
    }

    /**
     * Scans the whole list, so with duplicate names the last match wins. It returns null for an
     * empty list or an unknown name, and also as soon as it meets a null entry or a null name,
     * even after an earlier match: for [A=1, null], looking up A gives null.
     */
    public String getConfigValue(String configName){
        String result = null ;
        if(configList != null && configList.size() > 0){
            for(ConfigInfo.Model model : configList){
                if(model == null || model.getSwitchName() == null){
                    return null ;
                }
                if(model.getSwitchName().equals(configName)){
                    result = model.getSwitchValue() ;
                }
            }
        }
        return result ;
    }

    /**
     * 设置各个开关对应的值
     * @param remoteConfigInfo
     */
    public void setConfigValues(ConfigInfo remoteConfigInfo){
        if(remoteConfigInfo == null || remoteConfigInfo.getModels() == null || remoteConfigInfo.getModels().size() == 0){
            return ;
        }

        // Non-null default so the equals call below cannot throw if reading the version name
        // fails.
        String currentVersion = "";

        try {
            currentVersion = CommonUtil.getVersionName(MyApplication.getAppContext()) ;
        } catch (Exception e) {
            e.printStackTrace();
        }

        for(ConfigInfo.Model remoteConfig : remoteConfigInfo.getModels()){
            if(remoteConfig == null || remoteConfig.getSwitchName() == null){
                continue;
            }

            // Every local entry with the same name is updated, not just the first.
            boolean isConfigExist = false ;

            for(ConfigInfo.Model localModel : configList){
                if(localModel == null || localModel.getSwitchName() == null){
                    continue;
                }
                if(remoteConfig.getSwitchName().equals(localModel.getSwitchName())){
                    isConfigExist = true ;
                    // Scope 0 is version-bound: with app version "2.1", a remote entry for "2.1"
                    // is applied and one for "2.0" is skipped. Scope 1 applies only when the local
                    // entry is also scope 1. A name match with any other scope changes nothing but
                    // still counts as existing, so it is not appended.
                    if(remoteConfig.getActionScope() == 0){
                        if(currentVersion.equals(remoteConfig.getVersion())){
                            setConfigValue(localModel,remoteConfig);
                        }
                    }else if(1 == remoteConfig.getActionScope() && 1 == localModel.getActionScope()){
                        setConfigValue(localModel,remoteConfig);
                    }
                }
            }

            if(!isConfigExist){
                // The remote object itself is stored, not a copy.
                configList.add(remoteConfig);
            }
        }
    }

    /**
     * Overwrites all five fields of the local entry in place; the name copied is equal to the one
     * just matched.
     */
    private void setConfigValue(ConfigInfo.Model localModel,ConfigInfo.Model remoteModel){
        localModel.setVersion(remoteModel.getVersion());
        localModel.setSwitchValueExplain(remoteModel.getSwitchValueExplain());
        localModel.setSwitchValue(remoteModel.getSwitchValue());
        localModel.setSwitchName(remoteModel.getSwitchName());
        localModel.setActionScope(remoteModel.getActionScope());
    }
}
