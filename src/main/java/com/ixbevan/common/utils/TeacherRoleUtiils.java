package com.ixbevan.common.utils;

import com.ixbevan.common.mvp.model.bean.RoleBean;

import java.util.List;

public class TeacherRoleUtiils {
    /**
     * Stores the teacher role of the account's roles; 15 (the signed-out value) when it has none.
     */
    public static void setTeacherroletype(List<RoleBean> roleList) {
        int teacherRole = 15;
        if (roleList != null) {
            for (RoleBean bean : roleList) {
                if (bean.getRoleType() == 2) {
                    teacherRole = bean.getRoleType();
                }
            }
        }
        AccountInfoUtil.setTeacherRole(teacherRole);
    }
}
