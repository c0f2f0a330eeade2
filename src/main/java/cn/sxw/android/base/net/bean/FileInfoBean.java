package cn.sxw.android.base.net.bean;

import java.io.Serializable;

/**
 * A file to upload: the local path, and the object key and URL once uploaded.
 */
public class FileInfoBean implements Serializable {
    private String filePath;
    private String objectKey;
    private String url;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
