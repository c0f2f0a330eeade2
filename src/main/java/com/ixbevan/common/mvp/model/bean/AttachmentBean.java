/*
 * Serializable holder for one attachment: an id and two URLs, originalUrl and mediaUrl, with plain
 * getters and setters and no checks.
 */
package com.ixbevan.common.mvp.model.bean;

public class AttachmentBean extends BaseBean {
    private String id;
    private String originalUrl;
    private String mediaUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
