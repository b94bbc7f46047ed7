package com.zenterio.kxb.event;

/** Posted after a comment was sent. */
public class CommentPublishedEvent extends CommentRefreshEvent {
}
