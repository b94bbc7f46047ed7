package com.zenterio.kxb.event;

/** Posted after a type-3 comment was sent. */
public class CommentType3PublishedEvent {
}
