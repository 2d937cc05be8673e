package com.web.base;

import java.io.Serializable;

/** A push message's title and content, as the JSON of a push carries them. */
public class MessageInfo implements Serializable {
    /**
     * Serializable so a notification's tap Intent can carry it as an extra.
     */
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
