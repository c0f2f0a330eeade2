/*
 * Read-only account model holding identity, display name, portrait path, and the nested school and
 * tenant, each of them null when absent from the data. There are no setters or constructors, so
 * values arrive only by filling the private fields directly.
 */
package com.zenmevan.entity;

/**
 * 账号
 */
public class Account {
    private String id;
    private String name;
    private String portraitPath;
    private Organization organization;
    private Tenant tenant;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public Organization getOrganization() {
        return organization;
    }

    public Tenant getTenant() {
        return tenant;
    }

    /**
     * 学校
     */
    public static class Organization {
        private String id;
        private String text;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * 租户
     */
    public static class Tenant {
        private String id;

        public String getId() {
            return id;
        }
    }
}
