package com.ixbevan.common.utils;

import cn.sxw.android.base.ui.BaseApplication;

import com.ixbevan.common.mvp.model.bean.RoleBean;

import java.util.List;

/**
 * Role of the signed-in account: 1 student, 2 teacher, 3 parent.
 */
public class RoleUtils {
    public static final int ROLE_PARENT = 3;

    /**
     * The type of the first stored role; this app's own role (parent) while none is stored.
     */
    public static int getRoleType() {
        List<RoleBean> roles = AccountInfoUtil.getroleList(BaseApplication.getContext());
        return JListKit.isEmpty(roles) ? ROLE_PARENT : roles.get(0).getRoleType();
    }
}
