// Part of the stand-in for the AVOS Cloud SDK and its server (see ../AVOSCloud.java): feedback.
package com.avos.avoscloud.feedback;

import com.avos.avoscloud.AVFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;

/**
 * One comment of a feedback thread: a text or a picture, by the user or a developer reply.
 */
public class Comment {

    public enum CommentType {
        USER, DEV
    }

    private final String content;
    private final AVFile attachment;
    private final CommentType commentType;
    private final Date createdAt;
    /** Set once the server holds the comment. */
    String objectId;

    public Comment(String content) {
        this(content, null, CommentType.USER, new Date());
    }

    public Comment(File file) throws FileNotFoundException {
        this(null, AVFile.withAbsoluteLocalPath(file.getName(), file.getAbsolutePath()), CommentType.USER, new Date());
    }

    Comment(String content, AVFile attachment, CommentType commentType, Date createdAt) {
        this.content = content;
        this.attachment = attachment;
        this.commentType = commentType;
        this.createdAt = createdAt;
    }

    Comment copy() {
        Comment copy = new Comment(content, attachment, commentType, createdAt);
        copy.objectId = objectId;
        return copy;
    }

    public String getContent() {
        return content;
    }

    public AVFile getAttachment() {
        return attachment;
    }

    public CommentType getCommentType() {
        return commentType;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
