/*
 * Response that carries a single MyInfo object, which is null until it is set.
 */
package com.ixbevan.parent.entity.response;

import com.zenmevan.entity.IResponse;

public class MyInfoResponse implements IResponse {
    private MyInfo myInfo;

    public MyInfo getMyInfo() {
        return myInfo;
    }

    public void setMyInfo(MyInfo myInfo) {
        this.myInfo = myInfo;
    }
}
