/*
 * Role record pairing a numeric roleType with a roleName text, serializable through BaseBean.
 */
package com.ixbevan.common.mvp.model.bean;

/**
 * One role of the account: roleType 1 student, 2 teacher, 3 parent.
 */
public class RoleBean extends BaseBean {
    /**
     * Stays 0 when never set, which matches none of the listed types.
     */
    private int roleType;
    private String roleName;

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
