/*
 * Plain data holder for an account, built as a tree of nested beans: the user, an area, one class
 * with its grade, the taught subjects with their classes, the children, and the roles. Every
 * nested type extends BaseBean and so is marked Serializable. Fields start as null, false or 0
 * until set, and no getter makes a default, so callers must check for null at each level.
 */
package com.ixbevan.common.mvp.model.bean;

import java.util.List;

/**
 * The signed-in account: the user, school (areaDTO), class, taught courses and, for a parent, the children.
 */
public class AccountInfoBean extends BaseBean {
    /**
     * Basic details of the signed-in user; null until set.
     */
    private UserSimpleDTOBean userSimpleDTO;
    private AreaDTOBean areaDTO;
    private ClassComplexDTOBean classComplexDTO;
    /**
     * No getter replaces a missing list, so callers may get null as well as an empty list and must
     * handle both.
     */
    private List<CourseComplexDTOSBean> courseComplexDTOS;
    /**
     * Each entry wraps a full AccountInfoBean for the child, so the structure nests one account
     * inside another.
     */
    private List<ChildDTOsBean> childDTOs;
    /**
     * Roles held by the account as RoleBean entries; the list type allows more than one.
     */
    private List<RoleBean> roleList;

    public UserSimpleDTOBean getUserSimpleDTO() {
        return userSimpleDTO;
    }

    public void setUserSimpleDTO(UserSimpleDTOBean userSimpleDTO) {
        this.userSimpleDTO = userSimpleDTO;
    }

    public AreaDTOBean getAreaDTO() {
        return areaDTO;
    }

    public void setAreaDTO(AreaDTOBean areaDTO) {
        this.areaDTO = areaDTO;
    }

    public ClassComplexDTOBean getClassComplexDTO() {
        return classComplexDTO;
    }

    public void setClassComplexDTO(ClassComplexDTOBean classComplexDTO) {
        this.classComplexDTO = classComplexDTO;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * bean.
     */
    public List<CourseComplexDTOSBean> getCourseComplexDTOS() {
        return courseComplexDTOS;
    }

    public void setCourseComplexDTOS(List<CourseComplexDTOSBean> courseComplexDTOS) {
        this.courseComplexDTOS = courseComplexDTOS;
    }

    public List<ChildDTOsBean> getChildDTOs() {
        return childDTOs;
    }

    public void setChildDTOs(List<ChildDTOsBean> childDTOs) {
        this.childDTOs = childDTOs;
    }

    public List<RoleBean> getRoleList() {
        return roleList;
    }

    /**
     * User fields, all kept as Strings, ids included; nothing here parses or checks them.
     */
    public static class UserSimpleDTOBean extends BaseBean {
        private String id;
        private String name;
        private String studentRoll;
        private String teaching;
        private String phoneNumber;
        private String portraitUrl;
        private String idnumber;
        /**
         * cityId and areaId are plain strings, and this class enforces no link between them and
         * areaDTO.
         */
        private String cityId;
        private String areaId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStudentRoll() {
            return studentRoll;
        }

        public void setStudentRoll(String studentRoll) {
            this.studentRoll = studentRoll;
        }

        public String getTeaching() {
            return teaching;
        }

        public void setTeaching(String teaching) {
            this.teaching = teaching;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public String getIdnumber() {
            return idnumber;
        }

        public void setIdnumber(String idnumber) {
            this.idnumber = idnumber;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }
    }

    /**
     * An id and name pair, both Strings, stored in AccountInfoBean.areaDTO.
     */
    public static class AreaDTOBean extends BaseBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A class joined with its grade. Its two inner types are also used by
     * CourseComplexDTOSBean.ClassComplexDTOSBean.
     */
    public static class ClassComplexDTOBean extends BaseBean {
        private ClassSimpleDTOBean classSimpleDTO;
        private GradeComplexDTOBean gradeComplexDTO;

        public ClassSimpleDTOBean getClassSimpleDTO() {
            return classSimpleDTO;
        }

        public void setClassSimpleDTO(ClassSimpleDTOBean classSimpleDTO) {
            this.classSimpleDTO = classSimpleDTO;
        }

        public GradeComplexDTOBean getGradeComplexDTO() {
            return gradeComplexDTO;
        }

        public void setGradeComplexDTO(GradeComplexDTOBean gradeComplexDTO) {
            this.gradeComplexDTO = gradeComplexDTO;
        }

        public static class ClassSimpleDTOBean extends BaseBean {
            private String id;
            private String name;
            /**
             * An int code with no named constants here; it is 0 when never set.
             */
            private int artOrScience;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getArtOrScience() {
                return artOrScience;
            }

            public void setArtOrScience(int artOrScience) {
                this.artOrScience = artOrScience;
            }
        }

        /**
         * Grade ids and a level name, all kept as Strings with no checks.
         */
        public static class GradeComplexDTOBean extends BaseBean {
            private String gradeId;
            private String gradeLevelName;
            private String periodId;

            public String getGradeId() {
                return gradeId;
            }

            public void setGradeId(String gradeId) {
                this.gradeId = gradeId;
            }

            public String getGradeLevelName() {
                return gradeLevelName;
            }

            public void setGradeLevelName(String gradeLevelName) {
                this.gradeLevelName = gradeLevelName;
            }

            public String getPeriodId() {
                return periodId;
            }

            public void setPeriodId(String periodId) {
                this.periodId = periodId;
            }
        }
    }

    /**
     * A subject paired with a list of classes, each a ClassComplexDTOSBean.
     */
    public static class CourseComplexDTOSBean extends BaseBean {
        private SubjectSimpleDTOBean subjectSimpleDTO;
        private List<ClassComplexDTOSBean> classComplexDTOS;

        public SubjectSimpleDTOBean getSubjectSimpleDTO() {
            return subjectSimpleDTO;
        }

        public void setSubjectSimpleDTO(SubjectSimpleDTOBean subjectSimpleDTO) {
            this.subjectSimpleDTO = subjectSimpleDTO;
        }

        public List<ClassComplexDTOSBean> getClassComplexDTOS() {
            return classComplexDTOS;
        }

        public void setClassComplexDTOS(List<ClassComplexDTOSBean> classComplexDTOS) {
            this.classComplexDTOS = classComplexDTOS;
        }

        public static class SubjectSimpleDTOBean extends BaseBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Same fields as ClassComplexDTOBean but a separate type that reuses its
         * ClassSimpleDTOBean and GradeComplexDTOBean, so one cannot be assigned to the other
         * without copying the two fields.
         */
        public static class ClassComplexDTOSBean extends BaseBean {
            private ClassComplexDTOBean.ClassSimpleDTOBean classSimpleDTO;
            private ClassComplexDTOBean.GradeComplexDTOBean gradeComplexDTO;

            public ClassComplexDTOBean.ClassSimpleDTOBean getClassSimpleDTO() {
                return classSimpleDTO;
            }

            public void setClassSimpleDTO(ClassComplexDTOBean.ClassSimpleDTOBean classSimpleDTO) {
                this.classSimpleDTO = classSimpleDTO;
            }

            public ClassComplexDTOBean.GradeComplexDTOBean getGradeComplexDTO() {
                return gradeComplexDTO;
            }

            public void setGradeComplexDTO(ClassComplexDTOBean.GradeComplexDTOBean gradeComplexDTO) {
                this.gradeComplexDTO = gradeComplexDTO;
            }
        }
    }

    /**
     * A child entry: the child's own AccountInfoBean plus a flag marking the default child, which
     * is false unless set.
     */
    public static class ChildDTOsBean extends BaseBean {
        private boolean defaultChild;
        /**
         * The nested account may have its own childDTOs, so code that walks this tree should not
         * assume a fixed depth.
         */
        private AccountInfoBean userInfoDTO;

        public boolean isDefaultChild() {
            return defaultChild;
        }

        public void setDefaultChild(boolean defaultChild) {
            this.defaultChild = defaultChild;
        }

        public AccountInfoBean getUserInfoDTO() {
            return userInfoDTO;
        }

        public void setUserInfoDTO(AccountInfoBean userInfoDTO) {
            this.userInfoDTO = userInfoDTO;
        }
    }
}
