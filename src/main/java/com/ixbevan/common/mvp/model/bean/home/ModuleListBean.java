/*
 * Id and name pair for a module, both Strings, with plain getters and setters; serializable
 * through BaseBean.
 */
package com.ixbevan.common.mvp.model.bean.home;

import com.ixbevan.common.mvp.model.bean.BaseBean;

public class ModuleListBean extends BaseBean {
    private String moduleId;
    private String moduleName;

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
